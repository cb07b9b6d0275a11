/*
 * Four no-argument actions keyed by variant. Variant 0 sends a plan card id to a callback, 1
 * handles a click on a link range in annotated text, 2 passes a payment to a callback, and any
 * other value reports a selected onboarding step to a listener. Variant 1 has its own constructor
 * taking the range and the URI opener; the others use the general one.
 */
package app.quavavo;

import androidx.compose.foundation.text.TextLinkScope;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;
import com.renbero.msdk.core.domain.entities.payment.Payment;

import platform.LayoutDirectionHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import text.AnnotatedText;
import text.LinkAnnotation;
import text.LinkListener;

public final class ToolbarAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public ToolbarAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((Function1) obj2).invoke(((CountryPlanCardUiState) obj).id);
                return Unit.INSTANCE;
            case 1:
                AnnotatedText.Range range = (AnnotatedText.Range) obj2;
                LayoutDirectionHolder layoutDirectionHolder = (LayoutDirectionHolder) obj;
                LinkAnnotation linkAnnotation = (LinkAnnotation) range.item;
                // A URL link prefers its own listener; the URL is opened through the holder only
                // when there is none.
                if (linkAnnotation instanceof LinkAnnotation.Url) {
                    LinkAnnotation.Url url = (LinkAnnotation.Url) linkAnnotation;
                    LinkListener linkListener = url.listener;
                    if (linkListener != null) {
                        linkListener.onClick(linkAnnotation);
                    } else {
                        try {
                            // An IllegalArgumentException from opening the URI is swallowed, so a
                            // link that cannot be opened does nothing rather than failing the
                            // click.
                            layoutDirectionHolder.openUri(url.url);
                        } catch (IllegalArgumentException unused) {
                        }
                    }
                } else if (linkAnnotation instanceof LinkAnnotation.Clickable) {
                    // Clickable links run only their listener; without one, and for any other
                    // annotation type, the click has no effect.
                    LinkAnnotation.Clickable clickable = (LinkAnnotation.Clickable) linkAnnotation;
                    LinkListener linkListener2 = clickable.listener;
                    if (linkListener2 != null) {
                        linkListener2.onClick(linkAnnotation);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((Function1) obj2).invoke((Payment) obj);
                return Unit.INSTANCE;
            default:
                ((AdaptiveOnboardingListener) obj2).onStepSelected((AdaptiveOnboardingViewModel.Step) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 1, putting the range in target and the holder in argument, the slots the link
     * branch reads.
     */
    public ToolbarAction(TextLinkScope scope, AnnotatedText.Range range, LayoutDirectionHolder layoutDirectionHolder) {
        this.variant = 1;
        this.target = range;
        this.argument = layoutDirectionHolder;
    }
}
