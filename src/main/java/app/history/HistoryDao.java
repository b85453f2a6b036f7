package app.history;

/**
 * Room DAO of the historyEntity table; HistoryDao_Impl holds its statements (the history screen
 * writes its query and delete out on the Impl).
 */
public interface HistoryDao {
    /**
     * Writes one row. Its conflict handling is set in HistoryDao_Impl.
     */
    void insert(HistoryEntity entity);
}
