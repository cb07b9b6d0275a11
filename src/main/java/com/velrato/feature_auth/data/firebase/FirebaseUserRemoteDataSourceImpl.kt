package com.velrato.feature_auth.data.firebase

import app.auth2.FirebaseIdentityDto
import app.auth2.FirebaseTaskAwaiter
import app.auth2.IdentityService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest

internal class FirebaseUserRemoteDataSourceImpl : IdentityService {

    private fun getFirebaseAuth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    override fun signOut() {
        getFirebaseAuth().signOut()
    }

    /**
     * Returns null when there is no current user, when the reload fails, or when the uid has changed
     * during the reload.
     */
    override suspend fun reloadIdentity(): FirebaseIdentityDto? {
        val user = getFirebaseAuth().currentUser ?: return null
        val task = FirebaseTaskAwaiter.awaitTask(user.reload())
        if (!task.isSuccessful) return null
        // Drop the result if another user signed in while reloading
        if (getFirebaseAuth().currentUser?.uid != user.uid) return null
        // Reload always forces a fresh token.
        return getIdentity(user, true)
    }

    override suspend fun updateDisplayName(uid: String, displayName: String) {
        val user = getFirebaseAuth().currentUser ?: return
        // A uid mismatch returns without updating anything.
        if (user.uid != uid) return
        val request = UserProfileChangeRequest
            .Builder()
            .setDisplayName(displayName)
            .build()
        val task = user.updateProfile(request)
        FirebaseTaskAwaiter.awaitTask(task)
    }

    override suspend fun refreshToken(uid: String?, forceRefresh: Boolean): FirebaseIdentityDto? {
        val user = getFirebaseAuth().currentUser ?: return null
        // A null uid skips the match and accepts whichever user is current.
        if (uid != null && user.uid != uid) return null
        return getIdentity(user, forceRefresh)
    }

    private suspend fun getIdentity(user: FirebaseUser, forceRefresh: Boolean): FirebaseIdentityDto? {
        val task = FirebaseTaskAwaiter.awaitTask(user.getIdToken(forceRefresh))
        if (!task.isSuccessful) return null
        // Checked again after the token await, since the uid may have changed during the await.
        if (getFirebaseAuth().currentUser?.uid != user.uid) return null
        val token = task.result?.token ?: return null
        return FirebaseIdentityDto(token, user.email, user.displayName)
    }
}
