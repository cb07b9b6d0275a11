/*
 * Bundles a KeyedCache from RegistrationListener2 keys to r_2 values, created with 16, and a
 * BytesCodec pool created with 7. Both fields are final and are set once here.
 */
package app.font2;

import app.collection.KeyedCache;
import app.crypto.BytesCodec;

import org.jetbrains.annotations.NotNull;

public final class FontCache {
    @NotNull
    public final KeyedCache<RegistrationListener2, androidx.compose.ui.text.font.r_2> typefaceCache;
    @NotNull
    public final BytesCodec pool;

    public FontCache() {
        this.pool = new BytesCodec(7);
        this.typefaceCache = new KeyedCache<>(16);
    }
}
