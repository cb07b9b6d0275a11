package app.ui.compose8;

import android.content.Context;

import app.widget.BaseContentView;

public final class SizeChangeView extends BaseContentView {

    public SizeChangeView(Context context) {
        super(context);
    }

    // Defers the size change to the next pass of the message queue.
    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // w, h, oldw and oldh are captured now, so each deferred call uses the sizes from its own
        // event. Several changes post several calls, which run in posting order.
        post(() -> super.onSizeChanged(w, h, oldw, oldh));
    }
}
