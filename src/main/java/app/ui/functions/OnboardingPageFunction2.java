/*
 * Captures one onboarding page and its index, and draws that page's content when invoked as a
 * composable body.
 */
package app.ui.functions;

import androidx.compose.runtime.Composer;

import com.velrato.feature_onboarding.onboarding.OnboardingContract$Page;
import com.velrato.feature_onboarding.onboarding.ui.OnboardingComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class OnboardingPageFunction2 implements Function2 {
    public final OnboardingContract$Page $page;
    public final int $pageIndex;

    /**
     * The third int is not stored.
     */
    public OnboardingPageFunction2(OnboardingContract$Page onboardingContract$Page, int i, int i2) {
        this.$page = onboardingContract$Page;
        this.$pageIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The caller's changed bits are ignored, and a value derived from 1 is always passed.
        int iB = ChangedFlags.updateChangedFlags(1);
        OnboardingComposablesKt.PageContent(this.$page, this.$pageIndex, composer, iB);
        return Unit.INSTANCE;
    }
}
