package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each property is built once, when this object is first accessed, and then shared by every
 * caller. A composable that passes one of these as content hands over the same instance on every
 * recomposition instead of allocating a new lambda.
 */
internal object ComposableSingletonsRuleScreenKt {
    /**
     * The key becomes the restart group key that the runtime starts whenever this lambda is
     * invoked. It must stay unique within this object and must not change, because a new key looks
     * like a different group and the runtime drops any state remembered inside it. tracked = false
     * turns off the invalidation tracking that a lambda needs when it captures changing values.
     * These instances hold only the block they are given. The cast fixes the arity: content with
     * no declared parameters receives the Composer plus the Int of changed flags, so it is a
     * Function2.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1625243894,
            tracked = false,
            block = RuleScreenLambda1,
        ) as Function2<Composer, Int, Unit>

    /**
     * This is the only slot here with a ColumnScope receiver. The receiver is passed first, so the
     * arity rises to three: ColumnScope, Composer, Int. Only call sites that expect ColumnScope
     * content can take this one; every other property here takes no receiver.
     */
    internal val lambda_2: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 548344197,
            tracked = false,
            block = RuleScreenLambda12,
        ) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * The rest follow the lambda_1 pattern. Each takes no receiver, so each is a Function2, and
     * each key differs from every other key in this object.
     */
    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 736368572,
            tracked = false,
            block = RuleScreenLambda23,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1073535013,
            tracked = false,
            block = RuleScreenLambda30,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1411528698,
            tracked = false,
            block = RuleScreenLambda31,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 338122268,
            tracked = false,
            block = RuleScreenLambda32,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1471781317,
            tracked = false,
            block = RuleScreenLambda33,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_8: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1013282394,
            tracked = false,
            block = RuleScreenLambda34,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1024189723,
            tracked = false,
            block = RuleScreenLambda35,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -785713862,
            tracked = false,
            block = RuleScreenLambda2,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_11: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1699349849,
            tracked = false,
            block = RuleScreenLambda3,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_12: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 544735722,
            tracked = false,
            block = RuleScreenLambda4,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_13: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -903271125,
            tracked = false,
            block = RuleScreenLambda5,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_14: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1943689324,
            tracked = false,
            block = RuleScreenLambda6,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_15: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 749120540,
            tracked = false,
            block = RuleScreenLambda7,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_16: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1060783045,
            tracked = false,
            block = RuleScreenLambda8,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_17: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1424280666,
            tracked = false,
            block = RuleScreenLambda9,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_18: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -845699762,
            tracked = false,
            block = RuleScreenLambda10,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_19: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 2001260687,
            tracked = false,
            block = RuleScreenLambda11,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_20: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 553253840,
            tracked = false,
            block = RuleScreenLambda13,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_21: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 616867995,
            tracked = false,
            block = RuleScreenLambda14,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_22: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 402038842,
            tracked = false,
            block = RuleScreenLambda15,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_23: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 187209689,
            tracked = false,
            block = RuleScreenLambda16,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_24: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1478118095,
            tracked = false,
            block = RuleScreenLambda17,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_25: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1022663856,
            tracked = false,
            block = RuleScreenLambda18,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_26: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 771521489,
            tracked = false,
            block = RuleScreenLambda19,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_27: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1278563723,
            tracked = false,
            block = RuleScreenLambda20,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_28: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 804537740,
            tracked = false,
            block = RuleScreenLambda21,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_29: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 330511757,
            tracked = false,
            block = RuleScreenLambda22,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_30: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -674813761,
            tracked = false,
            block = RuleScreenLambda24,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_31: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -530404066,
            tracked = false,
            block = RuleScreenLambda25,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_32: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -385994371,
            tracked = false,
            block = RuleScreenLambda26,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_33: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -773840969,
            tracked = false,
            block = RuleScreenLambda27,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_34: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1711222742,
            tracked = false,
            block = RuleScreenLambda28,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_35: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -98680843,
            tracked = false,
            block = RuleScreenLambda29,
        ) as Function2<Composer, Int, Unit>
}
