package de.cyvevia.framework.modules;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * Interface defines public access to the web view functions.
 */
public interface IWebViewModule {

    /**
     * Hands the tracking state and the tracking ids to the pages shown in the web views.
     */
    void updateCookies(@Nullable Context context, boolean trackingEnabled, @Nullable String iolId, @Nullable String atUserId);
}
