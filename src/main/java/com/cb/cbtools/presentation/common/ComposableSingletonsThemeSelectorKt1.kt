package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$ThemeSelectorKt$1` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // Fixed title with no inputs; only the skip check above decides whether it reruns.
      CbListItemTitle("Use dynamic color", Color(0UL), `$composer`, 6, 2)
    }
  }
}
