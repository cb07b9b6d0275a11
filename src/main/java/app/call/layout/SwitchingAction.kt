/*
 * Acts as a one-argument function whose behavior is fixed by index: index 0 passes the scope and
 * stored string to b_2.f and returns Unit, and any other index returns the decrypted string.
 */
package app.call.layout

import androidx.compose.ui.semantics.b_2
import app.security.CryptoHelper
import j1.z_2
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

class SwitchingAction(
	private val value: String,
	private val index: Int
) : (Any) -> Any {

	override fun invoke(scope: Any): Any =
		when (index) {
			0 -> {
				b_2.f(scope as z_2, value)
				Unit
			}

			else -> {
				decrypt()
			}
		}

	// The Base64 payload holds a 12-byte IV followed by the GCM ciphertext.
	private fun decrypt(): String {
		val combined = android.util.Base64.decode(value, android.util.Base64.NO_WRAP)
		val cipher = Cipher.getInstance("AES/GCM/NoPadding")
		cipher.init(
			Cipher.DECRYPT_MODE,
			CryptoHelper.getOrCreateEncryptionKey(),
			GCMParameterSpec(128, combined, 0, 12)
		)
		// The bytes after the 12-byte IV are the ciphertext with its GCM tag; doFinal throws if
		// the tag does not verify.
		val decryptedBytes = cipher.doFinal(combined, 12, combined.size - 12)
		return String(decryptedBytes, Charsets.UTF_8)
	}
}
