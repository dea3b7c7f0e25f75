/*
 * Row presenter for the whole-league alert switch: it holds the switch's on/off value and reports
 * each real change as a push-registration event with no item, type or id attached.
 * ListDatesPresenter implements that event, ignores those null arguments and uses its own league
 * data instead.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import android.databinding.Bindable;
import android.databinding.ObservableBoolean;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.smartphone.android.mdrsport.BR;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.presenter.events.IPushRegistrationValueChanged;

public class ItemAllLeaguesPresenter extends AItemLeaguePresenter {

    /**
     * Bound enable flag: ListDatesPresenter clears it while a register or unregister request runs
     * and sets it again when the request ends.
     */
    public ObservableBoolean mSwitchActive = new ObservableBoolean(true);
    private MVPEventEmitter<IPushRegistrationValueChanged> mPushRegistrationValueChangedMVPEventEmitter;
    boolean mValue;

    public ItemAllLeaguesPresenter(boolean value) {
        mPushRegistrationValueChangedMVPEventEmitter = MVPEventEmitter.create(IPushRegistrationValueChanged.class);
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
        // Only type-free, id-free events leave this row, so a receiver cannot tell from the
        // arguments which league is meant.
        mPushRegistrationValueChangedMVPEventEmitter.getEvents().onPushRegistrationChanged(null, null, null, mValue);
    }

    @Override
    public int getItemId() {
        return BR.item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_all_leages_games;
    }
}
