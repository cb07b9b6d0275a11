/*
 * Returns one of two values by kind: kind 1 reads a result through M1_2, and any other kind builds
 * a read-only set of six objects in a fixed order. The companion holds two numeric helpers: a
 * two-decimal BigDecimal difference, which RenewNumberSnapshot uses for its price-versus-balance
 * amount, and a pairwise product of two floats packed into one Long.
 */
package app.functions

import app.flags.FeatureFlags
import app.flags.FlagDefaults

import com.google.android.gms.internal.firebase_auth_api.N4_2
import com.google.android.gms.internal.firebase_auth_api.Y3_2
import com.google.android.gms.internal.firebase_auth_api.i3_2
import com.google.android.gms.internal.firebase_auth_api.s3_2
import com.google.android.gms.internal.measurement.M1_2

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import java.util.HashSet

class AuthSettingsProvider(
    val kind: Int
) : FeatureFlags {

    /**
     * The return type is Any, so callers must cast the result to whatever their kind yields.
     */
    override fun get(): Any {
        return when (kind) {
            1 -> {
                val defaults = FlagDefaults.list
                M1_2.b.get().zzk()
            }
            else -> {
                // Each entry is the value of a run block's last call, a(), and the calls before it
                // act on what b() returned; unmodifiableSet makes later add or remove calls throw.
                val set = HashSet<Any?>()

                set.add(s3_2.b().run {
                    b()
                    c(16)
                    d()
                    d = s3_2.b_2.d
                    a()
                })

                set.add(s3_2.b().run {
                    b()
                    c(32)
                    d()
                    d = s3_2.b_2.d
                    a()
                })

                set.add(i3_2.b().run {
                    b(16)
                    c(32)
                    e(16)
                    d(16)
                    e = i3_2.c_2.d
                    f = i3_2.b_2.d
                    a()
                })

                set.add(i3_2.b().run {
                    b(32)
                    c(32)
                    e(32)
                    d(16)
                    e = i3_2.c_2.d
                    f = i3_2.b_2.d
                    a()
                })

                set.add(Y3_2(Y3_2.a_2.d))
                set.add(N4_2.b().run {
                    b(64)
                    b = N4_2.b_2.d
                    a()
                })

                Collections.unmodifiableSet(set)
            }
        }
    }

    companion object {

        const val DEFAULT_KIND = 0
        /**
         * The shared instance uses kind 1, not DEFAULT_KIND.
         */
        val INSTANCE = AuthSettingsProvider(1)

        fun roundedDifference(
            decimal1: Double,
            decimal2: Double
        ): BigDecimal {
            // valueOf goes through the Double's decimal string, so 12.345 - 2.0 gives 10.345,
            // which HALF_UP rounds to 10.35.
            return BigDecimal.valueOf(decimal1).subtract(BigDecimal.valueOf(decimal2)).setScale(2, RoundingMode.HALF_UP)
        }

        fun multiplyFloatHalves(packValue1: Long, packValue2: Long): Long {
            // The high 32 bits of each argument are read as a float and multiplied (2.0f times
            // 4.0f gives 8.0f); the next line does the same for the masked low halves, and the
            // return repacks both products in the same layout.
            val l = java.lang.Float.intBitsToFloat(packValue1.shr(32).toInt()) * java.lang.Float.intBitsToFloat(packValue2.shr(32).toInt())
            val l2 = java.lang.Float.intBitsToFloat((packValue1 and 4294967295L).toInt()) * java.lang.Float.intBitsToFloat((packValue2 and 4294967295L).toInt())
            return (java.lang.Float.floatToRawIntBits(
                l
            ).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                l2
            ).toLong() and 4294967295L)
        }
    }
}
