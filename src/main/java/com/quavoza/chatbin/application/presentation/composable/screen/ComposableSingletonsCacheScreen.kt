package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the cache screen's composable lambdas so each is created only once.
 * The wrappers returned by composableLambdaInstance are cast to the lambdas' own types.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsCacheScreen {
    /**
     * Passes the PaddingValues, composer and Int straight to ComposableSingletonsCacheScreen1; the
     * cast holds only while the lambda keeps this signature.
     */
    val lambda1: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(71600772, false) { it: PaddingValues,
                                                    composer: Composer,
                                                    i: Int ->
            ComposableSingletonsCacheScreen1.invoke(it, composer, i)
        } as Function3<PaddingValues, Composer, Int, Unit>
    /**
     * Each instance uses its own integer key; false leaves the lambda untracked.
     */
    val lambda2: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1695025331, false) { it: ColumnScope, composer: Composer, i: Int ->
            ComposableSingletonsCacheScreen2.invoke(it, composer, i)
        } as Function3<ColumnScope, Composer, Int, Unit>
    /**
     * Same shape as lambda2, routed to ComposableSingletonsCacheScreen3.
     */
    val lambda3: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(2017556675, false) { it: ColumnScope, composer: Composer, i: Int ->
            ComposableSingletonsCacheScreen3.invoke(it, composer, i)
        } as Function3<ColumnScope, Composer, Int, Unit>
}
