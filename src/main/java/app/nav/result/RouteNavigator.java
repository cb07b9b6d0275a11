package app.nav.result;

import com.velrato.core.navigation.NavMode;
import com.velrato.core.navigation.Route;
import com.velrato.core.navigation.SecondPhoneRoute;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.Flow;

public interface RouteNavigator {

    /**
     * Calls {@link #popUpTo} with the values selected by the bits of {@code mask}.
     */
    static void popUpToWithDefaults(RouteNavigator navigator, KClass upTo, SecondPhoneRoute.ChooseBy ownerRoute, int mask) {
        navigator.popUpTo(upTo, (mask & 2) == 0, (mask & 4) != 0 ? null : ownerRoute);
    }

    /**
     * Calls {@link #navigate} with the defaults selected by the bits of {@code mask}.
     */
    static void navigateWithDefaults(RouteNavigator navigator, Route route, NavMode mode, KClass ownerRoute, int mask) {
        navigator.navigate(route, (mask & 2) != 0 ? NavMode.Push : mode, (mask & 4) != 0 ? null : ownerRoute);
    }

    /**
     * Navigate forward to specified route.
     *
     * @param route      target route to show
     * @param mode       navigation mode
     * @param ownerRoute optional owner route
     */
    void navigate(@NotNull Route route, @NotNull NavMode mode, @Nullable KClass<? extends Route> ownerRoute);

    /**
     * Navigate forward with the defaults of {@link #navigateWithDefaults}: mode Push, no owner route.
     */
    default void navigate(@NotNull Route route) {
        navigate(route, NavMode.Push, null);
    }

    /**
     * Navigate forward with no owner route.
     */
    default void navigate(@NotNull Route route, @NotNull NavMode mode) {
        navigate(route, mode, null);
    }

    /**
     * Navigate backward.
     */
    void navigateUp();

    /**
     * Closes routes until the route matching "upTo" is found.
     *
     * @param upTo       class of the target screen
     * @param inclusive  whether the 'upTo' screen is closed too
     * @param ownerRoute optional owner route
     */
    void popUpTo(
            @NotNull KClass<? extends Route> upTo,
            boolean inclusive,
            @Nullable Route ownerRoute);

    /**
     * Observe for result from specified route.
     *
     * @param routeFor route to observe results from
     * @return resulting flow
     */
    @NotNull
    Flow<NavigationResult> observeResult(@NotNull String routeFor);
}
