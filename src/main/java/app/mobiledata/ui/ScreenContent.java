/*
 * Restart lambda shared by two screens, where the constructor decides which one invoke renders:
 * the country-choice content when mode is 1, and the plan type select screen otherwise. Both
 * constructors fill the same generic fields with different types, so each branch of invoke casts
 * them back to match the constructor that set mode. Both branches run their composable again with
 * the force bit set.
 */
package app.mobiledata.ui;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import app.dataplan.DataPlanViewModel;

import com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui.PlanTypeSelectScreenKt;
import com.velrato.feature.second_phone.internal.ui.choose_by.country.UiState;
import com.velrato.feature.second_phone.internal.ui.choose_by.country.ui.NorteRelKt;

import functional.LambdaFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Holds screen composition arguments and content lambdas
public final class ScreenContent implements Function2 {
    /**
     * Only the constructors set this field: the UiState constructor sets 1 and the
     * DataPlanViewModel constructor sets 0. invoke treats any value other than 1 as 0.
     */
    public final int mode;
    public final Object modifier1;
    public final Function0 modifier2;
    public final Function0 modifier3;
    public final Object modifier4;
    public final androidx.compose.ui.Modifier modifier;
    public final LambdaFunction lambda;

    /**
     * In this mode, modifier2 and modifier3 take the close and open callbacks, modifier4 takes the
     * language code, and lambda takes the action callback.
     */
    public ScreenContent(UiState screenArgs, String langCode, Function1 func, Function0 onClose, Function0 onOpen, androidx.compose.ui.Modifier modifier, int i) {
        this.mode = 1;
        this.modifier1 = screenArgs;
        this.modifier4 = langCode;
        this.lambda = func;

        this.modifier2 = onClose;
        this.modifier3 = onOpen;
        this.modifier = modifier;
    }

    /**
     * Here modifier4 holds titleProvider and lambda holds newScreenContent; both are later cast to
     * Function0 and passed as the fourth and fifth screen arguments.
     */
    public ScreenContent(DataPlanViewModel screenArgs, Function0 finish, Function0 indexProvider, Function0 titleProvider, Function0 newScreenContent, androidx.compose.ui.Modifier modifier, int i) {
        this.mode = 0;
        this.modifier1 = screenArgs;
        this.modifier2 = finish;
        this.modifier3 = indexProvider;
        this.modifier4 = titleProvider;
        this.lambda = newScreenContent;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        if (this.mode == 1) {
            Object screenState = modifier1;
            Object languageCode = modifier4;
            Function1 onAction = (Function1) lambda;

            // 1 sets the force bit, so the content recomposes rather than skipping.
            int changed = app.runtime.ChangedFlags.updateChangedFlags(1);
            NorteRelKt.NorteRelContent(
                    (UiState) screenState,
                    (String) languageCode,
                    onAction,
                    modifier2,
                    modifier3,
                    modifier,
                    composer,
                    changed
            );
            return Unit.INSTANCE;


        } else {
            Object viewModel = modifier1;
            Function0 onClose = modifier2;
            Function0 onOpen = modifier3;

            Object onNavigateTo = modifier4;
            androidx.compose.ui.Modifier modifier = this.modifier;
            Object onNavigateUp = this.lambda;

            int changed = app.runtime.ChangedFlags.updateChangedFlags(1);
            PlanTypeSelectScreenKt.PlanTypeSelectScreen(
                    (DataPlanViewModel) viewModel,
                    onClose,
                    onOpen,
                    (Function0) onNavigateTo,
                    (Function0) onNavigateUp,
                    modifier,
                    composer,
                    changed
            );
            return Unit.INSTANCE;
        }
    }
}
