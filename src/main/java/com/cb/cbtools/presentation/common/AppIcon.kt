/*
 * Shows an installed app's icon as a circular, center-cropped image, using the drawable that
 * AppInfoService.appIconLookup returns for the given package name.
 */
package com.cb.cbtools.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cb.cbtools.service.AppInfoService
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun AppIcon(appPackageName: String, appInfoService: AppInfoService, size: Dp = 50.dp) {
  // The lookup call runs on every recomposition, and rememberDrawablePainter keeps one painter for
  // the drawable it returns.
  val painter = rememberDrawablePainter(drawable = appInfoService.appIconLookup(appPackageName))

  Image(
    painter = painter,
    contentDescription = "App Icon",
    modifier = Modifier.size(size = size).clip(CircleShape),
    contentScale = ContentScale.Crop,
  )
}
