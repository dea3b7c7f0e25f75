/*
 * Menu item kinds, each with a fixed integer code: codes 0 to 10 are contiguous and the four
 * custom kinds use 100 to 103.
 */
package de.cyvevia.framework.enums;

/**
 * This enum represents the different types of menu item.
 */

public enum MenuTarget {
    WEB_VIEW(0),
    ARTICLE(1),
    SETTINGS(2),
    LIVE_AUDIO(3),
    LIVE_VIDEO(4),
    TRAFFIC(5),
    INFO(6),
    CONTACT(7),
    BOOKMARKS(8),
    EXTERNLINK(9),
    WEATHER(10),
    CUSTOM100(100),
    CUSTOM101(101),
    CUSTOM102(102),
    CUSTOM103(103);

    private final int value;

    MenuTarget(int value) {
        this.value = value;
    }

    /**
     * Scans every constant in turn and returns null when no code matches; target is unboxed for
     * the comparison, so it must not be null.
     */
    public static MenuTarget valueOf(Integer target) {
        for (MenuTarget item : MenuTarget.values()) {
            if (item.getValue() == target) {
                return item;
            }
        }
        return null;
    }

    public int getValue() {
        return this.value;
    }

    public static boolean isInRange(int target) {
        // values().length is 15, so the first range covers 0 to 10. For example, 10 and 101 pass
        // while 11 and 99 fail. This works only while the four custom constants stay last.
        return (target >= 0 && target < MenuTarget.values().length - 4) || (target >= 100 && target <= 103);
    }
}
