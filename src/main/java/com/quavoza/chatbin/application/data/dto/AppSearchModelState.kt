/*
 * Holds search text, a mutable list of app entries and a progress flag; Empty uses all the
 * defaults.
 */
package com.quavoza.chatbin.application.data.dto

import com.cb.cbtools.dto.AppListInfo

data class AppSearchModelState(
    val searchText: String = "",
    val apps: MutableList<AppListInfo> = mutableListOf(),
    val progressBar: Boolean = true
) {
    companion object {
        val Empty = AppSearchModelState()
    }
}
