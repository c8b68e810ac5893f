package com.cb.cbtools.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ListItemKt$7` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      val delete = Icons.Default.Delete
      // Read from the theme during composition, so a theme change recomposes this content with the
      // new error color.
      val errorColor = MaterialTheme.colorScheme.error

      // Remembered no-op click callback
      `$composer`.startReplaceGroup(1472647020)
      // Remembered so the icon receives the same click instance on every pass.
      var onClick = `$composer`.rememberedValue()
      if (onClick === Composer.Empty) {
        onClick = {}
        `$composer`.updateRememberedValue(onClick)
      }
      `$composer`.endReplaceGroup()

      CbListItemIconImageVectorSecondary(delete, 0.dp, errorColor, onClick as () -> Unit,
          `$composer`, 3072, 2)
    }
  }
}
