package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$ListItemKt$5` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // Constant title text, so apart from the skip check there is nothing here to recompute.
      CbListItemTitle("List item", Color(0UL), `$composer`, 6, 2)
    }
  }
}
