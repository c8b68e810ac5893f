package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer

internal object `ComposableSingletons$ListItemKt$1` : Function2<Composer, Int, Unit> {
  // Empty content; it only skips its group when nothing changed
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      // With nothing emitted, skipping only saves re-entering this empty group.
      `$composer`.skipToGroupEnd()
    }
  }
}
