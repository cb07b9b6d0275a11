/*
 * Composable wrapper that keeps every argument of a search field, including text style, colour,
 * corner radius, focus requester and callbacks, and redraws SearchFieldKt.SearchField with them
 * each time it is invoked. The incoming integer is only checked for null.
 */
package app.ui.compose2;

import com.velrato.core.ui.compose.input.SearchFieldKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

public final class SearchFieldLambda implements Function2 {
    public final Modifier modifier;
    public final String query;
    public final String placeholder;
    public final Function1 onQueryChange;
    public final Function0 onSearch;
    public final FocusRequester focusManager;
    public final TextStyle textStyle;
    /**
     * A long next to the float cornerRadius; their positions in the SearchField call must not be
     * swapped.
     */
    public final long textColor;
    public final float cornerRadius;
    public final Function0 onTrailingClick;
    /**
     * Named colors but typed Alignment.Vertical; it goes into the call right after
     * onTrailingClick.
     */
    public final Alignment.Vertical colors;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    public final int flags;

    public SearchFieldLambda(Modifier modifier, String query, String placeholder,
                             Function1 onQueryChange, Function0 onSearch,
                             FocusRequester focusManager, TextStyle textStyle, long textColor,
                             float cornerRadius, Function0 onTrailingClick, Alignment.Vertical colors,
                             boolean enabled, int minLines, int maxLines, int flags)
    {
        this.modifier = modifier;
        this.query = query;
        this.placeholder = placeholder;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.focusManager = focusManager;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.onTrailingClick = onTrailingClick;
        this.colors = colors;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // minLines | 1 forces the low bit, so 2 becomes 3 before ChangedFlags.update, while
        // maxLines goes through as is; iB and iB2 fill the two slots after the composer.
        int iB = ChangedFlags.updateChangedFlags(this.minLines | 1);
        int iB2 = ChangedFlags.updateChangedFlags(this.maxLines);
        // query and placeholder are both Strings and onSearch and onTrailingClick both Function0,
        // so a swap compiles; keep the order matched to SearchField, with flags last.
        SearchFieldKt.SearchField(
                this.modifier, this.query, this.placeholder, this.onQueryChange, this.onSearch,
                this.focusManager, this.textStyle, this.textColor, this.cornerRadius,
                this.onTrailingClick, this.colors, this.enabled, composer, iB, iB2, this.flags
        );
        return Unit.INSTANCE;
    }
}
