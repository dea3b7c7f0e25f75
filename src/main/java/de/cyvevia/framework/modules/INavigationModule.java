/*
 * Contract for opening and closing an activity's menu and for moving to the settings screen.
 */
package de.cyvevia.framework.modules;

import android.support.v7.app.AppCompatActivity;

public interface INavigationModule {

    void openMenu(AppCompatActivity appCompatActivity);

    void closeMenu(AppCompatActivity appCompatActivity);

    void navigateToSettings();
}
