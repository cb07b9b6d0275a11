/*
 * Hilt module installed in the singleton component: registers the mobile data plan screens that the mobile data tab,
 * plan settings, the regions list and deep links open by route, in the set of screen registrations that
 * ScreenRegistry takes: the plan type pager (MobileDataRoute.PlanTypeSelect), a country's plans (QuavaVo), plan
 * details (PlanDetails) and the reactivation error (IxviNix), full screen; a region's plans (RegionPlans), plan
 * details' validity and amount pickers (DaysPicker, PrineVik) and a plan's price comparison (PriceComparison ->
 * app.ui.placeholder.StatusPlaceholder; nothing in this version sends it), bottom sheets.
 * Each fragment reads its route from its arguments.
 */
package com.velrato.feature_buy_mobile_data

import app.navigation.FragmentDestination
import app.navigation.ScreenSpec
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.Presentation
import com.velrato.feature_buy_mobile_data.amount_picker.presentation.PrineVikDialog
import com.velrato.feature_buy_mobile_data.days_picker.presentation.DaysPickerDialog
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsFragment
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanTypeSelectFragment
import com.velrato.feature_buy_mobile_data.presentation.QuavaVoFragment
import com.velrato.feature_buy_mobile_data.reactivate_plan.presentation.IxviNixFragment
import com.velrato.feature_buy_mobile_data.region_plans.RegionPlansFragment
import app.ui.placeholder.StatusPlaceholder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@InstallIn(SingletonComponent::class)
@Module
object BuyMobileDataScreensModule {
    @Provides
    @IntoSet
    fun providePlanTypeSelectScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.PlanTypeSelect::class, Presentation.FullScreen, PlanTypeSelectFragment::class)

    @Provides
    @IntoSet
    fun provideQuavaVoScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.QuavaVo::class, Presentation.FullScreen, QuavaVoFragment::class)

    @Provides
    @IntoSet
    fun providePlanDetailsScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.PlanDetails::class, Presentation.FullScreen, PlanDetailsFragment::class)

    @Provides
    @IntoSet
    fun provideIxviNixScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.IxviNix::class, Presentation.FullScreen, IxviNixFragment::class)

    @Provides
    @IntoSet
    fun provideRegionPlansScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.RegionPlans::class, Presentation.BottomSheet, RegionPlansFragment::class)

    @Provides
    @IntoSet
    fun providePriceComparisonScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.PriceComparison::class, Presentation.BottomSheet, StatusPlaceholder::class)

    @Provides
    @IntoSet
    fun provideDaysPickerScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.DaysPicker::class, Presentation.BottomSheet, DaysPickerDialog::class)

    @Provides
    @IntoSet
    fun providePrineVikScreen(): ScreenSpec =
        FragmentDestination(MobileDataRoute.PrineVik::class, Presentation.BottomSheet, PrineVikDialog::class)
}
