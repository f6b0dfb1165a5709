/*
 * Declares an empty abstract base type with no members or behavior.
 */
package mdi.sdk;

public abstract class AbstractMarker {}
