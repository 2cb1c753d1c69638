/*
 * Round-trips a map of nullable longs through kotlinx JSON, checking that each long is written as
 * a string and null stays null.
 */
package app.serialization

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SerializersTest {
    @Test
    fun longsTravelAsStringsInsideBuiltinCollections() {
        val serializer = mapSerializer(String.stringSerializer(), listSerializer(LongAsStringSerializer.nullable()))
        // 9007199254740993 is 2^53 + 1, more than a double holds exactly.
        val value = mapOf("ids" to listOf(9007199254740993L, null))
        val json = Json.encodeToString(serializer, value)
        assertEquals("""{"ids":["9007199254740993",null]}""", json)
        assertEquals(value, Json.decodeFromString(serializer, json))
    }
}
