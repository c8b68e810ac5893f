/*
 * Each package's pager is built once and stored in the map, so repeated calls for a package return
 * the same flow and keep the pages already loaded.
 */
package com.quavoza.chatbin.application.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.quavoza.chatbin.application.data.model.SenderRecord
import com.quavoza.chatbin.application.data.repository.ChatRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The paged senders of each followed app: one flow per package, kept for the view model's life. */
@HiltViewModel
class SenderViewModel @Inject constructor(
    private val repository: ChatRepositoryImpl
) : ViewModel() {
    private val senders = HashMap<String, Flow<PagingData<SenderRecord>>>()

    fun getSenderRecordForPackage(packageName: String): Flow<PagingData<SenderRecord>> =
        senders.getOrPut(packageName) {
            // cachedIn ties the paging cache to viewModelScope, so collectors share it and it is
            // cleared when the view model is.
            repository.getSenderRecordsForPackagePaging(packageName).cachedIn(viewModelScope)
        }
}
