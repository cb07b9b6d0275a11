/*
 * Composable pager page content: given a page index, it renders the countries page for 0, the
 * regions page for 1, and the global plans page for any other index. View models come from
 * provider functions called at composition time. The countries and regions pages also receive the
 * search query from the shared data-plan UI state. Each branch sits in its own replace group, and
 * each of the first two remembers a callback built from the data-plan view model.
 */
package app.mobiledata.ui;

import app.lambdas.OnboardingStepsKt;

import app.ui.compose3.SizeModifiers;

import intro.IntroBodyLambda;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.constants2.RegionsViewModel;

import app.dataplan.DataPlanUiState;

import app.dataplan.DataPlanViewModel;

import app.mobiledata.countries.MobileDataCountriesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.ComposeState;
import androidx.compose.runtime.MutableState;

public final class TabContent implements Function3 {

    public final Function0 plansProvider;
    public final Function0 countriesProvider;
    public final DataPlanViewModel callbacks;
    public final MutableState uiState;
    public final Function0 regionsProvider;

    /**
     * The argument order differs from the field order: the first provider goes to
     * countriesProvider, the second to regionsProvider and the third to plansProvider.
     */
    public TabContent(Function0 function0, DataPlanViewModel callbacks, Function0 function02, Function0 function03, MutableState mutableState2) {
        this.countriesProvider = function0;
        this.callbacks = callbacks;
        this.regionsProvider = function02;
        this.plansProvider = function03;
        this.uiState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int index = (Integer) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;

        // If the caller left bits 1 and 2 clear, the composer is asked whether index changed: 4
        // marks it changed, 2 marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(index) ? 4 : 2;
        }

        // Composes unless the masked flags equal 18 and the force bit is clear. For example,
        // incoming 16 with an unchanged index gives 16|2 = 18 and skips, while a changed index
        // gives 16|4 = 20, and 20 & 19 = 16, so it composes.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            final int currentTab = index;
            final DataPlanViewModel viewModel = callbacks;
            final ComposeState uiStateState = uiState;
            final Composer compositionContext = composer;
            final Composer.a_3.a emptySlot = Composer.a_3.a;

            // Page 0 shows countries, page 1 regions, any other page the global plans
            switch (currentTab) {
                case 0:
                    // Each branch uses its own key, so switching the index replaces the group
                    // instead of reusing another page's slots.
                    compositionContext.startReplaceGroup(-219094984);
                    MobileDataCountriesViewModel countriesVM = (MobileDataCountriesViewModel) countriesProvider.invoke();
                    // Reading the state value during composition ties this page to it, so a new
                    // search query recomposes the page.
                    DataPlanUiState uiStateValue = (DataPlanUiState) uiStateState.getValue();
                    String currentQuery = uiStateValue.searchQuery;

                    boolean changedVM = compositionContext.changedInstance(viewModel);
                    Object viewModelField = compositionContext.rememberedValue();
                    // The callback is rebuilt only when the view model instance changed or the
                    // slot is still empty. Otherwise the stored object is reused, so the page gets
                    // the same instance across recompositions.
                    if (changedVM || viewModelField == emptySlot) {
                        viewModelField = new OnboardingStepsKt(viewModel, 2);
                        compositionContext.updateRememberedValue(viewModelField);
                    }

                    com.velrato.feature.mobile_data.internal.ui.countries.ui.MobileDataCountriesPageKt.MobileDataCountriesPage(
                            countriesVM, currentQuery, (Function0) viewModelField, SizeModifiers.fillMax, compositionContext, 3072);
                    compositionContext.endReplaceGroup();
                    break;

                case 1:
                    compositionContext.startReplaceGroup(-219084832);
                    RegionsViewModel regionsVM = (RegionsViewModel) regionsProvider.invoke();
                    DataPlanUiState regionState = (DataPlanUiState) uiStateState.getValue();
                    String regionQuery = regionState.searchQuery;

                    boolean changedVM2 = compositionContext.changedInstance(viewModel);
                    Object viewModelField2 = compositionContext.rememberedValue();
                    // Follows the same remember pattern as the countries branch, but builds the
                    // regions callback.
                    if (changedVM2 || viewModelField2 == emptySlot) {
                        viewModelField2 = new IntroBodyLambda(viewModel, 1);
                        compositionContext.updateRememberedValue(viewModelField2);
                    }

                    com.velrato.feature.mobile_data.internal.ui.regions.ui.RegionsPageUiKt.RegionsPage(
                            regionsVM, regionQuery, (Function0) viewModelField2, SizeModifiers.fillMax, compositionContext, 3072);
                    compositionContext.endReplaceGroup();
                    break;

                default:
                    compositionContext.startReplaceGroup(-219075966);
                    com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorViewModel elleDorVM =
                            (com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorViewModel) plansProvider.invoke();

                    Modifier fillWidth = SizeModifiers.fillMax;
                    // The global plans page gets no search query, only its view model and a
                    // modifier.
                    com.velrato.feature.mobile_data.internal.ui.global_plans.ui.ElleDorPageUi.ElleDorPage(elleDorVM, fillWidth, compositionContext, 48);
                    compositionContext.endReplaceGroup();
                    break;
            }

        } else {
            // A skipped pass keeps what the page composed last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
