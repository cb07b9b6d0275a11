/*
 * Adapts the a_2 callback interface to a lambda that takes an ActivityResult.
 */
package app.login.listeners

import androidx.activity.result.ActivityResult
import h.a_2

class ActivityResultAdapter(
    val callback: (ActivityResult) -> Unit,
) : a_2<Any?> {
    override fun b(result: Any?) {
        // The cast fails at run time for any other result, including null.
        callback(result as ActivityResult)
    }
}
