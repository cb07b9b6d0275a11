/*
 * A RecyclerView view holder that only wraps the given item view, with a view type constant of
 * zero.
 */
package app.ui.lifecycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public ItemViewHolder(View view) {
        super(view);
    }
}
