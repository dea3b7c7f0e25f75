/*
 * Forwards back-navigation and close requests unchanged to the IViewInteraction passed to the
 * constructor. It holds no state of its own.
 */
package de.cyvevia.framework.presenter;

import de.renvivex.mvplib.presenter.MVPPresenter;

public class WebViewActivityPresenter extends MVPPresenter {
    private final IViewInteraction mView;

    public WebViewActivityPresenter(IViewInteraction view) {
        mView = view;
    }

    public void onNavigateBack() {
        mView.onNavigateBack();
    }

    public void onClose() {
        mView.onClose();
    }

    /**
     * View interaction interface
     */
    public interface IViewInteraction {
        void onNavigateBack();

        void onClose();
    }
}
