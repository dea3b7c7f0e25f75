package de.cyvevia.framework.util;

import android.support.annotation.NonNull;
import android.util.Pair;

import de.cyvevia.framework.model.AMenuItem;

import java.util.Comparator;

/**
 * compares two specially formatted float values representing the order of a GroupedMenuItem
 */
public class MenuOrderComparator implements Comparator<Pair<Float, AMenuItem>> {
    private static final int DECIMAL_BASE = 10;

    @Override
    public int compare(Pair<Float, AMenuItem> o1, Pair<Float, AMenuItem> o2) {
        // A null pair or a null order is treated as 0.0 and sorts as group 0, position 0.
        Pair<Integer, Integer> o1Split = splitOrder(unwrapFirst(o1));
        Pair<Integer, Integer> o2Split = splitOrder(unwrapFirst(o2));

        // Orders by group first, then by the first decimal digit within the group. Subtraction
        // cannot overflow for these small values.
        if (o1Split.first.intValue() == o2Split.first.intValue()) {
            return o1Split.second - o2Split.second;
        } else {
            return o1Split.first - o2Split.first;
        }
    }

    private static float unwrapFirst(Pair<Float, AMenuItem> pair) {
        if (pair != null && pair.first != null) {
            return pair.first;
        }
        return 0;
    }

    /**
     *
     * @param mix float whose integer part is the group id
     * @return a pair of ints of the group id and the first decimal digit
     */
    @NonNull
    private static Pair<Integer, Integer> splitOrder(float mix) {
        // Example: 3.5 gives group 3 and uniqueInGroup (int)(35 - 30) = 5. Digits after the first
        // decimal are dropped, so 3.57 also gives (3, 5) and compares equal to 3.5.
        int group = (int) mix;

        int uniqueInGroup = (int) ((mix * DECIMAL_BASE) - (group * DECIMAL_BASE));

        return new Pair<>(group, uniqueInGroup);
    }
}
