/*
 * Compose UI tests, run under Robolectric, for the shared composables. Each test sets one
 * composable as content, drives it through its visible text, content descriptions or semantics
 * actions, and checks the callbacks it fires or the nodes that appear and disappear. The compose
 * rule is wrapped by declareHost, so its host activity is known to the package manager before the
 * rule launches it.
 */
package com.cb.cbtools.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.longClick
import com.cb.cbtools.ccp.component.ShowCCDialog
import com.cb.cbtools.presentation.common.CbDecisionDialog
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbTextInputWithError
import com.cb.cbtools.presentation.common.ErrorCard
import com.cb.cbtools.presentation.common.ThemePopUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test sets content once on the rule's activity; the lists and variables it captures collect
 * what the callbacks report.
 */
@RunWith(RobolectricTestRunner::class)
class CommonComposablesTest {
    private val compose = hostedComposeRule()

    /**
     * The chain is the only rule, so compose runs inside declareHost's registration.
     */
    @get:Rule
    val rules: RuleChain = declareHost(compose)

    @Test
    fun decisionDialogCallsBackOnConfirmAndOnDismiss() {
        // Answers are kept in click order, so the assert also checks that each button fires its
        // own callback.
        val answers = mutableListOf<String>()
        compose.setContent {
            CbDecisionDialog(onConfirm = { answers += "yes" }, onDismiss = { answers += "no" }, dialogTitle = "Delete?", dialogText = "Sure")
        }
        compose.onNodeWithText("Confirm").performClick()
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(listOf("yes", "no"), answers)
    }

    @Test
    fun themePopUpReportsTheChoiceAndHidesDynamicColourWhereUnsupported() {
        var chosen: Pair<Int, Boolean>? = null
        // This state is read during composition, so changing it later recomposes the pop-up
        // without a new setContent.
        var supported by mutableStateOf(true)
        compose.setContent {
            ThemePopUp(themeValue = 0, dynamicColor = false, dynamicColorSupported = supported,
                onThemeUpdate = { theme, dynamic -> chosen = theme to dynamic }, onDismiss = {})
        }
        // Turns dynamic colour on from its false start before a theme is picked.
        compose.onNodeWithText("Use dynamic color").performClick()
        compose.onNodeWithText("Dark").performClick()
        compose.onNodeWithText("Proceed").performClick()
        // Dark is reported as theme 1, and the toggled dynamic flag as true.
        assertEquals(1 to true, chosen)
        // With support turned off, the recomposed pop-up no longer shows the toggle.
        supported = false
        compose.onNodeWithText("Use dynamic color").assertDoesNotExist()
    }

    @Test
    fun textInputShowsItsErrorAndClears() {
        compose.setContent {
            // The text state lives inside the content, so the field's callbacks drive
            // recomposition as they would in real use.
            var text by remember { mutableStateOf("") }
            CbTextInputWithError(text = text, label = "Name", onValueChanged = { text = it }, onClear = { text = "" },
                errorMessage = "Too short", validator = { it.length >= 3 })
        }
        // Two characters fail the validator's minimum length of 3, so the error message shows.
        compose.onNodeWithText("Name").performTextInput("ab")
        compose.onNodeWithText("Too short").assertIsDisplayed()
        compose.onNodeWithContentDescription("Clear").performClick()
        // After Clear, no node shows the typed text.
        compose.onNodeWithText("ab").assertDoesNotExist()
    }

    @Test
    fun errorCardsTextStandsOutFromTheCard() {
        var container = Color.Unspecified
        compose.setContent {
            // Captures the theme's onErrorContainer colour during composition, to compare it with
            // the message's colour.
            container = MaterialTheme.colorScheme.onErrorContainer
            ErrorCard(message = "Lost", onIconClick = {})
        }
        val layouts = mutableListOf<TextLayoutResult>()
        // The card shows the message with an exclamation mark added. GetTextLayoutResult puts the
        // text's layout into the list, so its style colour can be read.
        compose.onNodeWithText("Lost!").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // Passes only when the drawn text colour differs from the theme's onErrorContainer.
        assertNotEquals(container, layouts.single().layoutInput.style.color)
    }

    @Test
    fun listItemReportsClickAndLongClick() {
        val events = mutableListOf<String>()
        compose.setContent {
            CbListItem(onClick = { events += "click" }, onLongClick = { events += "long" }, headlineContent = { Text("Alice") })
        }
        compose.onNodeWithText("Alice").performClick()
        // The long click is sent as touch input, because performClick sends only a tap.
        compose.onNodeWithText("Alice").performTouchInput { longClick() }
        assertEquals(listOf("click", "long"), events)
    }

    @Test
    fun phoneDialogHandsAValidNumberWithItsDialCode() {
        var proceeded: Pair<String, String>? = null
        compose.setContent { ShowCCDialog(dismissDialog = {}, onProceed = { code, number -> proceeded = code to number }) }
        // Opens the country picker from the default +1 US chip.
        compose.onNodeWithText("+1 US").performClick()
        // Scrolls the country list to India before clicking it.
        compose.onNodeWithText("India (+91)").performScrollTo().performClick()
        compose.onNodeWithText("+91 IN").assertExists()
        // The number field has no text to match, so it is found by its set-text action.
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("9876543210")
        compose.onNodeWithText("Proceed").performClick()
        // The dial code and the number come back as separate values.
        assertEquals("+91" to "9876543210", proceeded)
    }
}
