/*
 * Fixed IConfig with nothing loaded from outside. It reports no streams, empty white- and
 * blacklists and no dynamic menu entries, plus a set list of five tracking providers. It also
 * returns a null ATI config, a minimum app version of 1 and no player on startup.
 */
package de.cyvevia.framework.logic.mock;

import de.cyvevia.framework.models.IAtiConfig;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.models.IDynamicMenuEntry;
import de.cyvevia.framework.models.IStream;
import de.cyvevia.framework.models.IUrlException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MockConfig implements IConfig {
    @Override
    public List<? extends IStream> getStreams() {
        return new ArrayList<>();
    }

    @Override
    public IUrlException getWhiteList() {
        // A fresh anonymous IUrlException with empty URL and pattern lists is built on each call,
        // so two calls never return the same instance.
        return new IUrlException() {
            @Override
            public List<String> getUrls() {
                return new ArrayList<>();
            }

            @Override
            public List<String> getRegularExpressions() {
                return new ArrayList<>();
            }
        };
    }

    @Override
    public IUrlException getBlackList() {
        return new IUrlException() {
            @Override
            public List<String> getUrls() {
                return new ArrayList<>();
            }

            @Override
            public List<String> getRegularExpressions() {
                return new ArrayList<>();
            }
        };
    }

    @Override
    public List<? extends IDynamicMenuEntry> getDynamicMenuEntries() {
        return new ArrayList<>();
    }

    @Override
    public List<String> getTrackingProviders() {
        // Arrays.asList gives a fixed-size list, so adding or removing a provider throws
        // UnsupportedOperationException.
        return Arrays.asList("ivw", "comscore", "ati", "adjust", "agf");
    }

    @Override
    public IAtiConfig getAtiConfig() {
        // Callers get null here and must handle it.
        return null;
    }

    @Override
    public int getMinAppVersion() {
        return 1;
    }

    @Override
    public boolean showPlayerOnStartup() {
        return false;
    }
}
