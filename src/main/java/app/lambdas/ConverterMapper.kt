/*
 * Maps one input to one output per kind. It turns unit values into animation vectors, screen
 * states into cleared or toggled copies, saved lists back into a line style, and the text before
 * the cursor into a delete command. Kind is fixed at construction, and the argument is cast to
 * that branch's type on every call.
 */
package app.lambdas

import builders.ConfigBuilder
import com.renbero.msdk.core.di.CommonInjector
import commands.DeleteTextCommand
import coroutines.JobElement
import di.Module
import emoji.EmojiSupport
import app.lambdas.Offset
import items.ItemWrapper
import kotlin.coroutines.CoroutineContext
import profile.ProfileState
import richtext.Savers
import search.SearchState
import textfield.HandleVectors
import textfield.TextValue
import textfield.TextValueSnapshot
import toggles.ToggleState
import typography.LineStyle
import units.DpValue

class ConverterMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> { val z = p as DpValue; AnimationVector1D(z.value) }
        1 -> { p as ConfigBuilder; Unit }
        2 -> CommonInjector.I(p as Module)
        3 -> SearchState.withQuery(p as SearchState, "")
        4 -> {
            val c: TextValue = p as TextValueSnapshot
            val text = c.annotatedText.text
            // The cursor position is the low 32 bits of the packed selection.
            val end = (c.selection and 0xffffffffL).toInt()
            // Start of the code point (or emoji) right before the cursor
            val start = if (end > 0) {
                val emojiCompat = EmojiSupport.getInstanceOrNull()
                if (emojiCompat == null) {
                    // Stepping back one code point treats a surrogate pair as one character: in
                    // "a😀" with the cursor at 3 the start becomes 1.
                    Character.offsetByCodePoints(text, end, -1)
                } else {
                    val emojiStart = emojiCompat.b(end - 1, text)
                    // A negative result from the emoji helper falls back to the same
                    // one-code-point step.
                    if (emojiStart < 0) Character.offsetByCodePoints(text, end, -1) else emojiStart
                }
            } else -1
            // With the cursor at 0 nothing precedes it, so null is returned; otherwise the command
            // gets the length to remove (2 in the emoji example above) and 0.
            if (start != -1) DeleteTextCommand((c.selection and 0xffffffffL).toInt() - start, 0) else null
        }
        5 -> ToggleState.withEnabled(p as ToggleState, false)
        // 9205357640488583168L marks an unspecified offset
        6 -> { val z = p as Offset; if ((0x7fffffff7fffffffL and z.packedValue) != 9205357640488583168L) { val hi = z.packedValue shr 32; val lo = (0xffffffffL and z.packedValue); AnimationVector2D(Float.fromBits(hi.toInt()), Float.fromBits(lo.toInt())) } else HandleVectors.unspecified }
        7 -> ProfileState.copy(p as ProfileState, null, null, null, null, null, null, false, false, 255)
        8 -> (p as ItemWrapper).value
        9 -> {
            val t = p as List<*>
            val o2 = t[0]
            // Each of the three saved entries is restored through its own saver, and a null entry
            // ends in a NullPointerException from the non-null assertion.
            val first = (if (o2 != null) Savers.alignmentSaver.restore.invoke(o2) as LineStyle.Alignment else null)!!
            val o3 = t[1]
            val second = (if (o3 != null) Savers.trimSaver.restore.invoke(o3) as LineStyle.Trim else null)!!
            val third = t[2]
            val r = (if (third != null) Savers.modeSaver.restore.invoke(third) as LineStyle.Mode else null)!!
            val c = LineStyle(first.value, second.value, r.value)
            c
        }
        else -> { val element = p as CoroutineContext.Element; element as? JobElement }
    }
}
