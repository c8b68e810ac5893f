/*
 * Keeps one LiveData per rule type for the lists and one state flow for the rule in the editor.
 * Editing loads through updateRuleModelState and stores through insertRule; for scheduled messages
 * the alarm is keyed by the stored id, so every save updates it.
 */
package com.quavoza.chatbin.application.presentation.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.quavoza.chatbin.BaseApplication
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.dto.RuleModelState
import com.quavoza.chatbin.application.data.model.RuleRecord
import com.quavoza.chatbin.application.data.repository.RuleRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The rules of each type (highest priority first) and the rule being edited. Saving a scheduled
 * rule sets, moves or cancels its alarm.
 */
@HiltViewModel
class RuleViewModel @Inject constructor(
    private val repository: RuleRepositoryImpl
) : ViewModel() {
    private val _ruleModelState = MutableStateFlow(RuleModelState.Empty)
    val ruleModelState: StateFlow<RuleModelState> = _ruleModelState
    /**
     * Repeated calls for a type return the same LiveData rather than wrapping a new repository
     * flow each time.
     */
    private val rulesByType = HashMap<RuleType, LiveData<List<RuleRecord>>>()

    fun getRuleFlowByType(type: RuleType): LiveData<List<RuleRecord>> =
        rulesByType.getOrPut(type) { repository.getRuleFlowByType(type).asLiveData() }

    /** Loads rule id, or a new rule of the type for id 0. */
    fun updateRuleModelState(id: Int, type: RuleType) {
        viewModelScope.launch {
            // Id 0 skips the lookup, and an id with no stored rule also falls back to an empty
            // rule of the type.
            val rule = if (id == 0) null else repository.getRuleById(id)
            _ruleModelState.value = RuleModelState(rule ?: RuleRecord.getEmptyRule(type), false)
        }
    }

    /** The editor leaves as it saves, so the save runs beyond this view model's life. */
    fun insertRule(context: Context, rule: RuleRecord) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only a new rule gets a priority: one more than getLowestPriority returns, e.g. 3
            // gives 4, and null, when none is stored, gives 1.
            if (rule.id == 0) rule.priority = (repository.getLowestPriority() ?: 0) + 1
            // The returned id keys the alarm, not rule.id, which is still 0 for a new rule.
            val id = repository.insertRule(rule).toInt()
            if (rule.ruleType == RuleType.SCHEDULED_MESSAGE) {
                val alarmHelper = BaseApplication.instance.alarmHelper
                // Disabled is tested first, so disabling cancels the alarm even if one exists; an
                // enabled rule moves its existing alarm or sets a new one at scheduledAt.
                when {
                    rule.status == RuleStatus.RULE_DISABLED -> alarmHelper.cancelAlarm(context, id)
                    alarmHelper.alarmExist(context, id) -> alarmHelper.updateAlarm(context, id, rule.scheduledAt)
                    else -> alarmHelper.setAlarm(context, id, rule.scheduledAt)
                }
            }
        }
    }

    fun deleteRuleAtIndex(rule: RuleRecord) {
        viewModelScope.launch { repository.deleteRuleById(rule.id) }
    }

    fun deleteRuleByType(type: RuleType) {
        viewModelScope.launch { repository.deleteRuleByType(type) }
    }

    /** Gives rule the priority of the rule above it in the list, and that one rule's. */
    fun swapUp(rule: RuleRecord, ruleAbove: RuleRecord) {
        // Each rule takes the other's old priority as read from the objects passed in, so both
        // must hold their current stored values.
        viewModelScope.launch {
            repository.insertRule(rule.copy(priority = ruleAbove.priority))
            repository.insertRule(ruleAbove.copy(priority = rule.priority))
        }
    }
}
