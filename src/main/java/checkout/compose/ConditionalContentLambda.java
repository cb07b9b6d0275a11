/*
 * Decides at composition whether to run a stored composable content. The content runs only once
 * the stored progress reaches 1.0.
 */
package checkout.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContentLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final float progress;

    public ConditionalContentLambda(float progress, ComposableLambdaImpl content) {
        this.progress = progress;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        if (!composer.t(intValue & 1, (intValue & 3) != 2)) {
            composer.O();
        } else if (this.progress >= 1.0f) {
            composer.Y(-2108369534);
            this.content.invoke(composer, 0);
            composer.S();
        } else {
            composer.Y(-934931697);
            composer.S();
        }
        return Unit.INSTANCE;
    }
}
