/*
 * Declares suspend operations for reading, adding and removing the selected apps, one at a time or
 * in bulk, with deletion keyed by package name.
 */
package com.quavoza.chatbin.application.data.repository

import com.quavoza.chatbin.application.data.model.SelectedApp

interface AppRepository {
    suspend fun getSelectedApp(): List<SelectedApp>

    suspend fun getSelectedPackages(): List<String>

    suspend fun insertApp(selectedApp: SelectedApp)
    suspend fun insertApps(selectedApps: List<SelectedApp>)

    suspend fun deleteApp(packageName: String)
    suspend fun deleteApps(packageNames: Array<String>)
}
