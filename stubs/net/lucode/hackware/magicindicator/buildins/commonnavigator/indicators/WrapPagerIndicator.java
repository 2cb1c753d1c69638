// Stand-in for MagicIndicator's WrapPagerIndicator: a filled pill around the current title's text that slides to the next.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

public class WrapPagerIndicator extends PagerIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both paddings start at 0 in this stub, while MagicIndicator's WrapPagerIndicator starts them
     * at a few dp.
     */
    private int horizontalPadding;
    private int verticalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty()) return;
        RectF current = pillBounds(position), next = pillBounds(position + 1);
        RectF pill = new RectF(lerp(current.left, next.left, offset), lerp(current.top, next.top, offset),
                lerp(current.right, next.right, offset), lerp(current.bottom, next.bottom, offset));
        // The radius is always half the pill's height here; MagicIndicator's WrapPagerIndicator
        // also lets a set round radius replace it.
        canvas.drawRoundRect(pill, pill.height() / 2, pill.height() / 2, paint);
    }

    private RectF pillBounds(int index) {
        RectF content = titleBounds(index, true);
        View title = titles.get(Math.max(0, Math.min(index, titles.size() - 1)));
        if (title instanceof TextView) {
            // The text is centred vertically in its title.
            Paint.FontMetrics metrics = ((TextView) title).getPaint().getFontMetrics();
            float half = (metrics.descent - metrics.ascent) / 2, centerY = content.centerY();
            content.top = centerY - half;
            content.bottom = centerY + half;
        }
        content.inset(-horizontalPadding, -verticalPadding);
        return content;
    }

    public int getFillColor() {
        return paint.getColor();
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }
}
