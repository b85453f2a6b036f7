/*
 * Persists HistoryEntity rows through statement adapters built once per database: an insertion
 * adapter and an id-based deletion adapter, with insert running the insertion in a transaction
 * that commits only if it succeeds.
 */
package app.history;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDao_Impl implements HistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoryEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<HistoryEntity> deletionAdapter;

    public HistoryDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            // 按插入语句中的列顺序绑定实体的各属性
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                HistoryEntity entity = (HistoryEntity) value;
                long id = entity.id;
                // The id is parameter 1, which nullif turns into NULL when it is still 0, so a new
                // entity does not insert the literal key 0.
                statement.bindLong(1, id);
                String ssid = entity.ssid;
                if (ssid == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ssid);
                }
                long saveTime = entity.saveTime;
                statement.bindLong(3, saveTime);
                long speedTestResult = entity.speedTestResult;
                statement.bindLong(4, speedTestResult);
                // The float delay fields widen to double for bindDouble, so a -1 default is stored
                // as -1.0.
                double delayResult1 = entity.delayResult1;
                statement.bindDouble(5, delayResult1);
                double delayResult2 = entity.delayResult2;
                statement.bindDouble(6, delayResult2);
                double delayResult3 = entity.delayResult3;
                statement.bindDouble(7, delayResult3);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a duplicate id fail the statement with an exception, which skips
                // setTransactionSuccessful in insert.
                return "INSERT OR ABORT INTO `historyEntity` (`id`,`ssid`,`saveTime`,`speedTestResult`,`delayResult1`,`delayResult2`,`delayResult3`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // Only the id is bound, so deletion matches by key and ignores the entity's other
                // fields.
                long id = ((HistoryEntity) value).id;
                statement.bindLong(1, id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `historyEntity` WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insert(HistoryEntity entity) {
        // Room rejects this blocking call when it is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure; without the success mark the transaction is rolled
            // back.
            database.endTransaction();
        }
    }
}
