/*
 * A lambda that draws one string resource through PlanComponents.SectionText. Its style comes from
 * passing the stored TextStyle and stored color to TextStyle.a.
 */
package app.ui.plan;

import androidx.compose.runtime.Composer;

import h1.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class ResourceTextComposable implements Function2 {
    public final TextStyle style;
    public final long color;

    public ResourceTextComposable(TextStyle textStyle, long j) {
        this.style = textStyle;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is false only when the Integer's low two bits equal 2 (e.g. 2 or 6).
        // When shouldExecute returns false, skipToGroupEnd runs instead of SectionText.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            PlanComponents.SectionText(f_2.b(2131886390, composer), TextStyle.a(this.style, this.color, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214), null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
