/*
 * Turns a country row into a no-argument click action, which ListItemContent remembers per row and
 * hands to CountryRow.
 */
package app.compose.screens;

import app.mobiledata.countries.CountryRowUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for one country row. It reports that row's id through onClick.
 */
public final class CountryRowClick implements Function0 {
    public final Function1<Integer, Unit> onClick;
    public final CountryRowUi country;

    public CountryRowClick(Function1<? super Integer, Unit> onClick, CountryRowUi country) {
        this.onClick = (Function1<Integer, Unit>) onClick;
        this.country = country;
    }

    @Override
    public final Object invoke() {
        // The id is read on each click rather than at construction, so the captured row's current
        // getId value is the one sent.
        onClick.invoke(country.getId());
        return Unit.INSTANCE;
    }
}
