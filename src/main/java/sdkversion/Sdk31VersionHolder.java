package sdkversion;

import org.jetbrains.annotations.NotNull;

/**
 * Shared singleton whose getVersion asks SdkExtension31Version on every call, with no caching.
 */
public final class Sdk31VersionHolder {
    @NotNull
    public static final Sdk31VersionHolder INSTANCE = new Sdk31VersionHolder();

    public final int getVersion() {
        return SdkExtension31Version.getVersion();
    }
}
