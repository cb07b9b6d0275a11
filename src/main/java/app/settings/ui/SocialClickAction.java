/*
 * Passes a value to the callback when invoked. Kind 0 treats the target as a SocialItem and sends
 * its social entry, and any other kind sends the target itself as a string.
 */
package app.settings.ui;

import com.velrato.feature_settings.presentation.SettingsContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SocialClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object target;

    public SocialClickAction(int kind, Object target, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // A target of another type throws ClassCastException here, as does a
                    // non-String target in the default branch.
                    SettingsContract.Social social = ((SocialItem) this.target).social;
                    callback.invoke(social);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String value = (String) this.target;
                    callback.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
