/*
 * Contract that reports whether a MainTab is enabled and exposes three StateFlows, two of MainTab
 * values and one of integers.
 */
package app.nav.result;

import com.velrato.core.navigation.MainTab;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.StateFlow;

public interface MainTabNavigator {
    boolean isTabEnabled(@NotNull MainTab mainTabKey);

    @NotNull
    StateFlow<MainTab> homeFlow();

    @NotNull
    StateFlow<MainTab> searchFlow();

    @NotNull
    StateFlow<Integer> profileFlow();
}
