package de.cyvevia.smartphone.android.mdrsport.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.cyvevia.framework.models.push.IPushSubscription;

public class PushSubscriptionModel implements Parcelable {

    public static final Creator<PushSubscriptionModel> CREATOR = new Creator<PushSubscriptionModel>() {
        @Override
        public PushSubscriptionModel createFromParcel(Parcel source) {
            return new PushSubscriptionModel(source);
        }

        @Override
        public PushSubscriptionModel[] newArray(int size) {
            return new PushSubscriptionModel[size];
        }
    };
    private String mContentType;
    private String mContentId;

    public PushSubscriptionModel(IPushSubscription subscription) {
        this.mContentType = subscription.getContentType();
        this.mContentId = subscription.getContentId();
    }

    public PushSubscriptionModel(String contentType, String contentId) {
        this.mContentType = contentType;
        this.mContentId = contentId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality ignores case on both fields. For example, type "Team" with id "12" equals type
        // "team" with id "12".
        PushSubscriptionModel model = (PushSubscriptionModel) obj;
        return model.mContentId.equalsIgnoreCase(mContentId) && model.mContentType.equalsIgnoreCase(mContentType);
    }

    public String getContentType() {
        return mContentType;
    }

    public String getContentId() {
        return mContentId;
    }

    /**
     * Reads content type, then content id, matching writeToParcel's order.
     */
    protected PushSubscriptionModel(Parcel source) {
        mContentType = source.readString();
        mContentId = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mContentType);
        dest.writeString(this.mContentId);
    }
}
