/*
 * Holds a fixed set of option values and writes them into an Android Parcel as numbered fields 1
 * through 8, all enclosed in one object header. The boolean, int and long fields are written
 * directly, each after a word packing its size and field id. The string, byte array and string
 * arrays are written through ParcelUtils helpers, which take the field id.
 */
package ixrolin;

import android.os.Parcel;
import android.os.Parcelable;
import base.BaseParcelable;
import app.support.ParcelUtils;

public final class ParcelableOptions extends BaseParcelable {
    /**
     * Android's Parcelable contract reads objects back through this static CREATOR field.
     */
    public static final Parcelable.Creator<ParcelableOptions> CREATOR = new ParcelableOptionsCreator();
    public final boolean enabled;
    public final String label;
    public final int priority;
    public final byte[] payload;
    public final String[] tags;
    public final String[] names;
    public final boolean verified;
    public final long timestamp;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must be passed to finishHeader once every field has been
        // written.
        int beginObjectHeader = ParcelUtils.beginHeader(parcel, 20293);
        // Inline field headers: (payload size << 16) | field id
        parcel.writeInt(262145);
        // The boolean goes out as int 1 or 0 after header 262145, which is 4 << 16 | 1.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelUtils.writeString(parcel, 2, this.label, false);
        parcel.writeInt(262147);
        parcel.writeInt(this.priority);
        ParcelUtils.writeByteArray(parcel, 4, this.payload, false);
        ParcelUtils.writeStringArray(parcel, 5, this.tags, false);
        ParcelUtils.writeStringArray(parcel, 6, this.names, false);
        parcel.writeInt(262151);
        parcel.writeInt(this.verified ? 1 : 0);
        // 524296 is 8 << 16 | 8, which gives field 8 room for the eight-byte long.
        parcel.writeInt(524296);
        parcel.writeLong(this.timestamp);
        ParcelUtils.finishHeader(parcel, beginObjectHeader);
    }

    /**
     * Array arguments are stored as the same references, so later changes to those arrays show up
     * here.
     */
    public ParcelableOptions(boolean enabled, String label, int priority, byte[] payload, String[] tags, String[] names, boolean verified, long timestamp) {
        this.enabled = enabled;
        this.label = label;
        this.priority = priority;
        this.payload = payload;
        this.tags = tags;
        this.names = names;
        this.verified = verified;
        this.timestamp = timestamp;
    }
}
