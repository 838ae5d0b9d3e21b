/*
 * Holds a resource weakly and identifies it by the resource's id. Two references are equal only
 * while both referents are alive and their ids are equal, so a cleared reference equals nothing,
 * itself included.
 */
package app.cache;

import java.lang.ref.WeakReference;

import app.resource.Resource;

public class ValueRef extends WeakReference<Resource> {
    /**
     * Lets a WeakValueMap decide how each stored resource is wrapped.
     */
    public interface Factory {
        ValueRef create(Resource resource);
    }
    
    public ValueRef(Resource referent) {
        super(referent);
    }
    
    public boolean matches(Object referrend) {
        Resource s = get();
        // Ids are compared with equals, the same comparison the equals method uses.
        return referrend instanceof Resource && s != null && s.getId().equals(((Resource) referrend).getId());
    }
    
    public boolean isCleared() {
        return get() == null;
    }
    
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WeakReference)) {
            return false;
        }
        WeakReference<?> ref = (WeakReference<?>) o;
        Resource r1 = get();
        Object r2 = ref.get();
        
        return r1 != null && r2 instanceof Resource && r1.getId().equals(((Resource) r2).getId());
    }
    
    /**
     * Uses the resource's own hashCode rather than its id, and falls to 0 once the resource is
     * collected.
     */
    @Override
    public int hashCode() {
        Resource r = get();
        return r != null ? r.hashCode() : 0;
    }
}
