/*
 * Groups unrelated caseIndex-selected actions: opening the coupon sheet, removing two Android
 * Keystore entries, reading a contact id, clearing a loading flag and restoring four optional
 * entries from a saved list. Only the keystore case has side effects, and the others return new
 * values.
 */
package app.functions

import app.auth.signup.SignUpState
import app.coupon.CouponInputState
import app.hilt.fragment.ContactUiState
import app.security.CryptoContext
import java.security.KeyStore
import l1.S_2
import l1.X_2
import l1.e0_2

class KeystoreCleanupFunction(
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = p0 as RenewNumberSnapshot
                state.copy(
                    isCouponEditing = true,
                    couponInput = CouponInputState(pendingCode = state.appliedCoupon.orEmpty())
                )
            }

            1 -> {
                p0 as CryptoContext
                // Loading with a null stream opens the Android Keystore provider, after which both
                // named entries are removed; the CryptoContext argument is only type-checked.
                KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.apply {
                    deleteEntry("security_settings_encryption_key")
                    deleteEntry("security_settings_hash_key")
                }
                Unit
            }

            // Returns only the contact's id.
            2 -> (p0 as ContactUiState).id
            3 -> {
                val state = p0 as SignUpState
                state.copy(isLoading = false)
            }

            else -> {
                // Each saved entry is restored through the saver; false or null marks a missing one.
                val values = p0 as List<*>
                @Suppress("UNCHECKED_CAST")
                val restore = S_2.i.c as (Any) -> Any?
                val first = values[0]
                // Example: a list of false, x, null, y gives style0 null, style1 restore(x),
                // style2 null and style3 restore(y). The list needs at least four items, or
                // indexing throws.
                val style0 = if (first == false || first == null) null else restore(first) as X_2
                val second = values[1]
                val style1 = if (second == false || second == null) null else restore(second) as X_2
                val third = values[2]
                val style2 = if (third == false || third == null) null else restore(third) as X_2
                val fourth = values[3]
                // Same test as the three above, with the condition written the other way round.
                val style3 = if (fourth != false && fourth != null) restore(fourth) as X_2 else null
                e0_2(style0, style1, style2, style3)
            }
        }
    }
}
