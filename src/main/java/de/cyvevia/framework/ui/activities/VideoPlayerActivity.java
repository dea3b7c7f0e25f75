/*
 * Full-screen video player whose setup travels in intent extras. One of the two createIntent
 * factories packs a content id, a content mode, video properties and tracking parameters, and the
 * other packs only properties and an optional card. onCreate copies these into the presenter's
 * container view presenter, but only on a fresh launch, and then binds the layout. Back presses
 * and the final pause are passed on to the AVideoContainerView. Every touch is also fed to a
 * gesture detector, so a fast upward fling closes the activity.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import de.renvivex.mvplib.view.MVPActivity;
import de.cyvevia.framework.models.media.MediaScheme;
import de.cyvevia.framework.presenter.VideoPlayerPresenter;
import de.cyvevia.framework.ui.views.AVideoContainerView;
import de.cyvevia.framework.ui.views.listener.IOnFullScreenToggleListener;
import de.cyvevia.framework.ui.views.presenter.model.VideoPresenterProperties;
import de.cyvevia.framework.videoplayer.R;
import de.cyvevia.framework.videoplayer.databinding.ActivityVideoPlayerBinding;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerActivity extends MVPActivity<VideoPlayerPresenter> implements IOnFullScreenToggleListener {
    /**
     * Also used as the prefix of every bundle key, e.g. "VideoPlayerActivity.content.id".
     */
    private static final String TAG = VideoPlayerActivity.class.getSimpleName();

    private static final String BUNDLE_EXTRA_CONTENT_ID = TAG + ".content.id";
    private static final String BUNDLE_EXTRA_CONTENT_MODE = TAG + ".content.mode";
    private static final String BUNDLE_EXTRA_VIDEO_PROPERTIES = TAG + ".video.properties";
    private static final String BUNDLE_EXTRA_VIDEO_CARD = TAG + ".video.card";
    private static final String BUNDLE_EXTRA_TRACKING_PARAMS = TAG + ".tracking.params";

    /*
     * Upward fling velocity beyond which the player is closed.
     */
    private static final int MIN_VELOCITY = 5000;

    /**
     * Created at the end of onCreate; dispatchTouchEvent uses it for every touch, so it must exist
     * before touches arrive.
     */
    private GestureDetector mGestureDetector;


    /**
     * Use this factory to start a new VideoPlayerActivity.
     *
     * @param context           context
     * @param scheme            scheme
     * @param videoProperties   video properties
     * @param extraTrackingInfo extraTrackingInfo
     * @return created intent
     */
    public static Intent createIntent(final Context context, final MediaScheme scheme, final VideoPresenterProperties videoProperties, Map<String, String> extraTrackingInfo) {
        final Intent intent = new Intent(context, VideoPlayerActivity.class);

        final Bundle bundle = new Bundle();
        // scheme is dereferenced directly, so it must not be null.
        bundle.putString(BUNDLE_EXTRA_CONTENT_ID, scheme.getContentId());
        bundle.putInt(BUNDLE_EXTRA_CONTENT_MODE, scheme.getContentMode());
        bundle.putParcelable(BUNDLE_EXTRA_VIDEO_PROPERTIES, videoProperties);
        // The map is copied into a HashMap because Bundle.putSerializable needs a Serializable
        // type, which the Map interface is not. A null map becomes an empty one, so onCreate
        // always finds tracking params for intents built here.
        bundle.putSerializable(BUNDLE_EXTRA_TRACKING_PARAMS, extraTrackingInfo != null ? new HashMap<>(extraTrackingInfo) : new HashMap<>());

        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Use this factory to start a new VideoPlayerActivity.
     *
     * @param context         context
     * @param videoProperties video properties
     * @param videoCard       Content card, can be null
     * @return created intent
     */
    public static Intent createIntent(final Context context, final VideoPresenterProperties videoProperties,
            final Integer videoCard) {
        // This factory sets no content id, mode or tracking params, so onCreate skips those steps
        // or falls back to defaults.
        final Intent intent = new Intent(context, VideoPlayerActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_EXTRA_VIDEO_PROPERTIES, videoProperties);
        if (videoCard != null) {
            // A card of 0 can be stored, but onCreate treats 0 as "no card": 0 is written here,
            // read back as 0, and becomes setCard(null).
            bundle.putInt(BUNDLE_EXTRA_VIDEO_CARD, videoCard);
        }
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Extras are applied only on the first creation; when the activity is recreated with saved
        // state they are not read again.
        if (savedInstanceState == null && intent != null) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The unchecked cast holds for intents from the first factory, which always stores
                // a HashMap; the second factory stores none, so the value is null and the step is
                // skipped.
                final Map<String, String> trackingParams = (Map<String, String>) bundle
                        .getSerializable(BUNDLE_EXTRA_TRACKING_PARAMS);
                if (trackingParams != null) {
                    mPresenter.mContainerViewPresenter.setExtraTrackingParams(trackingParams);
                }
                final VideoPresenterProperties properties = bundle.getParcelable(BUNDLE_EXTRA_VIDEO_PROPERTIES);
                if (properties != null) {
                    // Content mode 3 marks the video as live. A missing mode key reads as 0, as
                    // with the second factory, so such videos are not live. setLive runs before
                    // apply(properties).
                    mPresenter.mContainerViewPresenter.getProperties()
                            .setLive(bundle.getInt(BUNDLE_EXTRA_CONTENT_MODE) == 3);
                    mPresenter.mContainerViewPresenter.getProperties().apply(properties);
                }
                final String videoContentId = bundle.getString(BUNDLE_EXTRA_CONTENT_ID);
                if (videoContentId != null) {
                    mPresenter.setVideoContentId(videoContentId);
                }
                // getInt returns 0 for a missing key, so both an absent card and a card of 0
                // become null.
                mPresenter.mContainerViewPresenter.setCard(bundle.getInt(BUNDLE_EXTRA_VIDEO_CARD) != 0
                        ? bundle.getInt(BUNDLE_EXTRA_VIDEO_CARD)
                        : null);

            }
        }

        // The binding gets the presenter only after the extras have been copied into it.
        ActivityVideoPlayerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player);
        binding.setPresenter(mPresenter);

        mGestureDetector = new GestureDetector(this);
    }

    @Override
    public void onBackPressed() {
        // The container view is told about the back press first, and only then does the default
        // back handling run.
        final AVideoContainerView videoContainerView = (AVideoContainerView) findViewById(R.id.video_container);
        videoContainerView.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The container view is torn down only when the activity is really finishing, not on an
        // ordinary pause such as another screen covering it.
        if (isFinishing()) {
            final AVideoContainerView videoContainerView = (AVideoContainerView) findViewById(R.id.video_container);
            videoContainerView.onDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public VideoPlayerPresenter createPresenter() {
        return new VideoPlayerPresenter();
    }

    @Override
    public void enableFullScreen(final boolean isEnabled) {
        // Stable and full-screen layout flags are always set so content is laid out as if the
        // status bar were hidden. Enabling adds immersive and fullscreen, which actually hide the
        // bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isEnabled) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every touch before the views do; its result is ignored, so normal
        // dispatch always goes on.
        mGestureDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Getter for mPresenter
     */
    public VideoPlayerPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Closes the activity on a fast upward fling.
     */
    private class GestureDetector extends android.view.GestureDetector {

        /**
         * A non-static inner class, so the listener can call the activity's finish().
         */
        GestureDetector(Context context) {
            super(context, new android.view.GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                    // Negative velocityY means upward movement. For example, -6000 px/s is below
                    // -5000 and closes the player, while -4000 does not.
                    if (velocityY < -MIN_VELOCITY) {
                        finish();
                    }
                    // Returning false leaves the fling unconsumed.
                    return false;
                }
            });
        }
    }
}
