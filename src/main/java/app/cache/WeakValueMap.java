/*
 * Backs a String-to-Resource Map with a HashMap of weak references, so stored resources can be
 * collected while their keys remain. Reads unwrap the reference and give null for collected
 * values. entrySet and values build fresh snapshots holding only live values, whereas keySet hands
 * out the backing key set itself.
 */
package app.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.resource.Resource;

/**
 * 值以弱引用保存，已回收的条目在写入、删除及查询大小时清理
 */
public class WeakValueMap implements Map<String, Resource> {
    /**
     * Key to weak reference; a key stays here after its resource is collected until the next
     * purge.
     */
    public final HashMap<String, ValueRef> map = new HashMap<>();
    public final ValueRef.Factory factory;
    
    public WeakValueMap() {
        this(new ValueRef.Factory() {
            @Override
            public ValueRef create(Resource resource) {
                return new ValueRef(resource);
            }
        });
    }
    
    public WeakValueMap(ValueRef.Factory factory) {
        this.factory = factory;
    }
    
    /**
     * Removes through the iterator, because removing through the map during the loop would throw
     * ConcurrentModificationException.
     */
    public final void purgeCleared() {
        Iterator<Entry<String, ValueRef>> i = map.entrySet().iterator();
        while (i.hasNext()) {
            Entry<String, ValueRef> entry = i.next();
            if (entry.getValue().isCleared()) {
                i.remove();
            }
        }
    }
    
    @Override
    public Resource get(Object key) {
        ValueRef ref = map.get(key);
        return ref != null ? ref.get() : null;
    }
    
    public Resource putValue(String key, Resource value) {
        // The purge runs after the insert; the old value is read from the replaced reference, so
        // it is null if that resource was already collected.
        ValueRef old = map.put(key, factory.create(value));
        purgeCleared();
        return old != null ? old.get() : null;
    }
    
    @Override
    public void clear() {
        map.clear();
    }
    
    @Override
    public boolean containsKey(Object key) {
        // A key counts only while its value is alive: a key whose resource was collected but not
        // yet purged gives false.
        return map.containsKey(key) && get(key) != null;
    }
    
    @Override
    public boolean containsValue(Object value) {
        boolean result = false;
        Iterator<ValueRef> iterator = map.values().iterator();
        while (iterator.hasNext()) {
            // Matching is by resource id, so a different Resource object with the same id counts
            // as present; null or a non-Resource never matches.
            if (iterator.next().matches(value)) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    @Override
    public Set<Entry<String, Resource>> entrySet() {
        Set<Entry<String, Resource>> result = new HashSet<>();
        for (Entry<String, ValueRef> entry : map.entrySet()) {
            ValueRef ref = entry.getValue();
            if (!ref.isCleared()) {
                // Each snapshot entry gets a new reference from the factory around the live value,
                // not the stored reference.
                result.add(new CacheEntry(entry.getKey(), factory.create(ref.get())));
            }
        }
        return result;
    }
    
    @Override
    public boolean isEmpty() {
        purgeCleared();
        return map.isEmpty();
    }
    
    @Override
    public Set<String> keySet() {
        // Returns the backing key set, so removing from it removes mappings, and it can still list
        // keys whose values were collected.
        return map.keySet();
    }
    
    @Override
    public Resource put(String key, Resource value) {
        return putValue(key, value);
    }
    
    @Override
    public void putAll(Map<? extends String, ? extends Resource> t) {
        for (Entry<? extends String, ? extends Resource> entry : t.entrySet()) {
            putValue(entry.getKey(), entry.getValue());
        }
    }
    
    @Override
    public Resource remove(Object key) {
        ValueRef ref = map.remove(key);
        purgeCleared();
        // The removed value is read after the purge, so a resource collected before the call comes
        // back as null.
        return ref != null ? ref.get() : null;
    }
    
    @Override
    public int size() {
        purgeCleared();
        return map.size();
    }
    
    @Override
    public Collection<Resource> values() {
        ArrayList<Resource> list = new ArrayList<>();
        for (ValueRef ref : map.values()) {
            if (!ref.isCleared()) {
                list.add(ref.get());
            }
        }
        return list;
    }
}
