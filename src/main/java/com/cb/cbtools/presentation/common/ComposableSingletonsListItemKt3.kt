package com.cb.cbtools.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ListItemKt$3` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // parseColor runs on every composition and throws IllegalArgumentException on a malformed
      // string; a six-digit hex gives a fully opaque color.
      CbListItemIconImageVectorSecondary(Icons.Default.Circle, 15.dp,
          Color(android.graphics.Color.parseColor("#64DD17")), `$composer`, 48, 0)
    }
  }
}
