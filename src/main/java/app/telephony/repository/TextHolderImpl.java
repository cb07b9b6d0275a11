/*
 * Keeps the string in a public field without copying or checking it; null is allowed, and direct
 * writes to the field bypass setText.
 */
package app.telephony.repository;

import org.jetbrains.annotations.Nullable;

public final class TextHolderImpl implements TextHolder {
    @Nullable
    public String text;

    @Override
    @Nullable
    public final String getText() {
        return this.text;
    }

    @Override
    public final void setText(@Nullable String text) {
        this.text = text;
    }
}
