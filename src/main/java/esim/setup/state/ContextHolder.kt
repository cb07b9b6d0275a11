/*
 * Holds the Application instance as a single read-only property, with no behavior.
 */
package esim.setup.state

import android.app.Application

class ContextHolder(
    val context: Application
)
