/*
 * Holds an immutable string key and int count, and writes them into a Parcel as one headered
 * object, with the key under field id 1 and the count under id 2.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcel.ParcelWriter;

import parcelable.BaseParcelable;

public final class StringIntParcel extends BaseParcelable {

    public static final Parcelable.Creator<StringIntParcel> CREATOR = new ParcelCreator(4);

    public final String key;
    public final int count;

    public StringIntParcel(String key, int count) {
        this.key = key;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position must go to finishObjectHeader after both fields are written.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, key);
        ParcelWriter.writeInt(out, 2, count);
        ParcelWriter.finishObjectHeader(out, start);
    }

}
