/*
 * Turns an Icon or a Drawable into a Bitmap and a Bitmap into PNG bytes, so an icon can go from
 * loadDrawable down to a byte array.
 */
package com.cb.cbtools.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import java.io.ByteArrayOutputStream

object IconUtil {

    /**
     * PNG bytes of the bitmap; no bitmap gives no bytes.
     */
    fun getBytes(bitmap: Bitmap?): ByteArray {
        if (bitmap == null) return ByteArray(0)
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    fun iconToBitmap(context: Context, icon: Icon?): Bitmap? = drawableToBitmap(icon?.loadDrawable(context))

    fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        // A BitmapDrawable's own bitmap is returned itself rather than redrawn.
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must cover the canvas, because draw paints only within them.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
