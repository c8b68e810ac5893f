/*
 * Shows a "Cache" screen that lists applications taken from the cache manager. CacheScreen puts an
 * app bar above the content; its back action calls navigateUp on the given NavController.
 * CacheLoaded fills the space below the bar with a card holding a lazy list. CacheItemApplication
 * reads the app list from the BaseApplication singleton each time it composes and shows one row
 * per entry inside a bordered card.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.cb.cbtools.presentation.common.CbAppBar
import com.quavoza.chatbin.BaseApplication

@Composable
fun CacheScreen(
    navController: NavController
) {
    // The content lambda receives the Scaffold's inner padding as `it`; applying it to the Box
    // keeps the card below the app bar instead of under it.
    Scaffold(
        topBar = {
            CbAppBar(
                title = "Cache",
                onNavigate = { navController.navigateUp() }
            )
        },
        content = { Box(Modifier.padding(it)) { CacheLoaded() } }
    )
}

@Composable
fun CacheLoaded() {
    // Only the top corners are rounded, at 35dp, and the bottom corners are square; the 20dp top
    // padding leaves a gap under the app bar.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = 20.dp
            ),
        shape = RoundedCornerShape(
            topEnd = 35.dp,
            topStart = 35.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        )
    ) {
        LazyColumn {
            item {
                CacheItemApplication()
            }
            // A 50dp spacer is the last list item, so the end of the list has empty space below
            // it.
            item {
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}

@Composable
fun CacheItemApplication() {
    Column(
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "Applications",
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp
                )
            )
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            border = BorderStroke(1.dp, color = Color.Gray)
        ) {
            Column(
                modifier = Modifier
            ) {
                // The list is requested with filter = false; if it comes back empty, the bordered
                // card is shown with no rows.
                for (app in BaseApplication.instance.cacheManager.getSelectedApp(filter = false)) {
                    // When appNameLookup returns null, the raw app string itself is shown as the
                    // row text.
                    Text(text = BaseApplication.instance.appInfoService.appNameLookup(app) ?: app, modifier = Modifier.padding(10.dp))
                }
            }
        }
    }
}
