/*
 * Resolves a string resource ID, preferring a variant whose name ends in a normalized language
 * suffix and falling back to the bare name.
 */
package com.renbero.msdk.ui.utils.extensions

import android.content.Context

/**
 * Extension function to get a localized string resource ID from a Context.
 *
 * This function attempts to find a locale-specific string resource first,
 * then falls back to the default string resource if the locale-specific one doesn't exist.
 *
 * @param name The base resource name for the string
 * @param code The locale code or string (e.g., "en", "es", "eu", "en_US")
 * @return The resource ID of the string, or 0 if not found
 *
 * Usage:
 * ```
 * val resourceId = context.getLocalizedStringId("app_name", "es")
 * val string = context.getString(resourceId)
 * ```
 */
internal fun Context.getLocalizedStringId(name: String, code: String?): Int {
    return if (code != null) {
        val resources = resources
        // Everything after the first underscore is dropped, then remaining underscores are removed
        val language = code.indexOf("_", 0)
        // For "en_US" this keeps "en_", then removes the underscore and lowercases the result,
        // giving "en". For "ES" it gives "es".
        val string = if (language != -1) {
            code.replaceRange(language + 1, code.length, "")
        } else {
            code
        }
            .replace("_", "")
            .lowercase()
        // With name "app_name" and code "en_US", this looks up "app_name_en" in the app's own
        // package.
        var stringId = resources.getIdentifier("$name" + "_" + string, "string", packageName)
        // getIdentifier returns 0 for a missing resource, so any non-positive ID triggers the
        // lookup by base name.
        if (stringId <= 0) {
            stringId = resources.getIdentifier("$name", "string", packageName)
        }
        stringId
    } else {
        resources.getIdentifier("$name", "string", packageName)
    }
}
