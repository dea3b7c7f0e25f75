/*
 * Three player variant codes, 0 to 2, restricted at compile time by a source-retained IntDef
 * annotation.
 */
package de.cyvevia.framework.enums;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({PlayerVariant.VARIANT_1, PlayerVariant.VARIANT_2, PlayerVariant.VARIANT_3})
public @interface PlayerVariant {
    int VARIANT_1 = 0;
    int VARIANT_2 = 1;
    int VARIANT_3 = 2;
}
