// Stands in for the design library's android.support.design.widget.TabLayout (not served by any
// registry): a row of tabs (text or a custom view) in a horizontally scrolling strip that draws a
// line under the selected one. A tap selects a tab and tells the tab listeners; set up with a
// ViewPager, it makes a tab per page titled by the adapter and keeps tab and page in step.
// The strip is the field slidingTabIndicator, the name callers look it up by.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final TabLayout parent;
        private final LinearLayout view;
        private final TextView textView;
        private CharSequence text;
        private View customView;
        private int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            Context context = parent.getContext();
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            textView = new TextView(context);
            textView.setId(android.R.id.text1);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(parent.tabTextColors);
            view.addView(textView);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            textView.setText(text);
            return this;
        }

        /** Shows this view in the tab instead of its text. */
        public Tab setCustomView(View view) {
            customView = view;
            this.view.removeAllViews();
            if (view == null) {
                this.view.addView(textView);
            } else {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                this.view.addView(view);
            }
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            return setCustomView(LayoutInflater.from(parent.getContext()).inflate(layoutResId, view, false));
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    /** The strip holding the tab views; it draws the indicator under the selected one. */
    private final LinearLayout slidingTabIndicator;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private OnTabSelectedListener setListener;
    private Tab selected;
    private ColorStateList tabTextColors;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private float indicatorPosition = -1;
    private int mode = MODE_FIXED;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver pagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // This stub always passes false for updateSelectedText, so the selected tab's text
            // changes only when a page is selected. The design library's page listener tracks the
            // scroll state and also updates the selected text while the user drags.
            setScrollPosition(position, positionOffset, false);
        }

        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && getSelectedTabPosition() != position) {
                selectTab(tabs.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            if (pager == viewPager) {
                setPagerAdapter(newAdapter);
            }
        }
    };
    private final OnTabSelectedListener pagerTabListener = new OnTabSelectedListener() {
        @Override
        public void onTabSelected(Tab tab) {
            if (viewPager != null) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    /** Reads app:tabTextColor, app:tabSelectedTextColor, app:tabIndicatorColor and app:tabMode. */
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        int normal = attrColor(attrs, "tabTextColor", Color.GRAY);
        int chosen = attrColor(attrs, "tabSelectedTextColor", normal);
        tabTextColors = textColors(normal, chosen);
        indicatorPaint.setColor(attrColor(attrs, "tabIndicatorColor", Color.BLACK));
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        String tabMode = CoordinatorLayout.attr(attrs, "tabMode");
        mode = "0".equals(tabMode) || "scrollable".equals(tabMode) ? MODE_SCROLLABLE : MODE_FIXED;
        setFillViewport(mode == MODE_FIXED);
        slidingTabIndicator = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(this, canvas);
            }
        };
        slidingTabIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(slidingTabIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int attrColor(AttributeSet attrs, String name, int fallback) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                return res != 0 ? getContext().getColor(res) : Color.parseColor(attrs.getAttributeValue(i));
            }
        }
        return fallback;
    }

    private static ColorStateList textColors(int normal, int selected) {
        return new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, normal});
    }

    private void drawIndicator(LinearLayout strip, Canvas canvas) {
        int index = (int) Math.floor(indicatorPosition);
        if (index < 0 || index >= strip.getChildCount()) {
            return;
        }
        View tab = strip.getChildAt(index);
        float fraction = indicatorPosition - index;
        float left = tab.getLeft();
        float right = tab.getRight();
        if (fraction > 0 && index + 1 < strip.getChildCount()) {
            View next = strip.getChildAt(index + 1);
            left += (next.getLeft() - left) * fraction;
            right += (next.getRight() - right) * fraction;
        }
        canvas.drawRect(left, strip.getHeight() - indicatorHeight, right, strip.getHeight(), indicatorPaint);
    }

    // ---- tabs

    public Tab newTab() {
        return new Tab(this);
    }

    /** Adds the tab at the end; the first tab added is selected. */
    public void addTab(Tab tab) {
        boolean first = tabs.isEmpty();
        tab.position = tabs.size();
        tabs.add(tab);
        slidingTabIndicator.addView(tab.view, tabLayoutParams());
        if (first) {
            selectTab(tab);
        }
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        return mode == MODE_FIXED ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void removeAllTabs() {
        slidingTabIndicator.removeAllViews();
        tabs.clear();
        selected = null;
        indicatorPosition = -1;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabLayoutParams());
        }
    }

    public ColorStateList getTabTextColors() {
        return tabTextColors;
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        tabTextColors = textColors(normalColor, selectedColor);
        for (Tab tab : tabs) {
            tab.textView.setTextColor(tabTextColors);
        }
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        slidingTabIndicator.invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The older single listener: it replaces the one set before. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(setListener);
        setListener = listener;
        if (listener != null) {
            addOnTabSelectedListener(listener);
        }
    }

    void selectTab(Tab tab) {
        List<OnTabSelectedListener> told = new ArrayList<>(listeners);
        if (tab == selected) {
            if (tab != null) {
                for (OnTabSelectedListener l : told) {
                    l.onTabReselected(tab);
                }
            }
            return;
        }
        Tab old = selected;
        if (old != null) {
            for (OnTabSelectedListener l : told) {
                l.onTabUnselected(old);
            }
        }
        selected = tab;
        if (tab != null) {
            setScrollPosition(tab.position, 0f, true);
            for (OnTabSelectedListener l : told) {
                l.onTabSelected(tab);
            }
        }
    }

    /** Moves the indicator to position + offset, scrolls it into view, and marks that tab's view selected. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        indicatorPosition = position + positionOffset;
        if (updateSelectedText) {
            int chosen = Math.round(indicatorPosition);
            for (Tab tab : tabs) {
                tab.view.setSelected(tab.position == chosen);
            }
        }
        View tabView = tabs.get(position).view;
        // This stub smooth-scrolls to centre the tab at position alone and ignores positionOffset.
        // The design library jumps with scrollTo to a scroll that blends this tab and the next by
        // the offset.
        smoothScrollTo(Math.max(0, tabView.getLeft() + tabView.getWidth() / 2 - getWidth() / 2), 0);
        slidingTabIndicator.invalidate();
    }

    // ---- following a ViewPager

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        listeners.remove(pagerTabListener);
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
            addOnTabSelectedListener(pagerTabListener);
            setPagerAdapter(pager.getAdapter());
        } else {
            setPagerAdapter(null);
        }
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(pagerObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(pagerObserver);
        }
        populateFromPagerAdapter();
    }

    /** A tab per page, titled by the adapter, with the pager's page selected. */
    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Tab tab = newTab().setText(pagerAdapter.getPageTitle(i));
            tab.position = i;
            tabs.add(tab);
            slidingTabIndicator.addView(tab.view, tabLayoutParams());
        }
        if (viewPager != null && viewPager.getCurrentItem() < tabs.size()) {
            selectTab(tabs.get(viewPager.getCurrentItem()));
        }
    }
}
