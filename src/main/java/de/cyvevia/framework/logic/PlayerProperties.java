package de.cyvevia.framework.logic;

/**
 * Speed and play state of the audio player, kept by the service so a reattached view can restore
 * them.
 */
public class PlayerProperties {

    private float mPlaySpeed;
    private boolean mIsPlaying;

    public PlayerProperties(float playSpeed, boolean isPlaying) {
        mPlaySpeed = playSpeed;
        mIsPlaying = isPlaying;
    }

    public float getPlaySpeed() {
        return mPlaySpeed;
    }

    public void setPlaySpeed(float playSpeed) {
        mPlaySpeed = playSpeed;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        mIsPlaying = isPlaying;
    }
}
