/*
 * Immutable search screen state: the query text, the matching repliables, and a progress flag that
 * starts shown.
 */
package com.quavoza.chatbin.application.data.dto

data class RepliableSearchModelState(
    val searchText: String = "",
    val repliables: MutableList<RepliableInfo> = ArrayList(),
    val progressBar: Boolean = true
) {
    companion object {
        val Empty: RepliableSearchModelState = RepliableSearchModelState()
    }
}
