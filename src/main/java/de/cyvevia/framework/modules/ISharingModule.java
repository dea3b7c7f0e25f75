/*
 * Contract for sharing: a non-null base URL for native sharing, a share menu fed with a string map
 * and optionally a view transition name, and plain sharing of a subject with a URL.
 */
package de.cyvevia.framework.modules;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Interface defines public access to sharing functions.
 */
public interface ISharingModule {

    @NonNull
    String getBaseUrlForNativeSharing();

    void openShareMenu(String subject, Map<String, String> data);

    void openShareMenu(String context, Map<String, String> data, String imageViewTransitionName);

    void shareSimpleText(String subject, String url);
}
