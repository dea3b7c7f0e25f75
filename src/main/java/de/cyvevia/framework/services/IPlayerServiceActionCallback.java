package de.cyvevia.framework.services;

/**
 * Player actions from the notification and from media buttons.
 */
public interface IPlayerServiceActionCallback {

    void next(boolean fromUser);

    void previous(boolean fromUser);

    void onPlayPause();

    void onDismiss();
}
