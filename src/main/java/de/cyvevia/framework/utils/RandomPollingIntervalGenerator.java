package de.cyvevia.framework.utils;

import java.util.Random;

/**
 * Gives random polling intervals between a minimum and a maximum, both inclusive, so that clients
 * do not poll at the same moments.
 */
public class RandomPollingIntervalGenerator {

    private final Random mRandom = new Random();
    private final int mMin;
    private final int mMax;

    /**
     * Values are in milliseconds; max must not be below min.
     */
    public RandomPollingIntervalGenerator(int min, int max) {
        mMin = min;
        mMax = max;
    }

    public int getMin() {
        return mMin;
    }

    public int getMax() {
        return mMax;
    }

    public int getNewValue() {
        return mMin + mRandom.nextInt(mMax - mMin + 1);
    }
}
