package de.cyvevia.framework.utils;

/**
 * The rich media tracking id of one inline video card and whether it has been used since the
 * last reset.
 */
public class PlayerUuidModelVideo {

    private final String mUuid;
    private boolean mUsed;

    public PlayerUuidModelVideo(String uuid, boolean used) {
        mUuid = uuid;
        mUsed = used;
    }

    public String getUuid() {
        return mUuid;
    }

    public boolean isUsed() {
        return mUsed;
    }

    public void setUsed(boolean used) {
        mUsed = used;
    }
}
