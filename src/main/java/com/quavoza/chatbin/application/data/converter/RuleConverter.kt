/*
 * Room type converters that serialize lists of RuleCriteria, lists of ReplaceTextEntity and sets
 * of UniqueSender to JSON text with Gson and back. Each direction builds a fresh Gson and a
 * TypeToken for the collection type, so the element type survives erasure. Serialize and parse use
 * the same token per type, so a value written by one reads back through its partner.
 */
package com.quavoza.chatbin.application.data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavoza.chatbin.application.data.dto.ReplaceTextEntity
import com.quavoza.chatbin.application.data.dto.RuleCriteria
import com.quavoza.chatbin.application.data.dto.UniqueSender

object RuleConverter {
    @TypeConverter
    fun fromRuleCriteriaList(ruleCriteria: List<RuleCriteria>): String {
        val gson = Gson()
        // Passing the explicit type makes Gson serialize by the declared element type rather than
        // by each object's runtime class.
        val type = object : TypeToken<List<RuleCriteria?>?>() {}.type
        return gson.toJson(ruleCriteria, type)
    }

    @TypeConverter
    fun toRuleCriteriaList(ruleCriteriaString: String?): List<RuleCriteria> {
        val gson = Gson()
        val type = object : TypeToken<List<RuleCriteria?>?>() {}.type
        // Gson fills each RuleCriteria from JSON keys that come from field names unless annotated
        // otherwise, so renaming a field leaves it at its default for rows already stored.
        return gson.fromJson<List<RuleCriteria>>(ruleCriteriaString, type)
    }

    @TypeConverter
    fun fromReplaceTextEntityList(replaceTextEntity: List<ReplaceTextEntity>): String {
        val gson = Gson()
        val type = object : TypeToken<List<ReplaceTextEntity?>?>() {}.type
        // Written with the same list token that toReplaceTextEntityList reads with, so the two
        // stay symmetric.
        return gson.toJson(replaceTextEntity, type)
    }

    @TypeConverter
    fun toReplaceTextEntityList(replaceTextEntityString: String?): List<ReplaceTextEntity> {
        val gson = Gson()
        val type = object : TypeToken<List<ReplaceTextEntity?>?>() {}.type
        return gson.fromJson<List<ReplaceTextEntity>>(replaceTextEntityString, type)
    }

    @TypeConverter
    fun fromUniqueSenderSet(savableAppEntities: Set<UniqueSender>): String {
        val gson = Gson()
        // On reading, Gson rebuilds a Set from the JSON array, so elements that compare equal
        // under UniqueSender's equals collapse into one.
        val type = object : TypeToken<Set<UniqueSender?>?>() {}.type
        return gson.toJson(savableAppEntities, type)
    }

    @TypeConverter
    fun toUniqueSenderSet(savableAppEntityString: String?): Set<UniqueSender> {
        val gson = Gson()
        val type = object : TypeToken<Set<UniqueSender?>?>() {}.type
        return gson.fromJson<Set<UniqueSender>>(savableAppEntityString, type)
    }
}
