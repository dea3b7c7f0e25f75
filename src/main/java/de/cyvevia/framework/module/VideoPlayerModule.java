/*
 * Drives video playback in two ways: play launches a full-screen VideoPlayerActivity, and
 * embedPlayer places or reuses an inline container view inside a caller's ViewGroup and feeds it
 * media content. Both paths report to the injected tracking module or video event observer, so
 * those must be injected before use. mVideoContainerView is shared state: embedPlayer replaces or
 * adopts it, and trackCloseAllCardVideos stops its players while sending a removal event per used
 * uuid. mIsInFullScreen is set by play and otherwise changed only through its setter.
 */
package de.cyvevia.framework.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.models.media.IMediaContent;
import de.cyvevia.framework.models.media.IMediaTrackingPixel;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.models.tracking.MediaTrackingPixelModel;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.modules.IVideoPlayerModule;
import de.cyvevia.framework.modules.models.IVideoPlayerProperties;
import de.cyvevia.framework.observer.IConsumer;
import de.cyvevia.framework.observer.VideoEventObserver;
import de.cyvevia.framework.tracking.TrackingEventType;
import de.cyvevia.framework.tracking.TrackingInfo;
import de.cyvevia.framework.ui.AVideoViewContainerFactory;
import de.cyvevia.framework.ui.VideoViewContainerFactory;
import de.cyvevia.framework.ui.activities.VideoPlayerActivity;
import de.cyvevia.framework.ui.views.AVideoContainerView;
import de.cyvevia.framework.ui.views.VideoContainerView;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenter;
import de.cyvevia.framework.ui.views.presenter.VideoContainerViewPresenterFactory;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.util.SimpleActivityLifecycleCallbacks;
import de.cyvevia.framework.utils.PlayerUuidModelVideo;
import de.cyvevia.framework.utils.RichMediaPlayerHelper;
import de.cyvevia.framework.utils.RichMediaVideoTrackingHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VideoPlayerModule implements IVideoPlayerModule {
    /**
     * Injected, not set by either constructor. Every tracking call dereferences it.
     */
    @MVPInject
    private ITrackingModule mTrackingModule;
    /**
     * Also injected; play and pause call it directly.
     */
    @MVPInject
    private VideoEventObserver mVideoEventObserver;
    /**
     * Null until the second constructor supplies a view or embedPlayer creates or adopts one.
     */
    AVideoContainerView mVideoContainerView = null;
    private AVideoViewContainerFactory mAVideoViewContainerFactory = null;
    /**
     * Set to true by play; only setIsInFullScreen changes it otherwise.
     */
    private boolean mIsInFullScreen = false;

    public VideoPlayerModule() {
        this.mAVideoViewContainerFactory = new VideoViewContainerFactory();
        // Both constructors call this. trackCloseAllCardVideos later reads and resets the helper's
        // used uuids.
        RichMediaPlayerHelper.initUuids();
    }

    public VideoPlayerModule(AVideoContainerView aVideoContainerView, AVideoViewContainerFactory aVideoViewContainerFactory) {
        this.mVideoContainerView = aVideoContainerView;
        this.mAVideoViewContainerFactory = aVideoViewContainerFactory;
        RichMediaPlayerHelper.initUuids();
    }

    /**
     * properties must be non-null because autoPlay is read. mediaScheme and trackingData are
     * handed to createIntent.
     */
    public void play(Context context, MediaScheme mediaScheme, final IVideoPlayerProperties properties, final IConsumer<IVideoPlayerProperties> onCompleteConsumer, Map<String, String> trackingData) {
        VideoPresenterProperties presenterProperties = new VideoPresenterProperties(false);
        // The launched player always starts in full screen; only autoplay comes from the caller.
        presenterProperties.setInFullScreen(true);
        presenterProperties.setAutoPlayEnabled(properties.autoPlay());
        context.startActivity(VideoPlayerActivity.createIntent(context, mediaScheme, presenterProperties, trackingData));
        // Set right after the activity is requested, not when it appears.
        this.mIsInFullScreen = true;
        if(onCompleteConsumer != null) {
            final Application application = (Application)context.getApplicationContext();
            // Fires on the first VideoPlayerActivity destroyed after this call and passes the
            // original properties to the consumer. It then unregisters itself, so it runs once;
            // destruction of other activities is ignored.
            application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                public void onActivityDestroyed(Activity activity) {
                    if(activity instanceof VideoPlayerActivity) {
                        onCompleteConsumer.accept(properties);
                        application.unregisterActivityLifecycleCallbacks(this);
                    }

                }
            });
        }
        // Notifies the observer on every call, whether or not a consumer was given.
        this.mVideoEventObserver.onVideoPlayEvent();

    }

    /**
     * Does nothing if container, mediaContent or impressionValue is null. properties may be null
     * and is then not applied.
     */
    public void embedPlayer(ViewGroup container, IMediaContent mediaContent, String impressionValue, @Nullable IVideoPlayerProperties properties, Map<String, String> trackingData, Integer index) {
        if(container != null && mediaContent != null && impressionValue != null) {
            // Tracked before any view work, so a load is reported even when the container holds
            // another view and nothing is played.
            this.trackVideoLoad(mediaContent.getMediaTracking(), impressionValue);
            VideoContainerViewPresenter presenter = null;
            if(container.getChildCount() == 0) {
                if(this.mVideoContainerView == null) {
                    // Exists only so that its class can be passed to the factory below, which
                    // replaces it at once.
                    this.mVideoContainerView = new VideoContainerView(container.getContext());
                }

                // The factory builds a fresh view of the current view's class, so a view given to
                // the second constructor sets the type of every embedded player.
                this.mVideoContainerView = this.mAVideoViewContainerFactory.createViewContainer(this.mVideoContainerView.getClass(), container.getContext());
                container.addView(this.mVideoContainerView);
                presenter = VideoContainerViewPresenterFactory.create();
                presenter.setExtraTrackingParams(trackingData);
                // Inline player, not full screen, tied to the caller's card index.
                presenter.getProperties().setInFullScreen(false);
                presenter.getProperties().setInLinePlayer(true);
                this.mVideoContainerView.setPresenter(presenter);
                presenter.setCard(index);
            } else {
                // If the first child is some other view, presenter stays null and the apply step
                // below is skipped.
                View view = container.getChildAt(0);
                if(view instanceof AVideoContainerView) {
                    this.mVideoContainerView = (AVideoContainerView)view;
                    presenter = this.mVideoContainerView.getPresenter();
                    presenter.setCard(index);
                }
            }

            if(this.mVideoContainerView != null && presenter != null) {
                // If this returns true, the URL and the caller's properties are pushed to the
                // view. Otherwise only the presenter's mute state is reapplied and play is
                // prepared with false.
                boolean isMediaContentApplied = presenter.applyMediaContent(mediaContent, impressionValue);
                if(isMediaContentApplied) {
                    this.mVideoContainerView.setVideoUrl(presenter.getProperties().getVideoUrl());
                    handleNewProperties(this.mVideoContainerView, properties);
                } else {
                    this.mVideoContainerView.onMute(presenter.getProperties().getIsMuted());
                    this.mVideoContainerView.onPreparePlay(false);
                }
            }

        }
    }

    /**
     * Only notifies the observer; no view is touched.
     */
    public void pause() {
        this.mVideoEventObserver.onVideoPauseEvent();
    }

    /**
     * Seeks the first child to 0 if it is a video container. A null or empty container, or any
     * other child, is ignored.
     */
    public void resetEmbedVideoPosition(ViewGroup container) {
        if(container != null && container.getChildCount() != 0) {
            View view = container.getChildAt(0);
            if(view instanceof AVideoContainerView) {
                AVideoContainerView videoContainer = (AVideoContainerView)view;
                videoContainer.onSeek(0L, true);
            }

        }
    }

    public boolean getIsInFullScreen() {
        return this.mIsInFullScreen;
    }

    public void setIsInFullScreen(boolean isInFullScreen) {
        this.mIsInFullScreen = isInFullScreen;
    }

    /**
     * The container view is dereferenced once per used uuid, so it must be set whenever that list
     * is non-empty. An empty list never touches it.
     */
    public void trackCloseAllCardVideos() {
        Iterator iterator = RichMediaPlayerHelper.getTrackingUsedUuids().iterator();

        while(iterator.hasNext()) {
            PlayerUuidModelVideo item = (PlayerUuidModelVideo)iterator.next();
            this.mVideoContainerView.stopAllPlayers();
            // The index sent is the position of the first element equal to item; for example, the
            // third entry reports 2.
            RichMediaVideoTrackingHelper.trackRichMediaEvent(this.mTrackingModule, item.getUuid(), (IMediaTrackingPixel)null, Integer.valueOf(RichMediaPlayerHelper.getTrackingUsedUuids().indexOf(item)), TrackingEventType.AV_PLAYER_REMOVE, (String)null);
        }

        // Reset only after the loop, because the loop reads the list to compute indices.
        RichMediaPlayerHelper.resetAllUuids();
    }

    /**
     * Sends VIDEO_PLAYER_LOAD with the impression value under the key ".type", together with the
     * content's tracking pixel.
     */
    private void trackVideoLoad(IMediaTrackingPixel trackingPixel, String impressionValue) {
        HashMap trackingData = new HashMap();
        trackingData.put(".type", impressionValue);
        this.mTrackingModule.trackAction(new TrackingInfo(new MediaTrackingPixelModel(trackingPixel), trackingData), TrackingEventType.VIDEO_PLAYER_LOAD);
    }

    /**
     * A null properties leaves mute, aspect ratio and looping as the presenter has them. Sound is
     * inverted into mute: startVideoWithSound true calls onMute(false).
     */
    private static void handleNewProperties(AVideoContainerView videoContainerView, @Nullable IVideoPlayerProperties properties) {
        if(properties != null) {
            videoContainerView.onMute(!properties.startVideoWithSound());
            videoContainerView.getPresenter().getProperties().setAspectRadio(properties.getAspectRatio());
            videoContainerView.getPresenter().getProperties().setVideoLoopEnabled(properties.autoLoopEnabled());
        }

    }
}
