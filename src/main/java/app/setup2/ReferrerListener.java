package app.setup2;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.json.JSONObject;

/**
 * Handles one install-referrer connection: on an OK response it stores the referrer and its
 * details, reports them, then closes the client.
 */
public final class ReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;

    public ReferrerListener(InstallReferrerClient referrerClient) {
        this.referrerClient = referrerClient;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            // Any other response code stores and reports nothing, but the connection is still
            // ended in finally.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                ReferrerDetails response = referrerClient.getInstallReferrer();
                String referrerUrl = response.getInstallReferrer();
                // slots 9 and 10 of the delegated properties hold the referrer string and its JSON
                PrefsStore.installReferrerStrStore.setValue(PrefsStore.PROPERTIES[9], referrerUrl);
                JSONObject json = new JSONObject();
                json.put("sight", response.getInstallReferrer());
                json.put("tensor", response.getInstallVersion());
                json.put("woodward", response.getReferrerClickTimestampSeconds());
                json.put("ghastly", response.getInstallBeginTimestampServerSeconds());
                json.put("terrace", response.getReferrerClickTimestampServerSeconds());
                json.put("vietnam", response.getInstallBeginTimestampSeconds());
                String referrerJson = json.toString();
                PrefsStore.installRefeJsonStore.setValue(PrefsStore.PROPERTIES[10], referrerJson);
                // Reporting happens only after both preference values have been written.
                PostLogger.INSTANCE.reportLog(json);
            }
        } catch (Exception e) {
        } finally {
            // Ended on every path, also when a call above throws.
            referrerClient.endConnection();
        }
    }
}
