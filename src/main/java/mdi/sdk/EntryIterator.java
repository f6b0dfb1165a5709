/*
 * Iterator that walks an AvlTreeMap's nodes along their next links and returns each AvlNode itself
 * as the entry.
 */
package mdi.sdk;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class EntryIterator extends AvlTreeIterator {
    public EntryIterator(EntrySet entry) {
        super(entry.map);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object next() {
        final AvlNode e = nextNode;
        // Reaching the map's header node means the chain is exhausted.
        if (e == map.header)
            throw new NoSuchElementException();
        // Fails fast when the map's modCount no longer matches the count this iterator expects.
        if (map.modCount != expectedModCount)
            throw new ConcurrentModificationException();
        nextNode = e.next;
        lastReturned = e;
        return e;
    }
}
