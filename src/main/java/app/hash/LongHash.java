package app.hash;

public final class LongHash {

    // Adds the offset to the value's hash, then scales the sum by the multiplier.
    public static int combineHash(long value, int offset, int multiplier) {
        // Sum and product wrap on int overflow; multiplier 0 always gives 0.
        return (Long.hashCode(value) + offset) * multiplier;
    }
}
