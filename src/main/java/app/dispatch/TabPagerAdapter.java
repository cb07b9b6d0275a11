package app.dispatch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.navigation.RouteArgumentsKt;
import com.velrato.core.navigation.MainTab;
import com.velrato.core.navigation.SettingsRoute;
import com.velrato.core.navigation.SupportRoute;
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragment;
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment;
import com.velrato.feature_settings.presentation.SettingsFragment;
import com.velrato.feature_support.presentation.SupportFragment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Pager adapter with one page per MainTab entry.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    @NotNull
    public static final List<MainTab> tabs = MainTab.getEntries();

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return tabs.size();
    }

    /**
     * The page of each tab: the numbers screen for Numbers, the mobile data screen for MobileData, and the support and
     * settings screens embedded in the tabs (their routes' embeddedInTabs: no back arrow, room for the bottom bar).
     */
    @NotNull
    @Override
    public final Fragment createFragment(int position) {
        if (tabs.get(position) == MainTab.Numbers) {
            // The page reads its navigation arguments in onCreate, which fails without a bundle.
            SecondPhoneMainFragment fragment = new SecondPhoneMainFragment();
            fragment.setArguments(new SecondPhoneMainFragmentArgs(false).toBundle());
            return fragment;
        }
        if (tabs.get(position) == MainTab.Support) {
            SupportFragment fragment = new SupportFragment();
            fragment.setArguments(RouteArgumentsKt.toBundle(new SupportRoute.Support(true, "support")));
            return fragment;
        }
        if (tabs.get(position) == MainTab.Settings) {
            SettingsFragment fragment = new SettingsFragment();
            fragment.setArguments(RouteArgumentsKt.toBundle(new SettingsRoute.Settings(true, "settings")));
            return fragment;
        }
        return new MobileDataMainFragment();
    }
}
