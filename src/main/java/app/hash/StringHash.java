package app.hash;

public final class StringHash {

    // Adds the offset to the string's hash, then scales the sum by the multiplier.
    public static int combineHash(String value, int offset, int multiplier) {
        // Throws NullPointerException on a null value; int overflow wraps silently.
        return (value.hashCode() + offset) * multiplier;
    }
}
