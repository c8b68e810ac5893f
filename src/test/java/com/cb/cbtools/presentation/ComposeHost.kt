/*
 * Builds the rules that host compose tests in a bare ComponentActivity. declareHost wraps any rule
 * so that the activity is registered with Robolectric's package manager first, and the wrapped
 * rule's own setup runs after that.
 */
package com.cb.cbtools.presentation

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A compose rule whose host is a plain ComponentActivity, which the test declares to the package
 * manager first (a merged manifest would bring it from ui-test-manifest).
 */
fun hostedComposeRule() = createAndroidComposeRule<ComponentActivity>()

/**
 * outerRule runs its statement outside the given rule, so registration happens before the compose
 * rule launches the activity.
 */
fun declareHost(rule: TestRule): RuleChain = RuleChain.outerRule { base: Statement, _: Description ->
    object : Statement() {
        override fun evaluate() {
            val app = RuntimeEnvironment.getApplication()
            // IfNotPresent means that tests run in the same process never register the activity
            // twice.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            // The wrapped rule and the test body run only after the activity is registered.
            base.evaluate()
        }
    }
}.around(rule)
