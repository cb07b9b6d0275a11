/*
 * Holds one 3-D Secure page, which may be null, stored exactly as given.
 */
package app.payment.ui;

import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage;

import org.jetbrains.annotations.Nullable;

public final class ThreeDSecureHolder {
    @Nullable
    public final ThreeDSecurePage page;

    public ThreeDSecureHolder(@Nullable ThreeDSecurePage threeDSecurePage) {
        this.page = threeDSecurePage;
    }
}
