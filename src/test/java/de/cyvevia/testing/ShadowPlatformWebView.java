package de.cyvevia.testing;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView, with restoreState(null) answered as the platform's WebView does (null, no
 * state restored) instead of throwing.
 */
@Implements(WebView.class)
public class ShadowPlatformWebView extends ShadowWebView {

    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
