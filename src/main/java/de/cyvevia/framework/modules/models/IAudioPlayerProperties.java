package de.cyvevia.framework.modules.models;

/**
 * App-specific behaviour of the audio player.
 */
public interface IAudioPlayerProperties {

    /**
     * False keeps the player as mini player: a drag snaps it back to collapsed.
     */
    boolean isPlayerExpandable();
}
