package de.cyvevia.framework.ui.views.presenter;

/**
 * Creates the presenters of the video container views.
 */
public class VideoContainerViewPresenterFactory {

    private VideoContainerViewPresenterFactory() {
    }

    public static VideoContainerViewPresenter create() {
        return new VideoContainerViewPresenter();
    }
}
