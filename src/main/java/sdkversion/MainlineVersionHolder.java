/*
 * Shared singleton whose getVersion asks SdkExtensionMainlineVersion on every call and keeps no
 * cached value.
 */
package sdkversion;

import org.jetbrains.annotations.NotNull;

public final class MainlineVersionHolder {
    @NotNull
    public static final MainlineVersionHolder INSTANCE = new MainlineVersionHolder();

    public final int getVersion() {
        return SdkExtensionMainlineVersion.getVersion();
    }
}
