/*
 * Either fills a lazy list slot with contact items or inserts rich text into a text field,
 * depending on typeId. Case 0 passes the contact count, a key lookup and a composable item builder
 * to ContentSlot and returns Unit. The other case returns a Boolean: false when the field is
 * read-only or disabled, and true after the edit. When an input session exists, the edit goes
 * through the edit buffer and the session. Otherwise the selected text is replaced and a new
 * TextFieldValue is built by hand.
 */
package app.composables

import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.lazy.ContentSlot
import app.richtext.AnnotatedText
import app.textfield.TextFieldNode
import app.textinput.CommitTextCommand
import app.textinput.EditCommand
import app.textinput.FinishComposingTextCommand
import app.textinput.TextFieldValue
import app.textrange.TextRangeHelper

class LazyListLambda(
    val typeId: Int,
    val targetA: Any,
    val targetB: Any?
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Stays true on both edit paths. Only the read-only or disabled check sets it to false.
        var hasChanged = true
        when (typeId) {
            0 -> {
                val contacts = targetA as List<*>
                val contentProvider = targetB as (Any?) -> Unit
                val scope = p1 as ContentSlot
                val size = contacts.size
                val keyFunc = ContactKeyLookup(contacts)
                val itemContentFunc = ContactItemContent(contacts, contentProvider)
                // One item per contact. ContactKeyLookup and ContactItemContent both capture the
                // same list, so keys and content stay aligned by index.
                scope.placeholder(size, null, keyFunc, ComposableLambdaImpl(802480018, true, itemContentFunc))
                return Unit
            }
            else -> {
                val state = targetA as TextFieldNode
                val annotatedString = p1 as AnnotatedText

                if (!state.readOnly && state.enabled) {
                    val inputSession = state.controlState.inputSession
                    if (inputSession != null) {
                        // Any composing region is finished before the commit, so the commit does
                        // not just replace an in-progress composition. A cursor position of 1
                        // places the cursor after the committed text.
                        val operations = kotlin.collections.s_2.k(
                            arrayOf<EditCommand>(
                                FinishComposingTextCommand(),
                                CommitTextCommand(annotatedString, 1)
                            )
                        )

                        val textFieldControl = state.controlState
                        val control = textFieldControl.editBuffer
                        val v = textFieldControl.onValueChange
                        val newText = control.apply(operations)

                        // The session receives the new value before onValueChange is invoked with
                        // that same value.
                        inputSession.updateState(null, newText)
                        v.invoke(newText)
                    } else {
                        // no input session: replace the selection directly and move the cursor after the inserted text
                        val value = state.value
                        val text = value.annotatedText.text
                        val textRange = value.selection
                        // The selection packs start in the high 32 bits and end in the low 32
                        // bits. A reversed selection, such as start 5 and end 2, is normalised by
                        // the minOf and maxOf calls below.
                        val beginIndex = (textRange shr 32).toInt()
                        val endIndex = (textRange and 0xFFFFFFFFL).toInt()
                        val updatedText = text.replaceRange(minOf(beginIndex, endIndex), maxOf(beginIndex, endIndex), annotatedString).toString()

                        val value1 = state.value
                        // Example: text "hello" with selection 1..3 and inserted "ab" gives
                        // "hablo". The start is 1 + 2 = 3, so the cursor collapses at 3, after the
                        // insertion.
                        val start = minOf(beginIndex, endIndex) + annotatedString.text.length
                        val updatedSelection = TextRangeHelper.packRange(start, start)

                        state.controlState.onValueChange.invoke(TextFieldValue(updatedText, updatedSelection, 4))
                    }
                } else {
                    hasChanged = false
                }

                return hasChanged
            }
        }
    }
}
