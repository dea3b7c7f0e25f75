/*
 * Decides whether a link opens internally by checking it against the config's white and black
 * lists, then hands it to the navigation module. The lists and the scheme patterns are fixed in
 * the constructor, so a later config refresh does not reach an existing instance.
 */
package de.cyvevia.framework.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IUrlException;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.IDataModule;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class LinkLogic implements ILinkLogic {

    public static final String SCHEME_HTTP = "http";
    public static final String SCHEME_HTTPS = "https";
    public static final String SCHEME_TEL = "tel";

    private static final String TAG = LinkLogic.class.getCanonicalName();

    private final List<Pair<String, Pattern>> PATTERNS;

    @MVPInject
    private IDataModule mDataModule;

    @MVPInject
    private ANavigationModule mNavigationModule;

    private IUrlException mWhiteList;
    private IUrlException mBlackList;

    public LinkLogic(Context context) {
        if (context != null) {
            MVPInjector.inject(context, this);
        }

        // Reads the cached or stored config without a network refresh.
        IConfig config = mDataModule.getConfigLogic().getConfig(context, false);
        mWhiteList = config.getWhiteList();
        mBlackList = config.getBlackList();

        // An empty regex resource falls back to the platform's WEB_URL or PHONE pattern; http and
        // https always share one pattern.
        String webPattern = context.getString(R.string.web_link_regex);
        String phonePattern = context.getString(R.string.phone_link_regex);
        // Arrays.asList returns a fixed-size list, so callers of getPatterns cannot add or remove
        // entries.
        PATTERNS = Arrays.asList(
                new Pair<>(SCHEME_HTTP, TextUtils.isEmpty(webPattern) ? Patterns.WEB_URL : Pattern.compile(webPattern)),
                new Pair<>(SCHEME_HTTPS, TextUtils.isEmpty(webPattern) ? Patterns.WEB_URL : Pattern.compile(webPattern)),
                new Pair<>(SCHEME_TEL, TextUtils.isEmpty(phonePattern) ? Patterns.PHONE : Pattern.compile(phonePattern))
        );
    }

    private boolean isInternal(String target) {
        // Because && binds tighter than ||, a target is internal in two cases. Either its exact
        // URL is whitelisted and a blacklist exists without it, or some whitelist regex matches
        // and no blacklist regex does. With no blacklist, an exact whitelist entry makes a target
        // internal only if a whitelist regex also matches.
        return mWhiteList != null && mWhiteList.getUrls().contains(target)
                && mBlackList != null && !mBlackList.getUrls().contains(target)
                || checkWhiteList(target) && checkBlackList(target);
    }

    private boolean checkWhiteList(String target) {
        if (mWhiteList != null) {
            // String.matches needs the regex to match the whole target, not just part of it.
            for (String regEx : mWhiteList.getRegularExpressions()) {
                if (target.matches(regEx)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true to mean not blocked, which includes the case of no blacklist at all.
     */
    private boolean checkBlackList(String target) {
        if (mBlackList != null) {
            for (String regEx : mBlackList.getRegularExpressions()) {
                if (target.matches(regEx)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void openLink(Context context, String target) {
        mNavigationModule.openLink(context, target, isInternal(target));
    }

    @Override
    public void openLink(Context context, String target, Boolean internal) {
        // Skips both lists and passes the caller's flag on unchanged.
        mNavigationModule.openLink(context, target, internal);
    }

    @Override
    public List<Pair<String, Pattern>> getPatterns() {
        return PATTERNS;
    }
}
