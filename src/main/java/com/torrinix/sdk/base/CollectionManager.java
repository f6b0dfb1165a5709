package com.torrinix.sdk.base;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry holding at most one Collector per CollectorType.
 */
public class CollectionManager {
    private static CollectionManager collectionManager;
    private final Map<CollectorType, Collector> collectors = new HashMap<>();

    /*
     * Returns the lazily created shared instance.
     */
    public static CollectionManager getInstance() {
        if (collectionManager == null) {
            collectionManager = new CollectionManager();
        }
        return collectionManager;
    }

    private CollectionManager() {}

    /**
     * Adds a collector to a map of collectors.
     *
     * @param type      The Collector type in CollectorType
     * @param collector The Collector to be added
     */
    public void addCollector(CollectorType type, Collector collector) {
        // A second call with the same type replaces the collector stored earlier.
        collectors.put(type, collector);
    }


    /**
     * Get a collector based on collector type.
     *
     * @param type The Collector type in CollectorType
     * @return The collector object
     */
    public Collector getCollector(CollectorType type) {
        // Returns null when no collector was added for this type.
        return collectors.get(type);
    }
}
