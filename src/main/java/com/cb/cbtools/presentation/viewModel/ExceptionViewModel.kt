/*
 * Exposes the stored exception records as a Flow from the repository and clears them on request.
 */
package com.cb.cbtools.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cb.cbtools.data.model.ExceptionRecord
import com.cb.cbtools.data.repository.ExceptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class ExceptionViewModel @Inject constructor(
    private val repository: ExceptionRepository
) : ViewModel() {
    val exceptions: Flow<List<ExceptionRecord>> = repository.getExceptions()

    fun deleteExceptions() {
        // Runs in viewModelScope, so a deletion still running is cancelled when the view model is
        // cleared.
        viewModelScope.launch { repository.deleteExceptions() }
    }
}
