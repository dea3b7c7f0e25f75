/*
 * Opens links, either deciding or being told whether they are internal, and exposes the regex
 * pattern for each supported scheme.
 */
package de.cyvevia.framework.logic;

import android.content.Context;
import android.util.Pair;

import java.util.List;
import java.util.regex.Pattern;

public interface ILinkLogic {
    String SCHEME_HTTP = "http";
    String SCHEME_HTTPS = "https";
    String SCHEME_TEL = "tel";

    void openLink(Context context, String url);

    void openLink(Context context, String url, Boolean internal);

    List<Pair<String, Pattern>> getPatterns();
}
