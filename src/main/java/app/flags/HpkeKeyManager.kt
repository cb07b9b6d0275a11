/*
 * Groups small static checks for arguments, nulls and the current thread, a helper that wraps a
 * byte array in a read channel, a factory that builds an HPKE private key record from a key
 * format, and a flag getter. None of these members share state, and none calls another.
 */
package app.flags

import Bn.a_2
import android.os.Looper
import com.google.android.gms.internal.firebase_auth_api.A6_2
import com.google.android.gms.internal.firebase_auth_api.F8_2
import com.google.android.gms.internal.firebase_auth_api.H8_2
import com.google.android.gms.internal.firebase_auth_api.L6_2
import com.google.android.gms.internal.firebase_auth_api.O8_2
import com.google.android.gms.internal.firebase_auth_api.Q2_2
import com.google.android.gms.internal.firebase_auth_api.Y4_2
import com.google.android.gms.internal.firebase_auth_api.b5_2
import com.google.android.gms.internal.measurement.M1_2
import io.ktor.utils.io.k_2
import java.security.GeneralSecurityException

object HpkeKeyManager : FeatureFlags, A6_2 {
	@JvmStatic
	fun readChannelOf(content: ByteArray): k_2 {
		val length = content.size
		val buffer = a_2()
		buffer.l(length, content)
		return k_2(buffer)
	}

	@JvmStatic
	fun checkArgument(message: String, expression: Boolean) {
		if (!expression) {
			throw IllegalArgumentException(message)
		}
	}

	@JvmStatic
	fun checkNonNegative(value: Int) {
		if (value < 0) {
			throw IllegalArgumentException()
		}
	}

	@JvmStatic
	fun checkNotNull(reference: Any?, errorMessage: String) {
		if (reference == null) {
			throw NullPointerException(errorMessage)
		}
	}

	@JvmStatic
	fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

	@Throws(GeneralSecurityException::class)
	override fun a(format: Q2_2): L6_2 {
		val hpkeKeyFormat = format as Y4_2
		val tryLock = O8_2.v()
		tryLock.j("type.googleapis.com/google.crypto.tink.HpkePrivateKey")
		val hpkePrivateKey = F8_2.x()
		val publicKey: H8_2 = b5_2.d(hpkeKeyFormat)
		hpkePrivateKey.g()
		F8_2.w(hpkePrivateKey.b as F8_2, publicKey)
		tryLock.k((hpkePrivateKey.e() as F8_2).f())
		tryLock.i(b5_2.g.b(hpkeKeyFormat.d))
		return L6_2.a(tryLock.e() as O8_2)
	}

	override fun get(): Any? {
		// Loads the flag registry before reading the flag
		FlagRegistry.flags
		// The value read from M1_2's supplier is narrowed with toInt before it is returned.
		return M1_2.b.get().G().toInt()
	}
}
