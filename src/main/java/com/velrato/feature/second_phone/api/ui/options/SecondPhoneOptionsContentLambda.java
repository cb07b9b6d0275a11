/*
 * Shows an options sheet for a SecondPhoneOptionsSheet: each run loads a title string, remembers a
 * function reference to the sheet's handleAction, and hands the action list, title and reference
 * to OptionsSheet; otherwise the group is skipped.
 */
package com.velrato.feature.second_phone.api.ui.options;

import resources.StringResources;

import kotlin.reflect.KFunction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.velrato.core.ui.widgets.PopupDialogKt;

public final class SecondPhoneOptionsContentLambda implements Function2 {
    /**
     * Passed to OptionsSheet as it is on every run; nothing in this class changes it.
     */
    public final ArrayList actions;
    public final SecondPhoneOptionsSheet sheet;

    public SecondPhoneOptionsContentLambda(ArrayList arrayList, SecondPhoneOptionsSheet secondPhoneOptionsSheet) {
        this.actions = arrayList;
        this.sheet = secondPhoneOptionsSheet;
    }

    @Override
    public final Object invoke(Object $changed, Object i) {
        Composer composer = (Composer) $changed;
        int intValue = (Integer) i;
        // The first argument is false only when flags & 3 equals 2, as with flags 2, which lets
        // the composer skip the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            String title = StringResources.stringResource(2131886846, composer);
            SecondPhoneOptionsSheet secondPhoneOptionsSheetVar = this.sheet;
            boolean changed = composer.changedInstance(secondPhoneOptionsSheetVar);
            Object thisObj = composer.rememberedValue();

            // Reuses the remembered function reference unless the sheet changed.
            if (changed || thisObj == Composer.Companion.getEmpty()) {
                SecondPhoneOptionsSheet$ComposeContent$1$1$1 reference = new SecondPhoneOptionsSheet$ComposeContent$1$1$1(1, secondPhoneOptionsSheetVar, SecondPhoneOptionsSheet.class, "handleAction", "handleAction(Lcom/velrato/core/ui/widgets/OptionsBottomSheetAction;)V", 0);
                composer.updateRememberedValue(reference);
                thisObj = reference;
            }

            // The remembered value must be both a KFunction and a Function1; any other object in
            // this slot makes the cast throw.
            Function1 function = (Function1) (KFunction) thisObj;
            PopupDialogKt.OptionsSheet(actions, title, function, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
