/*
 * Parcelable wrapper for a version number and a byte array. writeToParcel emits a header, field 1
 * with the version and field 2 with the bytes, then closes the header with the position openHeader
 * returned.
 */
package ixrolin;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import parcelio.ParcelWriter;

public final class VersionedBytesParcelable extends BaseParcelable {
    /**
     * Parcelable needs this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VersionedBytesParcelable> CREATOR = new VersionedBytesCreator();
    public final int version;
    public final byte[] data;

    /**
     * Defaults the version to 1.
     */
    public VersionedBytesParcelable(byte[] data) {
        this(1, data);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position must be passed to closeHeader after all fields are written.
        int headerStart = ParcelWriter.openHeader(out, 20293);
        // field 1 header with a 4-byte payload
        out.writeInt(262145);
        out.writeInt(this.version);
        // The data is written as field 2; the false argument is passed to putBytes as shown.
        ParcelWriter.putBytes(out, 2, this.data, false);
        ParcelWriter.closeHeader(out, headerStart);
    }

    public VersionedBytesParcelable(int version, byte[] data) {
        this.version = version;
        this.data = data;
    }
}
