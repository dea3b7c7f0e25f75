package de.cyvevia.framework.enums;

/**
 * Kind of a deep link. Stored by ordinal (DeepLinkHelper), so the push notification stays first.
 */
public enum DeepLinkType {
    PUSH_NOTIFICATION,
    DYNAMIC_LINK
}
