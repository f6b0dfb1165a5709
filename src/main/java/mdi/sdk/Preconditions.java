/*
 * Static checks that throw a bare NullPointerException for a null object, or an
 * IllegalArgumentException for a false condition.
 */
package mdi.sdk;

public abstract class Preconditions {
    public static Object requireNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
