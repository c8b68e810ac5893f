package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is built once when the object loads, so all callers share one instance and
 * comparisons stay equal.
 */
object `ComposableSingletons$CBInputsKt` {
  @JvmField
  var `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1190709292, false, `ComposableSingletons$CBInputsKt$1`)
          as Function2<Composer, Int, Unit>

  @JvmField
  var `lambda-2`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1249930029, false, `ComposableSingletons$CBInputsKt$2`)
          as Function2<Composer, Int, Unit>

  internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`

  internal fun `getLambda-2`(): Function2<Composer, Int, Unit> = `lambda-2`
}
