/*
 * Declares one method, f, that takes an AdLoadInfo; its parameters are non-null by default.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    void f(@RecentlyNonNull adtypes.AdLoadInfo info);
}
