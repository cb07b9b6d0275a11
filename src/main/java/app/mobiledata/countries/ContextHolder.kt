/*
 * Wraps the Application so it can be passed around as a single dependency.
 */
package app.mobiledata.countries

import android.app.Application

class ContextHolder(
    val context: Application,
)
