/*
 * Holds an immutable key and value string pair, and writes them into a Parcel as one headered
 * object, with the key under field id 1 and the value under id 2.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcel.ParcelWriter;

import parcelable.BaseParcelable;

public final class StringPairParcel extends BaseParcelable {

    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(3);

    public final String key;
    public final String value;

    public StringPairParcel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header is opened before the fields and closed with its start position after them.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, key);
        ParcelWriter.writeString(out, 2, value);
        ParcelWriter.finishObjectHeader(out, start);
    }

}
