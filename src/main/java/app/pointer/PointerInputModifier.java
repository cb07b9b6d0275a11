/*
 * A modifier node that receives pointer events for each pass and a cancel signal.
 */
package app.pointer;

import androidx.compose.ui.input.pointer.PointerEventPass;

import org.jetbrains.annotations.NotNull;

import render.ModifierNode;

public interface PointerInputModifier extends ModifierNode {
    void onCancel();

    void onPointerEvent(@NotNull PointerInputEventData pointerEvent, @NotNull PointerEventPass pass);
}
