/*
 * Declares building JSON for a view and filling given JSON through a sink.
 */
package ixrolin;

import android.view.View;

import org.json.JSONObject;

public interface ViewSignalCollector {
    JSONObject buildViewJson(View view);

    void populateViewJson(View view, JSONObject json, ViewJsonSink sink, boolean flag);
}
