package com.solreto.zx.wastrans.bean;

/**
 * The backend's reply to unbinding a device; a non-null reply means the device was unbound.
 */
public class RemoveBindingMode {
}
