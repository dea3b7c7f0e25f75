/*
 * Gives the framework settings module the keys of settings to hide, covering accessibility mode,
 * several video playback options and the developer config entry.
 */
package de.cyvevia.smartphone.android.mdrsport.modules;

import android.content.Context;
import android.support.annotation.Nullable;

import de.cyvevia.framework.modules.ASettingsModule;

import java.util.ArrayList;
import java.util.List;

public class SettingsModule extends ASettingsModule {

    public SettingsModule(Context context) {
        super(context);
    }

    // Settings listed here are hidden from the user
    @Override
    @Nullable
    protected List<String> getBlackList() {
        // Builds a fresh list on every call, so callers can change it without affecting later
        // calls; it is never null despite the Nullable annotation.
        List<String> blackList = new ArrayList<>();
        blackList.add("disability.access.mode.enabled");
        blackList.add("video.subtitles.enabled");
        blackList.add("video.playback.speed");
        blackList.add("video.loop.enabled");
        blackList.add("video.auto.play.enabled.wifi");
        blackList.add("video.auto.play.enabled.mobile");
        blackList.add("dev.config");

        return blackList;
    }
}
