/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.solreto.zx.wastrans.bean;

public class UpdateTranslateContentEvent {
}
