/*
 * Holds four keyboard settings, where each bit of the defaults mask replaces one constructor value
 * with a sentinel meaning "not set". toImeOptions turns sentinels into fixed fallback values when
 * building the platform options, while equals, hashCode and toString keep the raw values, so a
 * sentinel and its fallback are not equal.
 */
package R

/**
 * For example KeyboardOptions(3, 7, 0) keeps keyboardType 3 and imeAction 7, with capitalization 0
 * and autoCorrectEnabled false; mask bit 4 alone would reset keyboardType to 0.
 */
class KeyboardOptions(keyboardTypeValue: Int, imeActionValue: Int, defaults: Int) {
    // Each set bit of defaults selects the default value of one option
    val capitalization: Int = if ((defaults and 1) != 0) -1 else 0
    val autoCorrectEnabled: Boolean? = if ((defaults and 2) != 0) null else false
    val keyboardType: Int = if ((defaults and 4) != 0) 0 else keyboardTypeValue
    val imeAction: Int = if ((defaults and 8) != 0) -1 else imeActionValue

    /**
     * Sentinels map to fallbacks: capitalization -1 gives 0, null autocorrect gives true,
     * keyboardType 0 gives 1 and imeAction -1 gives 1; other values are wrapped and their a field
     * passed.
     */
    fun toImeOptions(singleLine: Boolean): q1.m_2 {
        return q1.m_2(
            singleLine,
            (if (capitalization != -1) q1.o_2(capitalization) else null)?.a ?: 0,
            autoCorrectEnabled ?: true,
            (if (keyboardType != 0) q1.p_2(keyboardType) else null)?.a ?: 1,
            (if (imeAction != -1) q1.l_2(imeAction) else null)?.a ?: 1,
            s1.c_2.c
        )
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is KeyboardOptions && this.capitalization == other.capitalization && this.autoCorrectEnabled == other.autoCorrectEnabled && this.keyboardType == other.keyboardType && this.imeAction == other.imeAction
    }

    override fun hashCode(): Int {
        var result = Integer.hashCode(capitalization)
        result = 31 * result + autoCorrectEnabled.hashCode()
        result = 31 * result + Integer.hashCode(keyboardType)
        result = 31 * result + Integer.hashCode(imeAction)
        // The three remaining options are always null
        result *= 29791
        return result
    }

    override fun toString(): String {
        return "KeyboardOptions(" + "capitalization=" + q1.o_2.a(capitalization) + ", " + "autoCorrectEnabled=" + autoCorrectEnabled + ", " + "keyboardType=" + q1.p_2.a(keyboardType) + ", " + "imeAction=" + q1.l_2.a(imeAction) + ", " + "platformImeOptions=nullshowKeyboardOnFocus=null, hintLocales=null)"
    }

    companion object {
        /**
         * 127 sets all four used bits (1, 2, 4 and 8), so every option starts as its sentinel.
         */
        @JvmField
        val Default: KeyboardOptions = KeyboardOptions(0, 0, 127)
    }
}
