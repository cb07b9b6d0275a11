// Stand-in for firebase-auth's FirebaseAuth (not served here): a sign-in service that signs nobody in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(@NonNull FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Nobody is ever signed in. */
    @Nullable
    public FirebaseUser getCurrentUser() {
        return null;
    }

    public void signOut() {
    }

    /** Tells the listener the current state at once, as the service does on registration; it never changes. */
    public void addAuthStateListener(@NonNull AuthStateListener listener) {
        listener.onAuthStateChanged(this);
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        return refused();
    }

    @NonNull
    public Task<AuthResult> signInWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return refused();
    }

    @NonNull
    public Task<AuthResult> createUserWithEmailAndPassword(@NonNull String email, @NonNull String password) {
        return refused();
    }

    private static Task<AuthResult> refused() {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Sign-in is not available in this build"));
    }
}
