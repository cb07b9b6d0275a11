/*
 * Turns a serial format into a converter only when that format is a kotlinx Json instance; for any
 * other format it returns null.
 */
package app.serialization

import kotlinx.serialization.json.Json
import serialization.ContentConverter
import app.serialization2.SerialFormat

class KotlinxJsonConverterFactory : ContentConverter {

    override fun convert(format: SerialFormat): io.ktor.serialization.kotlinx.json.a_2? {
        val json = format as? Json ?: return null
        return io.ktor.serialization.kotlinx.json.a_2(json)
    }

}
