/*
 * Renders one row of a lazy country list from its index. invoke looks up the entry in countries at
 * the given position and draws it as a section title, a country row with price and verification
 * data, or a plain dial-code row. The three colors and onItemClick are fixed at construction and
 * handed to whichever row composable runs, while bgColor goes only to titles. Before drawing, the
 * change flags for the item scope and the index are resolved, so an unchanged item can be skipped.
 */
package app.list.functions;

import render.ItemContentRenderer;

import app.bonus.progress.MiscHelpers;
import app.compose.lazy.LazyItemScope;
import app.country.CountryCodeRowKt;
import app.country.CountryCodeRowUiState;
import app.country.CountryRowKt;
import app.country.CountryRowUiState;
import app.country.UpperCaseLabelKt;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.internal.ui.choose_by.country.CountryListRow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryItemsContent implements ItemContentRenderer {
    /**
     * Holds CountryListRow entries that invoke indexes directly, so an index outside 0..size-1
     * throws from get.
     */
    public final List countries;
    public final long bgColor;
    public final long textColor;
    public final long iconColor;
    public final long tintColor;
    public final Function1 onItemClick;

    public CountryItemsContent(List countries, long bgColor, long textColor, long iconColor, long tintColor, Function1 onItemClick) {
        this.countries = countries;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.tintColor = tintColor;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Each parameter owns a group of bits in the flag word. When the caller left bits 1-2
        // unset, the composer is asked about the scope, which sets 4 if it changed or 2 if it did
        // not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // The index uses bits 4-5 the same way: 32 if it changed, 16 if not. For example, a caller
        // passing 0 with an unchanged scope and index ends up with 2 | 16 = 18 here.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The row is skipped only when the masked bits equal 146, that is bits 1, 4 and 7 set and
        // bit 0 clear. Then 146 & 147 = 146, shouldExecute gets false, and skipToGroupEnd keeps
        // the previous output.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            CountryListRow countryListRow = (CountryListRow) countries.get(intValue);
            composer.startReplaceableGroup(399540406);
            // Each branch opens its own replaceable group with a distinct key, so when an index
            // switches row type the old row's slots are dropped instead of reused.
            if (countryListRow instanceof CountryListRow.TitleRow) {
                composer.startReplaceableGroup(982720688);
                UpperCaseLabelKt.UpperCaseText(((CountryListRow.TitleRow) countryListRow).textRes, bgColor, composer, 0);
                composer.endReplaceableGroup();
            } else if (countryListRow instanceof CountryListRow.CountryRow) {
                composer.startReplaceableGroup(982727621);
                CountryRowUiState countryRowUiState = ((CountryListRow.CountryRow) countryListRow).row;
                CountryRowKt.CountryRow(countryRowUiState.countryIso, countryRowUiState.phoneCode, countryRowUiState.isKycRequired, countryRowUiState.fromPrice, countryRowUiState.localisedName, countryRowUiState.flagRes, textColor, iconColor, tintColor, onItemClick, composer, 0);
                composer.endReplaceableGroup();
            } else if (countryListRow instanceof CountryListRow.CodeRow) {
                composer.startReplaceableGroup(982749804);
                CountryCodeRowUiState countryCodeRowUiState = ((CountryListRow.CodeRow) countryListRow).row;
                CountryCodeRowKt.CountryCodeRow(countryCodeRowUiState.countryIso, countryCodeRowUiState.phoneCode, countryCodeRowUiState.localisedName, countryCodeRowUiState.flagRes, textColor, tintColor, onItemClick, composer, 0);
                composer.endReplaceableGroup();
            } else {
                // An entry of any other CountryListRow subtype ends composition with the thrown
                // error instead of drawing nothing.
                throw MiscHelpers.failNoWhenBranch(982719725, composer);
            }
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
