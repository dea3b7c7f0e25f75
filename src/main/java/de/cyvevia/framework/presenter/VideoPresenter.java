/*
 * Holds the video handed over at construction for the view to read back. The field is final, so
 * the video never changes for this presenter.
 */
package de.cyvevia.framework.presenter;

import android.support.annotation.Nullable;

import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.logic.models.VideoModel;

/**
 * Presenter of {@link de.cyvevia.framework.ui.activities.VideoActivity}: holds the video it shows.
 */
public class VideoPresenter extends MVPPresenter {

    @Nullable
    private final VideoModel mVideo;

    public VideoPresenter(@Nullable VideoModel video) {
        mVideo = video;
    }

    @Nullable
    public VideoModel getVideo() {
        return mVideo;
    }
}
