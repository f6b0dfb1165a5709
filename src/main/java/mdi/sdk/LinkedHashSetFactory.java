/*
 * Supplies a new empty insertion-ordered LinkedHashSet on each create call through the
 * ObjectFactory interface.
 */
package mdi.sdk;

import java.util.LinkedHashSet;

public final class LinkedHashSetFactory implements ObjectFactory {
  @Override public Object create() {
    return new LinkedHashSet();
  }
}
