// Stand-in for firebase-auth's FirebaseUser (not served here): the stand-in FirebaseAuth never has one.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {

    @NonNull
    public abstract String getUid();

    @Nullable
    public abstract String getEmail();

    @Nullable
    public abstract String getDisplayName();

    public abstract boolean isEmailVerified();

    /**
     * Abstract here; the library itself implements reload, updateProfile and getIdToken.
     */
    @NonNull
    public abstract Task<Void> reload();

    @NonNull
    public abstract Task<Void> updateProfile(@NonNull UserProfileChangeRequest request);

    @NonNull
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
