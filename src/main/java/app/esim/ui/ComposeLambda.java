/*
 * Dispatches to one of three composables by kind, using target and content as the two inputs of
 * that branch. Kind 0 draws the list footer, kind 1 wraps the given content in ThemeProvider with
 * the stored colors, and any other kind shows the notification-permission content. Only kind 1
 * checks shouldExecute and may skip. The other branches always call through with flags built from
 * 1. The ThemeColors constructor fixes kind 1, while the general constructor accepts any kind.
 */
package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.notifications.ui.NotificationPermissionScreen;

import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.ThemeColors;
import material.ThemeProvider;

import notifications.PermissionEventListener;

import text.TextAppearance;

public final class ComposeLambda implements Function2 {
    public final int kind;
    /**
     * A TextAppearance for kind 0, a ThemeColors for kind 1, and a
     * NotificationPermissionViewModel.ViewState otherwise.
     */
    public final Object target;
    /**
     * A Modifier for kind 0, a ComposableLambdaImpl for kind 1, and a PermissionEventListener
     * otherwise.
     */
    public final Object content;

    public ComposeLambda(ThemeColors target, ComposableLambdaImpl content) {
        kind = 1;
        this.target = target;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                final TextAppearance textAppearance = (TextAppearance) this.target;
                final Modifier modifier = (Modifier) this.content;
                final Composer composer = (Composer) p0;
                final Integer n = (Integer) p1;
                n.intValue();
                ActionTypeContent.ListFooter(textAppearance, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final ThemeColors themeColors = (ThemeColors) this.target;
                final ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                final Composer composer2 = (Composer) p0;
                final int intValue = (Integer) p1;
                // Only a mask whose low two bits equal 2 can skip: mask 2 may skip, while 0, 1 and
                // 3 always run the body.
                if (composer2.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    // ThemeProvider receives flags 0 regardless of the incoming mask.
                    ThemeProvider.wrap(themeColors, null, null, composableLambdaImpl, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final NotificationPermissionViewModel.ViewState viewState = (NotificationPermissionViewModel.ViewState) this.target;
                final PermissionEventListener permissionEventListener = (PermissionEventListener) this.content;
                final Composer composer3 = (Composer) p0;
                final Integer n2 = (Integer) p1;
                n2.intValue();
                NotificationPermissionScreen.Content(viewState, permissionEventListener, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ComposeLambda(Object target, int i, int kind, Object content) {
        this.kind = kind;
        this.target = target;
        this.content = content;
    }
}
