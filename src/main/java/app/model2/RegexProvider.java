/*
 * Function0 whose kind picks one of two actions on target: building a case-insensitive Regex from
 * a deep link route's lazily computed pattern, or closing a screen.
 */
package app.model2;

import app.verification2.ScreenCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import values.LazyValue;

public final class RegexProvider implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;

    public RegexProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) ((LazyValue) ((DeepLinkRoute) this.target).regexPattern).getValue();
                // A null pattern yields null instead of a Regex, so callers must handle a missing
                // result.
                return str != null ? new Regex(str, RegexOption.IGNORE_CASE) : null;
            // Any nonzero kind treats target as ScreenCallbacks.
            default:
                ScreenCallbacks screenCallbacks = (ScreenCallbacks) this.target;
                screenCallbacks.onClose();
                return Unit.INSTANCE;
        }
    }
}
