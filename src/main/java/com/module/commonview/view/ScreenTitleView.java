/*
 * A bar of up to four tabs (project, city, sort and kind), inflated into this view by initView,
 * which also routes each tab's click to a listener. The view keeps no open or closed state itself:
 * callers set each tab's colour and arrow through the initXxxView methods, and each tab's text
 * through the setXxxTitle methods. Those methods use fields assigned only in initView, so it must
 * run first. Three listener interfaces cover different tab sets, and each click checks them in a
 * fixed order.
 */
package com.module.commonview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

/**
 * Filter bar above a list with project, city, sort and kind tabs. The page owns the popups: a tab
 * click goes to its listener, and the page marks the tab open or closed with initXxxView.
 */
public class ScreenTitleView extends LinearLayout {

    /**
     * Kept for inflating and for colour lookups made after construction.
     */
    private final Context mContext;

    /**
     * All tab views below stay null until initView binds them.
     */
    private LinearLayout mProjectClick;
    private TextView mProjectTitle;
    private ImageView mProjectImage;

    private LinearLayout mCityClick;
    private TextView mCityTitle;
    private ImageView mCityImage;

    private LinearLayout mSortClick;
    private TextView mSortTitle;
    private ImageView mSortImage;

    private LinearLayout mKindClick;
    private TextView mKindTitle;
    private ImageView mKindImage;
    private ImageView mKindSelected;

    /**
     * Any mix may be set; each click reaches only the first one set, in that tab's order of
     * checking.
     */
    private OnEventClickListener onEventClickListener;
    private OnEventClickListener1 onEventClickListener1;
    private OnEventClickListener2 onEventClickListener2;

    public ScreenTitleView(Context context) {
        this(context, null);
    }

    public ScreenTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * @param isKind whether the kind tab shows
     */
    public void initView(boolean isKind) {
        // The project tab stays hidden in this form.
        initView(isKind, false);
    }

    /**
     * Must run before any other call: it builds the tabs.
     *
     * @param isKind    whether the kind tab shows
     * @param isProject whether the project tab shows
     */
    public void initView(boolean isKind, boolean isProject) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflates with this view as the attached parent; the returned view is this, so the
        // lookups below search the whole bar.
        View view = View.inflate(mContext, R.layout.screen_title_view, this);

        mProjectClick = view.findViewById(R.id.screen_title_project_click);
        mProjectTitle = view.findViewById(R.id.screen_title_project);
        mProjectImage = view.findViewById(R.id.screen_image_project);

        mCityClick = view.findViewById(R.id.screen_title_city_click);
        mCityTitle = view.findViewById(R.id.screen_title_city);
        mCityImage = view.findViewById(R.id.screen_image_city);

        mSortClick = view.findViewById(R.id.screen_title_sort_click);
        mSortTitle = view.findViewById(R.id.screen_title_sort);
        mSortImage = view.findViewById(R.id.screen_image_sort);

        mKindClick = view.findViewById(R.id.screen_title_kind_click);
        mKindTitle = view.findViewById(R.id.screen_title_kind);
        mKindImage = view.findViewById(R.id.screen_image_kind);
        mKindSelected = view.findViewById(R.id.screen_image_kind_selected);

        // GONE, not INVISIBLE, so a hidden tab takes no room.
        mProjectClick.setVisibility(isProject ? View.VISIBLE : View.GONE);
        mKindClick.setVisibility(isKind ? View.VISIBLE : View.GONE);

        // Only OnEventClickListener2 has a project callback, so the other two listeners never hear
        // this tab.
        mProjectClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener2 != null) {
                    onEventClickListener2.onProjectClick();
                }
            }
        });
        // Precedence is OnEventClickListener, then OnEventClickListener1, then
        // OnEventClickListener2; e.g. with the first two both set, only the first hears city
        // clicks.
        mCityClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) {
                    onEventClickListener.onCityClick();
                } else if (onEventClickListener1 != null) {
                    onEventClickListener1.onCityClick();
                } else if (onEventClickListener2 != null) {
                    onEventClickListener2.onCityClick();
                }
            }
        });
        mSortClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) {
                    onEventClickListener.onSortClick();
                } else if (onEventClickListener1 != null) {
                    onEventClickListener1.onSortClick();
                } else if (onEventClickListener2 != null) {
                    onEventClickListener2.onSortClick();
                }
            }
        });
        // OnEventClickListener1 has no kind callback, so here the order is OnEventClickListener,
        // then OnEventClickListener2.
        mKindClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) {
                    onEventClickListener.onKindClick();
                } else if (onEventClickListener2 != null) {
                    onEventClickListener2.onKindClick();
                }
            }
        });
    }

    /**
     * True shows the tab as open, false as closed; nothing here opens or closes a popup.
     */
    public void initProjectView(boolean isShowPop) {
        setTabState(mProjectTitle, mProjectImage, isShowPop);
    }

    public void initCityView(boolean isShowPop) {
        setTabState(mCityTitle, mCityImage, isShowPop);
    }

    public void initSortView(boolean isShowPop) {
        setTabState(mSortTitle, mSortImage, isShowPop);
    }

    /**
     * @param isSelected whether a kind is chosen: shows the mark beside the tab
     */
    public void initKindView(boolean isShowPop, boolean isSelected) {
        setTabState(mKindTitle, mKindImage, isShowPop);
        // The mark does not depend on open state, so a chosen kind stays marked while its tab is
        // shown closed.
        mKindSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * An open tab is red with a red arrow, a closed one grey.
     */
    private void setTabState(TextView title, ImageView image, boolean isShowPop) {
        if (isShowPop) {
            title.setTextColor(Utils.getLocalColor(mContext, R.color.tabfontcickbackgroud));
            // The arrow is set as the ImageView's background, so any src image it has is drawn on
            // top of it.
            image.setBackgroundResource(R.drawable.red_tao_tab);
        } else {
            title.setTextColor(Utils.getLocalColor(mContext, R.color._41));
            image.setBackgroundResource(R.drawable.gra_tao_tab);
        }
    }

    /**
     * Titles may be set any time after initView and leave the open or closed colour as it was.
     */
    public void setProjectTitle(String title) {
        mProjectTitle.setText(title);
    }

    public void setCityTitle(String title) {
        mCityTitle.setText(title);
    }

    public void setSortTitle(String title) {
        mSortTitle.setText(title);
    }

    public void setKindTitle(String title) {
        mKindTitle.setText(title);
    }

    /**
     * City, sort and kind tabs.
     */
    public interface OnEventClickListener {
        void onCityClick();

        void onSortClick();

        void onKindClick();
    }

    /**
     * City and sort tabs.
     */
    public interface OnEventClickListener1 {
        void onCityClick();

        void onSortClick();
    }

    /**
     * Project, city, sort and kind tabs.
     */
    public interface OnEventClickListener2 {
        void onProjectClick();

        void onCityClick();

        void onSortClick();

        void onKindClick();
    }

    /**
     * The three setters are overloads picked by the argument's interface type, so a bare null
     * argument is ambiguous and needs a cast to compile.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    public void setOnEventClickListener(OnEventClickListener1 onEventClickListener1) {
        this.onEventClickListener1 = onEventClickListener1;
    }

    public void setOnEventClickListener(OnEventClickListener2 onEventClickListener2) {
        this.onEventClickListener2 = onEventClickListener2;
    }
}
