/*
 * Stateless predicate, shared through INSTANCE, that returns true only when its argument is a
 * FirebaseAuthException or a subclass of it, and false for null.
 */
package app.auth2;

import com.google.firebase.auth.FirebaseAuthException;

import kotlin.jvm.functions.Function1;

public final class AuthExceptionPredicate implements Function1 {

    public static final AuthExceptionPredicate INSTANCE = new AuthExceptionPredicate();

    @Override
    public final Object invoke(Object it) {
        return it instanceof FirebaseAuthException;
    }
}
