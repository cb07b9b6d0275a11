// Stand-in for firebase-auth's FirebaseAuthInvalidUserException (not served here).
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
