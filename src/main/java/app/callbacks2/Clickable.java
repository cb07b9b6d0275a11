/*
 * Builds click-handling modifiers from an optional interaction source, indication, enabled flag,
 * label, role and callbacks. The Defaults methods read a bit mask to replace omitted arguments
 * with defaults, then either call clickable or build the element directly. clickable and
 * combinedClickableDefaults choose how to attach the indication, falling back to a composed
 * factory that gets an interaction source during composition when the caller passes none.
 * isClickKey lists the keys treated as a click.
 */
package app.callbacks2;

import android.view.KeyEvent;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.jvm.functions.Function3;

import indication.NodeIndication;

import input.Key;
import input.KeyEvents;

import interaction.InteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import remember.InteractionSourceFactory;

import semantics.Role;

public final class Clickable {
    /**
     * Mask bits: 4 forces enabled to true, 8 clears onClickLabel and 16 clears role, while the
     * source, indication and onClick pass through unchanged. Example: mask 12 gives enabled true
     * and a null label but keeps the role.
     */
    public static androidx.compose.ui.d_2 clickableDefaults(androidx.compose.ui.d_2 modifier, InteractionSource interactionSource, Indication indication, boolean enabled, String onClickLabel, Role role, Function0 onClick, int defaultsMask) {
        return clickable(modifier, interactionSource, indication, (defaultsMask & 4) != 0 ? true : enabled, (defaultsMask & 8) != 0 ? null : onClickLabel, (defaultsMask & 16) != 0 ? null : role, onClick);
    }

    /**
     * The pressed key must match D-pad center, Enter, numpad Enter or space; any other key gives
     * false.
     */
    public static final boolean isClickKey(KeyEvent keyEvent) {
        long key = KeyEvents.getKey(keyEvent);
        int i = Key.STABLE;
        return Key.matches(key, Key.DIRECTION_CENTER) || Key.matches(key, Key.ENTER) || Key.matches(key, Key.NUMPAD_ENTER) || Key.matches(key, Key.SPACEBAR);
    }

    public static androidx.compose.ui.d_2 onClickComposed(androidx.compose.ui.d_2 modifier, Function0 onClick) {
        return ComposedModifierKt.a(modifier, InspectableValueKt.a, new ClickComposedFactory(onClick));
    }

    @NotNull
    public static final androidx.compose.ui.d_2 clickable(@NotNull androidx.compose.ui.d_2 modifier, @Nullable InteractionSource interactionSource, @Nullable Indication indication, boolean enabled, @Nullable String onClickLabel, @Nullable Role role, @NotNull Function0<Unit> onClick) {
        androidx.compose.ui.d_2 element;
        // An indication that is also an IndicationNodeFactory goes straight into the
        // ClickableElement, so no separate indication modifier or composed step is built.
        if (indication instanceof IndicationNodeFactory) {
            IndicationNodeFactory nodeFactory = (IndicationNodeFactory) indication;
            element = new ClickableElement(interactionSource, nodeFactory, false, enabled, onClickLabel, role, onClick);
        } else if (indication == null) {
            element = new ClickableElement(interactionSource, null, false, enabled, onClickLabel, role, onClick);
        } else {
            androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_2.a;
            // Any other indication needs an interaction source shared with
            // IndicationModifiers.indication; when the caller supplied one, both pieces use it
            // directly.
            if (interactionSource != null) {
                element = IndicationModifiers.indication(companion, interactionSource, indication).k(new ClickableElement(interactionSource, null, false, enabled, onClickLabel, role, onClick));
            } else {
                // Without a caller source, this factory runs inside composition: it reuses the
                // value D() returns, or calls InteractionSourceFactory.create when D() gives the
                // empty sentinel, and hands that single source to both the indication modifier and
                // the ClickableElement.
                Function3 factory = new Function3() {
                    @Override
                    public final Object invoke(Object receiver, Object composerArg, Object changed) {
                        androidx.compose.ui.d_2 composedModifier = (androidx.compose.ui.d_2) receiver;
                        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
                        ((Number) changed).intValue();
                        composer.Y(-1525724089);
                        Object remembered = composer.D();
                        InteractionSource source = (InteractionSource) (remembered == androidx.compose.runtime.a_2.a_3.a ? InteractionSourceFactory.create(composer) : remembered);
                        androidx.compose.ui.d_2 modifierIndication = IndicationModifiers.indication(androidx.compose.ui.d_2.a_2.a, source, indication);
                        Role role2 = role;
                        Function0 onClick2 = onClick;
                        boolean enabled2 = enabled;
                        String onClickLabel2 = onClickLabel;
                        androidx.compose.ui.d_2 result = modifierIndication.k(new ClickableElement(source, null, false, enabled2, onClickLabel2, role2, onClick2));
                        composer.S();
                        return result;
                    }
                };
                element = ComposedModifierKt.a(companion, InspectableValueKt.a, factory);
            }
        }
        // Each branch yields one element, which is passed to k on the caller's modifier.
        return modifier.k(element);
    }

    public static androidx.compose.ui.d_2 localClickableDefaults(androidx.compose.ui.d_2 modifier, boolean enabled, String onClickLabel, Role role, Function0 onClick, int defaultsMask) {
        // The mask bits here differ from clickableDefaults: 1 forces enabled to true, 2 clears the
        // label and 4 clears the role.
        boolean enabled1 = (defaultsMask & 1) != 0 ? true : enabled;
        String onClickLabel1 = (defaultsMask & 2) != 0 ? null : onClickLabel;
        Role role1 = (defaultsMask & 4) != 0 ? null : role;
        // Unlike clickable, this passes no interaction source or indication and sets the third
        // ClickableElement flag to true.
        return modifier.k(new ClickableElement(null, null, true, enabled1, onClickLabel1, role1, onClick));
    }

    public static androidx.compose.ui.d_2 combinedClickableDefaults(androidx.compose.ui.d_2 modifier, InteractionSource interactionSource, NodeIndication indication, boolean enabled, Role role, Function0 onLongClick, Function0 onClick, int defaultsMask) {
        // Mask bits: 4 forces enabled to true, 0x10 clears role and 0x40 clears onLongClick;
        // onClick and interactionSource are kept as given.
        boolean enabled1 = (defaultsMask & 4) != 0 ? true : enabled;
        Role role1;
        if ((defaultsMask & 0x10) != 0) {
            role1 = null;
        } else {
            role1 = role;
        }
        Function0 onLongClick1;
        if ((defaultsMask & 0x40) != 0) {
            onLongClick1 = null;
        } else {
            onLongClick1 = onLongClick;
        }
        androidx.compose.ui.d_2 element;
        // A non-null NodeIndication goes into the CombinedClickableElement directly, and a null
        // one becomes a null indication argument; note that the element's constructor takes
        // onClick before onLongClick.
        if (indication != null) {
            element = new CombinedClickableElement(interactionSource, indication, enabled1, role1, onClick, onLongClick1);
        } else if (indication == null) {
            element = new CombinedClickableElement(interactionSource, null, enabled1, role1, onClick, onLongClick1);
        } else {
            androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_2.a;
            if (interactionSource != null) {
                element = IndicationModifiers.indication(companion, interactionSource, indication).k(new CombinedClickableElement(interactionSource, null, enabled1, role1, onClick, onLongClick1));
            } else {
                // PointerInputHandler does the composed work for the combined case, in the same
                // way as the anonymous factory in clickable.
                PointerInputHandler factory = new PointerInputHandler(indication, enabled1, role1, onClick, onLongClick1);
                element = ComposedModifierKt.a(companion, InspectableValueKt.a, factory);
            }
        }
        return modifier.k(element);
    }
}
