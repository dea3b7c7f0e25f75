/*
 * Holds the chart item presenters shown in an overview dialog and closes that dialog on request.
 * The dialog is held through a weak reference assigned from outside, so the presenter does not
 * keep it alive. If the reference was never set or the dialog is gone, closing logs an error
 * instead of throwing.
 */
package de.cyvevia.framework.presenter;

import android.databinding.ObservableArrayList;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.presenter.models.ChartItemPresenter;

import java.lang.ref.WeakReference;

/**
 * Presenter Class of Overview of advanced Charts
 */
@SuppressWarnings("unused")
public class ChartsPresenter extends MVPPresenter {

    /* ------------------------------------------------------------------- */

//--- Properties ---------------------------------------------------------------------------------------------------------------

    public WeakReference<DialogFragment> mDialog;
    /**
     * Observable, so a bound list updates as items are added. Nothing in this class fills it.
     */
    public ObservableArrayList<ChartItemPresenter> mCharts = new ObservableArrayList<>();

    /* ------------------------------------------------------------------- */

    public void onCloseChartsClicked() {
        if (this.mDialog != null && this.mDialog.get() != null) {
            this.mDialog.get().dismiss();
        } else {
            Log.e(ChartsPresenter.class.getSimpleName(), "onCloseChartsClicked: Could not close dialog, because ref is null!");
        }
    }

}
