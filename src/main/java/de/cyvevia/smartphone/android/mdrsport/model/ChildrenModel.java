/*
 * Holds a push children group (id, type, date, text) together with its list of ChildModel entries,
 * converting from the IPushChildren interface and to and from a Parcel. The IPushChildren
 * constructor wraps each source child in a new ChildModel, and the nested list travels through the
 * Parcel as Parcelable values.
 */
package de.cyvevia.smartphone.android.mdrsport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.models.push.IPushChild;
import de.cyvevia.framework.models.push.IPushChildren;

import java.util.ArrayList;
import java.util.List;

public class ChildrenModel implements IPushChildren, Parcelable {

    public static final Parcelable.Creator<ChildrenModel> CREATOR = new Parcelable.Creator<ChildrenModel>() {
        @Override
        public ChildrenModel createFromParcel(Parcel source) {
            return new ChildrenModel(source);
        }

        @Override
        public ChildrenModel[] newArray(int size) {
            return new ChildrenModel[size];
        }
    };
    private List<ChildModel> mPushChildren;
    private int mId;
    private String mType;
    private String mDate;
    private String mText;

    /**
     * Reads id, type, date, text and the children in writeToParcel's order.
     */
    protected ChildrenModel(Parcel in) {
        // The list is created before reading so that readList has a target to append to.
        mPushChildren = new ArrayList<>();
        mId = in.readInt();
        mType = in.readString();
        mDate = in.readString();
        mText = in.readString();
        // The class loader lets readList find ChildModel when it rebuilds each element from its
        // written class name.
        in.readList(mPushChildren, ChildModel.class.getClassLoader());
    }

    public ChildrenModel(IPushChildren pushChildren) {
        mPushChildren = new ArrayList<>();
        mId = pushChildren.getId();
        mType = pushChildren.getType();
        mDate = pushChildren.getDate();

        final List<? extends IPushChild> iPushChildren = pushChildren.getChild();
        // A null child list from the source leaves the empty list in place, so getChild never
        // returns null.
        if (iPushChildren != null) {
            Stream.of(iPushChildren).forEach(pushChild -> mPushChildren.add(new ChildModel(pushChild)));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mType);
        dest.writeString(mDate);
        dest.writeString(mText);
        dest.writeList(mPushChildren);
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
    public String getDate() {
        return mDate;
    }

    @Override
    public List<? extends IPushChild> getChild() {
        // Returns the internal list itself, so a caller's changes show up in this object.
        return mPushChildren;
    }
}
