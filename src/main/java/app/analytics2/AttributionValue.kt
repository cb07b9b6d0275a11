/*
 * Wraps each primitive kind an attribution map can hold in one sealed type, so callers can match
 * exhaustively on the string, int, double, float and boolean cases. Each case prints under a
 * shortened Val name.
 */
package app.analytics2

sealed class AttributionValue {
    data class StringValue(val value: String) : AttributionValue() {
        override fun toString(): String = "StringVal(string=$value)"
    }

    data class IntValue(val value: Int) : AttributionValue() {
        override fun toString(): String = "IntVal(int=$value)"
    }

    data class DoubleValue(val value: Double) : AttributionValue() {
        override fun toString(): String = "DoubleVal(double=$value)"
    }

    // Carries no value of its own; always stands for 0.0
    class FloatValue : AttributionValue() {
        /**
         * Any two FloatValue instances compare equal, because the comparison uses no per-instance
         * state, and hashCode returns one constant to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FloatValue) return false
            return 0.0f.compareTo(0.0f) == 0
        }

        override fun hashCode(): Int = 0.0f.hashCode()

        override fun toString(): String = "FloatVal(float=0.0)"
    }

    data class BooleanValue(val value: Boolean) : AttributionValue() {
        override fun toString(): String = "BooleanVal(boolean=$value)"
    }
}
