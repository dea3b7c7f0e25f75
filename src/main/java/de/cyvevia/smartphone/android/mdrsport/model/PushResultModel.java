/*
 * Wraps the subscriptions of an IPushResultModel as a Parcelable list of PushSubscriptionModel, so
 * that a subscription result can be passed between components. Each source subscription is copied
 * into a new PushSubscriptionModel, and the list is parceled as a typed list.
 */
package de.cyvevia.smartphone.android.mdrsport.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import de.cyvevia.framework.models.push.IPushResultModel;
import de.cyvevia.framework.models.push.IPushSubscription;

import java.util.ArrayList;
import java.util.List;

public class PushResultModel implements Parcelable {

    public static final Parcelable.Creator<PushResultModel> CREATOR = new Parcelable.Creator<PushResultModel>() {
        @Override
        public PushResultModel createFromParcel(Parcel source) {
            return new PushResultModel(source);
        }

        @Override
        public PushResultModel[] newArray(int size) {
            return new PushResultModel[size];
        }
    };

    private List<PushSubscriptionModel> mPushSubscriptionModels = new ArrayList<>();

    protected PushResultModel(Parcel source) {
        // createTypedArrayList replaces the initial empty list. It pairs with writeTypedList,
        // which writes no class names, so both sides must use the same CREATOR.
        mPushSubscriptionModels = source.createTypedArrayList(PushSubscriptionModel.CREATOR);
    }

    public PushResultModel(IPushResultModel model) {
        List<? extends IPushSubscription> subscriptions = model == null ? null : model.getSubscriptions();
        // Null subscriptions (or no model, after a failed call) keep the field's initial empty
        // list, so getSubscriptions never returns null when built from a model.
        if (subscriptions != null) {
            mPushSubscriptionModels.clear();
            Stream.of(subscriptions)
                    .forEach(subscription -> mPushSubscriptionModels.add(new PushSubscriptionModel(subscription)));
        }
    }

    public List<PushSubscriptionModel> getSubscriptions() {
        // Returns the internal list itself, not a copy, so a caller's changes alter this result.
        return mPushSubscriptionModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mPushSubscriptionModels);
    }
}
