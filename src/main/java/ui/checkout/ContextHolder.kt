/*
 * Wraps the Application so callers can read resources from it.
 */
package ui.checkout

import android.app.Application

class ContextHolder(val context: Application)
