/*
 * Room type converters that store string sets and lists as JSON text through Gson and read them
 * back. Each pair is the inverse of the other, and every call builds its own Gson and type token,
 * so no state is shared.
 */
package com.quavoza.chatbin.application.data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object CollectionsConverter {
    @TypeConverter
    fun fromStringToSet(value: String?): Set<String> {
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise drop, so Gson can rebuild a set of strings.
        val listType: Type = object : TypeToken<Set<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromSet(list: Set<String>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringToList(value: String?): List<String>? {
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<String?>?): String {
        return Gson().toJson(list)
    }
}
