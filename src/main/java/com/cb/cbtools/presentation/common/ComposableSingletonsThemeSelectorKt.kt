package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Single shared title lambda, created once so recompositions receive the same instance.
 */
object `ComposableSingletons$ThemeSelectorKt` {
  @JvmField
  var `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(693955129, false, `ComposableSingletons$ThemeSelectorKt$1`)
          as Function2<Composer, Int, Unit>

  internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`
}
