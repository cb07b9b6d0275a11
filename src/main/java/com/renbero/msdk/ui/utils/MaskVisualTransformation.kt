/*
 * Shows raw input through a mask in which '#' marks a slot for one typed character and every other
 * character is a literal that the display inserts. filter walks the input and emits any run of
 * literals before each typed character. The offset mapping converts cursor positions between raw
 * and masked text by counting '#' slots in the mask.
 */
package com.renbero.msdk.ui.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.abs

internal class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    // Positions in the mask that hold literal characters rather than '#' placeholders
    private val literalIndices =
        mutableListOf<Int>().apply {
            for (i in mask.indices) {
                if (mask[i] != '#') {
                    this.add(i)
                }
            }
        }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0

        // With mask "##/##" and input "123", the third character meets the literal at index 2,
        // giving "12/3"; literals after the last typed character are not emitted.
        text.text.forEachIndexed { index, c ->
            while (literalIndices.contains(maskIndex)) {
                out += mask[maskIndex]
                maskIndex++
            }

            out += c
            maskIndex++
        }

        return TransformedText(
            AnnotatedString(out),
            object : OffsetMapping {
                override fun transformedToOriginal(offset: Int): Int {
                    var added = 0
                    // Counts '#' slots among the first offset mask characters; for example,
                    // transformed offset 4 in "##/##" maps back to 3.
                    val sequence = mask.take(abs(offset))
                    sequence.forEach { if (it == '#') added += 1 }

                    return added
                }

                override fun originalToTransformed(offset: Int): Int {
                    val abs = abs(offset)
                    if (abs == 0) return 0

                    var added = 0
                    // Finds the mask index where the offset-th slot falls; for example, offset 3
                    // in "##/##" is reached at i = 3, which returns 4.
                    mask.forEachIndexed { i, c ->
                        if (c == '#') {
                            added += 1
                        }

                        if (added >= abs) {
                            return mask.substring(startIndex = 0, endIndex = i).length + 1
                        }
                    }

                    return mask.length + 1
                }
            }
        )
    }
}
