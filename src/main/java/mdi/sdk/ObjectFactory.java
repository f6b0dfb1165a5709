/*
 * Defines a single no-argument create method returning an Object; the shown implementations each
 * return a fresh collection.
 */
package mdi.sdk;

public interface ObjectFactory {
  public Object create();
}
