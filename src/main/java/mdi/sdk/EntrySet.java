/*
 * Set view over the entries of an AvlTreeMap that reads and writes the map directly. Size and
 * clear go straight to the map, and iteration uses EntryIterator. contains and remove look up the
 * key with find and then compare values. An entry matches only when its key is non-null, find
 * locates a node for it, and the node's value is the same reference as the entry's value or equals
 * it; a null value matches null.
 */
package mdi.sdk;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends AbstractSet {
    public final AvlTreeMap map;

    public EntrySet(AvlTreeMap map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object target) {
        boolean status = false;
        if (target instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry) target;
            final Object key = entry.getKey();
            AvlNode node = null;
            if (key != null) {
                try {
                    node = map.find(key, false);
                } catch (ClassCastException ignored) {
                    node = null;
                }
            }
            if (node != null) {
                final Object value = entry.getValue();
                status = node.value == value || (node.value != null && node.value.equals(value));
            }
        }
        return status;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Iterator iterator() {
        return new EntryIterator(this);
    }

    @Override
    public final boolean remove(Object target) {
        if (!(target instanceof Map.Entry)) {
            return false;
        }

        final Map.Entry entry = (Map.Entry) target;
        final Object key = entry.getKey();
        AvlNode node = null;
        if (key != null) {
            try {
                node = map.find(key, false);
            } catch (ClassCastException ignored) {
                // As in contains, a key of the wrong type makes remove return false.
                node = null;
            }
        }

        boolean matches = false;
        if (node != null) {
            final Object value = entry.getValue();
            matches = node.value == value || (node.value != null && node.value.equals(value));
        }
        if (!matches) {
            return false;
        }

        // The matched node is removed from the backing map, so the map shrinks by one and the
        // removal shows through the map itself.
        map.removeInternal(node, true);
        return true;
    }

    @Override
    public final int size() {
        return map.size;
    }
}
