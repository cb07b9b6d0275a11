/*
 * Decides from a request's precision, target and size resolver whether the method returns true,
 * and holds one shared RequestDefaults instance built with 0.
 */
package app.imageloader2;

import android.widget.ImageView;

import app.imagerequest.ImageRequest;
import app.imagerequest.RequestDefaults;
import app.ui.drawable.DrawableHolder;
import app.ui.drawable.ViewHolder;

import coil.size.Precision;

import kotlin.NoWhenBranchMatchedException;

import layout.size.ContextSizeProvider;
import layout.size.DataLoader;

import org.jetbrains.annotations.NotNull;

public final class ViewSizeUtils {
    @NotNull
    public static final RequestDefaults defaultParameters = new RequestDefaults(0);

    public static final boolean isExactlyMatching(@NotNull ImageRequest request) {
        Precision precision = request.precision;
        DrawableHolder target = request.target;
        DataLoader size = request.sizeResolver;
        // Precision ordinal 0 gives false and ordinal 1 gives true; only ordinal 2 goes on to the
        // checks below, and any higher ordinal throws.
        int ordinal = precision.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return true;
            }
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            // A size resolver that the request did not set explicitly and that is a
            // ContextSizeProvider returns true without looking at the target.
            if (request.defined.sizeResolver == null && (size instanceof ContextSizeProvider)) {
                return true;
            }
            // Otherwise only an ImageView target measured by the same view qualifies.
            if (!(target instanceof ViewHolder) || !(size instanceof coil.size.b_2) || !(((ViewHolder) target).getView() instanceof ImageView) || ((ViewHolder) target).getView() != ((coil.size.b_2) size).getView()) {
                return false;
            }
            return true;
        }
        return false;
    }
}
