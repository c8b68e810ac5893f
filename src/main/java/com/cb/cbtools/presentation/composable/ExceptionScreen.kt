package com.cb.cbtools.presentation.composable

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cb.cbtools.R

/**
 * Delete icon tinted onPrimary, so it reads only on a primary-coloured background; the description
 * comes from R.string.delete.
 */
private val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Delete,
        contentDescription = stringResource(
            id = R.string.delete,
        ),
        tint = MaterialTheme.colorScheme.onPrimary,
    )
}
