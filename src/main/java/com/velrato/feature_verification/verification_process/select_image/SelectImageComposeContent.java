/*
 * Supplies the composable body of the select-image dialog. It keeps one stored function reference,
 * built from the dialog fragment and its handleAction name and signature, and passes it as the
 * Function1 argument of SecuritySectionsKt.SecuritySection.
 */
package com.velrato.feature_verification.verification_process.select_image;

import app.camera.events.SecuritySectionsKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectImageComposeContent implements Function2 {

    public final SelectImageDialogFragment fragment;

    public SelectImageComposeContent(SelectImageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When composer.t returns false, the body is skipped through composer.O and
        // SecuritySection is not called.
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            SelectImageDialogFragment fragment = this.fragment;
            boolean invalidate = composer.F(fragment);
            Object newValue = composer.D();
            // A fresh reference is created only when composer.F flags the fragment or the value
            // read equals Composer.Companion.getEmpty(); otherwise the object returned by
            // composer.D is reused.
            if (invalidate || newValue == Composer.Companion.getEmpty()) {
                newValue = new SelectImageDialogFragment$onCreateView$1$1$1$1(
                        1, fragment,
                        SelectImageDialogFragment.class, "handleAction",
                        "handleAction(Lcom/velrato/feature_verification/verification_process/select_image/ui/SelectImageAction;)V",
                        0
                );
                composer.u(newValue);
            }
            SecuritySectionsKt.SecuritySection(
                    0, composer, null, (Function1) newValue
            );
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
