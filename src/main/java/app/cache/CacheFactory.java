/*
 * Provides one shared factory through the nested holder's static instance; its provider method
 * returns a new, empty WeakValueMap on every call, so callers never share a map through it.
 */
package app.cache;

import provider.ResourceProvider;

public final class CacheFactory implements ResourceProvider<WeakValueMap> {
    public abstract static class Holder {
        public static final CacheFactory INSTANCE = new CacheFactory();
        
        public static CacheFactory getInstance() {
            return INSTANCE;
        }
    }
    
    public static CacheFactory getInstance() {
        return CacheFactory.Holder.getInstance();
    }
    
    public static WeakValueMap createMap() {
        return new WeakValueMap();
    }
    
    @Override
    public WeakValueMap get() {
        return createMap();
    }
}
