// Stand-in for MagicIndicator's CommonNavigator: a scrollable row of its adapter's titles over its indicator, following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final FrameLayout container;
    private final LinearLayout titleLayout;
    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        container = new FrameLayout(context);
        titleLayout = new LinearLayout(context);
        scrollView.addView(container, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Unlike MagicIndicator's CommonNavigator, which accepts null and unregisters its observer
     * from the old adapter, this stub throws on null and leaves every earlier observer registered,
     * so each call, even with the same adapter, adds another observer.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (CommonNavigator.this.adapter == adapter) build();
            }
        });
        build();
    }

    /** Builds the titles and the indicator anew from the adapter; the indicator lies under the titles. */
    private void build() {
        container.removeAllViews();
        titleLayout.removeAllViews();
        titles.clear();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titles.add(title);
            titleLayout.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            indicator.onTitlesProvided(titles);
            container.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        container.addView(titleLayout, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (count > 0) onPageSelected(Math.min(selected, count - 1));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int count = titles.size();
        // Only a forward swipe reaches the titles here, always with leftToRight true, while
        // MagicIndicator's navigator also reports swipes back and passes their real direction.
        if (position >= 0 && position + 1 < count && positionOffset > 0) {
            ((IPagerTitleView) titles.get(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) titles.get(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        if (indicator != null) indicator.onPageSelected(position);
        if (position >= 0 && position < count) {
            // Keeps the selected title in the middle of the row once it is laid out.
            View title = titles.get(position);
            post(() -> scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - getWidth() / 2, 0));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
