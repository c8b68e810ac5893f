package com.cb.cbtools.presentation.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object `ComposableSingletons$AppBarKt$1` : Function3<RowScope, Composer, Int, Unit> {
  // Empty row content; it only skips its group when nothing changed
  override fun invoke(
    scope: RowScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
      // Must close the open group when skipping; leaving it open would unbalance the groups that
      // follow.
      `$composer`.skipToGroupEnd()
    }
  }
}
