/*
 * Row presenter for a single game's alert switch: it copies time and text from the child at
 * construction, keeps the game's type and id as strings, and on every real change of its value
 * emits a push-registration event carrying itself, that type, that id and the new value. The
 * enable flag comes from the caller, while the active flag starts true.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.models.push.IPushChild;
import de.cyvevia.smartphone.android.mdrsport.BR;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.presenter.events.IPushRegistrationValueChanged;

public class ItemTimesPresenter extends AItemLeaguePresenter {

    public ObservableString mTime = new ObservableString("");
    public ObservableString mText = new ObservableString("");
    public ObservableBoolean mSwitchActive = new ObservableBoolean(true);
    public ObservableBoolean mSwitchEnable = new ObservableBoolean();
    private String mContentId;
    private String mContentType;
    private MVPEventEmitter<IPushRegistrationValueChanged> mPushRegistrationValueChangedMVPEventEmitter;
    boolean mValue;

    ItemTimesPresenter(IPushChild pushChild, boolean value, boolean enable) {
        mPushRegistrationValueChangedMVPEventEmitter = MVPEventEmitter.create(IPushRegistrationValueChanged.class);
        mTime.set(pushChild.getTime());
        // Each hyphen gets a line break after it, so "Home-Away" shows as "Home-" above "Away".
        mText.set(pushChild.getText().replace("-","-\n"));
        mContentType = pushChild.getType();
        // The id is passed on as text, so 17 becomes "17".
        mContentId = String.valueOf(pushChild.getId());
        mSwitchEnable.set(enable);
        mValue = value;
    }

    @Bindable
    public boolean getValue() {
        return mValue;
    }

    public void setValue(boolean value) {
        // The binding writes back the value it was just handed; that is no change to report.
        if (value == mValue) {
            return;
        }
        this.mValue = value;
        mPushRegistrationValueChangedMVPEventEmitter.getEvents().onPushRegistrationChanged(this, mContentType, mContentId, mValue);
    }

    @Override
    public int getItemId() {
        return BR.item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_times;
    }
}
