package com.i8h.ipconnection.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded blocking queue of values keyed by a map key: put blocks while it is full, take
 * blocks while it is empty and hands out the oldest entry, get looks an entry up without
 * removing it. Putting a key already queued replaces its value in place.
 */
public class MapBlockingQueue<K, V> {

    private final int capacity;
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>();

    public MapBlockingQueue(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void put(K key, V value) throws InterruptedException {
        // A key already queued never waits, because replacing it does not grow the map. With
        // capacity 0 or less, a new key waits forever.
        while (!map.containsKey(key) && map.size() >= capacity) {
            wait();
        }
        // LinkedHashMap keeps insertion order, and replacing a value keeps the key's original
        // place, so take still returns the oldest key.
        map.put(key, value);
        // Takers and putters wait on the same monitor, so notifyAll is needed to reach the right
        // kind of waiter.
        notifyAll();
    }

    public synchronized V take() throws InterruptedException {
        while (map.isEmpty()) {
            wait();
        }
        Map.Entry<K, V> first = map.entrySet().iterator().next();
        map.remove(first.getKey());
        notifyAll();
        return first.getValue();
    }

    public synchronized V get(K key) {
        return map.get(key);
    }
}
