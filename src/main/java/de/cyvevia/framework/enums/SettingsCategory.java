package de.cyvevia.framework.enums;

/**
 * Page a setting is shown on: the main settings list or the audio or video part of the media page.
 */
public enum SettingsCategory {
    DEFAULT,
    MEDIA_AUDIO,
    MEDIA_VIDEO
}
