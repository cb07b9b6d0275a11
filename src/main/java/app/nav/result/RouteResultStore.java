/*
 * Contract for storing a Parcelable result keyed by a Route, and for clearing that stored result.
 */
package app.nav.result;

import android.os.Parcelable;

import com.velrato.core.navigation.Route;

import org.jetbrains.annotations.NotNull;

public interface RouteResultStore {
    void saveResult(@NotNull Route routeFor, @NotNull Parcelable result);

    void clearResult(@NotNull Route routeFor);
}
