/*
 * Exposes one key and its weakly held resource as a Map entry, reading the value through the
 * reference on every call, so a collected resource reads as null. Equality and hash combine the
 * key with the reference's own equality, which compares resource ids rather than reference
 * identity.
 */
package app.cache;

import java.util.Map;

import app.resource.Resource;

public class CacheEntry implements Map.Entry<String, Resource> {
    public final String key;
    public final ValueRef ref;
    
    public CacheEntry(String key, ValueRef ref) {
        this.key = key;
        this.ref = ref;
    }
    
    @Override
    public String getKey() {
        return key;
    }
    
    @Override
    public Resource getValue() {
        return ref.get();
    }
    
    @Override
    public Resource setValue(Resource value) {
        return assignValue(value);
    }
    
    public Resource assignValue(Resource value) {
        throw new UnsupportedOperationException("Not implemented");
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CacheEntry))
            return false;
        
        CacheEntry other = (CacheEntry) obj;
        return key.equals(other.getKey()) && ref.equals(other.ref);
    }
    
    @Override
    public int hashCode() {
        // Combines the two hashes as key*31 + ref; because ValueRef hashes to 0 once its resource
        // is collected, an entry's hash changes at that point.
        return key.hashCode()*31 + ref.hashCode();
    }
}
