/*
 * Summarises which apps a rule covers, using the shared allAppFlag and selectedApps values.
 * Selected entries are turned into app names through the app info service. When the all-apps flag
 * is on, it wins over any selected list.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.runtime.Composable
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.quavoza.chatbin.BaseApplication

/**
 * With no apps selected and the all-apps flag off, the summary says so. An app whose name cannot be
 * looked up shows its package.
 */
object SelectedAppsSummary {
    @JvmField
    val lambda: @Composable () -> Unit = {
        CbListItemSummary(
            text = if (allAppFlag.value) {
                "All Apps"
            } else {
                // With several apps, the first app's name is followed by the count of the rest,
                // e.g. 4 apps gives "Name + 3 more".
                if (selectedApps.value.size > 1) {
                    "${BaseApplication.instance.appInfoService.appNameLookup(selectedApps.value.first()) ?: selectedApps.value.first()} " +
                            "+ ${selectedApps.value.size - 1} more"
                } else if (selectedApps.value.isNotEmpty()) {
                    // A single selected app shows only its looked-up name, or its raw entry when
                    // the lookup returns null.
                    BaseApplication.instance.appInfoService.appNameLookup(
                        selectedApps.value.first()
                    ) ?: selectedApps.value.first()
                }
                else "No apps yet"
            }
        )
    }
}
