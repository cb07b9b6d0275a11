/*
 * Serves as a Function2 over a Composer and a flags int that draws one of three composables: the
 * splash screen, the SDK result success content, or a TreeMap-backed select field. The four stored
 * objects are cast to different types in each branch, so each field's meaning depends on the
 * selector. Every call redraws with the values captured at construction; new values need a new
 * ContentSwitcher.
 */
package app.loader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import com.velrato.feature_splash.presentation.SplashViewModel;
import com.velrato.feature_splash.presentation.ui.SplashScreenKt;
import com.renbero.msdk.core.domain.entities.customer.CustomerField;
import com.renbero.msdk.ui.SDKActionType;
import com.renbero.msdk.ui.presentation.main.screens.result.views.success.ResultSuccessContentKt;

import customerfield.ui.MapSelectField;

import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposeLambdaHolder;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentSwitcher implements Function2 {

    // Selects which content is rendered.
    public final int $$changed;
    public final Object _intensity$inlined;
    public final Object _this_blendModesVm$inlined;
    public final ComposeLambdaHolder _componentId$inlined;
    public final Object _state$inlined;

    /**
     * The two objects, the holder and the third object fill the four slots in that order. The last
     * int becomes the selector.
     */
    public ContentSwitcher(Object obj, Object obj2, ComposeLambdaHolder composeLambdaHolder, Object obj3, int i, int i2) {
        this.$$changed = i2;
        this._intensity$inlined = obj;
        this._this_blendModesVm$inlined = obj2;
        this._componentId$inlined = composeLambdaHolder;
        this._state$inlined = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$changed) {
            case 0: {
                SplashViewModel effectsVM = (SplashViewModel) this._intensity$inlined;
                Function1 obtainEventToggle = (Function1) this._this_blendModesVm$inlined;
                // The holder slot is cast to Function0 in this branch and the next, and to
                // Function3 in the default branch. The object stored there must implement the
                // interface its branch expects, or invoke throws ClassCastException.
                Function0 language = (Function0) this._componentId$inlined;
                Modifier loaderViewModel = (Modifier) this._state$inlined;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SplashScreenKt.SplashScreen(effectsVM, obtainEventToggle, language, loaderViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 1: {
                SDKActionType actionType = (SDKActionType) this._intensity$inlined;
                Function1 onAction = (Function1) this._this_blendModesVm$inlined;
                Function0 onClose = (Function0) this._componentId$inlined;
                // Here the fourth slot holds a Function2 for the content, whereas the splash
                // branch reads a Modifier from it.
                Function2 content = (Function2) this._state$inlined;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ResultSuccessContentKt.a(actionType, onAction, onClose, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                TreeMap values = (TreeMap) this._intensity$inlined;
                // The selected value is passed as captured and may differ from every key in the
                // TreeMap. Nothing here checks it against the keys.
                String value = (String) this._this_blendModesVm$inlined;
                Function3 onSelect = (Function3) this._componentId$inlined;
                CustomerField field = (CustomerField) this._state$inlined;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MapSelectField.SelectField(values, value, onSelect, field, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
