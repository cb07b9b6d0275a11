package app.nav.result;

import com.velrato.core.navigation.MainTab;

import org.jetbrains.annotations.NotNull;

import qn.r_2;

/**
 * Reports which main tabs are enabled and exposes one flow per tab.
 */
public interface MainTabNavigator {
    boolean isTabEnabled(@NotNull MainTab mainTabKey);

    @NotNull
    r_2 homeFlow();

    @NotNull
    r_2 searchFlow();

    @NotNull
    r_2 profileFlow();
}
