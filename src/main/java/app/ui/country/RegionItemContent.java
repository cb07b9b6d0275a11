/*
 * Calls RegionsPageUiKt.RegionsPage with a stored RegionsViewModel, a section string, a callback
 * and a modifier each time invoke receives a Composer, so the regions page can be composed again
 * from these captured values.
 */
package app.ui.country;

import app.constants2.RegionsViewModel;
import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.mobile_data.internal.ui.regions.ui.RegionsPageUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RegionItemContent implements Function2 {
    public final RegionsViewModel viewModel;
    public final String section;
    public final Function0 callback;
    public final Modifier modifier;

    public RegionItemContent(RegionsViewModel regionsViewModel, String regionsSection, Function0 function0, Modifier modifier, int i) {
        this.viewModel = regionsViewModel;
        this.section = regionsSection;
        this.callback = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The same fixed 3073 goes to updateChangedFlags on every call, and RegionsPage takes no
        // default mask here.
        int flags = ChangedFlags.updateChangedFlags(3073);
        RegionsPageUiKt.RegionsPage(this.viewModel, this.section, this.callback, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
