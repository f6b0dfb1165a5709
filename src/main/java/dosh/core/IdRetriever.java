/*
 * Single-method contract for a device or user id string.
 */
package dosh.core;

/**
 * Gives an identifier of the device or user; never null, "" when unknown.
 */
public interface IdRetriever {
  String getId();
}
