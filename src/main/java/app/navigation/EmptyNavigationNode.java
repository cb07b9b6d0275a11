package app.navigation;

import com.velrato.core.navigation.Presentation;
import com.velrato.core.navigation.Route;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every flag reports false and getParent returns null, so this node reports no parent, no overlay
 * and no back handling. Its presentation is FullScreen and its destination Route itself, which no
 * route's own class equals.
 */
public final class EmptyNavigationNode implements NavigationNode {
    @Override
    public final boolean isTopLevel() {
        return false;
    }

    @Override
    public final boolean isOverlay() {
        return false;
    }

    @Override
    public final boolean isBackHandled() {
        return false;
    }

    @Override
    @Nullable
    public final Route getParent() {
        return null;
    }

    @Override
    @NotNull
    public final Presentation getPresentation() {
        return Presentation.FullScreen;
    }

    @Override
    @NotNull
    public final KClass<? extends Route> getDestinations() {
        return JvmClassMappingKt.getKotlinClass(Route.class);
    }
}
