/*
 * Queries the package manager once, in init on an IO thread, into a private sorted list, and every
 * later state is a filtered copy of that list. Search text changes only refilter. A follow toggle
 * writes the repository first, then pushes the re-read followed set to the cache manager, then
 * flips the one row locally and republishes.
 */
package com.quavoza.chatbin.application.presentation.viewModel

import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cb.cbtools.dto.AppListInfo
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.dto.AppSearchModelState
import com.quavoza.chatbin.application.data.model.SelectedApp
import com.quavoza.chatbin.application.data.repository.AppRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The Add app screen: the installed apps that have a launcher entry, searched by name, each marked
 * when it is followed; following adds it to the followed apps, unfollowing removes it.
 */
@HiltViewModel
class AppViewModel @Inject constructor(
    private val repository: AppRepositoryImpl
) : ViewModel() {
    private val _appModelState = MutableStateFlow(AppSearchModelState(apps = mutableListOf()))
    val appModelState: StateFlow<AppSearchModelState> = _appModelState
    /**
     * The full sorted list that every search filters; it is only replaced as a whole, in init and
     * in updateApp.
     */
    private var installedApps: List<AppListInfo> = emptyList()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val packageManager = BaseApplication.instance.packageManager
            val followed = repository.getSelectedPackages().toSet()
            // Launcher activities can share a package, so distinct keeps one row per app, and this
            // app's own package is left out.
            installedApps = packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), PackageManager.MATCH_ALL
            ).map { it.activityInfo.packageName }.distinct()
                .filter { it != BaseApplication.instance.packageName }
                .map { packageName ->
                    val appInfoService = BaseApplication.instance.appInfoService
                    // A missing name falls back to the package name, so sorting and search still
                    // have text to use.
                    AppListInfo(
                        packageName, appInfoService.appNameLookup(packageName) ?: packageName,
                        appInfoService.appIconLookup(packageName), packageName in followed
                    )
                }.sortedBy { it.appName.lowercase() }
            // Reuses any search text typed while loading, so an early query applies to the
            // finished list.
            publish(_appModelState.value.searchText)
        }
    }

    /**
     * Case-insensitive substring match on the app name, so "cam" keeps "Camera" and "WebCam", and
     * empty text keeps every app.
     */
    private fun publish(searchText: String) {
        _appModelState.value = AppSearchModelState(
            searchText,
            installedApps.filter { it.appName.contains(searchText, ignoreCase = true) }.toMutableList(),
            false
        )
    }

    fun onSearchTextChanged(text: String) = publish(text)

    fun onClearClick() = publish("")

    fun updateApp(app: AppListInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            if (app.selected) {
                repository.deleteApp(app.packageName)
            } else {
                // The third value is the count of apps already followed, e.g. 3 when three are
                // followed.
                repository.insertApp(SelectedApp(0, app.packageName, repository.getSelectedApp().size))
            }
            BaseApplication.instance.cacheManager.setSelectedApp(repository.getSelectedPackages().toSet())
            // Flips only the toggled row instead of querying the package manager again, then
            // republishes with the current search text.
            installedApps = installedApps.map { if (it.packageName == app.packageName) it.copy(selected = !app.selected) else it }
            publish(_appModelState.value.searchText)
        }
    }
}
