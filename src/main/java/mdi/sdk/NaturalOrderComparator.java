/*
 * Orders objects by their own compareTo; both arguments must implement Comparable or a cast throws
 * ClassCastException.
 */
package mdi.sdk;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public final class NaturalOrderComparator implements Comparator {

  @SuppressWarnings("unchecked")
  @Override
  public int compare(Object lhs, Object rhs) {
    return ((Comparable) lhs).compareTo((Comparable) rhs);
  }
}
