/*
 * Holds one shared instance of each composable block used by the rule screen: a save icon, a rule
 * card that renders LoadRule, and an icon, title and summary trio for each rule setting, such as
 * scheduled text, time and date, recipients, delays, auto reply, rule name, and selected apps,
 * senders and text. Each block is wrapped by composableLambdaInstance under its own key with
 * tracked set to false. It is then cast to the FunctionN form in which Compose invokes it, with
 * the Composer and an Int of change flags after any receiver. Fields are built once, when the
 * object initializes, and every reader gets the same instance.
 */
package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary
import com.cb.cbtools.presentation.common.CbListItemTitle

/**
 * Because fields live in an object, each wrapper is created a single time and reused, so a
 * composable that takes one of them as a parameter receives the same reference on every
 * recomposition rather than a new lambda.
 */
internal object ComposableSingletonsRuleScreenKt {
    /**
     * Icon gets a null contentDescription, so accessibility services treat the check mark as
     * decorative; the cast lets callers invoke the block directly with a Composer and the change
     * flags.
     */
    internal val saveIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1625243894,
            tracked = false,
            block = @Composable { Icon(Icons.Filled.Done, contentDescription = null) },
        ) as Function2<Composer, Int, Unit>

    /**
     * A receiver moves into the first type argument, which makes this a Function3 of ColumnScope,
     * Composer and Int; the block ignores the scope and passes LoadRule a bare Modifier.
     */
    internal val ruleCard: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 548344197,
            tracked = false,
            block = @Composable fun ColumnScope.() { LoadRule(modifier = Modifier) },
        ) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * The rest follow the saveIcon pattern. Each takes no receiver, so each is a Function2, and
     * each key differs from every other key in this object.
     */
    internal val scheduledTextIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 736368572,
            tracked = false,
            block = ScheduledTextIcon.lambda,
        ) as Function2<Composer, Int, Unit>

    /**
     * The title and summary wrap direct calls to no-argument composables, so changing what they
     * show means editing ScheduledTextTitle or ScheduledTextSummary, not this field.
     */
    internal val scheduledTextTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1073535013,
            tracked = false,
            block = @Composable { ScheduledTextTitle() },
        ) as Function2<Composer, Int, Unit>

    internal val scheduledTextSummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1411528698,
            tracked = false,
            block = @Composable { ScheduledTextSummary() },
        ) as Function2<Composer, Int, Unit>

    /**
     * The scheduled time trio follows the scheduled text trio: each field wraps one no-argument
     * composable of the matching name.
     */
    internal val scheduledTimeIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 338122268,
            tracked = false,
            block = @Composable { ScheduledTimeIcon() },
        ) as Function2<Composer, Int, Unit>

    internal val scheduledTimeTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1471781317,
            tracked = false,
            block = @Composable { ScheduledTimeTitle() },
        ) as Function2<Composer, Int, Unit>

    internal val scheduledTimeSummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1013282394,
            tracked = false,
            block = @Composable { ScheduledTimeSummary() },
        ) as Function2<Composer, Int, Unit>

    /**
     * In this trio only the title takes its block from a lambda property; the icon and summary
     * call their composables inline, and both forms end up as the same Function2 shape.
     */
    internal val scheduledDateIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1024189723,
            tracked = false,
            block = @Composable { ScheduledDateIcon() },
        ) as Function2<Composer, Int, Unit>

    /**
     * ScheduledDateTitle.lambda is read while the object initializes, so this wrapper holds
     * whatever block that property holds at that moment.
     */
    internal val scheduledDateTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -785713862,
            tracked = false,
            block = ScheduledDateTitle.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val scheduledDateSummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1699349849,
            tracked = false,
            block = @Composable { ScheduledDateSummary() },
        ) as Function2<Composer, Int, Unit>

    /**
     * The recipients trio wraps RecipientsIcon, RecipientsTitle and RecipientsSummary one to one.
     */
    internal val recipientsIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 544735722,
            tracked = false,
            block = @Composable { RecipientsIcon() },
        ) as Function2<Composer, Int, Unit>

    internal val recipientsTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -903271125,
            tracked = false,
            block = @Composable { RecipientsTitle() },
        ) as Function2<Composer, Int, Unit>

    internal val recipientsSummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1943689324,
            tracked = false,
            block = @Composable { RecipientsSummary() },
        ) as Function2<Composer, Int, Unit>

    /**
     * The time delay trio has the same one-call-per-field shape as the recipients trio.
     */
    internal val timeDelayIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 749120540,
            tracked = false,
            block = @Composable { TimeDelayIcon() },
        ) as Function2<Composer, Int, Unit>

    internal val timeDelayTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1060783045,
            tracked = false,
            block = @Composable { TimeDelayTitle() },
        ) as Function2<Composer, Int, Unit>

    internal val timeDelaySummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1424280666,
            tracked = false,
            block = @Composable { TimeDelaySummary() },
        ) as Function2<Composer, Int, Unit>

    /**
     * Unlike the other icons, this one is built in place: the outlined AccessTime vector, tinted
     * with the theme's inversePrimary and given an empty trailing lambda; the color is read when
     * the block runs, so it follows the theme in force at the call site.
     */
    internal val replyDelayIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -845699762,
            tracked = false,
            block = @Composable { CbListItemIconImageVectorPrimary(Icons.Outlined.AccessTime, tint = MaterialTheme.colorScheme.inversePrimary) {} },
        ) as Function2<Composer, Int, Unit>

    /**
     * The title is a literal string handed straight to CbListItemTitle, so changing the wording
     * happens here rather than in a separate composable.
     */
    internal val replyDelayTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 2001260687,
            tracked = false,
            block = @Composable { CbListItemTitle(text = "Reply delay") },
        ) as Function2<Composer, Int, Unit>

    /**
     * The summary comes from ReplyDelaySummary.lambda, which puts the reply delay trio's three
     * blocks in three different styles: inline built, inline literal and lambda property.
     */
    internal val replyDelaySummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 553253840,
            tracked = false,
            block = ReplyDelaySummary.lambda,
        ) as Function2<Composer, Int, Unit>

    /**
     * From here through selectedTextIcon, every block is the lambda property of an object named
     * like the field with a capital first letter, read once during object initialization.
     */
    internal val autoReplyIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 616867995,
            tracked = false,
            block = AutoReplyIcon.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val autoReplyTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 402038842,
            tracked = false,
            block = AutoReplyTitle.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val autoReplySummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 187209689,
            tracked = false,
            block = AutoReplySummary.lambda,
        ) as Function2<Composer, Int, Unit>

    /**
     * The rule name trio takes its icon, title and summary from the lambda properties of
     * RuleNameIcon, RuleNameTitle and RuleNameSummary.
     */
    internal val ruleNameIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1478118095,
            tracked = false,
            block = RuleNameIcon.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val ruleNameTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -1022663856,
            tracked = false,
            block = RuleNameTitle.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val ruleNameSummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 771521489,
            tracked = false,
            block = RuleNameSummary.lambda,
        ) as Function2<Composer, Int, Unit>

    /**
     * The selected apps trio follows the same lambda-property form, so its content is defined by
     * SelectedAppsIcon, SelectedAppsTitle and SelectedAppsSummary.
     */
    internal val selectedAppsIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1278563723,
            tracked = false,
            block = SelectedAppsIcon.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val selectedAppsTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 804537740,
            tracked = false,
            block = SelectedAppsTitle.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val selectedAppsSummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 330511757,
            tracked = false,
            block = SelectedAppsSummary.lambda,
        ) as Function2<Composer, Int, Unit>

    /**
     * The selected senders trio also reads its three blocks from lambda properties.
     */
    internal val selectedSendersIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -674813761,
            tracked = false,
            block = SelectedSendersIcon.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val selectedSendersTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -530404066,
            tracked = false,
            block = SelectedSendersTitle.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val selectedSendersSummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -385994371,
            tracked = false,
            block = SelectedSendersSummary.lambda,
        ) as Function2<Composer, Int, Unit>

    internal val selectedTextIcon: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -773840969,
            tracked = false,
            block = SelectedTextIcon.lambda,
        ) as Function2<Composer, Int, Unit>

    /**
     * The selected text trio mixes both forms: the icon uses a lambda property, while this title
     * and the summary below call their composables inline.
     */
    internal val selectedTextTitle: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1711222742,
            tracked = false,
            block = @Composable { SelectedTextTitle() },
        ) as Function2<Composer, Int, Unit>

    /**
     * As the last field, this completes the selected text trio; any new entry needs a key that no
     * other field here uses.
     */
    internal val selectedTextSummary: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -98680843,
            tracked = false,
            block = @Composable { SelectedTextSummary() },
        ) as Function2<Composer, Int, Unit>
}
