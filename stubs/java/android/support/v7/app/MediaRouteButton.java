// Stand-in for mediarouter-v7's MediaRouteButton (not served): a plain View that keeps the
// CastContext it was set up for.
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;

public class MediaRouteButton extends View {
    private CastContext mCastContext;

    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCastContext(CastContext castContext) {
        mCastContext = castContext;
    }

    /** The CastContext the button was set up for, or null. */
    public CastContext getCastContext() {
        return mCastContext;
    }
}
