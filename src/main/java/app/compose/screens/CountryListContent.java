/*
 * Compose content function that renders MobileDataCountriesPage for the captured view model, name,
 * click callback and modifier. It uses the Composer from its first argument and ignores the
 * second.
 */
package app.compose.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.mobiledata.countries.MobileDataCountriesViewModel;

import com.velrato.feature.mobile_data.internal.ui.countries.ui.MobileDataCountriesPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CountryListContent implements Function2 {
    /**
     * Despite the field name, this holds the countries view model that is passed to the page.
     */
    public final MobileDataCountriesViewModel country;
    public final String name;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The trailing int is accepted but not kept, and the changed flags in invoke come only from
     * the constant 3073.
     */
    public CountryListContent(MobileDataCountriesViewModel country, String name, Function0 onClick, Modifier modifier, int i) {
        this.country = country;
        this.name = name;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
        MobileDataCountriesPageKt.MobileDataCountriesPage(country, name, onClick, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
