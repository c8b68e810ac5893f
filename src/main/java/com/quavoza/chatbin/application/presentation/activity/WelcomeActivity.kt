/*
 * Opens MainActivity with a copy of the launching intent's extras and finishes itself, so Back
 * from MainActivity does not return here.
 */
package com.quavoza.chatbin.application.presentation.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher: it shows the splash theme while the app starts, then hands over to MainActivity
 * with the extras it was opened with.
 */
@AndroidEntryPoint(ComponentActivity::class)
class WelcomeActivity : Hilt_WelcomeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no extras on the launching intent, MainActivity is started with none.
        startActivity(Intent(this, MainActivity::class.java).apply { intent.extras?.let { putExtras(it) } })
        finish()
    }
}
