/*
 * Holds the app's remote configuration as Gson maps it from JSON: streams, menu entries, minimum
 * Android app version, tracking providers, the player-on-startup flag, white and black lists, and
 * the tracking settings. The copy constructor rebuilds it from any IConfig, wrapping each stream,
 * each menu entry and the tracking config in its Api type. It also puts the caller's default
 * channels ahead of the copied streams. removeInvalidObjects then drops streams and menu entries
 * whose own isValid check fails.
 */
package de.cyvevia.framework.networking.model;

import android.support.annotation.NonNull;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IDynamicMenuEntry;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.models.IUrlException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApiConfig implements IConfig {

    @SerializedName("streams")
    private List<ApiStream> mStreams = new ArrayList<>();

    @SerializedName("menu")
    private List<ApiMenuEntry> mMenuEntries = new ArrayList<>();

    @SerializedName("minAppVersionAndroid")
    private int mMinAppVersion;

    @SerializedName("trackingProviders")
    private List<String> mTrackingProviders = new ArrayList<>();

    @SerializedName("showPlayerOnStartup")
    private boolean mShowPlayerOnStartup;

    @SerializedName("whitelist")
    private ApiUrlExemption mWhiteList;

    @SerializedName("blacklist")
    private ApiUrlExemption mBlackList;

    @SerializedName("ATI")
    private ApiAtiConfig mAtiConfig;

    /**
     * Both list casts require the source's white and black lists to already be ApiUrlExemption
     * instances (or null); any other IUrlException type throws ClassCastException here.
     */
    public ApiConfig(final IConfig config, @NonNull final List<ApiStream> defaultChannels) {
        mShowPlayerOnStartup = config.showPlayerOnStartup();
        mMinAppVersion = config.getMinAppVersion();
        mWhiteList = (ApiUrlExemption) config.getWhiteList();
        mBlackList = (ApiUrlExemption) config.getBlackList();
        mTrackingProviders = config.getTrackingProviders();

        if (config.getAtiConfig() != null) {
            mAtiConfig = new ApiAtiConfig(config.getAtiConfig());
        }

        // Defaults go in before the copied streams, and mStreams starts empty, so they lead the
        // list. With two defaults and three source streams, indexes 0–1 are defaults and 2–4 are
        // source streams.
        setDefaultChannels(defaultChannels);

        if (config.getStreams() != null) {
            Stream.of(config.getStreams()).forEach(stream -> mStreams.add(new ApiStream(stream)));
        }

        if (config.getDynamicMenuEntries() != null) {
            Stream.of(config.getDynamicMenuEntries()).forEach(entry -> mMenuEntries.add(new ApiMenuEntry(entry)));
        }
    }

    /**
     * Inserts the channels at index 0, ahead of any streams already present, keeping their own
     * order. The list is created first if it is null. Calling this twice adds the channels twice.
     */
    public void setDefaultChannels(@NonNull final List<ApiStream> defaultChannels) {
        if (mStreams == null) {
            mStreams = new ArrayList<>();
        }

        mStreams.addAll(0, defaultChannels);
    }

    /**
     * Deletes through the iterators so elements can be removed while walking the list; a null list
     * is skipped. Only top-level menu entries are checked, and their sub-entries are left as they
     * are.
     */
    public void removeInvalidObjects() {
        if (mStreams != null) {
            final Iterator<ApiStream> streamIt = mStreams.iterator();
            while (streamIt.hasNext()) {
                if (!streamIt.next().isValid()) {
                    streamIt.remove();
                }
            }
        }

        if (mMenuEntries != null) {
            final Iterator<ApiMenuEntry> menuIt = mMenuEntries.iterator();
            while (menuIt.hasNext()) {
                if (!menuIt.next().isValid()) {
                    menuIt.remove();
                }
            }
        }
    }

    @Override
    public boolean showPlayerOnStartup() {
        return mShowPlayerOnStartup;
    }

    @Override
    public List<? extends IStream> getStreams() {
        return mStreams;
    }

    @Override
    public IUrlException getWhiteList() {
        return mWhiteList;
    }

    @Override
    public IUrlException getBlackList() {
        return mBlackList;
    }

    @Override
    public List<? extends IDynamicMenuEntry> getDynamicMenuEntries() {
        return mMenuEntries;
    }

    @Override
    public int getMinAppVersion() {
        return mMinAppVersion;
    }

    @Override
    public List<String> getTrackingProviders() {
        return mTrackingProviders;
    }

    @Override
    public IAtiConfig getAtiConfig() {
        return mAtiConfig;
    }

}
