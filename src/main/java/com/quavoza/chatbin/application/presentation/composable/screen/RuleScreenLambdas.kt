package com.quavoza.chatbin.application.presentation.composable.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary
import com.cb.cbtools.presentation.common.CbListItemTitle

/*
 * The bodies that ComposableSingletonsRuleScreenKt holds, by the names it gives them: the save
 * icon, the editor's card and the icon, title and summary of each row of the rule editor. Most of
 * them stand in ComposableSingletonsRuleScreenKtN and RuleScreenSingletonN.
 */
internal val RuleScreenLambda1: @Composable () -> Unit = { Icon(Icons.Filled.Done, contentDescription = null) }
internal val RuleScreenLambda2: @Composable () -> Unit = ComposableSingletonsRuleScreenKt2.lambda
internal val RuleScreenLambda3: @Composable () -> Unit = { RuleScreenSingleton3() }
internal val RuleScreenLambda4: @Composable () -> Unit = { RuleScreenSingleton4() }
internal val RuleScreenLambda5: @Composable () -> Unit = { RuleScreenSingleton5() }
internal val RuleScreenLambda6: @Composable () -> Unit = { RuleScreenSingleton6() }
internal val RuleScreenLambda7: @Composable () -> Unit = { RuleScreenSingleton7() }
internal val RuleScreenLambda8: @Composable () -> Unit = { RuleScreenSingleton8() }
internal val RuleScreenLambda9: @Composable () -> Unit = { RuleScreenSingleton9() }
internal val RuleScreenLambda10: @Composable () -> Unit = { CbListItemIconImageVectorPrimary(Icons.Outlined.AccessTime, tint = MaterialTheme.colorScheme.inversePrimary) {} }
internal val RuleScreenLambda11: @Composable () -> Unit = { CbListItemTitle(text = "Reply delay") }
internal val RuleScreenLambda13: @Composable () -> Unit = ComposableSingletonsRuleScreenKt13.lambda
internal val RuleScreenLambda14: @Composable () -> Unit = ComposableSingletonsRuleScreenKt14.lambda
internal val RuleScreenLambda15: @Composable () -> Unit = ComposableSingletonsRuleScreenKt15.lambda
internal val RuleScreenLambda16: @Composable () -> Unit = ComposableSingletonsRuleScreenKt16.lambda
internal val RuleScreenLambda17: @Composable () -> Unit = ComposableSingletonsRuleScreenKt17.lambda
internal val RuleScreenLambda18: @Composable () -> Unit = ComposableSingletonsRuleScreenKt18.lambda
internal val RuleScreenLambda19: @Composable () -> Unit = ComposableSingletonsRuleScreenKt19.lambda
internal val RuleScreenLambda20: @Composable () -> Unit = ComposableSingletonsRuleScreenKt20.lambda
internal val RuleScreenLambda21: @Composable () -> Unit = ComposableSingletonsRuleScreenKt21.lambda
internal val RuleScreenLambda22: @Composable () -> Unit = ComposableSingletonsRuleScreenKt22.lambda
internal val RuleScreenLambda23: @Composable () -> Unit = ComposableSingletonsRuleScreenKt23.lambda
internal val RuleScreenLambda24: @Composable () -> Unit = ComposableSingletonsRuleScreenKt24.lambda
internal val RuleScreenLambda25: @Composable () -> Unit = ComposableSingletonsRuleScreenKt25.lambda
internal val RuleScreenLambda26: @Composable () -> Unit = ComposableSingletonsRuleScreenKt26.lambda
internal val RuleScreenLambda27: @Composable () -> Unit = ComposableSingletonsRuleScreenKt27.lambda
internal val RuleScreenLambda28: @Composable () -> Unit = { RuleScreenSingleton28() }
internal val RuleScreenLambda29: @Composable () -> Unit = { RuleScreenSingleton29() }
internal val RuleScreenLambda30: @Composable () -> Unit = { RuleScreenSingleton30() }
internal val RuleScreenLambda31: @Composable () -> Unit = { RuleScreenSingleton31() }
internal val RuleScreenLambda32: @Composable () -> Unit = { RuleScreenSingleton32() }
internal val RuleScreenLambda33: @Composable () -> Unit = { RuleScreenSingleton33() }
internal val RuleScreenLambda34: @Composable () -> Unit = { RuleScreenSingleton34() }
internal val RuleScreenLambda35: @Composable () -> Unit = { RuleScreenSingleton35() }
internal val RuleScreenLambda12: @Composable ColumnScope.() -> Unit = { LoadRule(modifier = Modifier) }
