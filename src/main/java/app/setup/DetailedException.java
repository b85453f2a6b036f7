package app.setup;

import com.google.android.gms.common.internal.Preconditions;

public class DetailedException extends Exception {
    @Deprecated
    public DetailedException() {
    }

    public DetailedException(String str) {
        super(str);
        Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }

    public DetailedException(String str, Throwable th) {
        super(str, th);
        Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }
}
