/*
 * Drives a full-screen video player. It loads a video model by content id in the background and
 * hands its aspect ratio, share URL and media content to a VideoContainerViewPresenter. The
 * hosting activity is closed in three cases: playback reaches the end with looping off and no user
 * seek, the player leaves full screen, or the user cancels the load error dialog. The container's
 * properties object is saved to and restored from the instance state, with the current position
 * stored as the start position.
 */
package de.cyvevia.framework.presenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.renvivex.mvplib.presenter.MVPPresenter;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.presenter.events.IVideoControlEvents;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenterFactory;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.util.DialogFactory;
import de.cyvevia.framework.videoplayer.BR;
import de.cyvevia.framework.videoplayer.R;

public class VideoPlayerPresenter extends MVPPresenter implements IVideoControlEvents {
    /**
     * The loader id for doInBackground. A retry from the error dialog reuses it.
     */
    private static final int LOADER_ID = 0;

    private static final String STATE_PROPERTIES = "state.properties";

    /**
     * Created together with this presenter. Its properties object is the one that is observed,
     * saved and restored.
     */
    public final VideoContainerViewPresenter mContainerViewPresenter = VideoContainerViewPresenterFactory.create();
    @MVPInject
    private IDataModule mDataModule;

    private String mVideoContentId;

    // lifecycle ---------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        if (getContext() != null) {
            MVPInjector.inject(getContext(), this);
        }
        // The player starts in full screen. onChangeFullScreen(false) later closes the activity,
        // so leaving full screen ends playback.
        mContainerViewPresenter.getProperties().setInFullScreen(true);
        mContainerViewPresenter.getProperties().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only changes of the current position are checked for the end of playback.
                if (propertyId == BR.currentPosition) {
                    VideoPresenterProperties properties = (VideoPresenterProperties) sender;
                    // The duration check stops a video whose duration is not yet known (0 == 0)
                    // from finishing at once. Example: duration 60000 and position 60000, with
                    // looping off and no user seek, calls finish().
                    if (properties.getDuration() != 0 && properties.getCurrentPosition() == properties.getDuration() && !mContainerViewPresenter.getProperties().getVideoLoopEnabled() && !mContainerViewPresenter.getProperties().isUserSeeking()) {
                        VideoPlayerPresenter.this.finish();
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing the current position as the start position lets a restored player resume there.
        // For example, 42000 is saved as 42000.
        mContainerViewPresenter.getProperties().setStartPosition(mContainerViewPresenter.getProperties().getCurrentPosition());
        outState.putParcelable(STATE_PROPERTIES, mContainerViewPresenter.getProperties());
    }

    @Override
    public void onRestoreInstance(@Nullable Bundle savedState) {
        super.onRestoreInstance(savedState);
        if (savedState != null && savedState.containsKey(STATE_PROPERTIES)) {
            // apply copies the saved values into the existing properties object. The object is not
            // replaced, so the callback registered in onPresenterCreated stays attached.
            mContainerViewPresenter.getProperties().apply((VideoPresenterProperties) savedState.getParcelable(STATE_PROPERTIES));
        }
    }

    // player control and behaviour --------------------------------------------------------------------------------------------------------

    public void setVideoContentId(String videoContentId) {
        // Each call starts a new background load for the given id.
        mVideoContentId = videoContentId;
        loadData();
    }

    private void loadData() {
        doInBackground(LOADER_ID, () -> mDataModule.getMediaLogic().getVideoModel(mVideoContentId))
                .addOnSuccess(model -> {
                    if (model != null) {
                        if (model.getMediaContent() != null && model.getMediaContent().getAspectRatio() != null) {
                            // Example: "16:9" gives 16 / 9 ≈ 1.78. A string that does not split
                            // into exactly two parts leaves the aspect ratio unchanged.
                            String[] aspect = model.getMediaContent().getAspectRatio().split(":");
                            if (aspect.length == 2) {
                                float aspectRatio = Float.valueOf(aspect[0]) / Float.valueOf(aspect[1]);
                                mContainerViewPresenter.getProperties().setAspectRadio(aspectRatio);
                            }
                        }

                        if (model.getHtmlUrl() != null) {
                            mContainerViewPresenter.getProperties().setVideoShareUrl(model.getHtmlUrl());
                        }

                        // Called for every non-null model, even when getMediaContent() returned
                        // null.
                        mContainerViewPresenter.applyMediaContent(model.getMediaContent(), model.getType());
                    }
                })
                .addOnError(this::onLoadingError)
                .execute();
    }

    /**
     * Only an Activity context is finished. Any other context leaves the call without effect.
     */
    private void finish() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    private void onLoadingError(Exception e) {
        // The dialog's positive action retries loadData with the same content id. Its negative
        // action closes the activity.
        DialogFactory.showSimpleDialog(getContext(),
                R.string.error_title,
                R.string.placeholder,
                R.string.error_try_again,
                R.string.error_cancel,
                (dialog, which) -> loadData(),
                (dialog, which) -> finish());
    }

    // MVP possibility interactions --------------------------------------------------------------------------------------------------------

    @Override
    public void onChangeFullScreen(boolean fullScreen) {
        // Switching to full screen does nothing. Switching out of it closes the player.
        if (!fullScreen) {
            finish();
        }
    }
}
