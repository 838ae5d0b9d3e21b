/*
 * An empty abstract class with no members or behaviour of its own.
 */
package com.solreto.zx.version1.ui;

public abstract class UiPlaceholderBase {
}
