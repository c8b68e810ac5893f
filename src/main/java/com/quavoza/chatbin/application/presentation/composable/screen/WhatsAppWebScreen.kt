/*
 * Shows the web client inside an Android WebView and can pin a home-screen shortcut back to this
 * screen. WhatsAppWebScreenState.create configures and loads the view, then stores it in webView,
 * where the refresh button finds it; LoadWW hosts create inside an AndroidView. WhatsAppWebScreen
 * keeps the fullScreen flag that hides the app bar, and addToHome builds the shortcut's launch
 * intent.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.navigation.NavHostController
import com.cb.cbtools.presentation.common.CbAppBar
import com.quavoza.chatbin.R
import com.quavoza.chatbin.application.presentation.activity.MainActivity
import com.quavoza.chatbin.application.presentation.route.Screen

/** The web client's address and the web view that shows it. */
object WhatsAppWebScreenState {
    const val wwUrl = "https://web.whatsapp.com/"
    private const val DESKTOP_AGENT =
        "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"

    /**
     * Written by every create call and read by the refresh button. It is null until a view has
     * been created, and while it is null, refresh does nothing.
     */
    internal var webView: WebView? = null

    /**
     * The settings are applied before loadUrl, so the very first page load already uses them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    internal fun create(context: Context, url: String): WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // the web client serves desktop browsers only
        settings.userAgentString = DESKTOP_AGENT
        // Setting a WebViewClient makes the view load followed links itself instead of handing
        // them to another app.
        webViewClient = WebViewClient()
        loadUrl(url)
        webView = this
    }
}

@Composable
fun LoadWW(modifier: Modifier, url: String) {
    // AndroidView runs factory once, when it enters composition, so recomposition neither rebuilds
    // nor reloads the page.
    AndroidView(modifier = modifier.fillMaxSize(), factory = { WhatsAppWebScreenState.create(it, url) })
}

/**
 * The web client in a web view: refresh reloads it, full screen hides the app bar (back shows it
 * again), and "add to home" pins a shortcut that opens this screen.
 */
@Composable
fun WhatsAppWebScreen(navController: NavHostController) {
    val context = LocalContext.current
    var fullScreen by remember { mutableStateOf(false) }
    // Enabled only while full screen is on, so in normal mode back presses are left to the
    // navigation stack.
    com.cb.cbtools.presentation.common.CbBackHandler(enabled = fullScreen) { fullScreen = false }
    Scaffold(topBar = {
        if (!fullScreen) CbAppBar(title = "WhatsApp Web", onNavigate = { navController.navigateUp() }) {
            IconButton(onClick = { WhatsAppWebScreenState.webView?.reload() }, content = ComposableSingletonsWhatsAppWebScreenKt.refreshIcon)
            IconButton(onClick = { fullScreen = true }, content = ComposableSingletonsWhatsAppWebScreenKt.fullscreenIcon)
            TextButton(onClick = { addToHome(context) }, content = ComposableSingletonsWhatsAppWebScreenKt.addToHomeLabel)
        }
    }, content = ComposableSingletonsWhatsAppWebScreenKt.webViewContent)
}

private fun addToHome(context: Context) {
    val intent = Intent(context, MainActivity::class.java).apply {
        action = Intent.ACTION_MAIN
        putExtra("route", Screen.WhatsAppWebScreen.route)
        // NEW_TASK lets the launcher start the activity, and CLEAR_TOP removes any activities
        // above an existing MainActivity in that task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    val shortcut = ShortcutInfoCompat.Builder(context, "CB#WW")
        .setIntent(intent)
        .setShortLabel("CB Web")
        .setIcon(IconCompat.createWithResource(context, R.drawable.ic_ww))
        .build()
    ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
}
