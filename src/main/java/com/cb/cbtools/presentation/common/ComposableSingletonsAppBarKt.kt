package com.cb.cbtools.presentation.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared row-content lambda, built once, so every caller passes the same instance and
 * can skip.
 */
object `ComposableSingletons$AppBarKt` {
  @JvmField
  var `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-632193340, false, `ComposableSingletons$AppBarKt$1`)
          as Function3<RowScope, Composer, Int, Unit>

  internal fun `getLambda-1`(): Function3<RowScope, Composer, Int, Unit>
      = `lambda-1`
}
