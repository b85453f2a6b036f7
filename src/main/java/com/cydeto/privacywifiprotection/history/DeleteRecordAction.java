/*
 * Carries out one confirmed history deletion. It removes the entry at the captured position from
 * the adapter's list, notifies the RecyclerView, and then deletes the same entity from the
 * database.
 */
package com.cydeto.privacywifiprotection.history;

import app.history.HistoryDao_Impl;
import app.history.HistoryEntity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DeleteRecordAction extends Lambda implements kotlin.jvm.functions.Function0 {

    public final HistoryActivity activity;

    public final int position;

    public DeleteRecordAction(HistoryActivity activity, int position) {
        super(0);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public Object invoke() {
        // The removed entity is the one handed to the DAO, so removing it from the list has to
        // come first.
        HistoryEntity removed = activity.historyAdapter.data.remove(position);
        activity.historyAdapter.notifyItemRemoved(position);
        // Delete the record inside a database transaction
        HistoryDao_Impl dao = (HistoryDao_Impl) activity.historyDao;
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.deletionAdapter.handle(removed);
            dao.database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; if handle throws, the delete
            // rolls back even though the row is already gone from the list.
            dao.database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
