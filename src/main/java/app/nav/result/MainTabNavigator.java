package app.nav.result;

import com.velrato.core.navigation.MainTab;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Reports which main tabs are enabled and exposes one flow per tab.
 */
public interface MainTabNavigator {
    boolean isTabEnabled(@NotNull MainTab mainTabKey);

    @NotNull
    StateFlow homeFlow();

    @NotNull
    StateFlow searchFlow();

    @NotNull
    StateFlow profileFlow();
}
