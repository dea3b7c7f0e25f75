package de.cyvevia.framework.observer;

/**
 * Interface for observing the slide position of the player bottom sheet.
 */
public interface IBottomSheetObserver {

    /**
     * @param slideOffset 0 collapsed, 1 expanded, -1 hidden, values between while sliding.
     * @param extraOffset the height the collapsed sheet covers, in pixels.
     */
    void onBottomSheetSlideOffsetChanged(float slideOffset, float extraOffset);
}
