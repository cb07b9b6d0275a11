/*
 * Composable lambda with three untyped slots whose meaning depends on kind. Kind 0, built by the
 * three-callback constructor, lays out the info screen (wave animation, version label, empty-state
 * message, action button, description and link text) and wires each callback into one of them.
 * Kind 1 passes a view state and a permission listener to
 * NotificationPermissionFragment.ScreenContent, and any other kind draws a SimpleField. The
 * five-argument constructor lets callers pick any kind, so the slot types must match that kind or
 * invoke throws ClassCastException.
 */
package app.terms.ui;

import app.ui.compose3.SizeModifiers;

import com.velrato.core.ui.compose.animation.EsimWaveAnimation;
import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment;
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel;
import com.renbero.msdk.core.domain.entities.customer.CustomerField;

import app.ui.compose5.DebouncedClickHandler;
import kotlin.jvm.functions.Function3;
import customerfield.ui.SimpleField;
import notifications.PermissionEventListener;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenLambda(Function0 onActionClick, Function0 onDescriptionClick, DebouncedClickHandler onLinkClick) {
        this.kind = 0;
        this.first = onActionClick;
        this.second = onDescriptionClick;
        this.third = onLinkClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // The whole block is skipped when the flags show no changed parameter and the
                // composer permits skipping; the children then keep their previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    EsimWaveAnimation.EsimWaveAnimation(6, composer, SizeModifiers.fill);
                    InfoScreenKt.VersionLabel(0, composer);
                    InfoScreenKt.EmptyStateMessage(0, composer);
                    InfoScreenKt.ActionButton((Function0) this.first, composer, 0);
                    InfoScreenKt.DescriptionText((Function0) this.second, composer, 0);
                    // The third slot is typed as DebouncedClickHandler in the constructor but cast
                    // to Function1 here, so that handler must implement Function1.
                    InfoScreenKt.LinkText((Function1) this.third, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ((NotificationPermissionFragment) this.first).ScreenContent((NotificationPermissionViewModel.ViewState) this.second, (PermissionEventListener) this.third, (Composer) p1, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind above 1: first is a String, second a Function3, third a CustomerField.
            default:
                SimpleField.render((String) this.first, (Function3) this.second, (CustomerField) this.third, (Composer) p1, ChangedFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int before kind is not stored; passing kind 0 here reaches the same info-screen branch
     * as the three-callback constructor.
     */
    public ScreenLambda(Object first, Object second, Object third, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
