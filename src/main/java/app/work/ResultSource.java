/*
 * Abstract source of an optional Q2_2 result and an Integer code.
 */
package app.work;

import com.google.android.gms.internal.firebase_auth_api.Q2_2;

public abstract class ResultSource {
    public abstract Q2_2 getResult();

    public abstract Integer getCode();
}
