package app.dispatch;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.ui.lifecycle.TabFragmentStateAdapter;

import com.velrato.core.navigation.MainTab;

import java.util.List;

import kotlin.collections.a_2;

import org.jetbrains.annotations.NotNull;

/**
 * Pager adapter with one page per MainTab entry.
 */
public final class TabPagerAdapter extends TabFragmentStateAdapter {
    @NotNull
    public static final List<MainTab> tabs = MainTab.entries;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        return ((a_2) tabs).a();
    }
}
