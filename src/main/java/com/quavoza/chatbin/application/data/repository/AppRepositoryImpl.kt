/*
 * Implements the selected-app repository by passing each call straight to the injected AppDao,
 * with no caching or mapping of its own.
 */
package com.quavoza.chatbin.application.data.repository

import com.quavoza.chatbin.application.data.dao.AppDao
import com.quavoza.chatbin.application.data.model.SelectedApp
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AppRepositoryImpl @Inject constructor(
    private val dao: AppDao
) : AppRepository{

    /**
     * Taken from the DAO once, when the instance is built, and not declared in the interface, so
     * only code that holds this concrete type can observe the selected apps as a stream.
     */
    val selectedApp: Flow<List<SelectedApp>> = dao.getSelectedAppFlow()

    override suspend fun getSelectedApp(): List<SelectedApp> = dao.getSelectedApp()

    override suspend fun getSelectedPackages(): List<String> = dao.getSelectedPackages()

    override suspend fun insertApp(selectedApp: SelectedApp) {
        dao.insertApp(selectedApp)
    }

    override suspend fun insertApps(selectedApps: List<SelectedApp>) {
        dao.insertAllApps(selectedApps)
    }

    override suspend fun deleteApp(packageName: String) {
        dao.deleteApp(packageName)
    }

    override suspend fun deleteApps(packageNames: Array<String>) {
        dao.deleteApps(packageNames)
    }
}
