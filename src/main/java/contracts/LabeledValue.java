/*
 * Contract pairing a label that is never null with an optional payload of any type.
 */
package contracts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LabeledValue {

    @NotNull
    String getLabel();

    @Nullable
    Object getPayload();

}
