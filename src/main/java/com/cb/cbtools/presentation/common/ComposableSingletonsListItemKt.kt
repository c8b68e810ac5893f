package com.cb.cbtools.presentation.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Eight shared lambdas built once at load. Lambda 4 wraps lambdas 2 and 3, and lambda 8 wraps
 * lambda 7, through the getters at call time, so field order here places no constraint on
 * initialization.
 */
object `ComposableSingletons$ListItemKt` {
  /**
   * The false flag leaves the lambda untracked; none of these bodies captures state that could
   * change between calls.
   */
  @JvmField
  var `lambda-1`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(2104064774, false, `ComposableSingletons$ListItemKt$1`)
          as Function2<Composer, Int, Unit>

  @JvmField
  var `lambda-2`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-769951747, false, `ComposableSingletons$ListItemKt$2`)
          as Function2<Composer, Int, Unit>

  @JvmField
  var `lambda-3`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1654687554, false, `ComposableSingletons$ListItemKt$3`)
          as Function2<Composer, Int, Unit>

  @JvmField
  var `lambda-4`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1915693482, false, `ComposableSingletons$ListItemKt$4`)
          as Function2<Composer, Int, Unit>

  @JvmField
  var `lambda-5`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-421781033, false, `ComposableSingletons$ListItemKt$5`)
          as Function2<Composer, Int, Unit>

  @JvmField
  var `lambda-6`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1072131416, false, `ComposableSingletons$ListItemKt$6`)
          as Function2<Composer, Int, Unit>

  @JvmField
  var `lambda-7`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1206116833, false, `ComposableSingletons$ListItemKt$7`)
          as Function2<Composer, Int, Unit>

  @JvmField
  var `lambda-8`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1258901467, false, `ComposableSingletons$ListItemKt$8`)
          as Function2<Composer, Int, Unit>

  internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`

  internal fun `getLambda-2`(): Function2<Composer, Int, Unit> = `lambda-2`

  internal fun `getLambda-3`(): Function2<Composer, Int, Unit> = `lambda-3`

  internal fun `getLambda-4`(): Function2<Composer, Int, Unit> = `lambda-4`

  internal fun `getLambda-5`(): Function2<Composer, Int, Unit> = `lambda-5`

  internal fun `getLambda-6`(): Function2<Composer, Int, Unit> = `lambda-6`

  internal fun `getLambda-7`(): Function2<Composer, Int, Unit> = `lambda-7`

  internal fun `getLambda-8`(): Function2<Composer, Int, Unit> = `lambda-8`
}
