/*
 * Composable body of a popup message dialog. It reads the image and the start and end button
 * colors from PopupArgs and pairs them with the text held in the constructor fields. It then draws
 * MessageDialog with a handler that sends each DialogAction to the dialog's handleAction.
 */
package com.velrato.core.ui.widgets;

import androidx.compose.runtime.Composer;

import com.velrato.core.navigation.args.PopupArgs;
import com.velrato.core.navigation.args.PopupButtonArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                PopupArgs args = this.args;
                // Either button may be absent: a null startButton or endButton gives a null color,
                // and that null is passed on as is rather than replaced by a default.
                Integer imageRes = args.getImageRes();
                PopupButtonArgs startButton = args.getStartButton();
                Integer startBtnColor = startButton != null ? startButton.getColorRes() : null;
                PopupButtonArgs endButton = args.getEndButton();
                Integer endBtnColor = endButton != null ? endButton.getColorRes() : null;
                PopupDialog dialog = this.dialog;
                // Checking this dialog with changedInstance makes a new handler whenever the
                // instance differs, so a recreated dialog gets its own actions.
                boolean changed = $composer.changedInstance(dialog);
                Object remembered = $composer.rememberedValue();
                // Remember the handleAction reference across recompositions
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    Function1<DialogAction, Unit> handler = action -> {
                        dialog.handleAction(action);
                        return Unit.INSTANCE;
                    };
                    $composer.updateRememberedValue(handler);
                    remembered = handler;
                }
                // Arguments follow MessageDialog's parameter order, which mixes stored fields with
                // derived values: title, message, imageRes, caption, start color, subtitle,
                // actionText, end color, then the handler.
                DialogComponentsKt.MessageDialog(title, message, imageRes, this.caption, startBtnColor,
                      subtitle, this.actionText, endBtnColor, (Function1) remembered,
                      null, $composer, 0, 512);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
