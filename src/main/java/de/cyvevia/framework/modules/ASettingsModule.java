/*
 * Keeps an ordered registry of keyed setting objects and exposes typed getters and setters over it
 * for push, tracking, audio and video quality, playback, accessibility, counters and push
 * registration. Each registered setting carries a default value, an optional category and a
 * factory for its settings-screen item presenter. The constructor fills the registry through the
 * overridable initSettings, restores stored values into it with SettingsLogic, hands every entry a
 * callback that forwards it to SettingsLogic.persistValue, and then injects a tracking module. All
 * lookups go through getSettingsObject by key with an exact type check, and subclasses choose
 * through getBlackList which entries getPublicSettings hides.
 */
package de.cyvevia.framework.modules;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.accessibility.AccessibilityManager;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.gson.Gson;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.enums.SettingsCategory;
import de.cyvevia.framework.enums.VideoPlaybackSpeed;
import de.cyvevia.framework.exceptions.IncompatibleTypesException;
import de.cyvevia.framework.logic.SettingsLogic;
import de.cyvevia.framework.model.SubscriptionChannelPref;
import de.cyvevia.framework.persistence.ASettingsObject;
import de.cyvevia.framework.presenter.model.AudioMobileQualitySettingsItemPresenter;
import de.cyvevia.framework.presenter.model.AudioWifiQualitySettingsItemPresenter;
import de.cyvevia.framework.presenter.model.BreakingPushEnabledItemPresenter;
import de.cyvevia.framework.presenter.model.DevConfigEnableSettingItemPresenter;
import de.cyvevia.framework.presenter.model.DisabilityAccessModeSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.SettingsItemPresenter;
import de.cyvevia.framework.presenter.model.ShowPlayerOnStartSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.SubtitleSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.TestEnableSettingItemPresenter;
import de.cyvevia.framework.presenter.model.TrackingSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoAutoPlaySettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoLoopSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoMobileQualitySettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoPlaybackSpeedSettingsItemPresenter;
import de.cyvevia.framework.presenter.model.VideoWifiQualitySettingsItemPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ASettingsModule implements ISettingsModule {
    /**
     * Key for a value kept straight in SettingsLogic, outside the registry; the class literal
     * fixes it to "ASettingsModule.cspi" even when a subclass is instantiated.
     */
    private static final String SETTING_COM_SCORE_ID = ASettingsModule.class.getSimpleName() + ".cspi";
    /**
     * Holds the injected tracking module; enableTracking calls into it, so it must be set before
     * that method is used.
     */
    private IInjectorDelegate mInjectorDelegate;
    /**
     * Lazily built by getPublicSettings on its first call and reused afterwards, so a blacklist
     * that changes later is not reflected.
     */
    private ArrayList<ASettingsObject> mPublicSettings = null;
    /**
     * Registration order from initSettings is kept here and carried over into the public list.
     */
    private ArrayList<ASettingsObject> mSettingsInternal = new ArrayList<>();
    /**
     * Final and assigned first in the constructor because initSettings, restore and every setting
     * callback use it.
     */
    private final SettingsLogic mSettingsLogic;

    /**
     * An initSettings override runs here, before the subclass's own field initializers and
     * constructor body, so it must not rely on subclass fields.
     */
    public ASettingsModule(final Context context) {
        mSettingsLogic = new SettingsLogic(context);
        initSettings(context);
        // Runs after initSettings because it works on the filled registry; the callbacks are
        // attached only afterwards, so anything restore does to the objects happens before any
        // callback is set.
        mSettingsLogic.restore(mSettingsInternal);
        final Consumer<ASettingsObject> consumer = mSettingsLogic::persistValue;
        Stream.of(mSettingsInternal)
              .forEach(s -> s.setCallback(consumer));
        // Injection comes last; until it has run, mTrackingModule is unset and enableTracking
        // could not notify it.
        mInjectorDelegate = new IInjectorDelegate();
        mInjectorDelegate.inject(context);
    }

    /**
     * Null-tolerant membership test: a null collection yields false, so a null blacklist hides
     * nothing.
     */
    protected static <T> boolean contains(@Nullable Collection<T> list, T value) {
        return list != null && list.contains(value);
    }

    /**
     * Returns the same cached list object on every call; the entries are the registry's own
     * setting objects, not copies.
     */
    public List<ASettingsObject> getPublicSettings() {
        if (mPublicSettings == null) {
            //copy order
            mPublicSettings = new ArrayList<>();
            // Fetched once per build; with a blacklist of ["tracking"] the list holds every
            // registered setting except "tracking", in registration order.
            final List<String> blackList = getBlackList();
            Stream.of(mSettingsInternal)
                  .forEach(s -> {
                      //add all except ids in blacklist
                      if (!contains(blackList, s.getKey())) {
                          mPublicSettings.add(s);
                      }
                  });
        }
        return mPublicSettings;
    }

    /**
     * True when there is no blacklist or it does not name "breaking.push.enabled"; getBlackList is
     * called twice, so it should return the same answer each time.
     */
    public boolean hasPushed() {
        return getBlackList() == null || !getBlackList().contains("breaking.push.enabled");
    }

    /**
     * Changes only the default, not the current value, and silently does nothing when the key is
     * not registered; a non-Boolean registration still throws from getSettingsObject.
     */
    public void setShowMiniAudioPlayerOnStartDefault(boolean value) {
        final ASettingsObject<Boolean> setting = getSettingsObject("show.player.on.start", Boolean.class);
        if (setting != null) {
            setting.setDefault(value);
        }
    }

    /**
     * Unlike the getters, which fall back to false, 0 or null, a missing key here throws a
     * RuntimeException, and a type mismatch throws IncompatibleTypesException from the lookup.
     */
    protected <T> void setValue(String key, Class<T> clazz, T value) {
        final ASettingsObject<T> settings = getSettingsObject(key, clazz);
        if (settings != null) {
            settings.setValue(value);
        } else {
            throw new RuntimeException("Couldn't find settings for " + key + ".");
        }
    }

    /**
     * Linear scan of the registry; with duplicate keys the first registered entry wins, and null
     * is returned only when no entry has the key.
     */
    @Nullable
    protected <T> ASettingsObject<T> getSettingsObject(@NonNull String key, Class<T> clazz) {
        for (ASettingsObject settingsObject : mSettingsInternal) {
            if (key.equals(settingsObject.getKey())) {
                // Exact runtime-class equality on the current value: "video.playback.speed" holds
                // a boxed Integer, so Integer.class matches while Boolean.class throws instead of
                // returning null.
                if (settingsObject.getValue().getClass() == clazz) {
                    return settingsObject;
                } else {
                    throw new IncompatibleTypesException(clazz, settingsObject.getValue().getClass());
                }
            }
        }
        return null;
    }

    /**
     * Registers the built-in settings; the context may be null, and each anonymous setting
     * captures it, so the presenter factories check it before use.
     */
    protected void initSettings(@Nullable final Context context) {
        // Default false in the DEFAULT category; enableBreakingPushNotifications compares against
        // this value before registering or unregistering.
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "breaking.push.enabled", SettingsCategory.DEFAULT) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new BreakingPushEnabledItemPresenter(this);
            }
        });

        // Uses the constructor without a category; a presenter is created only when a context
        // exists and the resource flag is true, otherwise null is returned.
        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "test_path") {
            @Nullable
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return context != null && context.getResources().getBoolean(R.bool.test_path_setting_visible) ? new TestEnableSettingItemPresenter(this) : null;
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "dev.config") {
            @Nullable
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                // Same rule as "test_path", driven by its own resource flag.
                return context != null && context.getResources().getBoolean(R.bool.dev_conf_setting_visible) ? new DevConfigEnableSettingItemPresenter(this) : null;
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "disability.access.mode.enabled") {
            @Nullable
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                // Only touch exploration is checked here, whereas isDisabilityAccessModeEnabled
                // also requires the accessibility manager to be enabled.
                final AccessibilityManager accessibilityManager = context != null ? (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE) : null;
                final boolean disabilityAccessModeEnable = accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled();
                // The presenter is offered only while touch exploration is off; with it on, null
                // is returned.
                return !disabilityAccessModeEnable ? new DisabilityAccessModeSettingsItemPresenter(this) : null;
            }
        });

        // The only setting besides the wifi audio, wifi video and wifi auto-play ones that
        // defaults to true.
        mSettingsInternal.add(new ASettingsObject<Boolean>(true, "tracking") {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new TrackingSettingsItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "show.player.on.start", SettingsCategory.MEDIA_AUDIO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new ShowPlayerOnStartSettingsItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(true, "audio_wifi_quality", SettingsCategory.MEDIA_AUDIO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new AudioWifiQualitySettingsItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(true, "video.auto.play.enabled.wifi", SettingsCategory.MEDIA_VIDEO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return VideoAutoPlaySettingsItemPresenter.createWifiItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "video.auto.play.enabled.mobile", SettingsCategory.MEDIA_VIDEO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return VideoAutoPlaySettingsItemPresenter.createMobileItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "audio_mobile_quality", SettingsCategory.MEDIA_AUDIO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new AudioMobileQualitySettingsItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(true, "video_wifi_quality", SettingsCategory.MEDIA_VIDEO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new VideoWifiQualitySettingsItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "video_mobile_quality", SettingsCategory.MEDIA_VIDEO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new VideoMobileQualitySettingsItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "video.subtitles.enabled", SettingsCategory.MEDIA_VIDEO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new SubtitleSettingsItemPresenter(this);
            }
        });

        // Stored as the enum ordinal rather than the constant, so reordering VideoPlaybackSpeed
        // changes what stored numbers mean.
        mSettingsInternal.add(new ASettingsObject<Integer>(VideoPlaybackSpeed.NORMAL.ordinal(), "video.playback.speed", SettingsCategory.MEDIA_VIDEO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return new VideoPlaybackSpeedSettingsItemPresenter(this);
            }
        });

        mSettingsInternal.add(new ASettingsObject<Boolean>(false, "video.loop.enabled", SettingsCategory.MEDIA_VIDEO) {
            @NonNull
            @Override
            public SettingsItemPresenter<Boolean> createItemPresenter() {
                return new VideoLoopSettingsItemPresenter(this);
            }

        });

        // This and the following entries never produce a presenter; they share the registry only
        // so they are restored and persisted like the visible settings.
        mSettingsInternal.add(new ASettingsObject<Integer>(0, "count.until.alert.show", SettingsCategory.DEFAULT) {
            @Nullable
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });
        mSettingsInternal.add(new ASettingsObject<Integer>(0, "amount.of.app.starts", SettingsCategory.DEFAULT) {
            @Nullable
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });
        mSettingsInternal.add(new ASettingsObject<Integer>(0, "amount.of.articles.opened", SettingsCategory.DEFAULT) {
            @Nullable
            @Override
            public SettingsItemPresenter<Integer> createItemPresenter() {
                return null;
            }
        });
        // Holds the JSON form of a SubscriptionChannelPref that the push-registration methods read
        // and rewrite.
        mSettingsInternal.add(new ASettingsObject<String>("", "registered.for.push", SettingsCategory.DEFAULT) {
            @Nullable
            @Override
            public SettingsItemPresenter<String> createItemPresenter() {
                return null;
            }
        });
        mSettingsInternal.add(new ASettingsObject<String>("", "push.token", SettingsCategory.DEFAULT) {
            @Nullable
            @Override
            public SettingsItemPresenter<String> createItemPresenter() {
                return null;
            }
        });
    }

    @Override
    public boolean isDevConfigEnable() {
        // Like every getter below, yields false when the key is not registered.
        final ASettingsObject<Boolean> devConfig = getSettingsObject("dev.config", Boolean.class);
        return devConfig != null && devConfig.getValue();
    }

    @Override
    public boolean isTrackingEnabled() {
        final ASettingsObject<Boolean> trackingEnabled = getSettingsObject("tracking", Boolean.class);
        return trackingEnabled != null && trackingEnabled.getValue();
    }

    @Override
    public void enableTracking(boolean enable) {
        // The value is stored first; a missing key throws before the tracking module is notified.
        final ASettingsObject<Boolean> trackingEnabled = getSettingsObject("tracking", Boolean.class);
        if (trackingEnabled != null) {
            trackingEnabled.setValue(enable);
        } else {
            throw new RuntimeException("Couldn't find settings for tracking.");
        }
        // Needs the injection done in the constructor.
        mInjectorDelegate.mTrackingModule.onTrackingEnabled(enable);
    }

    @Override
    public boolean useHighQualityForMobile() {
        final ASettingsObject<Boolean> audioQualityValue = getSettingsObject("audio_mobile_quality", Boolean.class);
        return audioQualityValue != null && audioQualityValue.getValue();
    }

    @Override
    public boolean useHighQualityForWifi() {
        final ASettingsObject<Boolean> audioQualityValue = getSettingsObject("audio_wifi_quality", Boolean.class);
        return audioQualityValue != null && audioQualityValue.getValue();
    }

    @Override
    public void setUseHighQualityForMobile(boolean value) {
        setValue("audio_mobile_quality", Boolean.class, value);
    }

    @Override
    public void setUseHighQualityForWifi(boolean value) {
        setValue("audio_wifi_quality", Boolean.class, value);
    }

    @Override
    public boolean showMiniAudioPlayerOnStart() {
        final ASettingsObject<Boolean> showPlayerOnStart = getSettingsObject("show.player.on.start", Boolean.class);
        return showPlayerOnStart != null && showPlayerOnStart.getValue();
    }

    @Override
    public void setShowMiniAudioPlayerOnStart(boolean value) {
        setValue("show.player.on.start", Boolean.class, value);
    }

    @Override
    public String getComScorePublisherUniqueDeviceId() {
        // Read and written straight through SettingsLogic, so it never appears in
        // getPublicSettings and gets no setting callback; null when nothing was stored.
        return mSettingsLogic.getString(SETTING_COM_SCORE_ID, null);
    }

    @Override
    public void setComScorePublisherUniqueDeviceId(String id) {
        mSettingsLogic.setString(SETTING_COM_SCORE_ID, id);
    }

    @Override
    public boolean useHighQualityForMobileVideo() {
        final ASettingsObject<Boolean> videoQualityValue = getSettingsObject("video_mobile_quality", Boolean.class);
        return videoQualityValue != null && videoQualityValue.getValue();
    }

    @Override
    public void setUseHighQualityForMobileVideo(boolean value) {
        setValue("video_mobile_quality", Boolean.class, value);
    }

    @Override
    public boolean useHighQualityForWifiVideo() {
        final ASettingsObject<Boolean> videoQualityValue = getSettingsObject("video_wifi_quality", Boolean.class);
        return videoQualityValue != null && videoQualityValue.getValue();
    }

    @Override
    public void setUseHighQualityForWifiVideo(boolean value) {
        setValue("video_wifi_quality", Boolean.class, value);
    }

    @Override
    public boolean useSubTitle() {
        final ASettingsObject<Boolean> subtitleEnabled = getSettingsObject("video.subtitles.enabled", Boolean.class);
        return subtitleEnabled != null && subtitleEnabled.getValue();
    }

    @Override
    public void setUseSubTitle(boolean value) {
        setValue("video.subtitles.enabled", Boolean.class, value);
    }

    @Override
    public VideoPlaybackSpeed getVideoPlaybackSpeed() {
        final ASettingsObject<Integer> videoPlaybackSpeed = getSettingsObject("video.playback.speed", Integer.class);
        // A missing registration gives ordinal 0, the first enum constant, which need not be
        // NORMAL.
        final int ordinal = videoPlaybackSpeed != null ? videoPlaybackSpeed.getValue() : 0;
        // A stored value of 2 returns values()[2]; a stored ordinal outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        return VideoPlaybackSpeed.values()[ordinal];
    }

    @Override
    public void setVideoPlaybackSpeed(VideoPlaybackSpeed speed) {
        setValue("video.playback.speed", Integer.class, speed.ordinal());
    }

    @Override
    public boolean loopVideos() {
        final ASettingsObject<Boolean> loopEnabled = getSettingsObject("video.loop.enabled", Boolean.class);
        return loopEnabled != null && loopEnabled.getValue();
    }

    @Override
    public void setLoopVideos(boolean value) {
        setValue("video.loop.enabled", Boolean.class, value);
    }

    @Override
    public boolean videoAutoPlayWifiEnabled() {
        final ASettingsObject<Boolean> wifiEnabled = getSettingsObject("video.auto.play.enabled.wifi", Boolean.class);
        return wifiEnabled != null && wifiEnabled.getValue();
    }

    @Override
    public void enableWifiVideoAutoPlay(boolean value) {
        setValue("video.auto.play.enabled.wifi", Boolean.class, value);
    }

    @Override
    public boolean videoAutoPlayMobileEnabled() {
        final ASettingsObject<Boolean> mobileEnabled = getSettingsObject("video.auto.play.enabled.mobile", Boolean.class);
        return mobileEnabled != null && mobileEnabled.getValue();
    }

    @Override
    public void enableMobileVideoAutoPlay(boolean value) {
        setValue("video.auto.play.enabled.mobile", Boolean.class, value);
    }

    @Override
    public boolean isDisabilityAccessModeEnabled(@Nullable Context context) {
        final ASettingsObject<Boolean> disabilityAccess = getSettingsObject("disability.access.mode.enabled", Boolean.class);
        final AccessibilityManager accessibilityManager = context != null ? (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE) : null;
        // System touch exploration counts only when the accessibility manager is enabled as well.
        boolean touchExplorationEnable = accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
        // Because && binds tighter than ||, this reads touchExplorationEnable || (setting present
        // and true), so active touch exploration wins whatever the stored value is.
        return touchExplorationEnable || disabilityAccess != null && disabilityAccess.getValue();
    }

    @Override
    public void enableDisabilityAccessMode(boolean value) {
        setValue("disability.access.mode.enabled", Boolean.class, value);
    }

    @Override
    public int getCountUntilBreakingPushAlertShow() {
        final ASettingsObject<Integer> alertCount = getSettingsObject("count.until.alert.show", Integer.class);
        // This and the other counter getters return 0 when the key is not registered.
        return alertCount != null ? alertCount.getValue() : 0;
    }

    @Override
    public void setCountUntilBreakingPushAlertShow(int alertCount) {
        setValue("count.until.alert.show", Integer.class, alertCount);
    }

    @Override
    public int getAppStarts() {
        final ASettingsObject<Integer> starts = getSettingsObject("amount.of.app.starts", Integer.class);
        return starts != null ? starts.getValue() : 0;
    }

    @Override
    public void setAppStarts(int starts) {
        setValue("amount.of.app.starts", Integer.class, starts);
    }

    @Override
    public int getAmountOfOpenedArticles() {
        final ASettingsObject<Integer> opened = getSettingsObject("amount.of.articles.opened", Integer.class);
        return opened != null ? opened.getValue() : 0;
    }

    @Override
    public void setAmountOfOpenedArticles(int opened) {
        setValue("amount.of.articles.opened", Integer.class, opened);
    }

    @Override
    public boolean isBreakingPushNotificationsEnabled() {
        final ASettingsObject<Boolean> pushEnabled = getSettingsObject("breaking.push.enabled", Boolean.class);
        return pushEnabled != null && pushEnabled.getValue();
    }

    @Override
    public boolean isTestPathEnable() {
        final ASettingsObject<Boolean> value = getSettingsObject("test_path", Boolean.class);
        return value != null && value.getValue();
    }

    @Override
    public void enableBreakingPushNotifications(boolean enable) {
        // Passing nulls means only the stored flag changes and no registration call is made.
        enableBreakingPushNotifications(null, enable, null);
    }

    @Override
    public void enableBreakingPushNotifications(Activity activity, boolean enable, IPushModule pushModule) {
        final boolean pushEnabled = isBreakingPushNotificationsEnabled();
        // No-op when the stored state already matches, so repeating the call neither writes nor
        // re-registers.
        if (pushEnabled != enable) {
            // The flag is stored before the async register or unregister is started, so it does
            // not wait for that call to finish.
            setValue("breaking.push.enabled", Boolean.class, enable);
            // Registration runs only when both an activity and a push module are supplied; this
            // module is passed along as the second argument.
            if (activity != null && pushModule != null) {
                if (enable) {
                    pushModule.registerBreakingPushAsync(activity, this);
                } else {
                    pushModule.unRegisterBreakingPushAsync(activity, this);
                }
            }
        }
    }

    @Override
    public boolean isAppRegisteredForPushNotifications(String channel) {
        final ASettingsObject<String> registeredForStr = getSettingsObject("registered.for.push", String.class);
        if (registeredForStr != null) {
            String json = registeredForStr.getValue();
            // A null stored value gives false; otherwise the answer is whether the parsed channel
            // set contains the channel.
            if (json != null) {
                final SubscriptionChannelPref channels = SubscriptionChannelPref.getChannelsFromString(json);
                return channels.containsChannel(channel);
            }
        }
        return false;
    }

    @Override
    public void setAppRegisteredForPushNotifications(boolean registered, String channel) {
        final ASettingsObject<String> registeredForSetting = getSettingsObject("registered.for.push", String.class);
        if (registeredForSetting != null) {
            final String registeredForStr = registeredForSetting.getValue();
            if (registeredForStr != null) {
                final SubscriptionChannelPref registeredFor = SubscriptionChannelPref.getChannelsFromString(registeredForStr);
                //register
                if (registered) {
                    registeredFor.addChannel(channel);
                } else {
                    //unregister
                    registeredFor.removeChannel(channel);
                }
                final String json = new Gson().toJson(registeredFor);
                setValue("registered.for.push", String.class, json);
            }
        }
    }

    @Override
    public String getPushToken() {
        final ASettingsObject<String> pushTokenSetting = getSettingsObject("push.token", String.class);
        // Null only when the key is not registered; otherwise the stored token, which defaults to
        // "".
        return pushTokenSetting != null ? pushTokenSetting.getValue() : null;
    }

    @Override
    public void setPushToken(String token) {
        setValue("push.token", String.class, token);
    }

    @Nullable
    protected abstract List<String> getBlackList();

    private static class IInjectorDelegate {
        @MVPInject
        private ITrackingModule mTrackingModule;

        private void inject(final Context context) {
            MVPInjector.inject(context, this);
        }
    }
}
