package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$CBInputsKt$2` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // Fixed title; its only input, the text, never changes between compositions.
      CbListItemTitle("Dropdown", Color(0UL), `$composer`, 6, 2)
    }
  }
}
