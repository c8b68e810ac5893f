/*
 * Checks that the generated R ids resolve to the expected strings and string array in the resource
 * table.
 */
package com.quavoza.chatbin

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun committedIdsReadTheResourceTable() {
        assertEquals("Chat Bin", context.getString(R.string.app_name))
        assertEquals("notification", context.getString(R.string.key_notification))
        // The format argument is placed into the string.
        assertEquals("No conversations found for Alice", context.getString(R.string.no_conversations_found_for, "Alice"))
        // assertArrayEquals also checks the array's length and order.
        assertArrayEquals(arrayOf("com.whatsapp", "com.whatsapp.w4b"), context.resources.getStringArray(R.array.starter_apps))
    }
}
