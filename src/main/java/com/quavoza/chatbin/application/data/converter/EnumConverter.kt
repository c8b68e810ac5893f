/*
 * Room type converters that store each of seven enum types as its constant name and read it back
 * with valueOf. Each enum has one to- and one from- function, and each pair is the inverse of the
 * other. Rows already written depend on these names staying stable.
 */
package com.quavoza.chatbin.application.data.converter

import androidx.room.TypeConverter
import com.quavoza.chatbin.application.data.constants.CriteriaType
import com.quavoza.chatbin.application.data.constants.OperatorType
import com.quavoza.chatbin.application.data.constants.RuleStatus
import com.quavoza.chatbin.application.data.constants.RuleType
import com.quavoza.chatbin.application.data.constants.Side
import com.quavoza.chatbin.application.data.constants.Source
import com.quavoza.chatbin.application.data.constants.TimeDelayUnit

object EnumConverter {
    @TypeConverter
    fun toSide(value: String): Side {
        // valueOf matches the exact, case-sensitive constant name and throws
        // IllegalArgumentException for any stored text that names no constant, for example after a
        // constant is renamed.
        return Side.valueOf(value)
    }

    @TypeConverter
    fun fromSide(value: Side): String {
        // Storing the name rather than the ordinal means reordering constants leaves stored rows
        // readable, while renaming a constant does not.
        return value.name
    }

    @TypeConverter
    fun toSource(value: String): Source {
        return Source.valueOf(value)
    }

    @TypeConverter
    fun fromSource(value: Source): String {
        return value.name
    }

    @TypeConverter
    fun toRuleType(value: String): RuleType {
        return RuleType.valueOf(value)
    }

    @TypeConverter
    fun fromRuleType(value: RuleType): String {
        return value.name
    }

    @TypeConverter
    fun toOperatorType(value: String): OperatorType {
        return OperatorType.valueOf(value)
    }

    @TypeConverter
    fun fromOperatorType(value: OperatorType): String {
        return value.name
    }

    @TypeConverter
    fun toRuleStatus(value: String): RuleStatus {
        return RuleStatus.valueOf(value)
    }

    @TypeConverter
    fun fromRuleStatus(value: RuleStatus): String {
        return value.name
    }

    @TypeConverter
    fun toTimeDelayUnit(value: String): TimeDelayUnit {
        return TimeDelayUnit.valueOf(value)
    }

    @TypeConverter
    fun fromTimeDelayUnit(value: TimeDelayUnit): String {
        return value.name
    }

    @TypeConverter
    fun toCriteriaType(value: String): CriteriaType {
        return CriteriaType.valueOf(value)
    }

    @TypeConverter
    fun fromCriteriaType(value: CriteriaType): String {
        return value.name
    }
}
