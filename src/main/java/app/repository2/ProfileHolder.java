/*
 * Holds one UserCheckoutDataEntry profile, and getProfile is declared to never return null.
 */
package app.repository2;

import app.model3.UserCheckoutDataEntry;

import org.jetbrains.annotations.NotNull;

public interface ProfileHolder {
    void setProfile(@NotNull UserCheckoutDataEntry userCheckoutDataEntry);

    @NotNull
    UserCheckoutDataEntry getProfile();
}
