/*
 * Describes one logged rule run: which rule fired, on which sender and text, what action was
 * taken, and when any next run is due. The secondary constructor sets id to 0 and time to the
 * current moment. It leaves visible at its default true.
 */
package com.quavoza.chatbin.application.data.model

import com.quavoza.chatbin.application.data.constants.RuleType
import java.util.Calendar

data class RuleLogRecord(
    var id: Int,

    var ruleId: Int,

    var ruleName: String?,

    var ruleType: RuleType,

    var senderName: String?,

    var chatText: String?,

    var chatTextArray: List<String>? = null,

    var packageName: String?,

    var time: Calendar,

    var actionItem: String,

    var actionTaken: String,

    var testMode: Boolean = false,

    var run: Boolean = true,

    var nextRun: Calendar?,

    var visible: Boolean = true,
) {

    /**
     * Requires non-null name, text, package and sender. chatTextArray defaults to an empty list
     * here, while the primary constructor defaults it to null.
     */
    constructor(
        ruleId: Int,
        ruleName: String,
        chatText: String,
        ruleType: RuleType,
        packageName: String,
        senderName: String,
        actionTaken: String,
        chatTextArray: List<String> = emptyList(),
        actionItem: String = "",
        testMode: Boolean = false,
        run: Boolean = true,
        nextRun: Calendar? = null

    ) : this(
        0,
        ruleId,
        ruleName,
        ruleType,
        senderName,
        chatText,
        chatTextArray,
        packageName,
        Calendar.getInstance(),
        actionItem,
        actionTaken,
        testMode,
        run,
        nextRun
    )

    /**
     * Leaves out visible. It quotes ruleType and nextRun, so a missing next run prints as 'null'.
     */
    override fun toString(): String {
        return "RuleLogRecord(id=$id, ruleId=$ruleId, ruleName=$ruleName, ruleType='$ruleType', senderName=$senderName, chatText=$chatText, chatTextArray=$chatTextArray, packageName=$packageName, time=$time, actionItem=$actionItem, actionTaken=$actionTaken, testMode=$testMode, run=$run, nextRun='$nextRun')"
    }

}
