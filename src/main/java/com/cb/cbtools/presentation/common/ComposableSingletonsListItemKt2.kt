package com.cb.cbtools.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$ListItemKt$2` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // The icon vector is built on first access and cached afterwards.
      val accountCircle = Icons.Default.AccountCircle

      // Remembered no-op click callback
      `$composer`.startReplaceGroup(-1770163674)
      // Later passes reuse the stored lambda, so the icon's click parameter compares equal and its
      // call can skip.
      var onClick = `$composer`.rememberedValue()
      if (onClick === Composer.Empty) {
        onClick = {}
        `$composer`.updateRememberedValue(onClick)
      }
      `$composer`.endReplaceGroup()

      CbListItemIconImageVectorPrimary(accountCircle, 0.dp, Color(0UL), onClick as () -> Unit,
          `$composer`, 3072, 6)
    }
  }
}
