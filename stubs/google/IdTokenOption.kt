// Stand-in for the Google ID-token credential option (a sign-in service, not rebuilt): the app holds no Google
// server client id, so the option asks for the Google ID-token credential type with no client; no provider
// answers it (CredentialManager throws a GetCredentialException) and nobody is signed in through it.
package google

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

class IdTokenOption : GetCustomCredentialOption(
    GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
    Bundle(),
    Bundle(),
    false,
)
