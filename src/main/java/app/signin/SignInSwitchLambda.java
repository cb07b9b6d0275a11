/*
 * Holds two restart lambdas, picked by mode. Mode 0 reruns SignInScreen with a view model and
 * three Function0 callbacks, and any other mode reruns PhoneNumberList with a list, two callbacks
 * and a modifier. The four object slots are untyped and cast per branch, so a constructor call
 * must fill them in the order its mode expects, or invoke throws ClassCastException.
 */
package app.signin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_auth.presentation.signin.SignInScreenKt;
import com.velrato.feature_auth.presentation.signin.SignInViewModel;

import contacts.ui.PhoneContactsScreenKt2;

import app.runtime.ChangedFlags;
import lambdas.ComposeLambdaHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignInSwitchLambda implements Function2 {
    public final int mode;
    public final Object payload;
    public final ComposeLambdaHolder first;
    public final ComposeLambdaHolder second;
    public final Object extra;

    public SignInSwitchLambda(Object obj, ComposeLambdaHolder obj2, ComposeLambdaHolder obj3, Object obj4, int i, int i2) {
        // mode comes from the constructor's last int; the int before it is not stored.
        this.mode = i2;
        this.payload = obj;
        this.first = obj2;
        this.second = obj3;
        this.extra = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                {
                    SignInViewModel signInViewModel = (SignInViewModel) payload;
                    // In mode 0 the two holder slots are read as Function0, so the holders passed
                    // must also implement Function0.
                    Function0 function0 = (Function0) first;
                    Function0 function02 = (Function0) second;
                    Function0 function03 = (Function0) extra;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    SignInScreenKt.SignInScreen(signInViewModel, function0, function02, function03, composer, ChangedFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached by every mode value other than 0, not only by 1.
                    List list = (List) payload;
                    Function2 function2 = (Function2) first;
                    Function1 function1 = (Function1) second;
                    Modifier modifier = (Modifier) extra;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The flag word is built from 3073 here, where the mode 0 branch uses 1.
                    PhoneContactsScreenKt2.PhoneNumberList(list, function2, function1, modifier, composer, ChangedFlags.updateChangedFlags(3073));
                    return Unit.INSTANCE;
                }
        }
    }
}
