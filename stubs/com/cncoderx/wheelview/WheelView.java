// Stand-in for cncoderx WheelView (com.cncoderx.wheelview): a vertical list dragged or flung to a picked item that it reports.
package com.cncoderx.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int itemHeight;
    private final List<CharSequence> entries = new ArrayList<>();
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private OnWheelChangedListener listener;
    private int currentIndex;
    /** The scroll distance in pixels: item i is centred when scrollPos is i * itemHeight. */
    private int scrollPos;
    private float lastY;
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are ignored in this stub: the text size is fixed at 18sp, each item is 2.2
     * times that tall and five items show. The library takes these values and the entries from the
     * view's XML attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        scroller = new OverScroller(context);
    }

    public void setEntries(Collection<? extends CharSequence> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
        currentIndex = clamp(currentIndex);
        scroller.forceFinished(true);
        scrollPos = currentIndex * itemHeight;
        invalidate();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** Moves straight to index and reports it to the listener, even when it is the same index. */
    public void setCurrentIndex(int index) {
        scroller.forceFinished(true);
        settling = false;
        int old = currentIndex;
        currentIndex = clamp(index);
        scrollPos = currentIndex * itemHeight;
        invalidate();
        if (listener != null) listener.onChanged(this, old, currentIndex);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, entries.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        int first = Math.max(0, scrollPos / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(entries.size() - 1, scrollPos / itemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - scrollPos;
            // fraction runs from -1 at the top edge through 0 at the centre to 1 at the bottom edge.
            float fraction = Math.max(-1f, Math.min(1f, (y - centerY) / centerY));
            paint.setColor(Color.BLACK);
            paint.setAlpha((int) (255 * (1 - 0.7f * Math.abs(fraction))));
            drawItem(canvas, entries.get(i), getWidth() / 2f, y, fraction);
        }
    }

    /** Draws one entry centred on (x, y). */
    protected void drawItem(Canvas canvas, CharSequence text, float x, float y, float fraction) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(text, 0, text.length(), x, y - (metrics.ascent + metrics.descent) / 2, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        int max = (entries.size() - 1) * itemHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging and flinging stop at the first and last entry. The library can also
                // wrap around when it is set cyclic.
                scrollPos = Math.max(0, Math.min(max, scrollPos + (int) (lastY - event.getY())));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                scroller.fling(0, scrollPos, 0, (int) -velocityTracker.getYVelocity(), 0, 0, 0, max);
                velocityTracker.recycle();
                velocityTracker = null;
                settling = true;
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            // Once the fling stops, snap to the nearest item, then report it if it changed.
            int index = clamp(Math.round(scrollPos / (float) itemHeight));
            if (scrollPos != index * itemHeight) {
                scroller.startScroll(0, scrollPos, 0, index * itemHeight - scrollPos);
                postInvalidateOnAnimation();
            } else {
                settling = false;
                int old = currentIndex;
                currentIndex = index;
                if (old != index && listener != null) listener.onChanged(this, old, index);
            }
        }
    }
}
