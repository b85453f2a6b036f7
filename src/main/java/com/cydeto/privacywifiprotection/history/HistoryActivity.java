package com.cydeto.privacywifiprotection.history;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.widget.m_2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.HistoryAdapter;

import base.BaseActivity;

import com.privacy.wifi.protection.connect.R;
import com.cydeto.privacywifiprotection.ad.AdPosition;
import com.cydeto.privacywifiprotection.ad.NativeShowHelper;
import com.cydeto.privacywifiprotection.db.PWPRoomDatabase;
import com.cydeto.privacywifiprotection.detect.NetworkResultActivity;

import app.history.HistoryDao;
import data.HistoryDaoImpl;
import app.history.HistoryEntity;

import databinding.ActivityHistoryBinding;

import app.functional.l_2;

import dialog.ConfirmDialog;

import app.util.collection.k_2;

import java.util.ArrayList;

import listener.BackClickListener;

import ra.h_2;

/**
 * Lists saved test records; tapping one reopens its result screen and a delete asks for
 * confirmation first.
 */
public final class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    public static final int DEFAULT_POSITION = 0;

    public final HistoryDao historyDao =
            ((PWPRoomDatabase) ((h_2) PWPRoomDatabase.lazyInstance).getValue()).historyDao();
    public final HistoryAdapter historyAdapter = new HistoryAdapter(new SpeedItemClickHandler());

    public HistoryActivity() {
        super(R.layout.activity_history);
    }

    @Override
    public void setupViews() {
        ActivityHistoryBinding binding = getDataBinding();
        binding.ivBack.setOnClickListener(new BackClickListener(this));
        // Orientation 1 is vertical.
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(1, false));
        binding.rvHistory.setAdapter(historyAdapter);

        // Set before the data is loaded so every row shown has a delete handler.
        historyAdapter.deleteListener = new DeleteConfirmHandler();

        // Load every saved record from the history table
        HistoryDaoImpl dao = (HistoryDaoImpl) historyDao;
        // The query runs on the calling thread, here the UI thread, and has no ORDER BY, so rows
        // come in the order the database returns them.
        e1.h_2 query = e1.h_2.a("Select * FROM historyEntity", 0);
        dao.database.b();
        Cursor cursor = g1.b_2.b(dao.database, query, false, null);
        ArrayList<HistoryEntity> list;
        try {
            // Column indices are looked up by name once, so they stay valid if the table's column
            // order changes.
            int idIndex = m_2.f(cursor, "id");
            int ssidIndex = m_2.f(cursor, "ssid");
            int saveTimeIndex = m_2.f(cursor, "saveTime");
            int speedIndex = m_2.f(cursor, "speedTestResult");
            int delay1Index = m_2.f(cursor, "delayResult1");
            int delay2Index = m_2.f(cursor, "delayResult2");
            int delay3Index = m_2.f(cursor, "delayResult3");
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
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.g();
        }
        // Replaces the adapter's contents instead of appending, so running setupViews again does
        // not duplicate rows.
        historyAdapter.data.clear();
        historyAdapter.data.addAll(list);
        historyAdapter.a.b();

        AdPosition adPosition = AdPosition.WIFI_HIS_N;
        CardView adParent = getDataBinding().adParent;
        new NativeShowHelper(this, adPosition, false, adParent, 4);
    }

    private final class DeleteConfirmHandler extends k_2 implements l_2 {

        DeleteConfirmHandler() {
            super(1);
        }

        @Override
        public Object l(Object position) {
            // The position is the adapter index and is captured now; the record is removed only
            // when the dialog's Delete action runs.
            int pos = ((Number) position).intValue();
            new ConfirmDialog(
                    "Are your sure you want to delete this record?",
                    null,
                    null,
                    "Delete",
                    new DeleteRecordAction(HistoryActivity.this, pos),
                    null,
                    38
            ).show(HistoryActivity.this.getSupportFragmentManager(), "delete");
            return ra.l_2.a;
        }
    }

    private final class SpeedItemClickHandler extends k_2 implements l_2 {

        SpeedItemClickHandler() {
            super(1);
        }

        @Override
        public Object l(Object item) {
            HistoryEntity entity = (HistoryEntity) item;
            Bundle bundle = new Bundle();
            // Passes only the stored speed and the three delay values; the SSID and save time are
            // not sent.
            bundle.putLong("speedInOctet", entity.speedTestResult);
            bundle.putFloat("delay1", entity.delayResult1);
            bundle.putFloat("delay2", entity.delayResult2);
            bundle.putFloat("delay3", entity.delayResult3);
            Intent intent = new Intent(HistoryActivity.this, NetworkResultActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            return ra.l_2.a;
        }
    }
}
