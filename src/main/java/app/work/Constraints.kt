/*
 * Describes the device conditions that a piece of work requires: network, charging, idle, battery
 * and storage state, plus content URI triggers and their two delay values. Every field is
 * immutable and has a default, so NONE, built with no arguments, requires nothing. The copy
 * constructor passes on all nine values. equals and hashCode cover all of them, reading the
 * network requirement through the unwrapped requiredNetworkRequest rather than the compat holder.
 */
package app.work

import android.annotation.SuppressLint
import android.net.NetworkRequest
import android.net.Uri
import androidx.work.NetworkType
import androidx.work.impl.utils.NetworkRequestCompat

class Constraints(
    val requiredNetworkRequestCompat: NetworkRequestCompat = NetworkRequestCompat(null),
    val requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
    val requiresCharging: Boolean = false,
    val requiresDeviceIdle: Boolean = false,
    val requiresBatteryNotLow: Boolean = false,
    val requiresStorageNotLow: Boolean = false,
    val contentTriggerUpdateDelayMillis: Long = -1,
    val contentTriggerMaxDelayMillis: Long = -1,
    val contentUriTriggers: Set<ContentUriTrigger> = emptySet()
) {

    /**
     * Passes other's values through as they are, so the copy shares the same NetworkRequestCompat
     * and trigger set references.
     */
    @SuppressLint("NewApi")
    constructor(other: Constraints) : this(
        other.requiredNetworkRequestCompat,
        other.requiredNetworkType,
        other.requiresCharging,
        other.requiresDeviceIdle,
        other.requiresBatteryNotLow,
        other.requiresStorageNotLow,
        other.contentTriggerUpdateDelayMillis,
        other.contentTriggerMaxDelayMillis,
        other.contentUriTriggers
    )

    /**
     * The nullable cast turns a missing request into null rather than an exception.
     */
    val requiredNetworkRequest: NetworkRequest?
        get() = requiredNetworkRequestCompat.networkRequest as NetworkRequest?

    val hasContentUriTriggers: Boolean
        get() = contentUriTriggers.isNotEmpty()

    @SuppressLint("NewApi")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same runtime class, so a subclass instance never equals a plain
        // Constraints.
        if (other == null || javaClass != other.javaClass) return false
        other as Constraints
        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
        // Compares the unwrapped requests, so two different compat holders with equal requests
        // still count as equal.
        if (requiredNetworkRequest != other.requiredNetworkRequest) return false
        if (requiredNetworkType != other.requiredNetworkType) return false
        // Set equality ignores order; each trigger matches by uri and descendant flag through
        // ContentUriTrigger.equals.
        return contentUriTriggers == other.contentUriTriggers
    }

    @SuppressLint("NewApi")
    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal instances get equal hashes.
        var result = requiredNetworkType.hashCode()
        result = 31 * result + (if (requiresCharging) 1 else 0)
        result = 31 * result + (if (requiresDeviceIdle) 1 else 0)
        result = 31 * result + (if (requiresBatteryNotLow) 1 else 0)
        result = 31 * result + (if (requiresStorageNotLow) 1 else 0)
        // Folds the 64-bit value into 32 bits by XORing its high half into its low half. For the
        // default -1, ushr 32 gives 0x00000000FFFFFFFF, the XOR gives 0xFFFFFFFF00000000, and
        // toInt yields 0.
        result = 31 * result +
            (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
        result = 31 * result +
            (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        // A null request contributes 0 here.
        result = 31 * result + (requiredNetworkRequest?.hashCode() ?: 0)
        return result
    }

    @SuppressLint("NewApi")
    override fun toString(): String {
        // Prints every field except the network request, so two unequal instances can print alike.
        return "Constraints{requiredNetworkType=$requiredNetworkType, requiresCharging=$requiresCharging, " +
            "requiresDeviceIdle=$requiresDeviceIdle, requiresBatteryNotLow=$requiresBatteryNotLow, " +
            "requiresStorageNotLow=$requiresStorageNotLow, " +
            "contentTriggerUpdateDelayMillis=$contentTriggerUpdateDelayMillis, " +
            "contentTriggerMaxDelayMillis=$contentTriggerMaxDelayMillis, contentUriTriggers=$contentUriTriggers, }"
    }

    /**
     * Identifies one content URI trigger. Two triggers are equal exactly when both uri and
     * isTriggeredForDescendants match.
     */
    class ContentUriTrigger(
        val isTriggeredForDescendants: Boolean,
        val uri: Uri
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other gives a null javaClass, so the mismatch returns false before the cast.
            if (javaClass != other?.javaClass) return false
            other as ContentUriTrigger
            if (uri != other.uri) return false
            return isTriggeredForDescendants == other.isTriggeredForDescendants
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            // Combines the uri hash with the flag's hash, matching the two fields that equals
            // checks.
            result = 31 * result + isTriggeredForDescendants.hashCode()
            return result
        }
    }

    companion object {
        /**
         * Default [Constraints].
         */
        val NONE = Constraints()
    }
}
