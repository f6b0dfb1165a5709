/*
 * ObjectFactory that returns a new, empty ConcurrentSkipListMap on every create call.
 */
package mdi.sdk;

import java.util.concurrent.ConcurrentSkipListMap;

public final class ConcurrentSkipListMapSupplier implements ObjectFactory {
    @Override
    public final Object create() {
        return new ConcurrentSkipListMap();
    }
}
