/*
 * Builds a settings page from a DynamicConfig instead of fixed code. SettingsScreen adds the app
 * bar and passes the config to Settings, which puts each category in a lazy list through
 * PreferenceCategoryComposable. Each category draws a PreferenceHeader, then one row for each
 * preference whose show expression evaluates true against the config's SharedPreferences. A row's
 * switch reads and writes those SharedPreferences under the preference's pref key, and a click on
 * the row runs that preference's resolved action.
 */
package com.cb.cbtools.presentation.composable

import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cb.cbtools.dynamic.DynamicConfig
import com.cb.cbtools.dynamic.data.PreferenceCategory
import com.cb.cbtools.dynamic.util.ActionResolver
import com.cb.cbtools.dynamic.util.ExpressionResolver
import com.cb.cbtools.dynamic.util.IconResolver
import com.cb.cbtools.presentation.common.CbAppBar
import com.cb.cbtools.presentation.common.CbListItem
import com.cb.cbtools.presentation.common.CbListItemAction
import com.cb.cbtools.presentation.common.CbListItemIconImageBitmapPrimary
import com.cb.cbtools.presentation.common.CbListItemIconImageVectorPrimary
import com.cb.cbtools.presentation.common.CbListItemSummary
import com.cb.cbtools.presentation.common.CbListItemTitle

/********* SETTING SCREEN *********/

@Composable
fun SettingsScreen(
    navigateUp: () -> Boolean,
    dynamicConfig: DynamicConfig,
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    primaryTextColor: Color = MaterialTheme.colorScheme.onBackground,
    secondaryTextColor: Color = MaterialTheme.colorScheme.onBackground,
    dividerColor: Color = Color.Transparent
) {
    // Scaffold reports the top bar's space as innerPadding, and the content Column applies it so
    // the list starts below the bar.
    Scaffold(
        topBar = {
            CbAppBar(
                title = "Settings",
                onNavigate = { navigateUp() }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(MaterialTheme.colorScheme.primary)
            ) {
                // The card has 20dp of top padding and 35dp rounded top corners, so this Column's
                // primary background shows above and around it as a colored band.
                Settings(dynamicConfig, backgroundColor, primaryTextColor, secondaryTextColor, dividerColor)
            }
        }
    )
}

/**
 * Draws the rounded card that holds the scrolling list of categories; if preferenceCategories is
 * null, the card stays empty.
 */
@Composable
fun Settings(
    dynamicConfig: DynamicConfig,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    dividerColor: Color
) {
    // Read once here and passed down, because each row needs a Context to build its click action.
    val context = LocalContext.current
    // The card's container color comes from the theme, not from backgroundColor; that parameter
    // only tints each category column inside the card.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp),
        shape = RoundedCornerShape(35.dp, 35.dp, 0.dp, 0.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background
        )
    ) {

        // Remembered across recompositions of the card, and the same instance is handed to every
        // category.
        var globalState by remember {
                mutableStateOf(GlobalState(0))
        }

        dynamicConfig.preferenceCategories?.let { preferenceCategories ->
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // A null key makes the list track items by their index.
                items(
                    count = preferenceCategories.size,
                    key = null,
                    contentType = { null }
                ) { index ->
                    PreferenceCategoryComposable(
                        preferenceCategory = preferenceCategories[index],
                        context = context,
                        dynamicConfig = dynamicConfig,
                        backgroundColor = backgroundColor,
                        primaryTextColor = primaryTextColor,
                        secondaryTextColor = secondaryTextColor,
                        dividerColor = dividerColor,
                        globalState = globalState,
                        onUpdateCount = {
                        }
                    )
                }
            }
        }
    }
}

/**
 * Lays out one category: its header, then a row and a divider for each preference that passes its
 * show expression. A null title throws at the !! below, and a null preference list leaves only the
 * header.
 */
@Composable
fun PreferenceCategoryComposable(
    preferenceCategory: PreferenceCategory,
    context: Context,
    dynamicConfig: DynamicConfig,
    backgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    dividerColor: Color,
    globalState: GlobalState,
    onUpdateCount: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PreferenceHeader(
            modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
            title = preferenceCategory.title!!
        )
        preferenceCategory.preferences?.forEach { preference ->
            Log.i("globalState", globalState.count.toString())
            // When the expression evaluates false, nothing is emitted for that preference, not
            // even a divider.
            if (ExpressionResolver.evaluate(dynamicConfig.sharedPreferences, preference.showExpression)) {
                // SharedPreferences is read with true as the default, so a key that was never
                // written shows as checked. remember has no keys, so after this first read the row
                // keeps its own copy and does not pick up later changes to the same key made
                // elsewhere.
                var checked by remember { mutableStateOf(dynamicConfig.sharedPreferences.getBoolean(preference.pref, true)) }

                if (globalState.count < 0) {

                    Text(
                        text = "count ${globalState.count}"
                    )
                }
                // On click, onUpdateCount runs only when the preference has a show expression.
                // Then ActionResolver builds a function from the app name, context and action, and
                // the code calls it right away. Title and summary replace #APP_NAME# with the app
                // name, so "Rate #APP_NAME#" with appName "Tools" reads "Rate Tools". A null title
                // throws, and a null summary leaves the supporting line empty.
                CbListItem(
                    onClick = {
                        if (preference.showExpression != null) {
                            onUpdateCount()
                        }
                        ActionResolver.getAction(
                            dynamicConfig.appName,
                            context,
                            preference.action
                        )()
                    },
                    leadingContent = {
                        if (preference.icon != null && preference.icon!!.imageVector == null) {
                            // The bitmap path runs only when an icon exists but has no image
                            // vector. Every other case, including no icon at all, goes to the
                            // vector branch.
                            val icon = IconResolver.getBitmap(preference.icon!!)
                            CbListItemIconImageBitmapPrimary(
                                bitmap = icon,
                                size = 35.dp,
                            ) {}
                        } else {
                            // Here preference.icon may be null; Icons.Filled.Settings is passed
                            // next to it.
                            val icon = IconResolver.getImageVector(
                                preference.icon,
                                Icons.Filled.Settings
                            )
                            CbListItemIconImageVectorPrimary(
                                icon = icon,
                                size = 35.dp
                            ) {}
                        }
                    },
                    headlineContent = {
                        CbListItemTitle(
                            text = preference.title!!.replace(
                                "#APP_NAME#",
                                dynamicConfig.appName
                            ),
                            textColor = primaryTextColor
                        )
                    },
                    supportingContent = {
                        preference.summary?.let { summary ->
                            CbListItemSummary(
                                text = summary.replace(
                                    "#APP_NAME#",
                                    dynamicConfig.appName
                                ),
                                textColor = secondaryTextColor
                            )
                        }
                    },
                    trailingContent = {
                        CbListItemAction(type = preference.type, checked = checked) {
                            // The state flips before the write, so the write stores the new value:
                            // a stored false shows unchecked, and a tap sets checked to true and
                            // stores true.
                            checked = !checked
                            // apply changes the in-memory preferences at once and writes to disk
                            // in the background. Later reads of this key through the same
                            // SharedPreferences see the new value without waiting for the disk.
                            dynamicConfig.sharedPreferences.edit()
                                .putBoolean(
                                    preference.pref,
                                    checked
                                )
                                .apply()
                        }
                    },
                )
                // A divider follows each shown row, including the last one in a category; the
                // default color is Transparent.
                HorizontalDivider(
                    color = dividerColor
                )
            }
        }
    }
}

/**
 * Draws a category title as one gray line in the small body style, cut off with an ellipsis when
 * it is too long.
 */
@Composable
fun PreferenceHeader(
    modifier: Modifier,
    title: String
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 20dp inset keeps the header text away from the card's left edge.
            Spacer(
                modifier = Modifier.width(20.dp)
            )
            Text(
                text = title,
                color = Color.Gray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
