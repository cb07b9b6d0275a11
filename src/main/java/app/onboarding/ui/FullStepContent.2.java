/*
 * Captures the full argument set of OnboardingComposables.SearchOnboardingContent, including two
 * separate flag words, so that call can be replayed later from a (Composer, Int) block. Invoking
 * it forwards the captured values unchanged together with the supplied Composer.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.runtime.ChangedFlags;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullStepContent implements Function2 {
    public final AdaptiveOnboardingViewModel.Step step;
    public final List items;
    public final int index;
    /**
     * Boxed count that may be null; a null is forwarded as it is.
     */
    public final Integer count;
    public final String title;
    public final String subtitle;
    public final int style;
    public final boolean enabled;
    public final AdaptiveOnboardingListener actions;
    public final Function0 callback;
    public final ComposableLambdaImpl lambda;
    /**
     * First flag word; its low bit is set at call time before it is forwarded.
     */
    public final int flags;
    /**
     * Second flag word, forwarded without its low bit being set.
     */
    public final int flags2;

    public FullStepContent(AdaptiveOnboardingViewModel.Step step, List list, int index, Integer count, String title, String subtitle, int style, boolean enabled, AdaptiveOnboardingListener adaptiveOnboardingListener, Function0 callback, ComposableLambdaImpl lambda, int flags, int flags2) {
        this.step = step;
        this.items = list;
        this.index = index;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.enabled = enabled;
        this.actions = adaptiveOnboardingListener;
        this.callback = callback;
        this.lambda = lambda;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer)composerObject;
        ((Number)changed).intValue();
        // Only the first word gets bit 0 ORed in. For example, flags 6 is sent as 7, while flags2
        // goes out exactly as it was stored.
        int changedFlags = this.flags | 1;
        int changedFlags2 = this.flags2;
        // Each word passes separately through ChangedFlags.updateChangedFlags. The arguments keep
        // the field order, with the composer placed after the content lambda and before the two
        // masks.
        OnboardingComposables.SearchOnboardingContent(this.step, this.items, this.index, this.count, this.title, this.subtitle, this.style, this.enabled, this.actions, this.callback, this.lambda, composer, ChangedFlags.updateChangedFlags(changedFlags), ChangedFlags.updateChangedFlags(changedFlags2));
        return Unit.INSTANCE;
    }
}
