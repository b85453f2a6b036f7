// Stand-in for the Google Mobile Ads SDK's response info: the plain ads come from no mediation adapter.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
