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
    public static int beginHeader(Parcel parcel, int id) {
        // Writes the field id with 0xFFFF in the high 16 bits to mark that a separate length
        // follows, then a placeholder length of 0.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        // The returned position is where the payload starts; pass it to finishHeader.
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int headerStart) {
        int end = parcel.dataPosition();
        // Goes back over the 4-byte placeholder, stores the payload size, and restores the end
        // position. A payload from 100 to 148 stores 48.
        parcel.setDataPosition(headerStart - 4);
        parcel.writeInt(end - headerStart);
        parcel.setDataPosition(end);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        // For null values the field is skipped, or when writeNull is set only the id is written, which
        // reads back as a zero length.
        if (bundle == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishHeader(parcel, headerStart);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishHeader(parcel, headerStart);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, headerStart);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, headerStart);
    }

    public static void writeString(Parcel parcel, int id, String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
        parcel.writeString(str);
        finishHeader(parcel, headerStart);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] strings, boolean writeNull) {
        if (strings == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
        parcel.writeStringArray(strings);
        finishHeader(parcel, headerStart);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
        parcel.writeStringList(list);
        finishHeader(parcel, headerStart);
    }

    /**
     * Writes a 1 marker, then the object, then overwrites the marker with the object's byte
     * length.
     */
    public static <T extends Parcelable> void writeParcelableWithLength(Parcel parcel, T t, int flags) {
        int lengthPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        t.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(lengthPosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] items, int flags, boolean writeNull) {
        if (items == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
        int length = items.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            T t = items[index];
            // A null element is written as a single 0 so the element count stays aligned.
            if (t == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, t, flags);
            }
        }
        finishHeader(parcel, headerStart);
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(id | 0);
                return;
            }
            return;
        }
        int headerStart = beginHeader(parcel, id);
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
        finishHeader(parcel, headerStart);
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
