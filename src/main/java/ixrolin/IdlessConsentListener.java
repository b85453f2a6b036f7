/*
 * Processes query parameters. It removes gad_idless and, when the idless flag is on, stores its
 * value in shared settings and deletes the offline upload database once idless becomes true and a
 * second flag allows it. All remaining entries are copied into a Bundle, which is submitted as a
 * setConsent task when the consent flag is on.
 */
package ixrolin;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import services.AdServices;
import settings.SharedSettings;

public final class IdlessConsentListener implements ParameterHandler {
    public final SharedSettings settings;
    public final Context context;

    public IdlessConsentListener(Context context) {
        this.settings = AdServices.INSTANCE.runtime.getSettings();
        this.context = context;
    }

    @Override
    public final void handle(Map<String, String> queryParams) {
        // An empty map returns at once, so no consent task is submitted.
        if (queryParams.isEmpty()) return;

        String idlessStatus = queryParams.get("gad_idless");

        if (idlessStatus != null) {
            // Boolean.parseBoolean gives true only for "true" in any case; any other text, such as
            // "1", counts as false.
            boolean isIdless = Boolean.parseBoolean(idlessStatus);
            // The key is removed even when the flag is off, so it never reaches the consent
            // bundle.
            queryParams.remove("gad_idless");

            if (FlagConfig.INSTANCE.values.get(Flags.IDLESS_ENABLED).booleanValue()) {
                this.settings.setIdless(isIdless);

                if (FlagConfig.INSTANCE.values.get(Flags.IDLESS_CLEAR_OFFLINE_DB).booleanValue() && isIdless) {
                    this.context.deleteDatabase("OfflineUpload.db");
                }
            }
        }

        // The bundle holds every remaining parameter as a string; it is built even when the
        // consent flag is off.
        Bundle consentBundle = new Bundle();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            consentBundle.putString(entry.getKey(), entry.getValue());
        }

        if (FlagConfig.INSTANCE.values.get(Flags.CONSENT_ENABLED).booleanValue()) {
            AdServices.INSTANCE.taskRunner.submit("setConsent", new ConsentUpdateTask(consentBundle));
        }
    }
}
