package com.torrinix.sdk.base;

/**
 * Indicates the type of collector being instantiated.
 */
public enum CollectorType {
    /**
     * Used as the key into CollectionManager's collector map.
     */
    DEVICE_CONTEXT
}
