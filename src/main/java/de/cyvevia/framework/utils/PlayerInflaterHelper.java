/*
 * Attaches the audio player as a bottom sheet to an activity's CoordinatorLayout and hosts the
 * player fragment in it. It reuses a matching container already in the layout or inflates
 * view_player, then sets the sheet's peek height and state callback. For AppCompat activities it
 * either creates the player fragment or updates the one found by its tag, so calling it again does
 * not add a second fragment.
 */
package de.cyvevia.framework.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import de.cyvevia.framework.audioplayer.R;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.ui.fragments.PlayerFragment;

public class PlayerInflaterHelper {

    private static final String TAG_PLAYER_FRAGMENT = "playerFragment";

    private PlayerInflaterHelper() {
        // private constructor
    }

    @NonNull
    public static MDRBottomSheetBehavior inflatePlayerView (
            @NonNull AudioPlayerModule audioPlayerModule,
            @NonNull Activity activity,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull BottomSheetBehavior.BottomSheetCallback onPlayerStateChangedListener,
            float seekBarPosition
    ) {
        // Example: an expanded peek height of 64 px and a 16 px thumb give a peek of 64 + 8 = 72
        // px; with an odd thumb size such as 15 px, integer division adds 7.
        final int fullPeakHeight = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.player_peek_height_expanded);
        final int seekbarThumbSize = coordinatorLayout.getResources().getDimensionPixelSize(R.dimen.seekbar_thumb_size);

        View playerAnchor = coordinatorLayout.findViewById(R.id.fragment_content_container);
        if (playerAnchor == null) {
            playerAnchor = LayoutInflater.from(activity).inflate(R.layout.view_player, coordinatorLayout, false);
            coordinatorLayout.addView(playerAnchor);
        }

        // The cast requires the sheet view's layout behavior to be an MDRBottomSheetBehavior;
        // otherwise it throws ClassCastException.
        final MDRBottomSheetBehavior mdrBottomSheetBehavior = (MDRBottomSheetBehavior) MDRBottomSheetBehavior.from(playerAnchor);
        mdrBottomSheetBehavior.setPeekHeight(fullPeakHeight + (seekbarThumbSize / 2));
        mdrBottomSheetBehavior.setBottomSheetCallback(onPlayerStateChangedListener);

        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
            PlayerFragment playerFragment = (PlayerFragment) fragmentManager.findFragmentByTag(TAG_PLAYER_FRAGMENT);
            // Taken before the branch so only a newly created fragment is added; an existing one
            // just receives the new seek position and module.
            boolean isCreated = playerFragment == null;

            if (playerFragment == null) {
                playerFragment = audioPlayerModule.createPlayerFragment(seekBarPosition);
            } else {
                playerFragment.updateArguments(seekBarPosition);
            }
            playerFragment.setAudioPlayerModule(audioPlayerModule);

            if (isCreated) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_content_container, playerFragment, TAG_PLAYER_FRAGMENT);
                // Allows the commit even after the activity has saved its state, at the cost that
                // the transaction may be lost if that state is later restored.
                transaction.commitAllowingStateLoss();
            }
        }
        // Non-AppCompat activities get the configured sheet but no player fragment.
        return mdrBottomSheetBehavior;
    }

}
