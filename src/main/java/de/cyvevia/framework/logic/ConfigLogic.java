/*
 * Keeps one app config in memory, backed by a database copy that a forced refresh rewrites from
 * the network. Without forceUpdate, the first call only restores the stored config and later calls
 * return the cached one.
 */
package de.cyvevia.framework.logic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.models.IConfig;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.networking.IApiConfigRepository;
import de.cyvevia.framework.networking.model.ApiConfig;
import de.cyvevia.framework.persistence.IDbConfigRepository;

import java.io.IOException;

public class ConfigLogic implements IConfigLogic {

    private static final String TAG = ConfigLogic.class.getSimpleName();

    @MVPInject
    private IApiConfigRepository mApiConfigRepository;

    @MVPInject
    private ASettingsModule mSettingsModule;

    @MVPInject
    private IDbConfigRepository mDbConfigRepository;

    private IConfig mConfig;

    @Override
    public IConfig getConfig(Context context, boolean forceUpdate) {
        if (mConfig == null || forceUpdate) {
            ApiConfig apiConfig = null;
            // Only a forced update touches the network. The dev flag picks between the two URL
            // resources, and an empty URL skips the request.
            if (forceUpdate) {
                boolean devServerUrl = mSettingsModule.isDevConfigEnable();
                String apiLocation = context.getString(devServerUrl ? R.string.appconfig_url_dev : R.string.appconfig_url);
                if (!TextUtils.isEmpty(apiLocation)) {
                    try {
                        // Retrofit's body() is null for a non-2xx response, so HTTP errors fall
                        // back to the stored config just as IOExceptions do.
                        apiConfig = mApiConfigRepository.loadConfig(apiLocation).execute().body();
                    } catch (IOException e) {
                        Log.e(TAG, "Error while loading config from api", e);
                    }
                }
            }
            if (apiConfig != null) {
                apiConfig.removeInvalidObjects();
                mDbConfigRepository.writeConfig(context, apiConfig);
            }
            // The config is always re-read from the database, even right after a write, so the
            // cache holds the stored form; its startup-player flag then becomes the settings
            // default.
            mConfig = mDbConfigRepository.restoreConfig(context);
            mSettingsModule.setShowMiniAudioPlayerOnStartDefault(mConfig.showPlayerOnStartup());
        }
        return mConfig;
    }
}
