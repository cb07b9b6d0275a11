/*
 * Implements five two-argument behaviours over one captured target, chosen by mode. Mode 0 ignores
 * both arguments and returns the target cast to H0_2. Mode 1 takes two RectF values, converts each
 * with C0_2.c, and hands them to the target's a method, returning its result. The remaining modes
 * treat the arguments as a Composer and an Integer and compose a fragment's content, a terms note
 * or a discount row, returning Unit.
 */
package app.ui.search;

import app.runtime.ChangedFlags;

import A.H0_2;

import app.compose.wrappers2.PlanSettingsScreenKt;

import app.discount.model.DiscountRowUiState;

import androidx.compose.runtime.Composer;

import J0.C0_2;

import android.graphics.RectF;

import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment;
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.DiscountsSectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l1.a0_2;

public final class SwitchedContentLambda implements Function2 {
    public final int mode;
    public final Object target;

    public SwitchedContentLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The leading int is discarded and only mode and target are kept, so both constructors build
     * the same state, differing only in parameter order.
     */
    public SwitchedContentLambda(int ignoredId, int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                H0_2 trackSpec = (H0_2) this.target;
                // The cast checks the type, so a target that is not an H0_2 throws here instead of
                // being returned.
                return trackSpec;
            case 1:
                a0_2 owner = (a0_2) this.target;
                RectF from = (RectF) p1;
                RectF to = (RectF) p2;
                return owner.a(C0_2.c(from), C0_2.c(to));
            case 2:
                SecondPhoneHomeScreenFragment fragment = (SecondPhoneHomeScreenFragment) this.target;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Unlike the TermsNote and DiscountLevelRow branches, content receives the mask
                // first and the composer second.
                fragment.content(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 3:
                Function0<Unit> onPrivacyClick = (Function0) this.target;
                Composer noteComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // The mask is derived from the constant 1 on every call, since this lambda stores
                // no changed mask of its own.
                int noteChanged = ChangedFlags.updateChangedFlags(1);
                PlanSettingsScreenKt.TermsNote(onPrivacyClick, noteComposer, noteChanged);
                return Unit.INSTANCE;
            default:
                DiscountRowUiState row = (DiscountRowUiState) this.target;
                Composer rowComposer = (Composer) p1;
                ((Integer) p2).intValue();
                int rowChanged = ChangedFlags.updateChangedFlags(1);
                DiscountsSectionKt.DiscountLevelRow(row, rowComposer, rowChanged);
                return Unit.INSTANCE;
        }
    }
}
