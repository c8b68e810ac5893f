package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer

internal object `ComposableSingletons$ListItemKt$8` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // Wraps shared delete-icon lambda 7, fetched when invoked rather than captured at load.
      CbListItemActionCustom(`ComposableSingletons$ListItemKt`.`getLambda-7`(), `$composer`, 6)
    }
  }
}
