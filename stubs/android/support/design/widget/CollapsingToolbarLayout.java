// Stands in for the design library's android.support.design.widget.CollapsingToolbarLayout (not
// served by any registry): a FrameLayout in an AppBarLayout that keeps its Toolbar pinned in view
// while the bar collapses, stays at least that toolbar's height, and draws its title: in the
// expanded colour and gravity while the bar is open, in the collapsed ones over the toolbar once shut.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    private final TextPaint titlePaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence title;
    private int expandedTitleColor = Color.WHITE;
    private int collapsedTitleColor = Color.WHITE;
    private int expandedTitleGravity = Gravity.START | Gravity.BOTTOM;
    private int collapsedTitleGravity = Gravity.START | Gravity.CENTER_VERTICAL;
    private boolean collapsed;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        invalidate();
    }

    public void setExpandedTitleColor(int color) {
        expandedTitleColor = color;
        invalidate();
    }

    public void setCollapsedTitleTextColor(int color) {
        collapsedTitleColor = color;
        invalidate();
    }

    public void setExpandedTitleGravity(int gravity) {
        expandedTitleGravity = gravity;
        invalidate();
    }

    public void setCollapsedTitleGravity(int gravity) {
        collapsedTitleGravity = gravity;
        invalidate();
    }

    private Toolbar toolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                return (Toolbar) getChildAt(i);
            }
        }
        return null;
    }

    /** What stays of it when the bar is collapsed: its toolbar. */
    @Override
    public int getMinimumHeight() {
        Toolbar toolbar = toolbar();
        return Math.max(super.getMinimumHeight(), toolbar == null ? 0 : toolbar.getMeasuredHeight());
    }

    /** The app bar moved to this offset: the toolbar stays at the top of what shows. */
    void onOffsetChanged(int offset) {
        Toolbar toolbar = toolbar();
        if (toolbar != null) {
            int maxShift = Math.max(0, getHeight() - toolbar.getBottom());
            toolbar.setTranslationY(Math.min(-offset, maxShift));
        }
        collapsed = getParent() instanceof AppBarLayout && ((AppBarLayout) getParent()).isCollapsed();
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (title == null || title.length() == 0) {
            return;
        }
        Toolbar toolbar = toolbar();
        Rect area = new Rect(0, 0, getWidth(), getHeight());
        if (collapsed && toolbar != null) {
            int top = (int) (toolbar.getTop() + toolbar.getTranslationY());
            area.set(0, top, getWidth(), top + toolbar.getHeight());
        }
        // The title changes look only once the bar is fully collapsed; the design library moves,
        // scales and recolours it gradually as the bar scrolls.
        titlePaint.setColor(collapsed ? collapsedTitleColor : expandedTitleColor);
        String text = title.toString();
        int width = (int) titlePaint.measureText(text);
        int height = (int) (titlePaint.descent() - titlePaint.ascent());
        Rect out = new Rect();
        Gravity.apply(collapsed ? collapsedTitleGravity : expandedTitleGravity, width, height, area, out,
                getLayoutDirection());
        canvas.drawText(text, out.left, out.bottom - titlePaint.descent(), titlePaint);
    }
}
