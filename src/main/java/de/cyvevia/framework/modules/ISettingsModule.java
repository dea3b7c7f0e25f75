/*
 * Contract for reading and writing app settings, mostly as getter and setter pairs: audio and
 * video quality per network type, autoplay, subtitles, looping, playback speed, tracking, breaking
 * push, push token and registration, counters for app starts and opened articles, and the
 * accessibility mode. ATrackingModule reads isTrackingEnabled before forwarding most events and
 * when refreshing cookies, so this one flag gates tracking across the app.
 */
package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import de.cyvevia.framework.enums.VideoPlaybackSpeed;

/**
 * Interface defines public access to app settings.
 */
public interface ISettingsModule {

    String getComScorePublisherUniqueDeviceId();

    void setComScorePublisherUniqueDeviceId(String value);

    boolean loopVideos();

    void setLoopVideos(boolean loopVideos);

    boolean useSubTitle();

    void setUseSubTitle(boolean useSubTitle);

    VideoPlaybackSpeed getVideoPlaybackSpeed();

    void setVideoPlaybackSpeed(VideoPlaybackSpeed playbackSpeed);

    boolean useHighQualityForWifi();

    void setUseHighQualityForWifi(boolean useHighQuality);

    boolean useHighQualityForMobile();

    void setUseHighQualityForMobile(boolean useHighQuality);

    boolean useHighQualityForWifiVideo();

    void setUseHighQualityForWifiVideo(boolean useHighQuality);

    boolean useHighQualityForMobileVideo();

    void setUseHighQualityForMobileVideo(boolean useHighQuality);

    boolean videoAutoPlayWifiEnabled();

    void enableWifiVideoAutoPlay(boolean isEnabled);

    boolean videoAutoPlayMobileEnabled();

    void enableMobileVideoAutoPlay(boolean isEnabled);

    boolean isTrackingEnabled();

    void enableTracking(boolean enable);

    boolean isBreakingPushNotificationsEnabled();

    void enableBreakingPushNotifications(boolean enable);

    /**
     * Unlike the one-argument form, this also takes an activity and a push module, and either may
     * be null.
     */
    void enableBreakingPushNotifications(@Nullable Activity activity, boolean enable, @Nullable IPushModule pushModule);

    String getPushToken();

    void setPushToken(String token);

    /**
     * This flag and isTestPathEnable have no setter in this contract.
     */
    boolean isDevConfigEnable();

    boolean isTestPathEnable();

    boolean showMiniAudioPlayerOnStart();

    void setShowMiniAudioPlayerOnStart(boolean showMiniAudioPlayerOnStart);

    int getAppStarts();

    void setAppStarts(int appStarts);

    int getCountUntilBreakingPushAlertShow();

    void setCountUntilBreakingPushAlertShow(int countUntilBreakingPushAlertShow);

    int getAmountOfOpenedArticles();

    void setAmountOfOpenedArticles(int amountOfOpenedArticles);

    /**
     * Registration is stored per token app name, and the getter and setter must use the same name
     * to match.
     */
    boolean isAppRegisteredForPushNotifications(String gcmTokenAppName);

    void setAppRegisteredForPushNotifications(boolean isRegistered, String gcmTokenAppName);

    /**
     * The only getter that takes a context, and that context may be null.
     */
    boolean isDisabilityAccessModeEnabled(@Nullable Context context);

    void enableDisabilityAccessMode(boolean isEnabled);
}
