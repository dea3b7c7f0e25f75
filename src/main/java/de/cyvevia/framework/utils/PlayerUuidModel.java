package de.cyvevia.framework.utils;

/**
 * A fixed tracking id for one audio card player and whether a card currently uses it.
 */
public class PlayerUuidModel {

    private final String mUuid;
    private boolean mUsed;

    public PlayerUuidModel(String uuid, boolean used) {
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
