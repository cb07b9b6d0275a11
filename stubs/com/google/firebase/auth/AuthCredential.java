// Stand-in for firebase-auth's AuthCredential (not served here).
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
