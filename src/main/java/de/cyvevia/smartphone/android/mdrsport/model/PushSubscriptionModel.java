/*
 * Value object for one push subscription, identified by a content type and a content id. It is
 * built from an IPushSubscription, from raw strings or from a Parcel. Equality ignores letter case
 * in both fields, and hashCode folds case the same way, which keeps HashSet and HashMap lookups
 * consistent with equals.
 */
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
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushSubscriptionModel)) {
            return false;
        }
        PushSubscriptionModel model = (PushSubscriptionModel) obj;
        // Both fields must match ignoring case, and two nulls count as equal; for example ("Team",
        // "ABC") equals ("team", "abc").
        return sameIgnoreCase(model.mContentId, mContentId) && sameIgnoreCase(model.mContentType, mContentType);
    }

    @Override
    public int hashCode() {
        return 31 * foldedHash(mContentType) + foldedHash(mContentId);
    }

    private static boolean sameIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    private static int foldedHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            // Upper-casing and then lower-casing each char mirrors how equalsIgnoreCase compares
            // characters, so strings it treats as equal hash alike; for example "Ab" gives 97,
            // then 31 * 97 + 98 = 3105, the same as "aB".
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }

    public String getContentType() {
        return mContentType;
    }

    public String getContentId() {
        return mContentId;
    }

    protected PushSubscriptionModel(Parcel source) {
        // Reads the content type before the content id, the same order in which writeToParcel
        // writes them.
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
