/*
 * Callback contract for onboarding: closing, choosing an eSIM bundle entry, and showing a duration
 * for a second phone number. Every argument is marked non-null.
 */
package app.onboarding2;

import app.model3.EsimBundleEntry;
import app.model3.SecondPhoneNumberEntry;

import com.velrato.feature.adaptive_onboarding.data.NumberDuration;

import org.jetbrains.annotations.NotNull;

public interface OnboardingCallbacks {
    void onClose();

    void onCapabilitySelected(@NotNull EsimBundleEntry entry);

    void showDuration(@NotNull SecondPhoneNumberEntry phoneNumber, @NotNull NumberDuration duration);
}
