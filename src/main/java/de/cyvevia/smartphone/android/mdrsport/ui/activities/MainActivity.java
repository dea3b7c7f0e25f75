/*
 * Hosts the app's main screen: on creation it injects dependencies, attaches the audio player to
 * the navigation module's coordinator layout and checks for updates, and it registers crash
 * reporting on every resume. Deep-link extras are turned into URLs and opened in a new
 * WebViewFragment through the navigation module. The launch intent's extra is handled only on the
 * first resume, and later intents' extras in onNewIntent. The audio player is built fresh when
 * there is no saved state and reattached with reuseInit after recreation.
 */
package de.cyvevia.smartphone.android.mdrsport.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.util.Pair;
import android.view.View;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.annotations.MVPInjectSuperClass;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.modules.AudioPlayerModule;
import de.cyvevia.framework.modules.IAudioPlayerModule;
import de.cyvevia.framework.ui.activities.ACoreModuleActivity;
import de.cyvevia.framework.ui.fragments.WebViewFragment;
import de.cyvevia.framework.util.DeepLinkHelper;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

/**
 * Field injection relies on this annotation; onCreate calls MVPInjector.inject before
 * mAudioPlayerModule is first used.
 */
@MVPInjectSuperClass
public class MainActivity extends ACoreModuleActivity {

    @MVPInject
    IAudioPlayerModule mAudioPlayerModule;

    /**
     * Stops the launch intent's deep link from being opened again when this instance resumes
     * later. Links that arrive afterwards go through onNewIntent instead.
     */
    private boolean mFirstStart = true;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        MVPInjector.inject(this, this);

        // The audio player is set up only when this ID resolves to a CoordinatorLayout. Otherwise
        // mAudioPlayerModule is never initialised here.
        View coordinatorLayout = findViewById( mModuleContainer.getNavigationModule().getCoordinatorLayoutId() );

        if (coordinatorLayout instanceof CoordinatorLayout) {
            // No saved state means a fresh start, so init builds the player and the started flag
            // is reset. With saved state, reuseInit reattaches the player to the new layout. The
            // cast requires the injected object to be an AudioPlayerModule.
            if (savedInstanceState == null) {
                mAudioPlayerModule.init(this, (CoordinatorLayout) coordinatorLayout);
                ( (AudioPlayerModule) mAudioPlayerModule ).setWasAlreadyStarted(false);
            } else {
                mAudioPlayerModule.reuseInit(this, (CoordinatorLayout) coordinatorLayout);
            }
        }

        checkForUpdates();
    }

    @Override
    protected void onNewIntent( Intent intent ) {
        super.onNewIntent(intent);
        // getIntent is not replaced here, so the new intent is passed in directly rather than read
        // back later.
        handleDeepLink(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if ( mFirstStart ) {
            handleDeepLink(getIntent());
            mFirstStart = false;
        }
        checkForCrashes();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs from both onPause and onDestroy, so UpdateManager.unregister can run twice for
        // one teardown.
        unregisterManagers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterManagers();
    }

    private void handleDeepLink( Intent intent ) {
        Bundle deepLinkBundle = super.getDeepLinkBundle(intent);
        Pair<?, String> deepLink = DeepLinkHelper.readDeepLinkExtra(deepLinkBundle);
        String link = "";
        // link stays empty when no extra was read. A null second value also leaves link null, and
        // both cases skip navigation below.
        if ( deepLink != null ) {
            link = deepLink.second;
        }
        if ( link != null && !link.isEmpty() ) {
            WebViewFragment webViewFragment = new WebViewFragment();
            // A path is appended to the fixed site base; a full URL (a data URI) opens as it is.
            webViewFragment.setArguments( WebViewFragment.createBundle( Uri.parse(link).isAbsolute() ? link : "https://www.sport-broadcaster.example" + link ) );
            mModuleContainer.getNavigationModule().navigateTo(this, webViewFragment, null, null);
        }
    }

    private void checkForUpdates() {
    }

    private void unregisterManagers() {
        UpdateManager.unregister();
    }

    private void checkForCrashes() {
        CrashManager.register(this);
    }
}
