package ixrolin;

import android.annotation.TargetApi;

@TargetApi(16)
public interface ApiLevelMarker<T> {

}
