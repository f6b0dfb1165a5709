/*
 * GenericArrayType whose component type is normalized by TypeUtils on construction. Equality with
 * any GenericArrayType is decided by TypeUtils.typesEqual. The hash is the component's hash, and
 * toString appends [] to the component's string form.
 */
package mdi.sdk;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    private static final long serialVersionUID = 0L;
    public final Type componentType;

    public GenericArrayTypeImpl(final Type type) {
        componentType = TypeUtils.normalize(type);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof GenericArrayType && TypeUtils.typesEqual(this, (GenericArrayType) o);
    }

    @Override
    public Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public String toString() {
        return TypeUtils.typeToString(componentType) + "[]";
    }
}
