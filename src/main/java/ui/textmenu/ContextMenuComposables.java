/*
 * Composable entry points that give text context menu content both a toolbar and a dropdown
 * provider. showContextMenuOrFallback reads the two ContextMenuLocals and picks one of four
 * branches. showContextMenu is the branch used when neither local is set; it binds freshly built
 * providers to both locals around the content. Both methods keep two flag bits per parameter
 * starting at bit 1, and both finish by setting a restart lambda built from their original
 * arguments.
 */
package ui.textmenu;

import app.quavavo.TextPairLambda;
import app.runtime.BackgroundBox;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import app.runtime.LocalValueBinding;
import app.runtime.LocalValueMap;
import androidx.compose.runtime.MutableState;
import app.textmenu.ContextMenuLocals;
import app.textmenu.ProviderFactory;
import app.ui.align.AlignmentValues;
import app.ui.compose3.BoxLayout;
import app.ui.lambda.ComposableLambdaFactory;
import app.ui.measure.LayoutPolicy;
import app.ui.popup.PopupSpec;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextMenuComposables {
    public static final void showContextMenu(androidx.compose.ui.d_2 modifier, ComposableLambdaImpl content,
            androidx.compose.runtime.a_2 composer, int changed) {
        androidx.compose.runtime.a_2 current = composer.j(790527681);
        int dirty;
        // Bits 1–2 belong to modifier and bits 4–5 to content. A slot the caller left at zero is
        // filled from X or F: 4 or 32 for true, 2 or 16 for false. For example, changed 0 with
        // both false gives dirty 18.
        if ((changed & 6) == 0) {
            dirty = (current.X(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.F(content) ? 32 : 16;
        }
        // The second argument is false only when bit 0 is clear and both slots hold their false
        // value, as with dirty 18; the body is then skipped through O. With dirty 20 (modifier
        // flagged) the masked value is 16, so the body runs.
        if (current.t(dirty & 1, (dirty & 0x13) != 18)) {
            Object stateValue = current.D();
            androidx.compose.runtime.a_2.a_3.a empty = androidx.compose.runtime.a_2.a_3.a;
            // A new null-initialised state with the default policy is built and handed to u only
            // when D yields the sentinel. The anchor read next is built from this state, so the
            // state must come first.
            if (stateValue == empty) {
                stateValue = androidx.compose.runtime.n_2.e(null, ComposerSetters.defaultPolicy);
                current.u(stateValue);
            }
            MutableState menuState = (MutableState) stateValue;
            Object anchorValue = current.D();
            if (anchorValue == empty) {
                anchorValue = new DetailContent(menuState, 0);
                current.u(anchorValue);
            }
            LocalValueBinding[] bindings = new LocalValueBinding[2];
            Function0 anchor = (Function0) anchorValue;
            PopupSpec popupSpec = DefaultTextContextMenuDropdownProvider_androidKt.a;
            androidx.compose.foundation.text.contextmenu.provider.a_2 dropdown = ProviderFactory.create(6, current, StateHolder.content);
            androidx.compose.foundation.text.contextmenu.internal.a_2 toolbar = ContentHeaderLambda.rememberToolbarMenu(anchor, current, 2);
            // Index 0 binds the toolbar local and index 1 the dropdown local. Both bindings go to
            // BackgroundBox.provide together with a lambda carrying modifier, state, content,
            // dropdown and anchor.
            bindings[0] = ContextMenuLocals.toolbar.b(toolbar);
            bindings[1] = ContextMenuLocals.dropdown.b(dropdown);
            BackgroundBox.provide(bindings, ComposableLambdaFactory.create(1070596993, new ContextMenuContentLambda(modifier, menuState, content, dropdown, anchor), current), current, 56);
        } else {
            current.O();
        }
        androidx.compose.runtime.h_2 scope = current.m();
        // Whether the body ran or was skipped, a non-null scope receives a TextPairLambda holding
        // the original changed rather than dirty.
        if (scope != null) {
            scope.d = new TextPairLambda(modifier, content, changed);
        }
    }

    /**
     * Supplies whichever context menu providers are missing before showing the content.
     */
    public static final void showContextMenuOrFallback(@Nullable androidx.compose.ui.d_2 modifier, @NotNull ComposableLambdaImpl content,
            @Nullable androidx.compose.runtime.a_2 composer, int changed) {
        androidx.compose.runtime.a_2 current = composer.j(155925518);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (current.X(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.F(content) ? 32 : 16;
        }
        int hasToolbar = 0;
        if (current.t(dirty & 1, (dirty & 0x13) != 18)) {
            int hasDropdown;
            // A local counts as present whenever M returns a non-null value for it.
            if (current.M(ContextMenuLocals.dropdown) != null) {
                hasDropdown = 1;
            } else {
                hasDropdown = 0;
            }
            if (current.M(ContextMenuLocals.toolbar) != null) {
                hasToolbar = 1;
            }
            // Each case runs in its own Y/S group with a distinct key. Both present: lay out the
            // content directly in a top-start box. Dropdown only: go to ContentHeaderLambda.
            // Toolbar only: go to d. Neither: go to showContextMenu.
            if (hasDropdown != 0 && hasToolbar != 0) {
                current.Y(-1977187922);
                LayoutPolicy policy = BoxLayout.measurePolicy(AlignmentValues.Presets.topStart, true);
                int hashCode = Long.hashCode(current.o());
                LocalValueMap locals = current.q();
                androidx.compose.ui.d_2 materialized = ComposedModifierKt.c(current, modifier);
                Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
                if (current.l() == null) {
                    ComposerErrors.throwInvalidApplier();
                    throw null;
                }
                current.J();
                if (current.h()) {
                    current.N(factory);
                } else {
                    current.r();
                }
                // Policy, locals, hash and the materialized modifier are all set before content
                // runs, and w follows it.
                ComposerSetters.set(current, policy, ComposeUiNode.Companion.g);
                ComposerSetters.set(current, locals, ComposeUiNode.Companion.f);
                ComposerSetters.set(current, hashCode, ComposeUiNode.Companion.j);
                ComposerSetters.apply(current, ComposeUiNode.Companion.k);
                ComposerSetters.set(current, materialized, ComposeUiNode.Companion.d);
                // Shifting right by 3 and masking with 0xe moves content's bits 4–5 into bits 1–2,
                // the first slot of the lambda's flags. For example, dirty 34 gives 4.
                content.invoke(current, Integer.valueOf(dirty >> 3 & 0xe));
                current.w();
                current.S();
            } else if (hasDropdown != 0) {
                current.Y(-1976997706);
                // Masking with 0x7e keeps both parameter slots but clears bit 0; for example,
                // dirty 51 becomes 50.
                ContentHeaderLambda.provideToolbarMenu(modifier, content, current, dirty & 0x7e);
                current.S();
            } else if (hasToolbar != 0) {
                current.Y(-1976846922);
                DefaultTextContextMenuDropdownProvider_androidKt.d(modifier, content, current, dirty & 0x7e);
                current.S();
            } else {
                current.Y(-1976716505);
                showContextMenu(modifier, content, current, dirty & 0x7e);
                current.S();
            }
        } else {
            current.O();
        }
        androidx.compose.runtime.h_2 scope = current.m();
        if (scope != null) {
            scope.d = new ContextMenuOrFallbackLambda(modifier, content, changed);
        }
    }
}
