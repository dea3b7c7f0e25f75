/*
 * Configures a WebView and decides for each navigation whether the page stays in the WebView or is
 * handed to the callback. init enables JavaScript and DOM storage, extends the user agent, and
 * installs this client and a JavaScript bridge. It also keeps the config whose black and white
 * lists later drive routing. Every URL override funnels into one private check. That check tries
 * the media players, WhatsApp and mail first, then sends blacklisted or foreign-host URLs to an
 * external browser. Page start, page finish and errors toggle the callback's loading flag.
 */
package de.cyvevia.framework.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.cyvevia.framework.interfaces.IWebClientCallback;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IUrlException;
import de.cyvevia.framework.models.media.MediaScheme;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MdrWebViewClient extends WebViewClient {

    private static final String TAG = "MdrWebViewClient";

    private IWebClientCallback mCallback;

    private boolean mInitialized = false;

    /**
     * Host that, together with its subdomains, counts as the app's own site in isBaseHost.
     */
    private static final String WHITE_LIST_BASE_URL = "www.media.example";

    @Nullable
    private IConfig mConfig;

    public MdrWebViewClient(IWebClientCallback callback) {
        mCallback = callback;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init(WebView webView, @Nullable IConfig config) {
        // A null config disables both lists: nothing is blacklisted and nothing beyond the base
        // host is whitelisted.
        mConfig = config;

        final String mdrVersion = WebClientHelper.getUserAgent(webView.getContext());

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        String userAgentString = settings.getUserAgentString();

        // The version string is appended to the WebView's default user agent only when it is
        // non-empty; otherwise the default is kept.
        if (!TextUtils.isEmpty(mdrVersion)) {
            userAgentString = userAgentString + " " + mdrVersion;
            settings.setUserAgentString(userAgentString);
        }
        webView.setWebViewClient(this);
        webView.addJavascriptInterface(new AndroidJavaScriptBridge(), "AndroidBridge");

        mInitialized = true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Pairs with onLoadingDone, which clears the flag after a page finishes or an error
        // arrives.
        if (mCallback != null) {
            mCallback.setIsLoading(true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onLoadingDone();
    }

    @Deprecated
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
       // Older API levels call this String overload; both overloads route to the same private
       // check.
       return shouldOverrideUrlLoading(url);
    }

    /**
     * this shouldOverrideUrlLoading works with API 21 (Android 5.x) and above.
     * uses an empty url if the request or its url is missing
     */
    @RequiresApi(api = 21)
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        String requestUrl = "";
        if (request != null) {
            final Uri uri = request.getUrl();
            if (uri != null) {
                requestUrl = uri.toString();
            }
        }
       return shouldOverrideUrlLoading(requestUrl);
    }

    /**
     * shared method to check the url string for different commands (sounds, videos, whatsapp, browser etc)
     *
     * @param url webresource request url
     * @return true if any action was called, returns false if other action is not supported
     */
    private boolean shouldOverrideUrlLoading(final String url) {
        // Returning true keeps the WebView from loading the URL; without a callback nothing is
        // intercepted. The checks run in order, so a media scheme wins over WhatsApp and mail.
        if (mCallback != null && url != null) {
            final MediaScheme mediaScheme = new MediaScheme(url);
            if (checkMediaScheme(mediaScheme) || checkWhatsApp(url) || checkMail(url)) {
                return true;
            }
            if (isOnBlackList(url) || (!isBaseHost(url) && !isOnWhiteList(url))) {
                try {
                    mCallback.openExternalBrowser(url);
                    return true;
                } catch (final Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "Service nicht verfügbar");
                }
            }
        }
        return false;
    }

    @Deprecated
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        onLoadingDone();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        onLoadingDone();
    }

    private void onLoadingDone() {
        if (mCallback != null) {
            mCallback.setIsLoading(false);
        }
    }

    private static boolean isAudioContentMode(int contentMode) {
        return 0 == contentMode || 1 == contentMode || 4 == contentMode;
    }

    private static boolean isVideoContentMode(int contentMode) {
        return 2 == contentMode || 3 == contentMode;
    }

    private boolean checkMediaScheme(final MediaScheme mediaScheme) {
        // The content mode parsed by MediaScheme picks the player; a mode in neither the audio set
        // nor the video set means the URL is not treated as media.
        final int contentMode = mediaScheme.getContentMode();
        if (isAudioContentMode(contentMode)) {
            mCallback.openAudioPlayer(mediaScheme);
            return true;
        } else if (isVideoContentMode(contentMode)) {
            mCallback.openVideoPlayer(mediaScheme);
            return true;
        }
        return false;
    }

    private boolean checkWhatsApp(String url) {
        if(url != null && url.startsWith("whatsapp://")) {
            mCallback.isWhatsAppInstalled();
            mCallback.openWhatsApp(url);
            return true;
        }
        return false;
    }

    private boolean checkMail(String url) {
        // Matches mailto: anywhere in the URL, not only at its start.
        if(url != null && url.contains("mailto:")) {
            mCallback.isEmailAppInstalled();
            mCallback.openMail(url);
            return true;
        }
        return false;
    }

    private static boolean isBaseHost(String url) {
        final String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        final String lowerHost = host.toLowerCase(Locale.ROOT);
        return lowerHost.equals(WHITE_LIST_BASE_URL) || lowerHost.endsWith("." + WHITE_LIST_BASE_URL);
    }

    private boolean isOnBlackList(String url) {
        if (mConfig == null) {
            return false;
        }
        return containsUrlException(mConfig.getBlackList(), url);
    }

    private boolean isOnWhiteList(String url) {
        if (mConfig == null) {
            return false;
        }
        return containsWhiteListEntry(mConfig.getWhiteList(), url);
    }

    /**
     * Plain whitelist entries must begin before the path, so a path or query alone never matches.
     * Patterns behave as in containsUrlException.
     */
    private static boolean containsWhiteListEntry(@Nullable IUrlException urlEx, String url) {
        if (urlEx != null) {
            for (String schema : urlEx.getUrls()) {
                if (startsBeforePath(url, schema)) {
                    return true;
                }
            }
            for (String regEx : urlEx.getRegularExpressions()) {
                if (Pattern.compile(regEx).matcher(url).find()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean startsBeforePath(String url, String entry) {
        final int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url.startsWith(entry);
        }
        int pathStart = schemeEnd + 3;
        while (pathStart < url.length() && "/?#".indexOf(url.charAt(pathStart)) < 0) {
            pathStart++;
        }
        // indexOf takes the first occurrence; an entry that starts before the path may still
        // extend into it, e.g. a.example/p matches.
        final int index = url.indexOf(entry);
        return index >= 0 && index < pathStart;
    }

    private static boolean containsUrlException(@Nullable IUrlException urlEx, String url) {
        if (urlEx != null) {
            // Blacklist URLs match as plain substrings anywhere in the URL, including path and
            // query.
            for (String schema : urlEx.getUrls()) {
                if (url.contains(schema)) {
                    return true;
                }
            }
            // Each pattern is compiled on every call, and find() accepts a match anywhere in the
            // URL; an invalid pattern throws PatternSyntaxException out of the navigation check.
            for (String regEx : urlEx.getRegularExpressions()) {
                final Pattern compiledPattern = Pattern.compile(regEx);
                final Matcher matcher = compiledPattern.matcher(url);
                if (matcher.find()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isInitialized() {
        return mInitialized;
    }
}
