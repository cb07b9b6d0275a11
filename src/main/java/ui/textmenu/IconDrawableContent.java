/*
 * One Function2 class serves two composable bodies, and the constructor used fixes the variant.
 * Both owner and value are stored as Object and cast back in invoke, so each constructor pairs
 * them the way its branch expects. Variant 0 is installed by IconRenderer.renderDrawable on its
 * scope and calls that method again. Variant 1 emits a sized box node with a drawable background
 * and places the contact's name inside it.
 */
package ui.textmenu;

import app.esim.theme.AppColors;
import app.hilt.fragment.ContactUiState;
import app.material.TextComposable;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.runtime.ComposerErrors;
import app.runtime.ComposerSetters;
import app.runtime.LocalValueMap;
import app.text.TypeStyle;
import app.ui.compose3.BoxLayout;
import app.ui.compose3.SizeModifiers;
import app.ui.compose5.Alignments;
import app.ui.compose5.DrawableImagesKt;
import app.ui.compose8.ChatStyles;
import app.ui.measure.LayoutPolicy;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconDrawableContent implements Function2 {
    // 0: restarts IconRenderer.renderDrawable, 1: draws the contact header box
    public final int variant;
    public final Object owner;
    public final Object value;

    /**
     * Sets variant 0: owner is the renderer and value the drawable.
     */
    public IconDrawableContent(IconRenderer owner, Drawable value, int changed) {
        variant = 0;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    IconRenderer renderer = (IconRenderer) this.owner;
                    Drawable drawable = (Drawable) this.value;
                    androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
                    // The flags come from updateChangedFlags(49) rather than the caller's value.
                    // 49 is 48, the value the other callers in this code pass, with bit 0 added.
                    renderer.renderDrawable(drawable, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ContactUiState state = (ContactUiState) this.owner;
                    ChatStyles styles = (ChatStyles) this.value;
                    androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) o;
                    int changed = (Integer) o1;
                    // When the low two bits equal 2, as with changed 2, the box is skipped through
                    // O; any other value composes it.
                    if (composer.t(changed & 1, (changed & 3) != 2)) {
                        float size = ChatDetailsContentKt.iconBoxSize;
                        androidx.compose.ui.d_2.a_2 companion = androidx.compose.ui.d_2.a_2.a;
                        // The box is sized to ChatDetailsContentKt.iconBoxSize, and its background
                        // is drawn from a fixed drawable resource.
                        androidx.compose.ui.d_2 modifier = DrawableImagesKt.drawableBackground(2131231121, 6, composer, SizeModifiers.size(companion, size));
                        LayoutPolicy policy = BoxLayout.measurePolicy(Alignments.CenteredOffsetAlignment.INSTANCE, false);
                        int hashCode = Long.hashCode(composer.o());
                        LocalValueMap locals = composer.q();
                        androidx.compose.ui.d_2 materialized = ComposedModifierKt.c(composer, modifier);
                        Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
                        if (composer.l() == null) {
                            ComposerErrors.throwInvalidApplier();
                            throw null;
                        }
                        composer.J();
                        if (composer.h()) {
                            composer.N(factory);
                        } else {
                            composer.r();
                        }
                        // Policy, locals, hash and the materialized modifier are all set on the
                        // node before the text child is emitted, and w follows it.
                        ComposerSetters.set(composer, policy, ComposeUiNode.Companion.g);
                        ComposerSetters.set(composer, locals, ComposeUiNode.Companion.f);
                        ComposerSetters.set(composer, hashCode, ComposeUiNode.Companion.j);
                        ComposerSetters.apply(composer, ComposeUiNode.Companion.k);
                        ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.d);
                        // The text shows state.displayName in the chat text style with
                        // AppColors.contentColor, filling the full width; the other arguments are
                        // passed positionally.
                        String text = state.displayName;
                        TypeStyle style = styles.textStyle;
                        long color = AppColors.contentColor;
                        TextComposable.text(text, SizeModifiers.fillWidth(companion, 1.0F), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
                        composer.w();
                    } else {
                        composer.O();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets variant 1: owner is the contact state and value the chat styles, matching the casts in
     * the default branch.
     */
    public IconDrawableContent(ContactUiState owner, ChatStyles value) {
        variant = 1;
        this.owner = owner;
        this.value = value;
    }
}
