package com.solreto.zx.version1.model

/**
 * The backend's reply to publishing a call room: the short link that invites the other user.
 */
data class CallShortUrlModel(val share: String?)
