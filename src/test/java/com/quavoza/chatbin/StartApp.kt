/*
 * Drives one launch and saves a picture of it. The fixed qualifiers give every run the same screen
 * size, and the native graphics mode makes the view tree draw real pixels into the bitmap.
 */
package com.quavoza.chatbin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.quavoza.chatbin.application.presentation.activity.MainActivity
import com.quavoza.chatbin.application.presentation.activity.WelcomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as the phone would: the launcher's WelcomeActivity hands over to MainActivity
 * (given -Droute=<route>, MainActivity opens on that route), the UI settles and the screen is
 * written to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val route = System.getProperty("route")
        val main = if (route.isNullOrEmpty()) {
            Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            // The intent WelcomeActivity started is reused, so MainActivity sees whatever extras
            // the welcome flow put on it.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        } else {
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("route", route)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // Twenty steps of 100 ms advance the main looper's clock by 2 seconds, running delayed
        // work and animations as they come due.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        val view = activity.window.decorView
        // The qualifiers fix the screen at 411×891 dp at xhdpi, twice as many pixels each way, and
        // the laid-out decor view gives the bitmap its size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A relative path, resolved against the working directory of the test run.
        val file = File("target/screen.png").absoluteFile
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $file")
    }
}
