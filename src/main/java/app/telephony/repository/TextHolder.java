/*
 * Defines a mutable holder for one nullable string, read and written through a getter and a
 * setter.
 */
package app.telephony.repository;

import org.jetbrains.annotations.Nullable;

public interface TextHolder {

    @Nullable
    String getText();

    void setText(@Nullable String text);
}
