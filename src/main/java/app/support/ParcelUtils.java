package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.privacy.wifi.protection.connect.R;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.List;

import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonNull;
import com.google.gson.JsonIOException;
import com.google.gson.JsonElement;

import com.google.gson.internal.bind.TypeAdapters;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

public class ParcelUtils {
    public static int beginHeader(Parcel parcel, int i) {
        // Writes the field id with 0xFFFF in the high 16 bits to mark that a separate length
        // follows, then a placeholder length of 0.
        parcel.writeInt(i | -65536);
        parcel.writeInt(0);
        // The returned position is where the payload starts; pass it to finishHeader.
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int i) {
        int iDataPosition = parcel.dataPosition();
        // Goes back over the 4-byte placeholder, stores the payload size, and restores the end
        // position. A payload from 100 to 148 stores 48.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(iDataPosition - i);
        parcel.setDataPosition(iDataPosition);
    }

    public static void writeBundle(Parcel parcel, int i, Bundle bundle, boolean z) {
        // For null values the field is skipped, or when z is set only the id is written, which
        // reads back as a zero length.
        if (bundle == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        parcel.writeBundle(bundle);
        finishHeader(parcel, iBeginHeader);
    }

    public static void writeByteArray(Parcel parcel, int i, byte[] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        parcel.writeByteArray(bArr);
        finishHeader(parcel, iBeginHeader);
    }

    public static void writeBinder(Parcel parcel, int i, IBinder iBinder, boolean z) {
        if (iBinder == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        parcel.writeStrongBinder(iBinder);
        finishHeader(parcel, iBeginHeader);
    }

    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2, boolean z) {
        if (parcelable == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        finishHeader(parcel, iBeginHeader);
    }

    public static void writeString(Parcel parcel, int i, String str, boolean z) {
        if (str == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        parcel.writeString(str);
        finishHeader(parcel, iBeginHeader);
    }

    public static void writeStringArray(Parcel parcel, int i, String[] strArr, boolean z) {
        if (strArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        parcel.writeStringArray(strArr);
        finishHeader(parcel, iBeginHeader);
    }

    public static void writeStringList(Parcel parcel, int i, List<String> list, boolean z) {
        if (list == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        parcel.writeStringList(list);
        finishHeader(parcel, iBeginHeader);
    }

    /**
     * Writes a 1 marker, then the object, then overwrites the marker with the object's byte
     * length.
     */
    public static <T extends Parcelable> void writeParcelableWithLength(Parcel parcel, T t, int i) {
        int iDataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int iDataPosition2 = parcel.dataPosition();
        t.writeToParcel(parcel, i);
        int iDataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(iDataPosition);
        parcel.writeInt(iDataPosition3 - iDataPosition2);
        parcel.setDataPosition(iDataPosition3);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int i, T[] tArr, int i2, boolean z) {
        if (tArr == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        int length = tArr.length;
        parcel.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            T t = tArr[i3];
            // A null element is written as a single 0 so the element count stays aligned.
            if (t == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, t, i2);
            }
        }
        finishHeader(parcel, iBeginHeader);
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int i, List<T> list, boolean z) {
        if (list == null) {
            if (z) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int iBeginHeader = beginHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // List elements are always written with flags 0.
                writeParcelableWithLength(parcel, parcelable, 0);
            }
        }
        finishHeader(parcel, iBeginHeader);
    }
    public static int getAddressFamily(InetAddress inetAddress) {
        if (inetAddress instanceof Inet4Address) {
            // 1 means IPv4 and 2 means IPv6, matching getAddressLength.
            return 1;
        }
        if (inetAddress instanceof Inet6Address) {
            return 2;
        }
        // Any other subclass is rejected.
        throw new IllegalArgumentException("unknown address family");
    }
    public static JsonElement readJsonElement(JsonReader reader) {
        // stays 1 while nothing has been read, so an empty document yields the null value
        int isEmpty = 1;
        try {
            // If peek succeeds, the document is not empty, so a later EOF means it was cut short.
            reader.peek();
            isEmpty = 0;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            if (isEmpty == 0) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean b, Object y) {
        if (!b) {
            throw new IllegalArgumentException((String) y);
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException((String) obj);
        }
    }

    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    public static String readRawText(android.content.Context context, String resourceName, long offset, int maxLength) {
        Resources res = context.getApplicationContext().getResources();
        // The raw resource is looked up by name in the package that owns the app's own resources.
        int resId = res.getIdentifier(resourceName, "raw", res.getResourcePackageName(R.dimen.abc_alert_dialog_button_dimen));
        InputStream inputStream = res.openRawResource(resId);
        return readStreamAsString(inputStream, offset, maxLength);
    }

    public static String readStreamAsString(InputStream stream, long offset, int maxLength) {
        byte[] buf = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Skip may pass over fewer than offset bytes; the shortfall is not checked.
            stream.skip(offset);
            // A maxLength of zero or less means no limit.
            int amount = maxLength > 0 ? maxLength : Integer.MAX_VALUE;
            while (amount > 0) {
                int read = stream.read(buf, 0, Math.min(amount, 1024));
                if (read != -1) {
                    out.write(buf, 0, read);
                    amount -= read;
                } else {
                    break;
                }
            }
            // The stream is closed only on success; after an IOException it is left open.
            stream.close();

        } catch (IOException e) {
            throw new RuntimeException("Failed to read license or metadata text.", e);
        }
        try {
            return out.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported encoding UTF8. This should always be supported.", e);
        }
    }

    public static String formatIpv4(byte[] address) {
        // Masking with 255 makes each byte print as 0-255 instead of a signed value; the array
        // needs at least 4 bytes.
        return (address[0] & 255) + "." + (address[1] & 255) + "." + (address[2] & 255) + "." + (address[3] & 255);
    }

    public static int getAddressLength(int family) {
        if (family == 1) {
            return 4;
        }
        if (family == 2) {
            return 16;
        }
        throw new IllegalArgumentException("unknown address family");
    }

    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the text after the last '.' of the full
        // name is used.
        if (simpleName.length() <= 0) {
            String name = obj.getClass().getName();
            int lastDot = name.lastIndexOf('.');
            simpleName = lastDot > 0 ? name.substring(lastDot + 1) : name;
        }
        sb.append(simpleName);
        sb.append('{');
        // Writes the identity hash in hex after '{'; the closing brace is left to the caller.
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }
}
