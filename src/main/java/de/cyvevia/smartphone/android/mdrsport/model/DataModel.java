/*
 * Outermost level of the push tree: copies id, type, text and a list of children groups from
 * IPushData into Parcelable form. Each group is wrapped as a ChildrenModel, which in turn wraps
 * its own ChildModel entries. Parceling writes the same nested tree, and the parcel constructor
 * reads it back in write order.
 */
package de.cyvevia.smartphone.android.mdrsport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.models.push.IPushChildren;
import de.cyvevia.framework.models.push.IPushData;

import java.util.ArrayList;
import java.util.List;

public class DataModel implements IPushData, Parcelable {

    public static final Parcelable.Creator<DataModel> CREATOR = new Parcelable.Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel source) {
            return new DataModel(source);
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };
    private List<ChildrenModel> mPushChildren;
    private int mId;
    private String mType;
    private String mText;

    /**
     * Reads id, type, text and the children in writeToParcel's order.
     */
    protected DataModel(Parcel in) {
        mPushChildren = new ArrayList<>();
        mId = in.readInt();
        mType = in.readString();
        mText = in.readString();
        // ChildrenModel's class loader lets readList find that class for each written element, and
        // that element's CREATOR then rebuilds its own ChildModel list.
        in.readList(mPushChildren, ChildrenModel.class.getClassLoader());
    }

    public DataModel(IPushData pushData) {
        mPushChildren = new ArrayList<>();
        mId = pushData.getId();
        mType = pushData.getType();
        mText = pushData.getText();

        final List<? extends IPushChildren> iPushChildren = pushData.getChildren();
        // Null children from the source leave the empty list in place, so getChildren returns an
        // empty list rather than null.
        if (iPushChildren != null) {
            Stream.of(iPushChildren).forEach(pushChildren -> mPushChildren.add(new ChildrenModel(pushChildren)));
        }
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mType);
        dest.writeString(mText);
        // The list is written last, matching the parcel constructor, which reads it after the
        // three scalar fields.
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
    public String getText() {
        return mText;
    }

    @Override
    public List<? extends IPushChildren> getChildren() {
        return mPushChildren;
    }
}
