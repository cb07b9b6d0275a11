/*
 * Typed wrapper for analytics parameter values, sealed so that senders can map every kind
 * exhaustively in a when with no else branch.
 */
package com.velrato.feature_analytics.domain

sealed class AnalyticsValue {
    data class BooleanVal(val boolean: Boolean) : AnalyticsValue()
    data class DoubleVal(val double: Double) : AnalyticsValue()

    // Carries no value; it is always reported as 0.0.
    class FloatVal : AnalyticsValue() {
        /**
         * All FloatVal instances are equal and share one hash, since none of them has state.
         */
        override fun equals(other: Any?): Boolean = this === other || other is FloatVal
        override fun hashCode(): Int = 0.0F.hashCode()
        override fun toString(): String = "FloatVal(float=0.0)"
    }

    data class IntVal(val int: Int): AnalyticsValue()
    data class StringVal(val string: String) : AnalyticsValue()
}
