/*
 * Lets an observable string travel in a Parcel: writeToParcel writes only the current value, and
 * CREATOR builds a new instance holding it, so callbacks registered on the old instance do not
 * carry over.
 */
package de.renvivex.mvplib.util;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An observable String that can be written to a Parcel (and so kept in a saved state).
 */
public class ObservableString extends ObservableField<String> implements Parcelable {

    public ObservableString() {
    }

    public ObservableString(String value) {
        super(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null value is written as a null string, and readString in createFromParcel gives null
        // back.
        dest.writeString(get());
    }

    public static final Parcelable.Creator<ObservableString> CREATOR = new Parcelable.Creator<ObservableString>() {
        @Override
        public ObservableString createFromParcel(Parcel in) {
            return new ObservableString(in.readString());
        }

        @Override
        public ObservableString[] newArray(int size) {
            return new ObservableString[size];
        }
    };
}
