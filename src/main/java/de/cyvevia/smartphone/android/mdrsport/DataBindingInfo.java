/*
 * Declares an empty public class that holds no state and defines no behavior.
 */
package de.cyvevia.smartphone.android.mdrsport;

public class DataBindingInfo {
}
