/*
 * Supplies the app config, optionally forcing a refresh.
 */
package de.cyvevia.framework.logic;

import android.content.Context;

import de.cyvevia.framework.models.IConfig;

public interface IConfigLogic {
    IConfig getConfig(Context context, boolean forceUpdate);
}
