/*
 * A fixed-size hash table keyed by Type object identity, with chained buckets and no resizing. The
 * bucket index is System.identityHashCode masked by capacity - 1, and both put and get match keys
 * with ==. New keys are pushed at the head of their chain, and put returns true only when it
 * overwrote an existing key's value. findClassByName scans every bucket for a Class key with a
 * given name.
 */
package unnamed;

import java.lang.reflect.Type;

public class IdentityTypeMap<V> {
    private final int mask;
    private final Entry<V>[] buckets;

    public IdentityTypeMap(int capacity) {
        super();
        // Capacity must be a power of two for the mask to reach every bucket. Capacity 16 gives
        // mask 15, while 10 gives mask 9, binary 1001, which reaches only buckets 0, 1, 8 and 9.
        mask = capacity - 1;
        buckets = new Entry[capacity];
    }

    public boolean put(Type type, V value) {
        int hash = System.identityHashCode(type);
        int index = hash & mask;

        // Keys are compared by reference, so two equal but distinct Type objects are separate
        // keys.
        for(Entry<V> entry = buckets[index]; entry != null; entry = entry.next) {
            if (type == entry.type) {
                entry.value = value;
                return true;
            }
        }

        Entry<V> next = buckets[index];
        // New entries go to the head of the chain, and the existing chain becomes their next.
        buckets[index] = new Entry<V>(type, value, hash, next);
        return false;
    }

    /**
     * Does a linear scan of every chain and returns the first Class key whose getName matches, or
     * null. Non-Class types are skipped.
     */
    public Class findClassByName(String str) {
        for(int i = 0; i < buckets.length; ++i) {
            Entry entry = buckets[i];
            if (entry == null) continue;

            for(Entry iter = entry; iter != null; iter = iter.next) {
                if (iter.type instanceof Class) {
                    Class clazz = (Class) iter.type;
                    if (clazz.getName().equals(str)) {
                        return clazz;
                    }
                }
            }
        }
        return null;
    }

    public final V get(Type type) {
        int hash = System.identityHashCode(type);
        Entry<V> entry = buckets[hash & mask];
        while (entry != null) {
            if (type == entry.type) {
                return entry.value;
            }
            entry = entry.next;
        }
        return null;
    }

    protected static final class Entry<V> {
        public final Type type;
        public final Entry<V> next;
        public V value;

        public Entry(Type type, V value, int hash, Entry<V> next) {
            super();
            this.type = type;
            this.value = value;
            this.next = next;
        }
    }
}
