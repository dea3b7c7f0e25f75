package de.cyvevia.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import de.renvivex.mvplib.presenter.MVPEventEmitter;
import de.cyvevia.framework.presenter.events.IJavaScriptBridgeEvents;

/**
 * Object that the pages in the web view reach as "AndroidBridge". Its calls come on a background
 * thread and are sent as {@link IJavaScriptBridgeEvents} on the main thread.
 */
public class AndroidJavaScriptBridge extends MVPEventEmitter<IJavaScriptBridgeEvents> {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @JavascriptInterface
    public void stopAllPlayers() {
        mMainHandler.post(() -> getEvents().stopAllPlayers());
    }
}
