/*
 * Holds one mutable counter, starting at zero, as a data class.
 */
package com.cb.cbtools.presentation.composable

data class GlobalState(
    var count: Int = 0,
)
