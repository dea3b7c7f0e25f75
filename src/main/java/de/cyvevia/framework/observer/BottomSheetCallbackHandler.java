package de.cyvevia.framework.observer;

/**
 * Generic {@link Observable} implementation for bottom sheet slide events.
 */
public class BottomSheetCallbackHandler extends Observable<IBottomSheetObserver>
        implements IBottomSheetObserver {

    /**
     * Forwarded to every observer registered on this instance.
     */
    @Override
    public void onBottomSheetSlideOffsetChanged(float slideOffset, float extraOffset) {
        handleEvent(observer -> observer.onBottomSheetSlideOffsetChanged(slideOffset, extraOffset));
    }
}
