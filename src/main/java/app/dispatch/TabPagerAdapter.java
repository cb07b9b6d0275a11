package app.dispatch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velrato.core.navigation.MainTab;
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragment;
import com.velrato.feature.second_phone.sp_main.presentation.SecondPhoneMainFragmentArgs;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment;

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

    /** The page of each tab: the numbers screen for Numbers, the mobile data screen for MobileData. */
    @NotNull
    @Override
    public final Fragment createFragment(int position) {
        if (tabs.get(position) == MainTab.Numbers) {
            // The page reads its navigation arguments in onCreate, which fails without a bundle.
            SecondPhoneMainFragment fragment = new SecondPhoneMainFragment();
            fragment.setArguments(new SecondPhoneMainFragmentArgs(false).toBundle());
            return fragment;
        }
        return new MobileDataMainFragment();
    }
}
