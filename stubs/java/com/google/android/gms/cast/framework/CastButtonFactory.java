// Stand-in for the Cast framework's CastButtonFactory: ties a MediaRouteButton to the app's CastContext.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.support.v7.app.MediaRouteButton;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.setCastContext(CastContext.getSharedInstance(context));
    }
}
