/*
 * Empty generic marker interface annotated as targeting the Jelly Bean API level.
 */
package ixrolin;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public interface ApiLevelMarker<T> {

}
