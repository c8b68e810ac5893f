package com.cb.cbtools.presentation.composable

import androidx.compose.runtime.Composable

/**
 * Composable slot that emits nothing; using it as content leaves that area blank.
 */
private val lambda1: @Composable () -> Unit = {

}
