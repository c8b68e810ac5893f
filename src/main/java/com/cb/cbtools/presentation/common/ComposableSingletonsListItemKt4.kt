package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer

internal object `ComposableSingletons$ListItemKt$4` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      // Reuses shared icon lambdas 2 and 3, fetched at call time, so every pass hands over
      // identical instances.
      CbListItemIconDouble(`ComposableSingletons$ListItemKt`.`getLambda-2`(),
          `ComposableSingletons$ListItemKt`.`getLambda-3`(), `$composer`, 54)
    }
  }
}
