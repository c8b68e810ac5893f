package com.cb.cbtools.presentation.common

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$CBInputsKt$1` : Function2<Composer, Int, Unit> {
  override fun invoke(`$composer`: Composer, `$changed`: Int) {
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      val modifier = Modifier.width(50.dp)
      val items = listOf("1", "2", "3")

      // Remembered no-op selection callback
      `$composer`.startReplaceGroup(1095473070)
      // Composer.Empty appears only on first composition; storing the lambda keeps one instance
      // afterwards, so CbTextDropDown sees an unchanged callback.
      var onSelect = `$composer`.rememberedValue()
      if (onSelect === Composer.Empty) {
        onSelect = { _: String -> }
        `$composer`.updateRememberedValue(onSelect)
      }
      // Closing the group before the call keeps the remembered slot apart from the dropdown's own
      // groups.
      `$composer`.endReplaceGroup()

      // Last two values are the changed flags and the mask of parameters left at their defaults
      CbTextDropDown("Type", modifier, null, "1", items, false,
          onSelect as (String) -> Unit, Color(0UL), Color(0UL), `$composer`, 1600566, 420)
    }
  }
}
