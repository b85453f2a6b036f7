package app.history;

import persistence.Database;
import persistence.DeleteAdapter;
import persistence.InsertAdapter;

import sqlite.Statement;

public final class HistoryDao_Impl implements HistoryDao {
    public final Database database;
    public final InsertAdapter<HistoryEntity> insertionAdapter;
    public final DeleteAdapter<HistoryEntity> deletionAdapter;

    public HistoryDao_Impl(Database database) {
        this.database = database;
        insertionAdapter = new InsertAdapter(database) {
            // 按插入语句中的列顺序绑定实体的各属性
            @Override
            public void bind(Statement statement, Object value) {
                HistoryEntity entity = (HistoryEntity) value;
                long id = entity.id;
                // Binds the seven columns in the order the INSERT lists them; positions are
                // 1-based.
                statement.delegate.bindLong(1, id);
                String ssid = entity.ssid;
                // A null ssid is bound as SQL NULL, since bindString is not given null here.
                if (ssid == null) {
                    statement.delegate.bindNull(2);
                } else {
                    statement.delegate.bindString(2, ssid);
                }
                long saveTime = entity.saveTime;
                statement.delegate.bindLong(3, saveTime);
                long speedTestResult = entity.speedTestResult;
                statement.delegate.bindLong(4, speedTestResult);
                double delayResult1 = entity.delayResult1;
                statement.delegate.bindDouble(5, delayResult1);
                double delayResult2 = entity.delayResult2;
                statement.delegate.bindDouble(6, delayResult2);
                double delayResult3 = entity.delayResult3;
                statement.delegate.bindDouble(7, delayResult3);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `historyEntity` (`id`,`ssid`,`saveTime`,`speedTestResult`,`delayResult1`,`delayResult2`,`delayResult3`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new DeleteAdapter(database) {
            @Override
            public void bind(Statement statement, Object value) {
                // Deletion matches on id alone; the other fields of the entity are ignored.
                long id = ((HistoryEntity) value).id;
                statement.delegate.bindLong(1, id);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `historyEntity` WHERE `id` = ?";
            }
        };
    }
}
