package decode

/**
 * Decodes bytes[beginIndex, endIndex) as UTF-8. A malformed, truncated, overlong or surrogate
 * sequence becomes U+FFFD. Only a bad range throws.
 */
public fun decodeUtf8(bytes: ByteArray, beginIndex: Int, endIndex: Int): String {
	if (beginIndex < 0 || endIndex > bytes.size || beginIndex > endIndex) {
		throw IndexOutOfBoundsException("size=${bytes.size} beginIndex=$beginIndex endIndex=$endIndex")
	}
	// This length is always enough: a 4-byte sequence yields two chars, and every other path
	// yields at most one char per byte consumed.
	val charArray = CharArray(endIndex - beginIndex)
	var outputIndex = 0

	var i = beginIndex
	loop@ while (i < endIndex) {
		val b0 = bytes[i].toInt()

		when {
			b0 >= 0 -> {
				// 0xxxxxxx
				// U+0000 to U+007F
				// 1 byte

				charArray[outputIndex++] = b0.toChar()
				i++

				// Fast-path for ASCII.
				while (i < endIndex) {
					val b0 = bytes[i]
					if (b0 < 0) break // Not ASCII.

					i++
					charArray[outputIndex++] = b0.toInt().toChar()
				}
			}

			// b0 is sign-extended, so a 110xxxxx lead byte shifts to -2. For example, 0xC3 is -61,
			// and -61 shr 5 is -2.
			b0 shr 5 == -2 -> {
				// 110xxxxx 10xxxxxx
				// U+0080 to U+07FF
				// 2 bytes

				// 2 bytes, need 1 byte
				if (endIndex <= i + 1) {
					charArray[outputIndex++] = 0xfffd.toChar()
					i++
					continue
				}

				val b1 = bytes[i+1].toInt()

				if (b1 and 0xc0 != 0x80) {
					// We expected a second byte, but we got something else.
					charArray[outputIndex++] = 0xfffd.toChar()
					i++
					continue
				}

				// The constant cancels the sign-extension and marker bits. For C3 A9: 0xFFFFF0C0
				// xor 0xFFFFFFA9 is 0x0F69, and xor 0x0F80 gives 0xE9.
				val codePoint =
					(b0 shl 6) xor
					b1 xor
					0x0f80

				// A value below 0x80 is an overlong form, such as C0 80.
				charArray[outputIndex++] = if (codePoint < 0x80) {
					0xfffd
				} else {
					codePoint
				}.toChar()
				i += 2
			}

			b0 shr 4 == -2 -> {
				// 1110xxxx 10xxxxxx 10xxxxxx
				// U+0800 to U+FFFF
				// 3 bytes

				// 3 bytes, need 2 bytes
				if (endIndex <= i + 2) {
					charArray[outputIndex++] = 0xfffd.toChar()

					// skip the second byte too if it is a continuation byte
					i += if (endIndex <= i + 1 || bytes[i + 1].toInt() and 0xc0 != 0x80) 1 else 2
					continue

				}

				val b1 = bytes[i + 1].toInt()
				if (b1 and 0xc0 != 0x80) {
					// We expected a second byte, but we got something else.
					charArray[outputIndex++] = 0xfffd.toChar()
					i++
					continue
				}

				val b2 = bytes[i+2].toInt()
				if (b2 and 0xc0 != 0x80) {
					// We expected a third byte, but we got something else.
					charArray[outputIndex++] = 0xfffd.toChar()
					i += 2
					continue
				}

				val codePoint =
					(b0 shl 12) xor
					(b1 shl 6) xor
					b2 xor
					0xfffe1f80.toInt()

				// Overlong forms below 0x800 and surrogate code points are both rejected.
				charArray[outputIndex++] = if (codePoint < 0x800) {
					0xfffd
				} else if (codePoint in 0xd800..0xdfff) {
					0xfffd // Surrogate character.
				} else {
					codePoint
				}.toChar()
				i += 3
			}

			b0 shr 3 == -2 -> {
				// 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
				// U+10000 to U+10FFFF
				// 4 bytes
				// 4 bytes, need 3 bytes
				if (endIndex <= i + 3) {
					charArray[outputIndex++] = 0xfffd.toChar()
					// skip the continuation bytes that follow
					i += when {
						endIndex <= i + 1 || bytes[i + 1].toInt() and 0xc0 != 0x80 -> 1
						endIndex <= i + 2 || bytes[i + 2].toInt() and 0xc0 != 0x80 -> 2
						else -> 3
					}
					continue
				}

				val b1 = bytes[i+1].toInt()
				if (b1 and 0xc0 != 0x80) {
					// We expected a second byte, but we got something else.
					charArray[outputIndex++] = 0xfffd.toChar()
					i++
					continue
				}

				val b2 = bytes[i+2].toInt()
				if (b2 and 0xc0 != 0x80) {
					// We expected a third byte, but we got something else.
					charArray[outputIndex++] = 0xfffd.toChar()
					i += 2
					continue
				}

				val b3 = bytes[i+3].toInt()
				if (b3 and 0xc0 != 0x80) {
					// We expected a fourth byte, but we got something else.
					charArray[outputIndex++] = 0xfffd.toChar()
					i += 3
					continue
				}

				val codePoint =
					(b0 shl 18) xor
					(b1 shl 12) xor
					(b2 shl 6) xor
					b3 xor
					0x381f80

				when {
					codePoint > 0x10FFFF -> charArray[outputIndex++] = 0xfffd.toChar()
					codePoint in 0xD800..0xDFFF -> charArray[outputIndex++] = 0xfffd.toChar()
					codePoint < 0x10000 -> charArray[outputIndex++] = 0xfffd.toChar()
					codePoint == 0xfffd -> charArray[outputIndex++] = codePoint.toChar()
					else -> {
						// The high surrogate is 0xD800 + ((cp - 0x10000) shr 10), folded to 0xD7C0
						// + (cp shr 10). For example, U+1F600 gives 0xD83D, 0xDE00.
						charArray[outputIndex++] = (0xd7c0 + (codePoint ushr 10)).toChar()
						charArray[outputIndex++] = (0xdc00 + (codePoint and 0x03ff)).toChar()
					}
				}
				i += 4
			}

			else -> {
				// 10xxxxxx // Unexpected continuation.
				// 11111xxx // Unknown encoding.
				charArray[outputIndex++] = 0xfffd.toChar()
				// One replacement per stray byte, then decoding resumes at the next byte.
				i++
			}

		}
	}

	// Only the filled prefix is returned.
	return charArray.concatToString(endIndex = outputIndex)
}
