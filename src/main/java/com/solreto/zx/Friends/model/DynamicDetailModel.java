/*
 * Declares a type with no fields or methods.
 */
package com.solreto.zx.Friends.model;

public class DynamicDetailModel {
}
