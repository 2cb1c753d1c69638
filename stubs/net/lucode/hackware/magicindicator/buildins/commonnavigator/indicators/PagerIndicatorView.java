// Stand-in helper for MagicIndicator's indicators: keeps the titles and the pager position the indicators draw from.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

abstract class PagerIndicatorView extends View implements IPagerIndicator {
    protected List<View> titles = new ArrayList<>();
    protected int position;
    protected float offset;

    PagerIndicatorView(Context context) {
        super(context);
    }

    /**
     * Real MagicIndicator passes indicators a list of PositionData through onPositionDataProvided.
     * This stub keeps the title views themselves, and titleBounds reads a title's current layout
     * bounds each time it is called.
     */
    @Override
    public void onTitlesProvided(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (offset == 0f) this.position = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** The bounds of the title at index (clamped to the titles), less its padding if content is set. */
    protected RectF titleBounds(int index, boolean content) {
        View title = titles.get(Math.max(0, Math.min(index, titles.size() - 1)));
        return content
                ? new RectF(title.getLeft() + title.getPaddingLeft(), title.getTop() + title.getPaddingTop(),
                title.getRight() - title.getPaddingRight(), title.getBottom() - title.getPaddingBottom())
                : new RectF(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
    }

    protected static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
