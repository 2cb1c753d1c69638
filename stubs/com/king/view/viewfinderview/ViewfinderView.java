// Stand-in for ViewfinderView (com.king.view.viewfinderview): a scan frame with a moving laser, or the found points to tap.
package com.king.view.viewfinderview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Point> points = new ArrayList<>();
    private final float pointRadius;
    private float laserBitmapWidth;
    private float laserY;
    private boolean showPoints;
    private OnItemClickListener onItemClickListener;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        // Only View reads attrs in this stub, so a layout's values for ViewfinderView's own laser,
        // frame and point attributes have no effect, unlike ViewfinderView, which styles itself
        // from them.
        super(context, attrs);
        pointRadius = 15 * getResources().getDisplayMetrics().density;
    }

    public void setLaserBitmapWidth(float width) {
        laserBitmapWidth = width;
    }

    public boolean isShowPoints() {
        return showPoints;
    }

    /** Back to scanning: the points are dropped and the laser runs again. */
    public void showScanner() {
        showPoints = false;
        points.clear();
        invalidate();
    }

    public void showResultPoints(List<Point> points) {
        this.points.clear();
        this.points.addAll(points);
        showPoints = true;
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showPoints) {
            canvas.drawColor(0x60000000);
            for (Point point : points) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(point.x, point.y, pointRadius, paint);
                paint.setColor(0xFF1FA3FF);
                canvas.drawCircle(point.x, point.y, pointRadius * 0.7f, paint);
            }
            return;
        }
        // The laser line sweeps down the middle of the view, laserBitmapWidth wide, and starts again.
        float width = laserBitmapWidth > 0 ? Math.min(laserBitmapWidth, getWidth()) : getWidth() * 0.7f;
        float top = getHeight() * 0.2f, bottom = getHeight() * 0.8f;
        laserY = laserY < top || laserY > bottom ? top : laserY + getHeight() / 150f;
        paint.setColor(0xFF1FA3FF);
        canvas.drawRoundRect(new RectF((getWidth() - width) / 2, laserY, (getWidth() + width) / 2, laserY + pointRadius / 5), 4, 4, paint);
        postInvalidateOnAnimation();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showPoints) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onItemClickListener != null) {
            for (int i = 0; i < points.size(); i++) {
                Point point = points.get(i);
                if (Math.hypot(event.getX() - point.x, event.getY() - point.y) <= pointRadius * 2) {
                    onItemClickListener.onItemClick(i);
                    break;
                }
            }
        }
        return true;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
