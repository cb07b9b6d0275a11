/*
 * Picks one conversion by the kind code. Kinds 0 and 4 only check the argument's type and return
 * Unit, kinds 2 and 3 return copies of UI state with one field changed, kind 5 delegates to the
 * statement's W0, kind 6 strips non-digits, and other kinds return the argument unchanged. Kind 1
 * lists the activities that accept ACTION_PROCESS_TEXT for plain text and that this app may start.
 */
package R

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.chat.ChatMessageEntry
import app.chat.SendStatus
import app.signin.SignInUiState

class ProcessTextResolver(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for a value of another type; otherwise the
                // value is ignored.
                p1 as l1.d0_2
                return Unit
            }
            1 -> {
                val ctx = p1 as Context
                val pm = ctx.getPackageManager()
                val query = Intent()
                    .setAction(Intent.ACTION_PROCESS_TEXT)
                    .setType("text/plain")
                // Flags 0 applies no extra matching filters to the query.
                val rawList = pm.queryIntentActivities(query, 0)
                val list = rawList
                val capacity = list.size
                val result = ArrayList<ResolveInfo>(capacity)
                for (resolve in list) {
                    val ai = resolve.activityInfo
                    var allowed = true
                    // Activities in the app's own package are always kept; others must be exported
                    // and, if they declare a permission, the app must hold it.
                    if (ctx.packageName != ai.packageName) {
                        if (!ai.exported) {
                            allowed = false
                        } else {
                            val perm = ai.permission
                            if (perm != null) {
                                if (ctx.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                                    allowed = false
                                }
                            }
                        }
                    }
                    if (allowed) result.add(resolve)
                }
                return result
            }
            2 -> {
                val uiState = p1 as SignInUiState
                // Only isLoading changes; all other fields of the state are kept.
                val result = uiState.copy(isLoading = false)
                return result
            }
            3 -> {
                val msg = p1 as ChatMessageEntry
                // Marks the message as being sent while keeping its other fields.
                val updated = msg.copy(status = SendStatus.Sending)
                return updated
            }
            4 -> {
                p1 as q1.C_2
                return Unit
            }
            5 -> {
                val stmt = p1 as r3.d_2
                return stmt.W0()
            }
            6 -> {
                val raw = p1 as String
                val sb = StringBuilder()
                var i = 0
                val len = raw.length
                while (i < len) {
                    val c = raw[i]
                    // Character.isDigit also accepts non-ASCII digits; for example "a1-b2 3"
                    // becomes "123", and a string without digits becomes "".
                    if (Character.isDigit(c)) sb.append(c)
                    i++
                }
                return sb.toString()
            }
            else -> {
                return p1
            }
        }
    }
}
