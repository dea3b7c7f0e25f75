/*
 * Holds one chart entry, made up of a position label, interpreter, title, highlight flag and trend
 * value, as observable fields for a recycler item bound to the chart row layout, and saves it to
 * and restores it from a Parcel.
 */
package de.cyvevia.framework.presenter.models;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Parcel;
import android.os.Parcelable;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.audioplayer.BR;
import de.cyvevia.framework.audioplayer.R;

public class ChartItemPresenter extends MVPRecyclerItem implements Parcelable {

    public ObservableString mIndex = new ObservableString();
    public ObservableString mInterpreter = new ObservableString();
    public ObservableString mTitle = new ObservableString();
    public ObservableBoolean mHighlight = new ObservableBoolean();
    public ObservableInt mTrend = new ObservableInt();

    /**
     * Reads the fields in the order writeToParcel writes them; the highlight flag travels as a
     * byte, where any non-zero value counts as true.
     */
    protected ChartItemPresenter(Parcel in) {
        mIndex.set(in.readString());
        mInterpreter.set(in.readString());
        mTitle.set(in.readString());
        mHighlight.set(in.readByte() != 0);
        mTrend.set(in.readInt());
    }

    public static final Creator<ChartItemPresenter> CREATOR = new Creator<ChartItemPresenter>() {
        @Override
        public ChartItemPresenter createFromParcel(Parcel in) {
            return new ChartItemPresenter(in);
        }

        @Override
        public ChartItemPresenter[] newArray(int size) {
            ChartItemPresenter[] array = new ChartItemPresenter[size];
            for (int i = 0; i < array.length; i++) {
                array[i] = null;
            }
            return array;
        }
    };

    /**
     * Fills the same observables as the Parcel constructor, directly from the given values.
     */
    public ChartItemPresenter(String index, String interpreter, String title, boolean highlight, int trend) {
        mIndex.set(index);
        mInterpreter.set(interpreter);
        mTitle.set(title);
        mHighlight.set(highlight);
        mTrend.set(trend);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chart;
    }

    @Override
    public int getItemId() {
        // Returns the binding variable id under which this presenter is handed to the row layout,
        // not a per-item identifier.
        return BR.itemPresenter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mIndex.get());
        dest.writeString(mInterpreter.get());
        dest.writeString(mTitle.get());
        // Encodes the flag as 1 or 0 because it is written as a single byte.
        dest.writeByte((byte) (mHighlight.get() ? 1 : 0));
        dest.writeInt(mTrend.get());
    }
}
