/*
 * Immutable pairing of an optional additional field type and its text; the no-argument constructor
 * leaves both null.
 */
package app.payment;

import com.renbero.msdk.ui.SDKAdditionalFieldType;

import org.jetbrains.annotations.Nullable;

public final class AdditionalField {

    @Nullable
    public final String text;

    @Nullable
    public final SDKAdditionalFieldType type;

    public AdditionalField() {
        this(null, null);
    }

    public AdditionalField(@Nullable SDKAdditionalFieldType type, @Nullable String text) {
        this.type = type;
        this.text = text;
    }
}
