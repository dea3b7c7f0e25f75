/*
 * Single-method callback receiving a clicked menu item, never null, plus two flags set by the
 * caller.
 */
package de.cyvevia.framework.interfaces;

import android.support.annotation.NonNull;

import de.cyvevia.framework.model.AMenuItem;

/**
 * Receives clicks on menu entries.
 */
public interface IOnMenuEntryClickListener {
    void onMenuEntryClick(@NonNull AMenuItem item, boolean livePlayer, boolean closeMenu);
}
