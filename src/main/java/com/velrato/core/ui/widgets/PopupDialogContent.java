package com.velrato.core.ui.widgets;

import androidx.compose.runtime.Composer;

import com.velrato.core.navigation.args.PopupArgs;
import com.velrato.core.navigation.args.PopupButtonArgs;

import handlers.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for PopupDialog that renders a MessageDialog from PopupArgs and the given texts.
 */
public final class PopupDialogContent implements Function2 {
    public PopupDialogContent(CharSequence title, CharSequence message, PopupArgs args, String caption, String subtitle, String actionText, PopupDialog dialog) {
        this.title = title;
        this.message = message;
        this.args = args;
        this.caption = caption;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.dialog = dialog;
    }

    public final CharSequence title;

    public final CharSequence message;

    public final PopupArgs args;

    public final String caption;

    public final String subtitle;

    public final String actionText;

    public final PopupDialog dialog;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        if ($composer.t($changed & 1, ($changed & 3) != 2)) {
                // args is dereferenced directly, so it must not be null, while imageRes may be
                // null.
                PopupArgs args = this.args;
                Integer imageRes = args.imageRes;
                PopupButtonArgs startButton = args.startButton;
                // A missing start or end button gives a null color instead of an error.
                Integer startBtnColor = startButton != null ? startButton.colorRes : null;
                PopupButtonArgs endButton = args.endButton;
                Integer endBtnColor = endButton != null ? endButton.colorRes : null;
                PopupDialog dialog = this.dialog;
                boolean changed = $composer.F(dialog);
                Object remembered = $composer.D();
                // Remember the handleAction reference across recompositions
                if (changed || remembered == Composer.a_3.a) {
                    PopupDialog$onCreateView$1$1$1$1 handler = new PopupDialog$onCreateView$1$1$1$1(1, dialog, PopupDialog.class,
                            "handleAction", "handleAction(Lcom/velrato/core/ui/widgets/PopupAction;)V", 0);
                    $composer.u(handler);
                    remembered = handler;
                }
                Function1 function = (Function1) (ActionHandler) remembered;
                // The arguments are positional. caption, subtitle and actionText are all Strings,
                // and the two colors are both Integers, so swapping any of them still compiles.
                DialogComponentsKt.MessageDialog(title, message, imageRes, this.caption, startBtnColor,
                      subtitle, this.actionText, endBtnColor, function,
                      null, $composer, 0);
        } else {
            $composer.O();
        }
        return Unit.INSTANCE;
    }
}
