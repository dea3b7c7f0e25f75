package de.cyvevia.framework.ui.views.listener;

/**
 * Switches the host's full-screen mode on or off.
 */
public interface IOnFullScreenToggleListener {
    void enableFullScreen(boolean enabled);
}
