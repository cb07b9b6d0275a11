/*
 * Acts as a Compose content function that receives a Composer and an Integer change mask. A tag
 * fixed at construction picks what to draw for owner: settings content, a loading animation, the
 * contact details screen, or an image item for an eSIM choice. Tag 0 and the default tag forward
 * to their composable with updateChangedFlags(1). Tags 1 and 2 first ask the composer whether to
 * run and skip the group otherwise. Each branch returns Unit.INSTANCE, and owner must have the
 * type its tag expects.
 */
package app.ui;

import app.button.EventHandler;
import app.runtime.ChangedFlags;
import app.hilt.fragment.UiState;
import app.subscriptions3.ProviderChoice;
import app.ui.compose3.FillModifier;
import app.ui.compose3.SizeModifiers;

import androidx.compose.runtime.Composer;

import com.velrato.core.ui.compose.animation.EsimLoaderAnimationKt;
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.SubscriptionDetailsSheetKt;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsFragment;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ui.ContactDetailsScreenKt;
import com.velrato.feature_settings.presentation.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    /**
     * The values 0, 1 and 2 pick specific branches; any other value uses the eSIM image branch.
     */
    public final int tag;
    public final Object owner;

    public ComposeLambda(Object obj, int i) {
        this.tag = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            // Tag 0 ignores the incoming changed mask and always passes ChangedFlags.updateChangedFlags(1).
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                settingsFragment.content(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                UiState state = (UiState) this.owner;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                // The body runs unless the low two bits of the mask equal 2 and the composer
                // allows skipping. For example, a mask of 2 passes false and a mask of 3 passes
                // true.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Show the loader only while the state is loading
                    if (state.loading) {
                        // Each branch uses its own group key, so a switch between loading and idle
                        // replaces the group instead of reusing the other branch's slots.
                        composer2.startReplaceGroup(1385580280);
                        EsimLoaderAnimationKt.EsimLoaderAnimation(null, false, composer2, 0, 3);
                    } else {
                        composer2.startReplaceGroup(3335903);
                    }
                    // This closes the one replace group that either branch opened; both branches
                    // must keep opening exactly one group.
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ContactDetailsFragment contactDetailsFragment = (ContactDetailsFragment) this.owner;
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    FillModifier fillModifier = SizeModifiers.fill;
                    ContactDetailsViewModel viewModel = (ContactDetailsViewModel) contactDetailsFragment.viewModel.getValue();
                    boolean ownerChanged = composer3.changedInstance(contactDetailsFragment);
                    Object onEvent = composer3.rememberedValue();
                    // Reuse the remembered handler unless the fragment changed
                    if (ownerChanged || onEvent == Composer.Companion.a) {
                        // The handler is built once per fragment instance and remembered, so later
                        // recompositions pass the same Function1 to the screen.
                        onEvent = new EventHandler(contactDetailsFragment, 3);
                        composer3.updateRememberedValue(onEvent);
                    }
                    ContactDetailsScreenKt.ContactDetailsScreen(viewModel, (Function1) onEvent, fillModifier, composer3, 384);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ProviderChoice.EsimChoice esimChoice = (ProviderChoice.EsimChoice) this.owner;
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                SubscriptionDetailsSheetKt.ImageItem(esimChoice, composer4, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The first int argument is ignored and only i2 sets the tag, so new ComposeLambda(7, 2, x)
     * behaves like new ComposeLambda(x, 2).
     */
    public ComposeLambda(int i, int i2, Object obj) {
        this.tag = i2;
        this.owner = obj;
    }
}
