/*
 * Singleton composables that draw menu icons at Dimens.menuIconSize. renderIcon turns an Icon into
 * a Drawable using the Context taken from the composition locals, then hands it to renderDrawable.
 * renderDrawable draws the drawable in a sized box through a cached drawing function. Both methods
 * put a restart block holding their original changed flags on the scope.
 */
package ui.textmenu;

import app.call.layout.MultiContent;
import app.functions.ContactsActionFunction;
import app.lambdas.MultiArgLambda;
import app.ui.compose.Dimens;
import app.ui.compose3.BoxLayout;
import app.ui.compose3.SizeModifiers;
import app.ui.draw.DrawModifiers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class IconRenderer {

    @NotNull
    public static final IconRenderer INSTANCE = new IconRenderer();

    public final void renderDrawable(Drawable drawable, androidx.compose.runtime.a_2 composer, int changed) {
        androidx.compose.runtime.a_2 current = composer.j(257732500);
        // The drawable's slot is always set from F, unlike in ContextMenuComposables: 4 for true,
        // 2 for false, OR'd with changed. For example, changed 48 with F false gives 50.
        int dirty = (current.F(drawable) ? 4 : 2) | changed;
        if (current.t(dirty & 1, (dirty & 3) != 2)) {
            androidx.compose.ui.d_2 modifier = SizeModifiers.size(androidx.compose.ui.d_2.a_2.a, Dimens.menuIconSize);
            boolean invalid = current.F(drawable);
            Object cached = current.D();
            // The drawing function is rebuilt when F reports the drawable or D yields the
            // sentinel.
            if (invalid || cached == androidx.compose.runtime.a_2.a_3.a) {
                cached = new ContactsActionFunction(drawable, 6);
                current.u(cached);
            }
            BoxLayout.box(0, current, DrawModifiers.draw(modifier, (Function1) cached));
        } else {
            current.O();
        }
        androidx.compose.runtime.h_2 scope = current.m();
        if (scope != null) {
            scope.d = new IconDrawableContent(this, drawable, changed);
        }
    }

    public final void renderIcon(Icon icon, androidx.compose.runtime.a_2 composer, int changed) {
        androidx.compose.runtime.a_2 current = composer.j(2116504409);
        int dirty = (current.F(icon) ? 4 : 2) | changed;
        androidx.compose.runtime.h_2 scope;
        Function2 restart;
        // With changed 48 and F false, dirty is 50, and 50 & 0x13 is 18, so the body is skipped
        // through O.
        if (current.t(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) current.M(AndroidCompositionLocals_androidKt.b);
            boolean invalid = current.X(icon) | current.X(context);
            Object cached = current.D();
            if (invalid || cached == androidx.compose.runtime.a_2.a_3.a) {
                // The drawable is reloaded only when X reports the icon or context, or D yields
                // the sentinel. A null result is handed to u like any other.
                cached = icon.loadDrawable(context);
                current.u(cached);
            }
            Drawable drawable = (Drawable) cached;
            // When there is no drawable, nothing is drawn and the method returns early with a
            // MultiArgLambda as its restart block instead of MultiContent. Both carry this,
            // changed and icon.
            if (drawable == null) {
                scope = current.m();
                if (scope != null) {
                    restart = new MultiArgLambda(this, changed, 1, icon);
                    scope.d = restart;
                    return;
                }
                return;
            }
            renderDrawable(drawable, current, 48);
        } else {
            current.O();
        }
        scope = current.m();
        if (scope == null) {
            return;
        }
        restart = new MultiContent(this, changed, 2, icon);
        scope.d = restart;
    }
}
