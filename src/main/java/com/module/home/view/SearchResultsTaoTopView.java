/*
 * Builds one or two equal-width board views from a list of sale boards and toggles each board's
 * selected flag on tap. initView keeps the first two boards and their views in parallel lists at
 * the same index. show reads both lists to draw a board's current state, choosing the picture URL
 * by selection, or else the text colour and background. isReLoading compares ids against the kept
 * boards, so a caller can skip rebuilding when they match. The selected flag is stored on the
 * board objects themselves, not in this view.
 */
package com.module.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nordarel.entity.SearchResultBoard;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sale block over SKU search results: the first two activity boards side by side, each
 * picked or unpicked by a tap (its "after" picture or red text when picked, else its "before"
 * picture or plain text); every tap tells the listener the picked left and right boards.
 */
public class SearchResultsTaoTopView extends LinearLayout {

    /**
     * Parallel with mBoardViews: index 0 is the left board and 1 the right.
     */
    private final List<SearchResultBoard> mBoards = new ArrayList<>();
    private final List<View> mBoardViews = new ArrayList<>();
    private OnEventClickListener onEventClickListener;

    public SearchResultsTaoTopView(Context context) {
        this(context, null);
    }

    public SearchResultsTaoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Whether the boards differ from the ones shown, by id.
     */
    public boolean isReLoading(List<SearchResultBoard> boards) {
        // Only the first two boards count, matching initView. E.g. three boards whose first two
        // ids equal the shown ones return false.
        List<SearchResultBoard> firstTwo = boards.subList(0, Math.min(2, boards.size()));
        // A size difference alone means a change, e.g. one board shown and two in the new list.
        if (firstTwo.size() != mBoards.size()) {
            return true;
        }
        for (int i = 0; i < firstTwo.size(); i++) {
            if (!TextUtils.equals(firstTwo.get(i).getId(), mBoards.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    public void initView(List<SearchResultBoard> boards) {
        removeAllViews();
        mBoards.clear();
        mBoardViews.clear();
        for (int i = 0; i < Math.min(2, boards.size()); i++) {
            final int index = i;
            SearchResultBoard board = boards.get(i);
            mBoards.add(board);
            // An image view is used only when both the before and after picture URLs are
            // non-empty; otherwise the title is shown as text.
            View view = hasImages(board) ? new ImageView(getContext()) : new TextView(getContext());
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                ((TextView) view).setGravity(Gravity.CENTER);
                ((TextView) view).setText(board.getTitle());
            }
            // Width 0 with weight 1 splits the row evenly between the boards; the height is fixed
            // at 40 dp.
            LayoutParams params = new LayoutParams(0, Utils.dip2px(40), 1);
            params.setMargins(Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5), Utils.dip2px(5));
            addView(view, params);
            mBoardViews.add(view);
            // Draws the initial state at once, so a board already marked selected appears picked.
            show(index);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchResultBoard clicked = mBoards.get(index);
                    clicked.setSelected(!clicked.isSelected());
                    show(index);
                    if (onEventClickListener != null) {
                        // Both sides are reported on every tap, with null for an unpicked or
                        // absent board. E.g. turning the right board on while the left is off
                        // gives (null, right).
                        onEventClickListener.onEventClick(picked(0), picked(1));
                    }
                }
            });
        }
    }

    private SearchResultBoard picked(int index) {
        return index < mBoards.size() && mBoards.get(index).isSelected() ? mBoards.get(index) : null;
    }

    private boolean hasImages(SearchResultBoard board) {
        return board.getImage() != null && !TextUtils.isEmpty(board.getImage().getBefore())
                && !TextUtils.isEmpty(board.getImage().getAfter());
    }

    private void show(int index) {
        SearchResultBoard board = mBoards.get(index);
        View view = mBoardViews.get(index);
        if (view instanceof ImageView) {
            String url = board.isSelected() ? board.getImage().getAfter() : board.getImage().getBefore();
            Glide.with(getContext()).load(url).into((ImageView) view);
        } else {
            TextView textView = (TextView) view;
            textView.setTextColor(Utils.getLocalColor(getContext(), board.isSelected() ? R.color.tab_tag : R.color._33));
            textView.setBackgroundResource(board.isSelected() ? R.drawable.home_diary_tab : R.drawable.home_diary_tab2);
        }
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public interface OnEventClickListener {
        void onEventClick(SearchResultBoard left, SearchResultBoard right);
    }
}
