// Stand-in for the Google Mobile Ads SDK's media content (the plain native ad carries none).
package com.google.android.gms.ads;

public interface MediaContent {
}
