/*
 * Row presenter for one league on the league list: the league text is copied into a bound string
 * once at construction, and a click emits a navigation event with the same push data.
 * ListLeaguesPresenter implements that event and opens the dates screen for the league. Unlike the
 * other rows, it extends MVPRecyclerItem directly.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.renvivex.mvplib.presenter.MVPRecyclerItem;
import de.renvivex.mvplib.util.ObservableString;
import de.cyvevia.framework.models.push.IPushData;
import de.cyvevia.smartphone.android.mdrsport.BR;
import de.cyvevia.smartphone.android.mdrsport.R;
import de.cyvevia.smartphone.android.mdrsport.presenter.events.INavigationEvent;

public class ItemLeaguesPresenter extends MVPRecyclerItem {

    public final ObservableString mLeague = new ObservableString("");
    private MVPEventEmitter<INavigationEvent> mEventEmitter;
    private IPushData mPushData;

    ItemLeaguesPresenter(IPushData pushData) {
        mEventEmitter = MVPEventEmitter.create(INavigationEvent.class);
        mLeague.set(pushData.getText());
        this.mPushData = pushData;
    }

    public void onItemClicked() {
        mEventEmitter.getEvents().navigateToListOfDates(mPushData);
    }

    @Override
    public int getItemId() {
        return BR.item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leagues;
    }
}
