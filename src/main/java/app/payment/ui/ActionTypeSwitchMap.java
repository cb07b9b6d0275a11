/*
 * Builds a static int table indexed by SDKActionType constant position, with 1 through 4 written
 * into the first four slots.
 */
package app.payment.ui;

import com.renbero.msdk.ui.SDKActionType;

public final class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$com$paymentpage$msdk$ui$SDKActionType;

    static {
        // Sized by the number of constants; any slot that is not written stays 0.
        int[] mapping = new int[SDKActionType.values().length];
        try {
            SDKActionType actionType = SDKActionType.Sale;
            // A NoSuchFieldError while resolving the constant skips this write and leaves the slot
            // at 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SDKActionType actionType = SDKActionType.Sale;
            mapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SDKActionType actionType = SDKActionType.Sale;
            mapping[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SDKActionType actionType = SDKActionType.Sale;
            mapping[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$paymentpage$msdk$ui$SDKActionType = mapping;
    }
}
