/*
 * Lists saved speed-test records. setupViews wires the back button and a vertical RecyclerView to
 * historyAdapter. It then loads every row of the history table synchronously through the Room DAO
 * and replaces the adapter's data with the result. Tapping a record opens NetworkResultActivity
 * with that record's speed and its three delay values. Asking to delete a record shows a
 * confirmation dialog, and the dialog's DeleteRecordAction reaches this activity's public
 * historyAdapter and historyDao fields to remove the record from both the list and the database.
 */
package com.cydeto.privacywifiprotection.history;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.room.util.CursorUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.HistoryAdapter;

import base.BaseActivity;

import com.privacy.wifi.protection.connect.R;
import com.cydeto.privacywifiprotection.ad.AdPlacement;
import com.cydeto.privacywifiprotection.ad.NativeShowHelper;
import com.cydeto.privacywifiprotection.db.PWPRoomDatabase;
import com.cydeto.privacywifiprotection.detect.NetworkResultActivity;

import app.history.HistoryDao;
import app.history.HistoryDao_Impl;
import app.history.HistoryEntity;

import databinding.ActivityHistoryBinding;

import kotlin.jvm.functions.Function1;

import app.dialog.CommonDialogFragment;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import app.ui.ActivityClickListener;

public final class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    /**
     * Obtained from the lazily created database instance when the activity object is constructed;
     * here and in DeleteRecordAction it is cast to HistoryDao_Impl to reach the database directly.
     */
    public final HistoryDao historyDao = PWPRoomDatabase.lazyInstance.getValue().historyDao();
    /**
     * Its data list is filled here and also changed by DeleteRecordAction, which removes items by
     * position.
     */
    public final HistoryAdapter historyAdapter = new HistoryAdapter(new SpeedItemClickHandler());

    public HistoryActivity() {
        super(R.layout.activity_history);
    }

    @Override
    public void setupViews() {
        ActivityHistoryBinding binding = getDataBinding();
        binding.ivBack.setOnClickListener(new ActivityClickListener(this));
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvHistory.setAdapter(historyAdapter);

        // Receives a row position; the handler only asks for confirmation and deletes nothing
        // itself.
        historyAdapter.deleteListener = new DeleteConfirmHandler();

        // Load every saved record from the history table
        HistoryDao_Impl dao = (HistoryDao_Impl) historyDao;
        // The query has no bind arguments, hence the 0; it must be released after use, which the
        // finally block does.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("Select * FROM historyEntity", 0);
        dao.database.assertNotSuspendingTransaction();
        // Runs synchronously on the calling thread with no cancellation signal, and every row is
        // read before the cursor is closed.
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        ArrayList<HistoryEntity> list;
        try {
            // getColumnIndexOrThrow throws if a column is missing, so a table lacking any of these
            // seven columns fails here instead of returning misread data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int ssidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ssid");
            int saveTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "saveTime");
            int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speedTestResult");
            int delay1Index = CursorUtil.getColumnIndexOrThrow(cursor, "delayResult1");
            int delay2Index = CursorUtil.getColumnIndexOrThrow(cursor, "delayResult2");
            int delay3Index = CursorUtil.getColumnIndexOrThrow(cursor, "delayResult3");
            // The count only presizes the list; an empty table yields an empty list and an empty
            // screen.
            int count = cursor.getCount();
            list = new ArrayList<>(count);
            while (cursor.moveToNext()) {
                HistoryEntity entity = new HistoryEntity();
                entity.id = cursor.getInt(idIndex);
                entity.ssid = cursor.getString(ssidIndex);
                entity.saveTime = cursor.getLong(saveTimeIndex);
                entity.speedTestResult = cursor.getLong(speedIndex);
                entity.delayResult1 = cursor.getFloat(delay1Index);
                entity.delayResult2 = cursor.getFloat(delay2Index);
                entity.delayResult3 = cursor.getFloat(delay3Index);
                list.add(entity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Clearing first means that calling this again replaces the rows instead of appending
        // duplicates.
        historyAdapter.data.clear();
        historyAdapter.data.addAll(list);
        historyAdapter.notifyDataSetChanged();

        // The helper is built with the history placement and the adParent container; no reference
        // to it is kept.
        new NativeShowHelper(this, AdPlacement.WIFI_HIS_N, false, getDataBinding().adParent);
    }

    /**
     * Unboxes the position argument and shows a confirmation dialog tagged "delete"; the actual
     * removal is left to the DeleteRecordAction passed as the dialog's action.
     */
    private final class DeleteConfirmHandler extends Lambda implements Function1 {

        DeleteConfirmHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object position) {
            int pos = ((Number) position).intValue();
            new CommonDialogFragment(
                    "Are your sure you want to delete this record?",
                    null,
                    null,
                    "Delete",
                    new DeleteRecordAction(HistoryActivity.this, pos),
                    null,
                    38
            ).show(HistoryActivity.this.getSupportFragmentManager(), "delete");
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Turns a tapped record into extras for NetworkResultActivity: the stored rate goes under
     * "speedInOctet" and the three delays go under delay1 to delay3.
     */
    private final class SpeedItemClickHandler extends Lambda implements Function1 {

        SpeedItemClickHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object item) {
            HistoryEntity entity = (HistoryEntity) item;
            Bundle bundle = new Bundle();
            bundle.putLong("speedInOctet", entity.speedTestResult);
            bundle.putFloat("delay1", entity.delayResult1);
            bundle.putFloat("delay2", entity.delayResult2);
            bundle.putFloat("delay3", entity.delayResult3);
            Intent intent = new Intent(HistoryActivity.this, NetworkResultActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            return kotlin.Unit.INSTANCE;
        }
    }
}
