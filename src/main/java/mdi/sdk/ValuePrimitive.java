/*
 * Wraps one non-null string, number or boolean and gives it value equality. Two integral numbers
 * compare as longs, and any other pair of numbers compares as doubles with NaN equal to NaN.
 * Everything else falls back to the wrapped object's equals, and hashCode follows the same split.
 */
package mdi.sdk;

import java.math.BigInteger;

public final class ValuePrimitive extends AbstractHolder {
    public final Object value;

    public ValuePrimitive(String s) {
        this.value = Preconditions.requireNonNull(s);
    }

    public ValuePrimitive(Number n) {
        this.value = Preconditions.requireNonNull(n);
    }

    public ValuePrimitive(Boolean bool) {
        this.value = Preconditions.requireNonNull(bool);
    }

    public Number getNumber() {
        // Strings are read through StringNumber so numeric text can act as a number. A wrapped
        // Boolean fails the cast and throws ClassCastException.
        return value instanceof String ? new StringNumber((String)this.value) : (Number)this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            ValuePrimitive other = (ValuePrimitive)obj;
            if (this.value == null) {
                return other.value == null;
            } else if (!isIntegralNumber(this) || !isIntegralNumber(other)) {
                if (this.value instanceof Number && other.value instanceof Number) {
                    double thisDouble = this.getNumber().doubleValue();
                    double otherDouble = other.getNumber().doubleValue();
                    return thisDouble == otherDouble || Double.isNaN(thisDouble) && Double.isNaN(otherDouble);
                } else {
                    return this.value.equals(other.value);
                }
            } else {
                return this.getNumber().longValue() == other.getNumber().longValue();
            }
        } else {
            return false;
        }
    }

    /**
     * Integral values hash the double bits of their long value and other numbers hash their double
     * bits, so 5, 5L and 5.0 get the same hash.
     */
    public int hashCode() {
        if (this.value == null) {
            return 31;
        } else if (isIntegralNumber(this)) {
            long value = Double.doubleToLongBits((double)this.getNumber().longValue());
            return (int)(value ^ value >>> 32);
        } else {
            if (this.value instanceof Number) {
                // Adding 0.0 turns -0.0 into 0.0, so the two hash alike, matching equals, where
                // -0.0 == 0.0.
                long value = Double.doubleToLongBits(this.getNumber().doubleValue() + 0.0);
                return (int)(value ^ value >>> 32);
            } else {
                return this.value.hashCode();
            }
        }
    }

    /**
     * Float, Double, BigDecimal and any other Number type count as non-integral here.
     */
    public static boolean isIntegralNumber(ValuePrimitive value) {
        return value.value instanceof Number && (value.value instanceof BigInteger || value.value instanceof Long || value.value instanceof Integer || value.value instanceof Short || value.value instanceof Byte);
    }

}
