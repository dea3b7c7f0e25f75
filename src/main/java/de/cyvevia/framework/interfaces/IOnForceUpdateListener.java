package de.cyvevia.framework.interfaces;

import android.app.Dialog;

/**
 * Called when the installed version is below the minimum version of the config.
 */
public interface IOnForceUpdateListener {
    void showForceUpdateDialog(Dialog dialog);
}
