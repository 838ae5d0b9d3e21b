/*
 * Declares only the catch-all binding id; no per-field id constants are declared in this class.
 */
package com.solreto.zx;

/**
 * Data-binding field ids (a normal build generates this class): 0 stands for every field; the
 * bindings' clickListener variable is id 1 (DataBinderMapperImpl.InnerBrLookup).
 */
public class BR {
    public static final int _all = 0;
}
