/*
 * A text menu entry that refers to one action of an Android TextClassification by position, with a
 * toString that lists the key, the classification and the index.
 */
package app.text.menu;

import android.view.textclassifier.TextClassification;

import org.jetbrains.annotations.NotNull;

public final class TextContextRemoteActionItem extends TextContextItem {
    @NotNull
    public final TextClassification textClassification;

    /**
     * Position within the classification's actions; no range check is done here.
     */
    public final int index;
    public TextContextRemoteActionItem(@NotNull Object key, @NotNull TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextRemoteActionItem(key=");
        sb.append(this.key);
        sb.append(", textClassification=");
        sb.append(this.textClassification);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(')');
        return sb.toString();
    }
}
