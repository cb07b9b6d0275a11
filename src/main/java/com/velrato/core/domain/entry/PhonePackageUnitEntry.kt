package com.velrato.core.domain.entry

/**
 * Unit of a second-phone package; the server's "inbound_sms", anything else UNKNOWN.
 */
enum class PhonePackageUnitEntry {
    INBOUND_SMS,
    UNKNOWN,
}
