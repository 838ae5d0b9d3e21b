/*
 * Holds one call message as an integer type and optional body text.
 */
package com.solreto.zx.version1.model

class CallMessage(var type: Int, var messageBody: String?) {
}
