/*
 * Operations a web client hands to its host: opening an audio or video player for a media scheme,
 * an external browser, mail or WhatsApp, checking whether mail or WhatsApp apps exist, and
 * reporting loading state.
 */
package de.cyvevia.framework.interfaces;

import de.cyvevia.framework.models.media.MediaScheme;

public interface IWebClientCallback {

    String MAILTO_SCHEME = "mailto:";

    String WHATS_APP_SCHEME = "whatsapp://";

    String WHATS_APP_PACKAGE_NAME = "com.whatsapp";

    void openAudioPlayer(MediaScheme mediaScheme);

    void openVideoPlayer(MediaScheme mediaScheme);

    void openExternalBrowser(String url);

    boolean isEmailAppInstalled();

    boolean isWhatsAppInstalled();

    void openMail(String scheme);

    void openWhatsApp(String scheme);

    void setIsLoading(boolean isLoading);
}
