package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$ListItemKt$6` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // Constant summary text; the body depends on no inputs and reruns only when skipping is
      // refused.
      CbListItemSummary("double icon", Color(0UL), `$composer`, 6, 2)
    }
  }
}
