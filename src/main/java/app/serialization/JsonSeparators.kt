/*
 * Encodes the JSON array brackets and the comma once in the given charset, so writers can reuse
 * the same bytes.
 */
package app.serialization

import encoding.encodeToBytes
import java.nio.charset.Charset

class JsonSeparators(charset: Charset) {
    val openBracket: ByteArray
    val closeBracket: ByteArray
    val comma: ByteArray

    init {
        openBracket = "[".encodeToBytes(charset)
        closeBracket = "]".encodeToBytes(charset)
        comma = ",".encodeToBytes(charset)
    }
}
