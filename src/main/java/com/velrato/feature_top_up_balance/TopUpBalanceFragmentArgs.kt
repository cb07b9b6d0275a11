/*
 * Carries the one required navigation argument, the analytics source that opened the top-up
 * screen, to and from a Bundle. toBundle stores it under the key topUpSource as a Parcelable or a
 * Serializable, depending on the source type. fromBundle reads the same key back and throws when
 * it is absent, null or of an unsupported type. Equality and hashing depend only on that one
 * value.
 */
package com.velrato.feature_top_up_balance

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import com.velrato.feature_analytics.domain.AnalyticsManager
import java.io.Serializable

@StabilityInferred(parameters = 0)
class TopUpBalanceFragmentArgs(
    val topUpSource: AnalyticsManager.Source
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class rather than the value, so every instance takes the
        // same branch, and Parcelable wins if both apply.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsManager.Source::class.java)) {
            result.putParcelable("topUpSource", this.topUpSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsManager.Source::class.java)) {
            result.putSerializable("topUpSource", this.topUpSource as Serializable)
        } else {
            throw UnsupportedOperationException(AnalyticsManager.Source::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopUpBalanceFragmentArgs) return false
        if (topUpSource != other.topUpSource) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the only field that equals compares, which keeps the two consistent.
        var result = topUpSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "TopUpBalanceFragmentArgs(topUpSource=$topUpSource)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopUpBalanceFragmentArgs {
            // Sets the loader so that Parcelable or Serializable values of this module's classes
            // can be unmarshalled.
            bundle.setClassLoader(TopUpBalanceFragmentArgs::class.java.classLoader)
            val __topUpSource : AnalyticsManager.Source?
            if (bundle.containsKey("topUpSource")) {
                if (Parcelable::class.java.isAssignableFrom(AnalyticsManager.Source::class.java) ||
                    Serializable::class.java.isAssignableFrom(AnalyticsManager.Source::class.java)) {
                    __topUpSource = bundle.get("topUpSource") as AnalyticsManager.Source?
                } else {
                    throw UnsupportedOperationException(AnalyticsManager.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected, because the argument is
                // non-null.
                if (__topUpSource == null) {
                    throw IllegalArgumentException("Argument \"topUpSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topUpSource\" is missing and does not have an android:defaultValue")
            }
            return TopUpBalanceFragmentArgs(__topUpSource)
        }
    }
}
