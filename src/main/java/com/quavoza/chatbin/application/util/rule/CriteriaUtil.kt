/*
 * Decides which stored rule, if any, applies to a notification's app, sender and text.
 * criteriaMatchLoop walks the rules and asks criteriaMatch about each one. criteriaMatch combines
 * an app check with a sender check and a text check, which go through criteriaCheck for one string
 * or criteriaCheckForGroupSummary for a list of lines. Both of those fold the per-criterion
 * results of singleCriteriaCheck using the rule's operator, and the object keeps no state beyond
 * its log tag.
 */
package com.quavoza.chatbin.application.util.rule

import android.util.Log
import com.quavoza.chatbin.application.data.constants.CriteriaType
import com.quavoza.chatbin.application.data.constants.OperatorType
import com.quavoza.chatbin.application.data.dto.RuleCriteria
import com.quavoza.chatbin.application.data.model.RuleRecord
import java.util.Locale

object CriteriaUtil {
    private const val TAG = "CriteriaUtil"

    /**
     * criteria matching functionality, criteria consists of ruletype, and its corresponding criterial
     */
    fun criteriaMatchLoop(
        rules: List<RuleRecord>,
        packageName: String?,
        senderName: String?,
        text: String?,
        textArray: ArrayList<String> = ArrayList()
    ): RuleRecord? {
        Log.d(
            TAG,
            "criteriaMatchLoop : : , rules : ${rules}, packageName : ${packageName}, senderName : ${senderName}, text : ${text}"
        )

        // The first matching rule wins, so list order sets priority, and later rules are not
        // checked once one has matched.
        for (rule in rules) {
            if (criteriaMatch(rule, packageName, senderName, text, textArray)) {
                Log.d(TAG, "rule Name : ${rule.ruleName} applied")
                return rule
            } else {
                Log.d(TAG, "rule Name : ${rule.ruleName} not applied")
                continue
            }
        }
        return null
    }

    /**
     * criteria matching functionality
     */
    private fun criteriaMatch(
        ruleEntity: RuleRecord,
        packageName: String?,
        sender: String?,
        text: String?,
        textArray: ArrayList<String>
    ): Boolean {
        Log.d(
            CriteriaUtil.TAG,
            "criteriaMatch : : , ruleEntity : ${ruleEntity}, packageName : ${packageName}, sender : ${sender}, text : ${text}"
        )

        // The caller's textArray picks the text path: when it is empty the single text string is
        // checked, otherwise every entry of the array is checked and text is ignored.
        val textArrayEmptyFlag = textArray.isEmpty()

        // A rule matches only when all three parts pass. The package must be in selectedApps
        // unless allAppFlag is set, the sender must pass selectedSenders unless allSenderFlag is
        // set, and the text must pass selectedText unless allTextFlag is set. For example, a rule
        // with allAppFlag and allSenderFlag set needs only its text criteria to pass.
        if (((ruleEntity.allAppFlag || (!ruleEntity.allAppFlag && ruleEntity.selectedApps.contains(
                packageName
            )))
                    && (ruleEntity.allSenderFlag || (!ruleEntity.allSenderFlag && criteriaCheck(
                ruleEntity.selectedSenders, sender, ruleEntity.senderOperator
            )))
                    && (ruleEntity.allTextFlag || (!ruleEntity.allTextFlag && ((textArrayEmptyFlag && criteriaCheck(
                ruleEntity.selectedText, text, ruleEntity.textOperator
            ))
                    || (!textArrayEmptyFlag && criteriaCheckForGroupSummary(
                ruleEntity.selectedText, textArray, ruleEntity.textOperator
            ))))))
        ) {
            Log.d(TAG, "Rule Match found")
            return true
        } else {
            Log.d(TAG, "Rule Match not found")
            return false
        }
    }

    /**
     * checks if criteria met for given operator
     */
    private fun criteriaCheck(
        criteriaList: List<RuleCriteria>,
        value: String?,
        operator: OperatorType
    ): Boolean {
        Log.d(
            CriteriaUtil.TAG,
            "criteriaCheck : : , criteriaList : $criteriaList, value : $value, operator : $operator"
        )
        // Null means no criterion has been seen yet, so the first criterion's result becomes the
        // starting value whatever the operator is.
        var finalFlag: Boolean? = null
        for (criteria in criteriaList) {
            val singleFlag = singleCriteriaCheck(criteria, value)
            Log.d(TAG, "returned value: $singleFlag")
            if (finalFlag == null) {
                finalFlag = singleFlag
            } else {
                // AND stops at the first failing criterion and OR stops at the first passing one,
                // and for any other operator only the first criterion decides. With CONTAINS "pay"
                // and STARTS_WITH "hi", the text "Hi, pay now" gives true under AND, while "pay
                // now" gives false under AND and true under OR.
                if (operator == OperatorType.AND) {
                    if (!singleFlag) {
                        finalFlag = false
                        break
                    }
                } else if (operator == OperatorType.OR) {
                    if (singleFlag) {
                        finalFlag = true
                        break
                    }
                }
            }
        }
        Log.d(CriteriaUtil.TAG, "finalFlag: $finalFlag")
        return finalFlag!!
    }

    /**
     * checks if criteria met for given operator, a criteria holds when any of the values meets it
     */
    private fun criteriaCheckForGroupSummary(
        criteriaList: List<RuleCriteria>,
        values: ArrayList<String>,
        operator: OperatorType
    ): Boolean {
        Log.d(
            CriteriaUtil.TAG,
            "criteriaCheck : : , criteriaList : $criteriaList, values : $values, operator : $operator"
        )
        var finalFlag: Boolean? = null
        for (criteria in criteriaList) {
            var singleFlag: Boolean
            singleFlag = false
            // A criterion counts as met when any single line meets it, and different criteria may
            // be met by different lines. With lines "Hi" and "pay now", STARTS_WITH "hi" AND
            // CONTAINS "pay" is true even though neither line meets both.
            for (item in values) {
                singleFlag = singleCriteriaCheck(criteria, item)
                if (singleFlag) {
                    break
                }
            }

            Log.d(TAG, "returned value: $singleFlag")
            if (finalFlag == null) {
                finalFlag = singleFlag
            } else {
                if (operator == OperatorType.AND) {
                    if (!singleFlag) {
                        finalFlag = false
                        break
                    }
                } else if (operator == OperatorType.OR) {
                    if (singleFlag) {
                        finalFlag = true
                        break
                    }
                }
            }
        }
        Log.d(CriteriaUtil.TAG, "finalFlag: $finalFlag")
        return finalFlag!!
    }

    /**
     * checks if single crieteria is met by single single RuleCriteria object
     */
    private fun singleCriteriaCheck(ruleCriteria: RuleCriteria, value: String?): Boolean {
        Log.d(
            CriteriaUtil.TAG,
            "singleCriteriaCheck : : , ruleCriteria : ${ruleCriteria.criteriaType.type}, value : ${value}"
        )
        // Every comparison ignores case: both sides are upper-cased with the default locale, and
        // EXACT_MATCH uses equals with ignoreCase. CONTAINS "otp" on "Your OTP is 1234" compares
        // "YOUR OTP IS 1234" with "OTP" and gives true.
        return when (ruleCriteria.criteriaType) {
            CriteriaType.CONTAINS -> value!!.uppercase(Locale.getDefault()).contains(
                ruleCriteria.criteriaValue!!.uppercase(
                    Locale.getDefault()))
            CriteriaType.EXACT_MATCH -> value.equals(ruleCriteria.criteriaValue, true)
            CriteriaType.STARTS_WITH -> value!!.uppercase(Locale.getDefault()).startsWith(
                ruleCriteria.criteriaValue!!.uppercase(
                    Locale.getDefault()
                )
            )
            CriteriaType.ENDS_WITH -> value!!.uppercase(Locale.getDefault()).endsWith(
                ruleCriteria.criteriaValue!!.uppercase(
                    Locale.getDefault()
                )
            )
            // Each NOT_ type negates its positive check, so NOT_CONTAINS "ad" on "Ad: sale" gives
            // false. In the group-summary path, a NOT_ criterion passes when any one line lacks
            // the value.
            CriteriaType.NOT_CONTAINS -> !value!!.uppercase(Locale.getDefault()).contains(
                ruleCriteria.criteriaValue!!.uppercase(
                    Locale.getDefault()
                )
            )
            CriteriaType.NOT_START_WITH -> !value!!.uppercase(Locale.getDefault()).startsWith(
                ruleCriteria.criteriaValue!!.uppercase(
                    Locale.getDefault()
                )
            )
            CriteriaType.NOT_END_WITH -> !value!!.uppercase(Locale.getDefault()).endsWith(
                ruleCriteria.criteriaValue!!.uppercase(
                    Locale.getDefault()
                )
            )
        }
    }
}
