/*
 * Pairs a criteria type with an optional value to test against.
 */
package com.quavoza.chatbin.application.data.dto

import com.quavoza.chatbin.application.data.constants.CriteriaType

data class RuleCriteria(

    var criteriaType: CriteriaType,
    var criteriaValue: String?
)
