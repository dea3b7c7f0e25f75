/*
 * Plays a single video handed over in the start intent. getStartIntent packs the VideoModel as a
 * parcelable extra under ARG_VIDEO, and createPresenter reads it back to build the VideoPresenter.
 * onCreate then inflates the video layout through data binding and gives the binding that
 * presenter, which is read only after super.onCreate has run.
 */
package de.cyvevia.framework.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import de.renvivex.mvplib.annotations.MVPInjectSuperClass;
import de.renvivex.mvplib.view.MVPActivity;
import de.cyvevia.framework.logic.models.VideoModel;
import de.cyvevia.framework.presenter.VideoPresenter;
import de.cyvevia.framework.videoplayer.R;
import de.cyvevia.framework.videoplayer.databinding.ActivityVideoBinding;

@MVPInjectSuperClass
public class VideoActivity extends MVPActivity<VideoPresenter> {
    private static final String ARG_VIDEO = "arg.video.url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityVideoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_video);
        binding.setPresenter(mPresenter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public VideoPresenter createPresenter() {
        // getParcelableExtra returns null when the extra is missing, so an intent not built by
        // getStartIntent hands the presenter a null model.
        VideoModel videoModel = getIntent().getParcelableExtra(ARG_VIDEO);
        return new VideoPresenter(videoModel);
    }

    /**
     * Returns an intent to start this activity
     *
     * @param context    context
     * @param videoModel the video to play
     * @return the intent
     */
    public static Intent getStartIntent(Context context, @NonNull VideoModel videoModel){
        Intent intent = new Intent(context, VideoActivity.class);
        // Uses the same key that createPresenter reads, so both sides must stay in step.
        intent.putExtra(ARG_VIDEO, videoModel);
        return intent;
    }
}
