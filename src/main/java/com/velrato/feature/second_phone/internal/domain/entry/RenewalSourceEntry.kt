/*
 * Where a number renewal was started from; sent to the server with the renewal.
 */
package com.velrato.feature.second_phone.internal.domain.entry

enum class RenewalSourceEntry {
    NumberMenu,
    NumberSettings
}
