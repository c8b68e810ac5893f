/*
 * Lays out the card sequence of each rule type in editor order. Scheduled messages get name, text,
 * recipients, date, time and the enable card. Auto replies get the shared matching cards followed
 * by the reply and two delay cards, and notification removal gets only the matching cards.
 * NotificationRemoveCards is that shared prefix, so a card added to it shows in both of those
 * blocks, and every block ends with RuleEnabledCard.
 */
package com.quavoza.chatbin.application.presentation.composable.rule

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextAlign
import com.quavoza.chatbin.application.data.constants.OperatorType
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.TimeDelayUnit
import com.quavoza.chatbin.application.data.dto.RuleCriteria
import com.quavoza.chatbin.application.data.dto.UniqueSender
import com.quavoza.chatbin.application.presentation.composable.screen.AppSelectionCard
import com.quavoza.chatbin.application.presentation.composable.screen.AutoReplyCard
import com.quavoza.chatbin.application.presentation.composable.screen.RuleEnabledCard
import com.quavoza.chatbin.application.presentation.composable.screen.RuleNameCard
import com.quavoza.chatbin.application.presentation.composable.screen.RuleReplyTimeDelayCard
import com.quavoza.chatbin.application.presentation.composable.screen.RuleTimeDelayCard
import com.quavoza.chatbin.application.presentation.composable.screen.ScheduledDateCard
import com.quavoza.chatbin.application.presentation.composable.screen.ScheduledRecipientCard
import com.quavoza.chatbin.application.presentation.composable.screen.ScheduledTextCard
import com.quavoza.chatbin.application.presentation.composable.screen.ScheduledTimeCard
import com.quavoza.chatbin.application.presentation.composable.screen.SenderSelectionCard
import com.quavoza.chatbin.application.presentation.composable.screen.TextSelectionCard
import java.util.Calendar

/*
 * The rule editor's blocks: each lays out the cards of RuleScreen that its rule type uses. The
 * cards read and open the editor's state themselves; the values passed here key the block's
 * recomposition to them.
 */

/** The secondary text of an editor card, e.g. the value that the card edits. */
@Composable
fun PopUpInfoText(text: String, textAlign: TextAlign) {
    // Full width is what lets textAlign take effect; a Text sized to its content has no room to
    // align within.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = textAlign,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * Used for scheduled message rules: no app, sender or text filters appear, only the cards for what
 * is sent, to whom and when.
 */
@Composable
fun ScheduledMessageBlock(
    senderOperator: OperatorType,
    sender: List<RuleCriteria>,
    allSenderFlag: Boolean,
    text: List<RuleCriteria>,
    allTextFlag: Boolean,
    textOperator: OperatorType,
    timeDelay: Int,
    timeDelayUnit: TimeDelayUnit,
    ruleStatus: RuleStatus,
    rule: Int,
    allAppFlag: Boolean,
    appsToCheck: Set<String>,
    scheduledAt: Calendar,
    ruleName: String,
    scheduledText: String,
    scheduledRecipients: Set<UniqueSender>,
    onRuleChange: (Int) -> Unit
) {
    // The cards are stacked in call order, so reordering these calls reorders the editor.
    RuleNameCard()
    ScheduledTextCard()
    ScheduledRecipientCard()
    ScheduledDateCard()
    ScheduledTimeCard()
    RuleEnabledCard()
}

@Composable
fun AutoReplyMessageBlock(
    sender: List<RuleCriteria>,
    allSenderFlag: Boolean,
    text: List<RuleCriteria>,
    allTextFlag: Boolean,
    timeDelay: Int,
    timeDelayUnit: TimeDelayUnit,
    ruleStatus: RuleStatus,
    rule: Int,
    allAppFlag: Boolean,
    appsToCheck: Set<String>,
    ruleName: String,
    replyDelay: Int,
    onRuleChange: (Int) -> Unit
) {
    // The matching cards come first, so the reply settings sit below what the rule matches.
    NotificationRemoveCards()
    AutoReplyCard()
    RuleTimeDelayCard()
    RuleReplyTimeDelayCard()
    RuleEnabledCard()
}

@Composable
fun NotificationRemoveBlock() {
    // The same matching cards as an auto reply rule, with no reply settings after them.
    NotificationRemoveCards()
    RuleEnabledCard()
}

/** What a rule that acts on notifications matches: its name, apps, senders and texts. */
@Composable
private fun NotificationRemoveCards() {
    RuleNameCard()
    AppSelectionCard()
    SenderSelectionCard()
    TextSelectionCard()
}
