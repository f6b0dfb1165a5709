/*
 * One-method interface mapping string names to arbitrary values.
 */
package com.torrinix.sdk.base;

import java.util.Map;

/**
 * Source of data registered in CollectionManager; collect() returns a fresh, mutable map.
 */
public interface Collector {
    Map<String, Object> collect();
}
