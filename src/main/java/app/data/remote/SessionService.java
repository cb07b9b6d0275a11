/*
 * Declares the session operations callers rely on: reading a cached user that may be absent,
 * getting an ID token with an optional forced refresh, clearing the session and registering a
 * listener for String error messages.
 */
package app.data.remote;

import app.dto.IdTokenResult;
import app.dto.FirebaseUserDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SessionService {
   @Nullable
   FirebaseUserDto getCachedUser();

   @NotNull
   IdTokenResult fetchIdToken(boolean forceRefresh);

   void clearSession();

   void setErrorListener(@NotNull Function1<? super String, Unit> listener);
}
