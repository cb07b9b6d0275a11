/*
 * Holds four composable bodies in one Function2 that takes a Composer and an Integer of changed
 * flags, with kind selecting the body. The bodies are plan type selection, support chat content,
 * blocked numbers, or a text chip. Cases 0 and 2 and the default read $changed and may call O in
 * place of drawing. Case 1 passes fixed flags instead. Case 0 builds four callbacks tied to the
 * fragment, made from DispatchFunction0, FragmentActionLambda, DispatchFunction1 and
 * DispatchFunction2, each with kind 0, and hands them to PlanTypeSelectScreen.
 */
package app.actions;

import app.dataplan.DataPlanViewModel;
import app.theme.ThemeColors;
import app.theme.ThemeLocals;

import androidx.compose.runtime.Composer;

import app.ui.compose3.SizeModifiers;

import text.Text;

import com.velrato.feature.mobile_data.api.ui.plan_type_select.PlanTypeSelectFragment;
import com.velrato.feature.mobile_data.internal.ui.plan_type_select.ui.PlanTypeSelectScreenKt;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersFragment;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersViewModel;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.ui.BlockedNumbersScreenKt;
import com.velrato.feature_support_chat.api.SupportChatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MultiCaseComposeLambda implements Function2 {

    /**
     * 0 is plan type select, 1 is support chat, 2 is blocked numbers, and any other value is a
     * text chip whose target is the String.
     */
    public final int kind;

    public final Object target;

    /**
     * kind is fixed at 1 whatever extra holds, and extra is not stored.
     */
    public MultiCaseComposeLambda(SupportChatFragment fragment, int extra) {
        this.kind = 1;
        this.target = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0 -> {
                PlanTypeSelectFragment this$0 = (PlanTypeSelectFragment) target;
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;


                // The second argument is false only when the low two bits of $changed equal 2. For
                // example, $changed 2 gives (2 & 3) != 2, which is false, while $changed 0 or 1
                // gives true. When t returns false, O is called and the screen is not built.
                if (!$composer.t($changed & 1, ($changed & 3) != 2)) {
                    $composer.O();
                    return Unit.INSTANCE;
                }

                DataPlanViewModel vm = (DataPlanViewModel) this$0.planTypeViewModel.getValue();

                // All four callbacks follow the same rule. A new one is built and passed to u when
                // F reports true for the fragment or D returns Composer.Companion.a. Otherwise the
                // object D returned goes to the screen.
                boolean b1 = $composer.F(this$0);
                Object r1 = $composer.D();
                if (b1 || r1 == Composer.Companion.a) {
                    r1 = new DispatchFunction0(this$0, 0);
                    $composer.u(r1);
                }

                boolean b2 = $composer.F(this$0);
                Object r2 = $composer.D();
                if (b2 || r2 == Composer.Companion.a) {
                    r2 = new FragmentActionLambda(this$0, 0);
                    $composer.u(r2);
                }
                boolean b3 = $composer.F(this$0);
                Object r3 = $composer.D();
                if (b3 || r3 == Composer.Companion.a) {
                    r3 = new DispatchFunction1(this$0, 0);
                    $composer.u(r3);
                }

                boolean b4 = $composer.F(this$0);
                Object r4 = $composer.D();
                if (b4 || r4 == Composer.Companion.a) {
                    r4 = new DispatchFunction2(this$0, 0);
                    $composer.u(r4);
                }

                // Arguments are positional: the countries view model supplier, the fragment
                // action, the ElleDor view model supplier, then the back press action. Swapping
                // them would hand the screen the wrong callback.
                PlanTypeSelectScreenKt.PlanTypeSelectScreen(
                        vm,
                        (Function0) r1,
                        (Function0) r2,
                        (Function0) r3,
                        (Function0) r4,
                        null,
                        $composer,
                        0
                );

                return Unit.INSTANCE;
            }

            case 1 -> {
                SupportChatFragment this$0 = (SupportChatFragment) target;
                Composer $composer = (Composer) p1;
                // Neither p2 nor $changed is read here. The content call always gets
                // updateChangedFlags(1).
                this$0.content(
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        $composer
                );
                return Unit.INSTANCE;
            }

            case 2 -> {
                BlockedNumbersFragment this$0 = (BlockedNumbersFragment) target;
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;

                // Uses the same bit test as case 0, but with the screen in the true branch and O
                // in the else branch.
                if ($composer.t($changed & 1, ($changed & 3) != 2)) {

                    // The view model is read from the fragment's viewModel holder on every pass
                    // through this branch.
                    BlockedNumbersViewModel vm$delegate =
                            (BlockedNumbersViewModel) this$0.viewModel.getValue();

                    BlockedNumbersScreenKt.BlockedNumbersScreen(
                            vm$delegate,
                            SizeModifiers.colorScheme,
                            $composer,
                            48
                    );
                } else {
                    $composer.O();
                }

                return Unit.INSTANCE;
            }

            default -> {

                // target must be a String here. Every kind outside 0 to 2 casts it, so a fragment
                // stored with such a kind throws ClassCastException.
                String chipText = (String) target;
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                // O is called only when the low bits equal 2 and k() returns true. For example,
                // $changed 0 renders the text whatever k() returns.
                if (($changed & 3) == 2 && $composer.k()) {
                    $composer.O();
                } else {
                    // The text colour is textColor() of the ThemeColors that M returns for
                    // LocalColors. The remaining zeros, nulls and the mask 131066 are passed as
                    // they stand.
                    Text.render(chipText, null,
                            ((ThemeColors) $composer.M(ThemeLocals.LocalColors)).textColor(),
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            $composer, 0, 0, 131066);
                }

                return Unit.INSTANCE;
            }
    }
}

    /**
     * kind is stored as given, so any value outside 0 to 2 selects the text chip.
     */
    public MultiCaseComposeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
