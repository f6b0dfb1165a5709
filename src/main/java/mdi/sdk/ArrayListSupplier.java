/*
 * ObjectFactory that returns a new, empty ArrayList on every create call.
 */
package mdi.sdk;

import java.util.ArrayList;

public final class ArrayListSupplier implements ObjectFactory {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
