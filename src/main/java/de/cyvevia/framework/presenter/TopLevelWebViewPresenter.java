package de.cyvevia.framework.presenter;

/**
 * Presenter of the TopLevelWebViewFragment. Passes back and close actions of its action bar to the
 * view.
 */
public class TopLevelWebViewPresenter extends BaseFragmentPresenter {
    private final IViewInteraction mView;

    public TopLevelWebViewPresenter(IViewInteraction view) {
        super(null);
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
