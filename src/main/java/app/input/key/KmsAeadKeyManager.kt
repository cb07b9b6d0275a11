/*
 * Singleton that sets up a shared session repository once and builds serialized key entries for
 * the Tink KMS AEAD key type. The key entry builder reads a key URI, an output prefix source and
 * an optional ID requirement from its argument. It nests a key format holding the URI inside a key
 * message and serializes it. The entry is then tagged with the KMS AEAD type URL and the REMOTE
 * material type.
 */
package app.input.key

import Ze.E_2
import Ze.a0_2
import com.google.android.gms.internal.firebase_auth_api.G3_2
import com.google.android.gms.internal.firebase_auth_api.J3_2
import com.google.android.gms.internal.firebase_auth_api.M6_2
import com.google.android.gms.internal.firebase_auth_api.W8_2
import com.google.android.gms.internal.firebase_auth_api.Z8_2
import com.google.android.gms.internal.firebase_auth_api.c6_2
import com.google.android.gms.internal.firebase_auth_api.zzaje
import com.google.android.gms.internal.firebase_auth_api.zzwj
import com.google.android.gms.internal.firebase_auth_api.zzxl
import com.google.android.gms.internal.measurement.M1_2
import java.security.GeneralSecurityException
import qh.P_2
import qh.p_2

object KmsAeadKeyManager : E_2, c6_2 {
    const val version: Int = 0

    /**
     * Assigned only by initSessionRepository; as with any lateinit property, reading it before
     * assignment throws.
     */
    lateinit var sharedSessionRepository: P_2

    @JvmStatic
    fun toLongKey(int: Int): Long {
        KeyCodes.base
        return int.toLong() shl 32 or (0L and 0xffffffffL)
    }

    @JvmStatic
    fun initSessionRepository() {
        try {
            if (!::sharedSessionRepository.isInitialized) {
                val m = og.f_2.d()
                sharedSessionRepository = m.b(p_2::class.java).a()
            }
            // This check runs on every call, including calls after the first, so b() may run more
            // than once over the object's lifetime.
            if (sharedSessionRepository.a()) {
                sharedSessionRepository.b()
            }
        } catch (e: Exception) {

        }
    }

    override fun zza(): Any? {
        a0_2.a
        return M1_2.b.get().T()
    }

    @Throws(GeneralSecurityException::class)
    override fun c(resultSource: M3.i_2?): M6_2 {
        val resultSource2: G3_2? = resultSource as G3_2?
        val keyBuilder = W8_2.y()
        val formatBuilder = Z8_2.v()
        // The non-null assertion makes a null argument throw NullPointerException before anything
        // is built.
        val keyUri = resultSource2!!.a.a
        formatBuilder.g()
        Z8_2.x(formatBuilder.b as Z8_2, keyUri)
        val keyFormat = formatBuilder.e() as Z8_2
        keyBuilder.g()
        W8_2.x(keyBuilder.b as W8_2, keyFormat)
        val serializedKey: zzaje = (keyBuilder.e() as W8_2).f()
        // The output prefix comes from the same parameters object that supplied the key URI.
        val outputPrefixType: zzxl = J3_2.b(resultSource2.a.b)
        // Passed through unchanged; it may be null.
        val idRequirement: Int? = resultSource2.c
        return M6_2.a(
            "type.googleapis.com/google.crypto.tink.KmsAeadKey",
            serializedKey,
            zzwj.zza.REMOTE,
            outputPrefixType,
            idRequirement
        )
    }
}
