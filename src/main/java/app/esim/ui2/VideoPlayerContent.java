/*
 * One Function2 serves three composables, chosen by mode. Mode 0 shows a ListItemRow for
 * ChatItemActions and mode 1 shows UnlimitedInfoContent. Any other mode shows the video player
 * screen for a route, with a back action remembered across recompositions. target and callback are
 * typed Object and cast in invoke according to mode, so the constructor used must match the mode.
 */
package app.esim.ui2;

import app.quavavo.UnlimitedInfoUiState;
import app.quavavo.UnlimitedSheetKt;
import app.settings.ui.LazyActionSupplier;
import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;

import androidx.compose.runtime.Composer;

import com.velrato.core.navigation.ZalviMexRoute;
import com.velrato.feature_esim_setup.video_player.ui.VideoPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import videoplayer.VideoPlayerScreen;

public final class VideoPlayerContent implements Function2 {
    public final int mode;
    public final Object target;
    public final Object callback;

    /**
     * Route constructor fixes mode at 2, which reaches the default branch in invoke.
     */
    public VideoPlayerContent(ZalviMexRoute.VideoPlayer target, VideoPlayerScreen callback) {
        mode = 2;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Modes 0 and 1 never skip: they always call through with updateChangedFlags(1). Only the
        // default branch consults shouldExecute.
        switch (mode) {
            case 0: {
                ChatItemActions actions = (ChatItemActions) target;
                Function0 onClick = (Function0) callback;
                ((Integer) arg2).getClass();
                SettingsScreenKt.ListItemRow(actions, onClick, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                UnlimitedInfoUiState info = (UnlimitedInfoUiState) target;
                Function0 onClick = (Function0) callback;
                ((Integer) arg2).getClass();
                UnlimitedSheetKt.UnlimitedInfoContent(info, onClick, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ZalviMexRoute.VideoPlayer route = (ZalviMexRoute.VideoPlayer) target;
                VideoPlayerScreen screen = (VideoPlayerScreen) callback;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // When shouldExecute returns false, skipToGroupEnd keeps the previous output and
                // nothing below is remembered or composed.
                if (composer.shouldExecute((2 != (changed & 3)), changed & 1) == true) {
                    ColorScheme fullSize = SizeModifiers.fullSize;

                    // changedInstance compares the screen by identity. A new VideoPlayerScreen
                    // instance therefore rebuilds the LazyActionSupplier even if it is equal to
                    // the old one.
                    boolean screenChanged = composer.changedInstance(screen);
                    Object onBack = composer.rememberedValue();
                    if (screenChanged || onBack == Composer.Companion.a) {
                        onBack = new LazyActionSupplier(screen, 4);
                        composer.updateRememberedValue(onBack);
                    }

                    // The raw resource id and URL come straight from the route, and the full-size
                    // modifier fills the available space. The trailing mask is a fixed value, not
                    // derived from changed.
                    VideoPlayerScreenKt.VideoPlayerScreen(route.rawFileRes, route.url, (Function0) onBack, fullSize, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * mode is taken as given while kind is not stored. A mode of 0 or 1 requires target to be
     * ChatItemActions or UnlimitedInfoUiState respectively.
     */
    public VideoPlayerContent(Object target, Function0 callback, int kind, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }
}
