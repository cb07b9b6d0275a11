/*
 * Supplies one of several fixed results chosen by an integer kind given at construction: Unit, a
 * value from ThreeDSecurePageType.a(), an IllegalStateException, or a value from
 * ApiInitResponse.f().
 */
package app.esim.ui2;

import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse;
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultLambda implements Function0 {
    public final int kind;

    public DefaultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 each have a case, and every other value, including negatives, falls to the
        // ApiInitResponse branch. Kind 2 always throws instead of returning.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return ThreeDSecurePageType.a();
            case 2:
                throw new IllegalStateException("No InitViewModel found!");
            default:
                return ApiInitResponse.f();
        }
    }
}
