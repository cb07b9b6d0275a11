/*
 * Draws a recurring-agreement label in a restartable composable group, using the recurrent info
 * from the navigation view model local. When registration is on, the recurrent type picks a
 * localized string and a tag, and a non-empty label is drawn in the s12Light style with a color
 * from the switch colors local. Each replace group opened on a branch is closed on that same
 * branch, so the group nesting stays balanced.
 */
package app.subscriptions;

import I.R0_2;
import I.U0_2;

import J0.i0_2;

import app.payment.LocalsHolder;
import app.payment.NavigationViewModel;

import app.payment.helpers.LocalizedStrings;
import app.payment.helpers.RecurrentInfoKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

import c0.c1_2;

import com.renbero.msdk.core.domain.entities.RecurrentInfo;
import com.renbero.msdk.ui.utils.extensions.core.RecurrentTypeUI;

import d1.o0_2;

import l0.Z0_2;

import androidx.compose.ui.text.TextStyle;

import app.theme.SwitchColors;
import app.theme.SwitchDefaults;
import app.theme.Typography;
import app.theme.TypographyDefaults;

import org.jetbrains.annotations.Nullable;

public final class RecurrentAgreementsLabel {
    /**
     * The int is the changed-flags value; when it is zero and the composer is skipping, the body
     * does not run.
     */
    public static final void showRecurrentLabel(int i, @Nullable Composer composer) {
        String label;
        String testTag;
        Composer restartedComposer = composer.startRestartGroup(727140382);
        if (i != 0 || !restartedComposer.getSkipping()) {
            RecurrentInfo recurrentInfo = ((NavigationViewModel) restartedComposer.consume(LocalsHolder.LocalNavigationViewModel)).recurrentInfo;
            // A missing info object and a false register flag both lead to the same empty group,
            // so nothing is drawn.
            if (recurrentInfo == null || !recurrentInfo.getRegister()) {
                restartedComposer.startReplaceGroup(-1576823580);
                restartedComposer.endReplaceGroup();
            } else {
                restartedComposer.startReplaceGroup(-1575642356);
                if (RecurrentInfoKt.toRecurrentTypeUI(recurrentInfo) == RecurrentTypeUI.EXPRESS) {
                    label = LocalizedStrings.getLocalizedString("recurring_type_express");
                    testTag = "RECURRING_AGREEMENTS_EXPRESS_LABEL_TEXT";
                } else if (RecurrentInfoKt.toRecurrentTypeUI(recurrentInfo) == RecurrentTypeUI.REGULAR) {
                    label = LocalizedStrings.getLocalizedString("recurring_type_regular");
                    testTag = "RECURRING_AGREEMENTS_REGULAR_LABEL_TEXT";
                } else {
                    // Any other recurrent type leaves both strings empty, and the length check
                    // below then takes the empty-group branch.
                    label = "";
                    testTag = label;
                }
                if (label.length() > 0) {
                    restartedComposer.startReplaceGroup(-1575060176);
                    Modifier.Companion companion = Modifier.Companion;
                    U0_2.a(restartedComposer, R0_2.d(companion, 10));
                    Modifier textModifier = o0_2.a(R0_2.c(companion, 1.0f), testTag);
                    TextStyle textStyle = (TextStyle) ((l0.U0_2) ((Typography) restartedComposer.consume(TypographyDefaults.LocalTypography)).s12Light).getValue();
                    Z0_2 colorsLocal = SwitchDefaults.LocalSwitchColors;
                    long textColor;
                    // When the switch colors are not enabled, the color comes from field a of the
                    // value in disabledUncheckedThumbColor; otherwise the track color is used.
                    if (!((SwitchColors) restartedComposer.consume(colorsLocal)).isEnabled()) {
                        restartedComposer.startReplaceGroup(-1297723870);
                        textColor = ((i0_2) ((l0.U0_2) ((SwitchColors) restartedComposer.consume(colorsLocal)).disabledUncheckedThumbColor).getValue()).a;
                        restartedComposer.endReplaceGroup();
                    } else {
                        restartedComposer.startReplaceGroup(-1297721627);
                        textColor = ((SwitchColors) restartedComposer.consume(colorsLocal)).getTrackColor();
                        restartedComposer.endReplaceGroup();
                    }
                    // Gets the label, the tagged modifier and a style made by TextStyle.a from
                    // s12Light and the chosen color; the other arguments are fixed.
                    c1_2.b(label, textModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyle.a(textStyle, textColor, 0L, null, null, null, 0L, null, 3, 0, 0L, null, null, 0, 16744446), restartedComposer, 0, 0, 65532);
                    restartedComposer.endReplaceGroup();
                } else {
                    restartedComposer.startReplaceGroup(-1576823580);
                    restartedComposer.endReplaceGroup();
                }
                restartedComposer.endReplaceGroup();
            }
        } else {
            // Skipping keeps the earlier output of this group instead of reading the locals again.
            restartedComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to re-run; otherwise d is set so
        // that a re-run goes through SubscriptionsLambda with id 0.
        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            scope.d = new SubscriptionsLambda(i, 0);
        }
    }
}
