/*
 * Builds a scrollable tab strip above a horizontal pager, and both share one PagerState so swiping
 * and tapping stay in step. TabAndTabsContent owns that state. It draws Tabs on the primary colour
 * and the pages below them in a panel with rounded top corners, and it reports every change of the
 * current page through changeSelectedTab. Tabs reads the current page for selection and for the
 * indicator, and a tap scrolls the pager inside a coroutine. The tab items are only counted:
 * callers supply each page body and each tab icon by index.
 */
package com.cb.cbtools.presentation.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun <T> TabAndTabsContent(
    modifier: Modifier,
    tabs: List<T>,
    changeSelectedTab: (Int) -> Unit,
    content: @Composable (Int) -> Unit,
    tabIcon: @Composable (index: Int) -> Unit
) {

    // The page count lambda reads tabs.size, so page indices match tab indices.
    val state = rememberPagerState { tabs.size }

    // The effect is keyed on currentPage, so it relaunches on every page change, swipes included,
    // and it also reports the initial page 0 on first composition.
    LaunchedEffect(state.currentPage) {
        changeSelectedTab(state.currentPage)
    }

    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Tabs(
            tabs = tabs,
            pagerState = state,
            changeSelectedTab = changeSelectedTab,
            tabIcon = tabIcon
        )
        // Padding comes before clip and background, which leaves a 5 dp strip of primary colour
        // between the tab row and the panel. The panel's top corners are rounded by 35 dp.
        TabsContent(state = state, modifier = Modifier
            .fillMaxSize()
            .padding(top = 5.dp)
            .clip(shape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
            .background(MaterialTheme.colorScheme.background)) { page ->
            content(page)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun <T> Tabs(
    tabs: List<T>,
    pagerState: PagerState,
    changeSelectedTab: (Int) -> Unit,
    tabIcon: @Composable (index: Int) -> Unit,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onPrimary
) {
    val scope = rememberCoroutineScope()

    val selectedTabIndex = pagerState.currentPage

    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        containerColor = containerColor,
        contentColor = contentColor,
        edgePadding = 8.dp,
        indicator = {positions ->
            TabRowDefaults.PrimaryIndicator(
                modifier = Modifier
                    .tabIndicatorOffset(positions[pagerState.currentPage])
                    .padding(horizontal = 30.dp),
                height = 1.dp,
                color = Color.White
            )
        },
        divider = {}
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // A tap reports the index first and then animates the pager. The effect
                        // above then reports the new current page again, and it can also report
                        // pages passed during the animation.
                        changeSelectedTab(index)
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                icon = { tabIcon(index) }
            )
        }
    }


}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabsContent(
    state: PagerState,
    modifier: Modifier,
    content: @Composable (Int) -> Unit
) {
    // Each page is composed by passing its index to the caller's content lambda.
    HorizontalPager(
        state = state,
        modifier = modifier
    ) { page ->
        content(page)
    }
}

private val emptyContent: @Composable () -> Unit = {

}
