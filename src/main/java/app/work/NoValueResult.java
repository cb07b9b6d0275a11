/*
 * Singleton ResultSource that reports neither a result nor a code; both getters always return
 * null.
 */
package app.work;

import com.google.android.gms.internal.firebase_auth_api.Q2_2;

import org.jetbrains.annotations.NotNull;

public final class NoValueResult extends ResultSource {
    @NotNull
    public static final NoValueResult INSTANCE = new NoValueResult();

    @Override
    public Q2_2 getResult() {
        return null;
    }

    @Override
    public Integer getCode() {
        return null;
    }
}
