/*
 * Integer codes for kinds of media content, checked at compile time through a source-retained
 * IntDef, so the annotation is not kept in compiled classes.
 */
package de.cyvevia.framework.enums;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ContentMode.LIVE_STREAM_AUDIO, ContentMode.LIVE_STREAM_VIDEO, ContentMode.ON_DEMAND_AUDIO, ContentMode.ON_DEMAND_VIDEO, ContentMode.AUDIO_POD_CAST, ContentMode.UNKNOWN_TYPE})
public @interface ContentMode {
    // The codes are not in declaration order: on-demand audio is 0 and live audio is 1.
    int LIVE_STREAM_AUDIO = 1;
    int LIVE_STREAM_VIDEO = 3;
    int ON_DEMAND_AUDIO = 0;
    int ON_DEMAND_VIDEO = 2;
    int AUDIO_POD_CAST = 4;
    int UNKNOWN_TYPE = 5;
}
