// Stand-in for cncoderx Wheel3DView (com.cncoderx.wheelview): a WheelView whose entries bend away like a drum.
package com.cncoderx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class Wheel3DView extends WheelView {
    public Wheel3DView(Context context) {
        this(context, null);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, CharSequence text, float x, float y, float fraction) {
        // Entries sit on a drum seen from the side: further from the centre, closer together and flatter.
        float centerY = getHeight() / 2f;
        double angle = Math.max(-1.5, Math.min(1.5, (y - centerY) / centerY));
        float projected = centerY + (float) (centerY * Math.sin(angle));
        canvas.save();
        canvas.scale(1f, (float) Math.cos(angle), x, projected);
        super.drawItem(canvas, text, x, projected, fraction);
        canvas.restore();
    }
}
