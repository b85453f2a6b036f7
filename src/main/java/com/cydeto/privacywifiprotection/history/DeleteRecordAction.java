package com.cydeto.privacywifiprotection.history;

import androidx.recyclerview.widget.RecyclerView;

import data.HistoryDaoImpl;
import app.history.HistoryEntity;

import app.util.collection.k_2;

import ra.l_2;

/**
 * Confirmed action that removes one history record from both the list and the database.
 */
public final class DeleteRecordAction extends k_2 implements db.a_2 {

    public final HistoryActivity activity;

    public final int position;

    public DeleteRecordAction(HistoryActivity activity, int position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Object b() {
        // The list entry is removed first so the row disappears even though the database write
        // follows; position must still be in range or remove throws.
        HistoryEntity removed = activity.historyAdapter.data.remove(position);
        RecyclerView.Adapter adapter = activity.historyAdapter;
        adapter.a.f(position, 1);
        // Delete the record inside a database transaction
        HistoryDaoImpl dao = (HistoryDaoImpl) activity.historyDao;
        dao.database.b();
        dao.database.c();
        try {
            // Deletion matches on the entity read from the table; if the transaction is not marked
            // successful the database change rolls back, but the list removal stays.
            dao.deletionAdapter.e(removed);
            dao.database.l();
        } finally {
            dao.database.g();
        }
        return l_2.a;
    }
}
