/*
 * Observable CharSequence holder for data binding that can also be written into a Parcel, so
 * styled text can be saved or passed in a Bundle. TextUtils writes and reads the value, which
 * keeps its supported spans. The parcel constructor restores the value through set().
 */
package de.cyvevia.framework.utils;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ObservableSpannableString extends ObservableField<CharSequence> implements Parcelable {
	/**
	 * Reads exactly what writeToParcel wrote, so the two must change together.
	 */
	protected ObservableSpannableString(Parcel in) {
		set(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in));
	}

	public static final Parcelable.Creator<ObservableSpannableString> CREATOR = new Parcelable.Creator<ObservableSpannableString>() {
		@Override
		public ObservableSpannableString createFromParcel(final Parcel source) {
			return new ObservableSpannableString(source);
		}

		@Override
		public ObservableSpannableString[] newArray(final int size) {
			ObservableSpannableString[] ret = new ObservableSpannableString[size];
			for (int i = 0; i < ret.length; i++)
				ret[i] = null;

			return ret;
		}
	};

	/**
	 * Create an ObservableSpannableString with the given default value.
	 *
	 * @param textString The default value.
	 */
	public ObservableSpannableString(final CharSequence textString) {
		super(textString);
	}

	public ObservableSpannableString() {
	}

	/**
	 * Because set() is final, the call in the parcel constructor cannot run a subclass override on
	 * a partly built object.
	 */
	@Override
	public final void set(final CharSequence value) {
		super.set(value);
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		TextUtils.writeToParcel(get(), dest, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
