/*
 * Holds one notification's number, date, phone and country code, plus its SMS, local and read
 * flags.
 */
package app.notification

data class Notification(
    val number: String,
    val isLocal: Boolean,
    val isSms: Boolean,
    val date: String,
    val countryCode: String,
    val myPhone: String,
    val isRead: Boolean
)
