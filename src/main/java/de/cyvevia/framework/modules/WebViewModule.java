package de.cyvevia.framework.modules;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * Web view module: keeps the cookies of the web views in line with the app's tracking setting.
 * While tracking is off, the tracking ids are removed from the pages.
 */
public class WebViewModule implements IWebViewModule {

    private static final String COOKIE_URL = "https://www.media.example";

    private static final String COOKIE_TRACKING_ENABLED = "app_tracking_enabled";
    private static final String COOKIE_IOL_ID = "app_iol_id";
    private static final String COOKIE_AT_USER_ID = "app_at_user_id";

    @Override
    public void updateCookies(@Nullable Context context, boolean trackingEnabled, @Nullable String iolId, @Nullable String atUserId) {
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(COOKIE_URL, COOKIE_TRACKING_ENABLED + "=" + trackingEnabled);
        setIdCookie(cookieManager, COOKIE_IOL_ID, trackingEnabled ? iolId : null);
        setIdCookie(cookieManager, COOKIE_AT_USER_ID, trackingEnabled ? atUserId : null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else if (context != null) {
            CookieSyncManager.createInstance(context).sync();
        }
    }

    private static void setIdCookie(CookieManager cookieManager, String name, @Nullable String value) {
        if (value != null) {
            cookieManager.setCookie(COOKIE_URL, name + "=" + value);
        } else {
            // expired cookie: removes the id
            cookieManager.setCookie(COOKIE_URL, name + "=; Max-Age=0");
        }
    }
}
