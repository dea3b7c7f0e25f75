/*
 * Presents one of two video autostart switches, one for Wi-Fi and one for mobile data. The two
 * static factories build them and set the matching title and description string resources. The
 * Wi-Fi flag set at construction decides which pair of tracking events a change reports. Each
 * value change refreshes the binding and then sends that tracking event to the events receiver.
 */
package de.cyvevia.framework.presenter.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import de.cyvevia.framework.core.BR;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.tracking.TrackingEventType;

/**
 * Settings Item für automatisches Videostarten im WIFI / Mobil
 */
public class VideoAutoPlaySettingsItemPresenter extends SettingsItemPresenter<Boolean> {

    /**
     * Builds the Wi-Fi variant and fills in its text resource ids right after construction.
     */
    public static VideoAutoPlaySettingsItemPresenter createWifiItemPresenter(ASettingsObject<Boolean> settings) {
        VideoAutoPlaySettingsItemPresenter item = new VideoAutoPlaySettingsItemPresenter(settings, true);
        item.mTitleResourceId = R.string.settings_title_wifi_autostart;
        item.mMessageResourceId = R.string.settings_description_wifi_autostart;
        return item;
    }

    public static VideoAutoPlaySettingsItemPresenter createMobileItemPresenter(ASettingsObject<Boolean> settings) {
        VideoAutoPlaySettingsItemPresenter item = new VideoAutoPlaySettingsItemPresenter(settings, false);
        item.mTitleResourceId = R.string.settings_title_mobile_autostart;
        item.mMessageResourceId = R.string.settings_description_mobile_autostart;
        return item;
    }


    @StringRes
    private int mTitleResourceId;

    @StringRes
    private int mMessageResourceId;

    /**
     * Fixed per instance; chooses between the Wi-Fi and mobile tracking event pairs.
     */
    private final boolean mIsUsedForWifi;

    private VideoAutoPlaySettingsItemPresenter(ASettingsObject<Boolean> settings, boolean isUsedForWifi) {
        super(settings, R.layout.item_settings_video_auto_play, BR.item);
        mIsUsedForWifi = isUsedForWifi;
    }

    /**
     * Looks the text up through the given context on each call, so it reads that context's current
     * resources.
     */
    public String getTitle(@NonNull Context context) {
        return context.getString(mTitleResourceId);
    }

    public String getMessage(@NonNull Context context) {
        return context.getString(mMessageResourceId);
    }

    @Override
    protected void onValueChanged() {
        super.onValueChanged();
        TrackingEventType eventType;
        // Unboxes the stored Boolean, so this row needs a settings object.
        boolean value = getValue();
        // For example, switching the mobile row on reports SETTINGS_VIDEO_AUTO_START_MOBILE_ON.
        if (mIsUsedForWifi) {
            eventType = value ? TrackingEventType.SETTINGS_VIDEO_AUTO_START_WIFI_ON : TrackingEventType.SETTINGS_VIDEO_AUTO_START_WIFI_OFF;
        } else {
            eventType = value ? TrackingEventType.SETTINGS_VIDEO_AUTO_START_MOBILE_ON : TrackingEventType.SETTINGS_VIDEO_AUTO_START_MOBILE_OFF;
        }
        getEvents().trackOnSettingsValueChanged(null, eventType);
    }
}
