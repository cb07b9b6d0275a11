/*
 * Captures one ExpiredTabComposables.TabRow call and repeats it with the Composer passed to
 * invoke, returning Unit. The captured arguments are the tab list, selected enum value, height,
 * enabled flag, selection callback, and the label, content and badge providers.
 */
package app.indicator;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that recomposes the tab row with the captured arguments
public final class SegmentedControlContent implements Function2 {
    public final List tabs;
    public final Enum selectedTab;
    public final Modifier modifier;
    public final float height;
    public final boolean enabled;
    public final Function1 onTabSelected;
    public final Function1 tabLabel;
    public final TabContentLambda tabContent;
    public final Function1 tabBadge;
    /**
     * Only a changed mask is stored; no defaults mask is passed on for this call.
     */
    public final int changed;

    public SegmentedControlContent(List tabs, Enum selectedTab, Modifier modifier, float height, boolean enabled, Function1 onTabSelected, Function1 tabLabel, TabContentLambda tabContent, Function1 tabBadge, int changed) {
        this.tabs = tabs;
        this.selectedTab = selectedTab;
        this.modifier = modifier;
        this.height = height;
        this.enabled = enabled;
        this.onTabSelected = onTabSelected;
        this.tabLabel = tabLabel;
        this.tabContent = tabContent;
        this.tabBadge = tabBadge;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on, so a mask of 2 becomes 3. The incoming Integer is just type-checked.
        int changedFlags = Le.g_2.b(this.changed | 1);
        ExpiredTabComposables.TabRow(this.tabs, this.selectedTab, this.modifier, this.height, this.enabled, this.onTabSelected, this.tabLabel, this.tabContent, this.tabBadge, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
