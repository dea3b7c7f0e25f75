/*
 * Lets a parent fragment start screen tracking on whichever child it is showing.
 */
package de.cyvevia.smartphone.android.mdrsport.ui.utils;

public interface ITrackable {
    void trackScreen();
}
