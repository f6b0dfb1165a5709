/*
 * Supplies a new empty ArrayDeque on each create call through the ObjectFactory interface.
 */
package mdi.sdk;

import java.util.ArrayDeque;

public final class ArrayDequeFactory implements ObjectFactory {
  @Override public Object create() {
    return new ArrayDeque();
  }
}
