/*
 * Splash screen that starts Firebase after the base splash setup and, when asked to continue,
 * opens MainActivity and closes itself.
 */
package de.cyvevia.smartphone.android.mdrsport.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import de.cyvevia.framework.ui.activities.ASplashActivity;

public class SplashActivity extends ASplashActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);
    }

    @Override
    protected void startMainActivity() {
        Intent intent = new Intent( this, MainActivity.class );
        startActivity( intent );
        // Removes the splash from the back stack, so Back on the main screen does not return here.
        finish();
    }

}
