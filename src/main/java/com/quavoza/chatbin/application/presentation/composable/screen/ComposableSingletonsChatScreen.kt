/*
 * Supplies fixed composable lambdas for the chat screen: a menu icon, a delete label, and list
 * items for the loading, empty and append-loading states. The list items take a LazyItemScope
 * receiver, so they can be passed directly as content for a lazy list item. Each one is created
 * once as an object field and reused on every recomposition.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cb.cbtools.presentation.common.CbNoResult
import com.quavoza.chatbin.BaseApplication

/** Stateless composable lambdas shared by the chat screen. */
object ComposableSingletonsChatScreen {

    internal val menuIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.MoreVert,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    internal val deleteLabel: @Composable () -> Unit = { Text(text = "Delete") }

    /**
     * Filling the row's width and then wrapping to the spinner's own width centers the spinner
     * horizontally.
     */
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
        )
    }

    /**
     * This text is built during composition. The app name is read from the service held by
     * BaseApplication.instance, not passed in, and it is read again each time this item composes.
     */
    internal val noConversationsItem: @Composable LazyItemScope.() -> Unit = {
        CbNoResult(
            text = " No conversations found for ${
                BaseApplication.instance.appInfoService.appNameLookup("")
            }"
        )
    }

    /**
     * This is the same centered spinner as loadingItem, as a separate instance.
     */
    internal val appendLoadingItem: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
        )
    }
}
