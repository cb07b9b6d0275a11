/*
 * Helpers for contacting support and for writing a number-request message. The email helper opens
 * a mail app through a mailto intent and shows a toast when no app can handle it.
 */
package app.locale

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Context.sendSupportEmail(subject: String) {
    val email = "support@mail.example"

    // 1. Manually encode the subject so spaces and non-English chars don't break the mailto scheme
    val encodedSubject = Uri.encode(subject)
    val mailtoUri = Uri.parse("mailto:$email?subject=$encodedSubject")

    // 2. Build the intent
    val intent = Intent(Intent.ACTION_SENDTO, mailtoUri).apply {
        // The address and subject are also passed as intent extras, alongside the mailto URI.
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }

    // 3. Dispatch or show localized failure message
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The toast text includes the address, so the user can still write to it by hand.
        val msg = getString(R.string.error_no_email_app, email)
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}

fun buildNumberRequestMessage(
    countryIso: String,
    callingCode: String,
    capabilityLabel: String,
    detail: String? = null,
    target: String? = null
): String {
    // An invalid region makes the builder throw, and a blank name is rejected. Both cases fall
    // back to the raw countryIso.
    val displayName = runCatching {
        java.util.Locale.Builder().setRegion(countryIso).build()
            .getDisplayCountry(java.util.Locale.ENGLISH)
    }.getOrNull()?.takeIf { it.isNotBlank() } ?: countryIso

    val parts = mutableListOf<String>()
    // The parts stay in this order. For example, "DE", "49", "SMS" gives "Request a number:
    // Germany (+49), SMS".
    parts.add("$displayName (+$callingCode)")
    detail?.let { parts.add(it) }
    parts.add(capabilityLabel)
    target?.let { parts.add("for $it") }

    return "Request a number: ${parts.joinToString(", ")}"
}
