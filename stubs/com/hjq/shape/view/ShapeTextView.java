// Stand-in for ShapeView's ShapeTextView (com.hjq.shape): a TextView with a built shape background and text stroke.
package com.hjq.shape.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeTextView extends AppCompatTextView {
    private final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this);
    private final TextColorBuilder textColorBuilder = new TextColorBuilder(this);

    public ShapeTextView(Context context) {
        this(context, null);
    }

    /**
     * Reads no shape or text-colour attributes and applies no background. The library fills both
     * builders from XML and applies them here.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return textColorBuilder;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        Integer strokeColor = textColorBuilder.getTextStrokeColor();
        if (strokeColor != null && layout != null) {
            // The outline is drawn under the fill, line by line where TextView places the text.
            TextPaint paint = new TextPaint(getPaint());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(strokeColor);
            int box = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
            int vertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            int offset = vertical == Gravity.CENTER_VERTICAL ? (box - layout.getHeight()) / 2
                    : vertical == Gravity.BOTTOM ? box - layout.getHeight() : 0;
            canvas.save();
            canvas.translate(getCompoundPaddingLeft() - getScrollX(), getExtendedPaddingTop() + Math.max(offset, 0) - getScrollY());
            CharSequence text = layout.getText();
            for (int i = 0; i < layout.getLineCount(); i++) {
                canvas.drawText(text, layout.getLineStart(i), layout.getLineVisibleEnd(i), layout.getLineLeft(i), layout.getLineBaseline(i), paint);
            }
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
