/*
 * Cuts a string to its first length characters and returns shorter strings unchanged.
 */
package com.quavoza.chatbin.application.util.common

object StringUtils {

    fun getTrimmedString(string: String, length: Int): String {
        return if (string.length > length)
            string.substring(0,length)
        else
            string
    }

}
