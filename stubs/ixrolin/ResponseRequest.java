// Stand-in for a Google Mobile Ads internal service request (not served). Plain: no Google service
// is here, so no response is ever queued.
package ixrolin;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class ResponseRequest {
    public final BlockingQueue<ResponseData> responses = new LinkedBlockingQueue<>();
    public final long startTime = System.currentTimeMillis();

    public ResponseRequest(Context context, int version, int packageName, String info, String data, EventLogger logger) {
    }

    public void logEvent(int event, long startTime, Exception e) {
        Log.d("Ads", "event " + event + " after " + (System.currentTimeMillis() - startTime) + " ms", e);
    }

    public static ResponseData emptyResponse() {
        return new ResponseData();
    }
}
