package app.auth2;

import com.velrato.feature_auth.data.firebase.FirebaseAuthResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each operation delivers its FirebaseAuthResult through the continuation. The nullable Object
 * return follows that calling form.
 */
public interface AuthRepository {

    @Nullable
    Object createAccount(@NotNull String email, @NotNull String password, @NotNull Continuation<? super FirebaseAuthResult> continuation);

    @Nullable
    Object sendPasswordReset(@NotNull String email, @NotNull Continuation<? super FirebaseAuthResult> continuation);

    @Nullable
    Object signInWithEmail(@NotNull String email, @NotNull String password, @NotNull Continuation<? super FirebaseAuthResult> continuation);

}
