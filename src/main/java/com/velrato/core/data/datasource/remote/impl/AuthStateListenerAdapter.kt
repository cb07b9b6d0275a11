/*
 * Forwards FirebaseAuth state changes to a plain Kotlin callback, passing the current user's uid,
 * or null when signed out.
 */
package com.velrato.core.data.datasource.remote.impl

import com.google.firebase.auth.FirebaseAuth

class AuthStateListenerAdapter(
    private val callback: (String?) -> Unit
) : FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        val uid = auth.currentUser?.uid
        callback(uid)
    }
}
