/*
 * A Robolectric test of the history screen. Two rows are stored through the DAO and the test
 * checks that the list shows both. Clicking a row must open the network result screen with that
 * row's values, and a row must be deleted only after the confirm button of the dialog tagged
 * "delete" is pressed. The helpers build a row, read the stored SSIDs back with raw SQL, and open
 * the delete dialog for the first list item.
 */
package com.cydeto.privacywifiprotection.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CommonDialogFragment;
import app.history.HistoryEntity;
import com.cydeto.privacywifiprotection.common.AppPWP;
import com.cydeto.privacywifiprotection.db.PWPRoomDatabase;
import com.cydeto.privacywifiprotection.detect.NetworkResultActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * Fills only the fields the test checks; delayResult2 is fixed at 12 so the delay2 extra of
     * the opened intent can be compared.
     */
    private static HistoryEntity row(String ssid, long speed) {
        HistoryEntity entity = new HistoryEntity();
        entity.ssid = ssid;
        entity.speedTestResult = speed;
        entity.delayResult2 = 12f;
        return entity;
    }

    /**
     * Reads the table directly rather than the list, so a delete is checked in storage as well as
     * on screen.
     */
    private static List<String> savedSsids() {
        List<String> ssids = new ArrayList<>();
        try (Cursor rows = PWPRoomDatabase.lazyInstance.getValue().getOpenHelper().getReadableDatabase()
                .query("SELECT ssid FROM historyEntity")) {
            while (rows.moveToNext()) {
                ssids.add(rows.getString(0));
            }
        }
        return ssids;
    }

    private static CommonDialogFragment askDelete(HistoryActivity activity, RecyclerView list) {
        // Always clicks the delete icon at position 0, which is Home while both rows exist.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.privacy.wifi.protection.connect.R.id.iv_delete).performClick();
        // Idling the main looper lets the dialog's fragment transaction commit, so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("delete");
    }

    @Test
    public void listsSavedRowsOpensOneAndDeletesOnlyAfterConfirm() {
        AppPWP.Companion.setInForeground(true);
        PWPRoomDatabase database = PWPRoomDatabase.lazyInstance.getValue();
        // Clearing first makes the expected count of two exact.
        database.clearAllTables();
        database.historyDao().insert(row("Home", 300_000));
        database.historyDao().insert(row("Office", 900_000));

        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.getDataBinding().rvHistory;
        // Idling runs posted work, such as loading the rows, before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is Office, the second insert, so the list keeps insertion order here.
        TextView ssid = list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.privacy.wifi.protection.connect.R.id.tv_ssid);
        assertEquals("Office", ssid.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NetworkResultActivity.class.getName(), opened.getComponent().getClassName());
        // The row's speed goes out as speedInOctet and its delayResult2 as delay2.
        assertEquals(900_000, opened.getLongExtra("speedInOctet", 0));
        assertEquals(12f, opened.getFloatExtra("delay2", 0), 0f);

        // Cancelling leaves both rows, on screen and in the table.
        askDelete(activity, list).binding.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of("Home", "Office"), savedSsids());

        // Confirming removes the row at position 0, Home, and leaves Office.
        askDelete(activity, list).binding.positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(List.of("Office"), savedSsids());
    }
}
