/*
 * Holds one notification ready for display, with its date already formatted.
 */
package com.velrato.feature_notifications.domain

data class Notification(
    val number: String,
    val isLocal: Boolean,
    val isSms: Boolean,
    val date: String,
    val countryCode: String,
    val myPhone: String,
    val isRead: Boolean
)
