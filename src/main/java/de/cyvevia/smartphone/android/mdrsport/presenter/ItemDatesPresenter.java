/*
 * Row presenter for one match day of a league: it copies the day's date text into a bound string
 * at construction and, on a click, emits a navigation event carrying the same children object so
 * the listener can open that day's games.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.models.push.IPushChildren;
import de.cyvevia.smartphone.android.mdrsport.BR;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.presenter.events.INavigationEvent;

public class ItemDatesPresenter extends AItemLeaguePresenter {

    public ObservableString mDate = new ObservableString("");
    private MVPEventEmitter<INavigationEvent> mEventEmitter;
    private IPushChildren mPushChildren;

    ItemDatesPresenter(IPushChildren pushChildren) {
        mEventEmitter = MVPEventEmitter.create(INavigationEvent.class);
        // The date is read once here, so later changes to pushChildren are not shown.
        mDate.set(pushChildren.getDate());
        mPushChildren = pushChildren;

    }

    public void onItemClicked() {
        mEventEmitter.getEvents().navigateToListOfGames(mPushChildren);
    }

    @Override
    public int getItemId() {
        return BR.item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dates;
    }
}
