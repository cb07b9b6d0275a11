/*
 * A stateless singleton whose value is its own instance. Its reported type is the fixed constant
 * r_2.a_2.c.
 */
package kodein.support;

import app.di2.TypedValue;

import org.jetbrains.annotations.NotNull;
import org.kodein.type.r_2;

public final class SingletonValue implements TypedValue {

    @NotNull
    public static final SingletonValue INSTANCE = new SingletonValue();

    @Override
    @NotNull
    public final r_2<? super SingletonValue> getType() {
        return r_2.a_2.c;
    }

    @Override
    public final Object getValue() {
        return INSTANCE;
    }
}
