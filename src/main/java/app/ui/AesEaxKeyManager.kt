/*
 * Converts an AES-EAX key object into Tink's serialized key form. Parameters and raw key bytes go
 * into a proto builder, and the built message is serialized. The result is packaged with the
 * AesEaxKey type URL, the SYMMETRIC material type, the output prefix and an optional ID
 * requirement. The companion also provides a shared instance and a navigation controller factory.
 */
package app.ui

import M3.i_2
import S2.P_2
import S2.Z_2
import X2.j_2
import Ze.E_2
import Ze.a0_2
import android.content.Context
import com.google.android.gms.internal.firebase_auth_api.M6_2
import com.google.android.gms.internal.firebase_auth_api.N7_2
import com.google.android.gms.internal.firebase_auth_api.R7_2
import com.google.android.gms.internal.firebase_auth_api.b4_2
import com.google.android.gms.internal.firebase_auth_api.c6_2
import com.google.android.gms.internal.firebase_auth_api.j3_2
import com.google.android.gms.internal.firebase_auth_api.z1_2
import com.google.android.gms.internal.firebase_auth_api.zzaje
import com.google.android.gms.internal.firebase_auth_api.zzwj
import com.google.android.gms.internal.firebase_auth_api.zzxl
import com.google.android.gms.internal.measurement.M1_2
import java.security.GeneralSecurityException

class AesEaxKeyManager : E_2, c6_2 {

    // Serializes an AES-EAX key into its proto key form
    @Throws(GeneralSecurityException::class)
    override fun c(key: i_2): M6_2 {
        val eaxKey = key as j3_2
        val builder: z1_2.b_2 = N7_2.z()
        val params: R7_2 = b4_2.c(eaxKey.a)
        builder.g()
        N7_2.y(builder.b as N7_2, params)
        // The whole key byte array, from offset 0 to its length, is wrapped, and builder.g() is
        // called before each static setter on builder.b.
        val keyBytes = eaxKey.b.a.b()
        val keyValue = zzaje.p(keyBytes, 0, keyBytes.size)
        builder.g()
        N7_2.x(builder.b as N7_2, keyValue)
        val serialized: zzaje = (builder.e() as N7_2).f()
        val outputPrefix: zzxl = b4_2.b(eaxKey.a.d)
        // A null ID requirement is passed through unchanged to M6_2.a.
        val idRequirement: Int? = eaxKey.d
        return M6_2.a(
            "type.googleapis.com/google.crypto.tink.AesEaxKey",
            serialized,
            zzwj.zza.SYMMETRIC,
            outputPrefix,
            idRequirement
        )
    }

    override fun zza(): Any? {
        val flags = a0_2.a
        return M1_2.b.get().a0()
    }

    companion object {
        @JvmField
        val INSTANCE = AesEaxKeyManager()

        // Creates a navigation controller with the compose graph, compose and dialog navigators
        @JvmStatic
        fun createNavController(context: Context): P_2 {
            val controller = P_2(context)
            val impl: j_2 = controller.b
            val provider: Z_2 = impl.t
            // provider is the same object as impl.t, so all three navigators are added to one
            // object, and only a_2 receives that object in its constructor.
            provider.a(androidx.navigation.compose.a_2(provider))
            impl.t.a(androidx.navigation.compose.b_2())
            impl.t.a(androidx.navigation.compose.e_2())
            return controller
        }
    }
}
