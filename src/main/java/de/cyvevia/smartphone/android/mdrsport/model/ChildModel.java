/*
 * Copies one push child (id, type, time, match day, text) out of an IPushChild into a Parcelable
 * value that can be passed between Android components. Instances come either from another
 * IPushChild or from a Parcel filled by writeToParcel, so both sides must handle the fields in the
 * same order.
 */
package de.cyvevia.smartphone.android.mdrsport.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.push.IPushChild;

public class ChildModel implements IPushChild, Parcelable {

    /**
     * Used by Parcel, and by ChildrenModel's readList, to rebuild instances; the parcel
     * constructor does the actual field reads.
     */
    public static final Parcelable.Creator<ChildModel> CREATOR = new Parcelable.Creator<ChildModel>() {
        @Override
        public ChildModel createFromParcel(Parcel source) {
            return new ChildModel(source);
        }

        @Override
        public ChildModel[] newArray(int size) {
            return new ChildModel[size];
        }
    };
    private int mId;
    private String mType;
    private String mTime;
    private String mMatchDay;
    private String mText;

    public ChildModel(IPushChild pushChild) {
        mId = pushChild.getId();
        mType = pushChild.getType();
        mTime = pushChild.getTime();
        mMatchDay = pushChild.getMatchDay();
        mText = pushChild.getText();
    }

    protected ChildModel(Parcel in) {
        // Reads the int first and then the four strings, in exactly the order writeToParcel writes
        // them; reordering either side would shift every later field.
        mId = in.readInt();
        mType = in.readString();
        mTime = in.readString();
        mMatchDay = in.readString();
        mText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mType);
        dest.writeString(mTime);
        dest.writeString(mMatchDay);
        dest.writeString(mText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getTime() {
        return mTime;
    }

    @Override
    public String getMatchDay() {
        return mMatchDay;
    }

    @Override
    public String getText() {
        return mText;
    }
}
