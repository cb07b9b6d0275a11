/*
 * A menu entry with a label, an int icon and an action that takes an AuthStatus; toString prints
 * the key, the quoted label and the icon, but not the action.
 */
package app.text.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TextContextMenuItem extends TextContextItem {

    @NotNull
    public final String label;
    public final int leadingIcon;
    @NotNull
    public final Function1<AuthStatus, Unit> action;

    public TextContextMenuItem(@NotNull Object key, @NotNull String data, int icon, @NotNull
    Function1<? super AuthStatus, Unit> function) {
        super(key);
        this.label = data;
        this.leadingIcon = icon;
        // The cast narrows the contravariant function type to the field's type; the same function
        // object is stored.
        this.action = (Function1<AuthStatus, Unit>) function;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.key);
        // Quoting the label makes empty or space-padded labels visible in the output.
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        sb.append(this.leadingIcon);
        sb.append(')');
        return sb.toString();
    }
}
