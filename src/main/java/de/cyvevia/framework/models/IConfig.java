package de.cyvevia.framework.models;

import java.util.List;

/**
 * Read-only contract for loaded configuration, combining streams, URL exception rules, dynamic
 * menu entries and app startup settings.
 */
public interface IConfig {
    List<? extends IStream> getStreams();

    IUrlException getWhiteList();

    IUrlException getBlackList();

    IAtiConfig getAtiConfig();

    List<? extends IDynamicMenuEntry> getDynamicMenuEntries();

    List<String> getTrackingProviders();

    int getMinAppVersion();

    boolean showPlayerOnStartup();
}
