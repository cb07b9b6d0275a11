/*
 * Holds shared composable lambdas and event-handler classes for the onboarding screens, grouped
 * into one nested object per screen file so each value is reached through its screen's holder.
 * Each ComposableLambda is created once, when its holder object is first touched, and the same
 * instance is handed out on every later read instead of a new lambda per composition. Holders with
 * no members only reserve a name for their screen.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingCommonClickEvents
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.OnboardingGetStartedScreenEvents

// Cached, untracked composable lambda instances for the onboarding screens.
internal object ComposableSingletons {
    internal object OnboardingCommonUiKt

    internal object OnboardingContentUiKt {
        /**
         * Declares no members, so every event call goes to whatever
         * OnboardingGetStartedScreenEvents itself provides.
         */
        internal class GetStartedEvents : OnboardingGetStartedScreenEvents

        /**
         * Like GetStartedEvents, but for the click events common to all screens.
         */
        internal class CommonEvents : OnboardingCommonClickEvents
    }

    internal object OnboardingGetStartedUiKt

    internal object OnboardingPersonalizedUiKt

    internal object OnboardingSelectNumberCountryCodeUiKt {
        /**
         * The first argument is the key Compose uses to identify this lambda's group, so it must
         * differ between instances. The body receives the Composer and the changed-bit mask and
         * uses neither.
         */
        internal val numberCountryCodeContentOne: ComposableLambda =
            composableLambdaInstance(-677628726, false) { _: Composer, _: Int -> }

        internal val numberCountryCodeContentTwo: ComposableLambda =
            composableLambdaInstance(1433883758, false) { _: Composer, _: Int -> }

        internal val numberCountryCodeContentThree: ComposableLambda =
            composableLambdaInstance(-1342130971, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingSelectNumberDurationUiKt {
        /**
         * Private, so only code inside this holder can create it. Like the other event classes, it
         * adds nothing to OnboardingCommonClickEvents.
         */
        private class DurationCommonEvents : OnboardingCommonClickEvents

        internal val numberDurationContent: ComposableLambda =
            composableLambdaInstance(-152426842, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingSelectNumberFunctionsUiKt {
        private class FunctionsCommonEvents : OnboardingCommonClickEvents

        internal val numberFunctionsContent: ComposableLambda =
            composableLambdaInstance(1313250933, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingSelectPlanAmountUiKt {
        internal val planAmountContentOne: ComposableLambda =
            composableLambdaInstance(-599922618, false) { _: Composer, _: Int -> }

        /**
         * A second content for the same screen gets its own key, kept distinct from
         * planAmountContentOne's.
         */
        internal val planAmountContentTwo: ComposableLambda =
            composableLambdaInstance(-844299125, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingSelectPlanCountryCodeUiKt {
        internal val planCountryCodeContentOne: ComposableLambda =
            composableLambdaInstance(-458753800, false) { _: Composer, _: Int -> }

        internal val planCountryCodeContentTwo: ComposableLambda =
            composableLambdaInstance(874969839, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingSelectPlanCoverageKt {
        private class CoverageCommonEvents : OnboardingCommonClickEvents

        internal val planCoverageContent: ComposableLambda =
            composableLambdaInstance(-1515109454, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingSelectPlanDurationUiKt {
        internal val planDurationContentOne: ComposableLambda =
            composableLambdaInstance(1412096070, false) { _: Composer, _: Int -> }

        internal val planDurationContentTwo: ComposableLambda =
            composableLambdaInstance(-2072489461, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingSelectPlanPhoneCountryUiKt {
        private class PhoneCountryCommonEvents : OnboardingCommonClickEvents

        internal val planPhoneCountryContent: ComposableLambda =
            composableLambdaInstance(-1810281730, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingSelectProductUiKt {
        private class ProductCommonEvents : OnboardingCommonClickEvents

        /**
         * The first read of this field initialises OnboardingSelectProductUiKt, which builds every
         * value in that object at once, per normal object initialisation.
         */
        internal val selectProductContent: ComposableLambda =
            composableLambdaInstance(1400980490, false) { _: Composer, _: Int -> }
    }

    internal object OnboardingTopBarKt
}
