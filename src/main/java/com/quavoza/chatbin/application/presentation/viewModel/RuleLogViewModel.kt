/*
 * Switches the log list between all rules and one rule type. changeType sets a LiveData key, and
 * switchMap swaps the repository flow behind ruleLogs, so observers keep a single LiveData.
 * Nothing is emitted until changeType is first called.
 */
package com.quavoza.chatbin.application.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.MutableLiveData
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.model.RuleLogRecord
import com.quavoza.chatbin.application.data.repository.RuleLogRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The rule logs: all of them, or one rule type's ("" is all); deleting hides them. */
@HiltViewModel
class RuleLogViewModel @Inject constructor(
    private val repository: RuleLogRepositoryImpl
) : ViewModel() {
    private val ruleType = MutableLiveData<String>()

    /**
     * A non-empty type must be an exact RuleType constant name, since valueOf throws on any other
     * text.
     */
    val ruleLogs: LiveData<List<RuleLogRecord>> = ruleType.switchMap { type ->
        (if (type.isEmpty()) repository.getRuleLogs() else repository.getRuleLogsForType(RuleType.valueOf(type))).asLiveData()
    }

    fun changeType(type: String) {
        // Skips an equal value so switchMap does not rebuild the flow and query again on a
        // repeated call.
        if (ruleType.value != type) ruleType.value = type
    }

    /** The log screen leaves as it deletes, so the deletes run beyond this view model's life. */
    fun deleteRuleLogsByType(type: RuleType) {
        CoroutineScope(Dispatchers.IO).launch { repository.deleteRuleLogsByType(type) }
    }

    fun deleteRecord() {
        CoroutineScope(Dispatchers.IO).launch { repository.deleteRuleLogs() }
    }
}
