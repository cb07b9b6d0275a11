/*
 * Dispatches a Compose content call by kind to the second phone settings screen (0), the number
 * info block (1) or the no-match screen (any other kind). The three object fields hold different
 * types per kind, so each constructor argument must match the cast that its kind applies in
 * invoke.
 */
package app.sms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.nomatch.NoMatchScreenKt;

import com.velrato.feature.second_phone.internal.ui.settings.SecondPhoneSettingsViewModel;
import com.velrato.feature.second_phone.internal.ui.settings.ui.SecondPhoneSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import app.esim.ui3.NumberInfoComposables;

public final class SettingsComposeLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final Object payload;
    public final Object handler;

    /**
     * Always sets kind 2, so invoke reaches the default branch and draws the no-match screen from
     * this modifier, text and click handler.
     */
    public SettingsComposeLambda(int unused, Modifier modifier, String text, Function0 onClick) {
        this.kind = 2;
        this.payload = text;
        this.content = modifier;
        this.handler = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                SecondPhoneSettingsScreenKt.SecondPhoneSettingsScreen((SecondPhoneSettingsViewModel)this.payload, (Function1)this.handler, (Modifier)this.content, (Composer)composerArg, ChangedFlags.updateChangedFlags(393));
                return Unit.INSTANCE;
            }
            case 1: {
                NumberInfoComposables.NumberInfo((String)this.payload, (String)this.handler, (Function0)this.content, (Composer)composerArg, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                NoMatchScreenKt.NoMatchScreen(ChangedFlags.updateChangedFlags(49), (Composer)composerArg, (Modifier)this.content, (String)this.payload, (Function0)this.handler);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order here is payload, handler, content; for kind 1, content must be a Function0
     * and handler a String, for kind 0 payload must be the view model.
     */
    public SettingsComposeLambda(Object payload, Object handler, Object content, int unused, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.handler = handler;
        this.content = content;
    }
}
