/*
 * Renders a filter and sort header for a list screen, with tabs for city, sort order, sales, case,
 * category and a layout toggle. initView inflates the layout and builds the city popup, while
 * setSortData and setScreeData build the sort and category popups. Each popup tab shows its popup
 * or dismisses it when tapped and recolours its tab to match. Each choice goes into the shared
 * TaoScreenTitleData (city flag, sort id, selected kinds), and then
 * OnEventClickListener.onScreenClick tells the host to reload. Call initView before setSortData or
 * setScreeData, because their handlers restyle views that initView finds.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.commonview.module.bean.TaoScreenTitleData;
import com.module.my.model.bean.ProjcetData;
import com.module.other.module.bean.TaoPopItemData;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayout whose children come from R.layout.tao_screen_title_view only once
 * initView runs, so every view field below is null until then.
 */
public class TaoScreenTitleView extends LinearLayout {

    private final Context mContext;

    LinearLayout mTitleCityClick;
    TextView mTitleCity;
    ImageView mImageCity;

    LinearLayout mTitleSortClick;
    TextView mTitleSort;
    ImageView mImageSort;

    LinearLayout mTilteSalesClick;
    TextView mTitleSales;

    LinearLayout mTilteCaseClick;
    TextView mTitleCase;

    LinearLayout mTitleKindClick;
    TextView mTitleKind;
    ImageView mImageKind,mKindSelected;

    LinearLayout mChangeClick;
    ImageView mChangeIv;

    /**
     * Height passed to each popup's showPop(int); 0 means no height was set, and the popups then
     * fall back to their no-argument showPop().
     */
    private int rawHeight;

    /**
     * All three popups need an Activity and stay null when the view's context is not one. In that
     * case the tab clicks only notify mClickListener.
     */
    private BaseCityPopwindows cityPop;
    private BaseSortPopupwindows sortPop;
    private SortScreenPopwin scerPop;

    private final String NEAR_TITLE = "附近";
    private final String ALL_COUTRY = "全国";
    private TaoScreenTitleData taoScreenTitleData;
    /**
     * Holds the located city from setCityData, so that picking the NEAR_TITLE entry saves a real
     * city name to "dw_city" rather than that label.
     */
    private String nearCity = NEAR_TITLE;

    /**
     * Current state of the layout toggle icon; initChangeView sets it and picks the drawable.
     */
    private boolean mIsChange =false;

    private String isShowWholeCountry = "";


    public TaoScreenTitleView(Context context) {
        this(context, null);
    }

    public TaoScreenTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts the shared filter state with sort id "1", which setSort treats as the plain
     * smart-sort case, and an empty kind list, so isScerPopSelected begins false.
     */
    public TaoScreenTitleView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        taoScreenTitleData = new TaoScreenTitleData();
        taoScreenTitleData.setSort("1");
        taoScreenTitleData.setKindStr(new ArrayList<>());
    }

    /**
     * 设置当前布局高度
     */
    public void setRawHeight(int rawHeight) {
        this.rawHeight = rawHeight;
    }


    /**
     * isScheme decides whether the layout-toggle button is shown, and homeCity is passed to
     * BaseCityPopwindows as its already-chosen city. Each call inflates the layout into this view
     * again.
     */
    public void initView(boolean isScheme,String homeCity) {

        setOrientation(LinearLayout.VERTICAL);

        View view = View.inflate(mContext, R.layout.tao_screen_title_view, this);

        mTitleCityClick = view.findViewById(R.id.screen_title_city_click);
        mTitleCity = view.findViewById(R.id.screen_title_city);
        mImageCity = view.findViewById(R.id.screen_image_city);

        mTitleSortClick = view.findViewById(R.id.screen_title_sort_click);
        mTitleSort = view.findViewById(R.id.screen_title_sort);
        mImageSort = view.findViewById(R.id.screen_image_sort);

        mTilteSalesClick = view.findViewById(R.id.screen_title_sales_click);
        mTitleSales = view.findViewById(R.id.screen_title_sales);

        mTilteCaseClick = view.findViewById(R.id.screen_title_case_click);
        mTitleCase = view.findViewById(R.id.screen_title_case);

        mTitleKindClick = view.findViewById(R.id.screen_title_kind_click);
        mTitleKind = view.findViewById(R.id.screen_title_kind);
        mImageKind = view.findViewById(R.id.screen_image_kind);
        mKindSelected= view.findViewById(R.id.screen_image_kind_selected);

        mChangeClick = view.findViewById(R.id.screen_change_click);
        mChangeIv = view.findViewById(R.id.tao_type_change_iv);

        if (isScheme){
            mChangeClick.setVisibility(View.VISIBLE);
        }
        else {
            mChangeClick.setVisibility(View.GONE);
        }


        // Runs after the findViewById calls, because setCityTitle writes to mTitleCity only when
        // that field is non-null.
        setCityData(homeCity);


        // Every tab first calls mClickListener, then toggles its popup. A tap while the popup is
        // showing closes it, and any other tap opens it.
        mTitleCityClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClickListener();
                }
                /**
                 * 城市
                 */
                if (cityPop != null) {

                    if (cityPop.isShowing()) {

                        cityPop.dismiss();
                    } else {
                        if (rawHeight != 0) {
                            cityPop.showPop(rawHeight);
                        } else {
                            cityPop.showPop();
                        }
                    }
                    // Reads isShowing() after the toggle, so the tab is red right after opening
                    // and grey right after closing. The popup's initViewData then runs on every
                    // tap.
                    initCityView(cityPop.isShowing());
                    cityPop.initViewData();
                }
            }
        });

        mTitleSortClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mClickListener != null) {
                    mClickListener.onClickListener();
                }
                /**
                 * 智能排序
                 */
                if (sortPop != null) {
                    if (sortPop.isShowing()) {
                        sortPop.dismiss();
                    } else {
                        if (rawHeight != 0) {
                            sortPop.showPop(rawHeight);
                        } else {
                            sortPop.showPop();
                        }
                    }
                    initSortView(sortPop.isShowing());
                }
            }
        });

        /**
         * 优惠
         */
        mTilteSalesClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mClickListener != null) {
                    mClickListener.onClickListener();
                }
                // Sales keeps the sort title in step with the sort popup. setSelected(0) hands
                // back an item whose name becomes the sort tab's text, while the stored sort id
                // becomes "4", which highlights the sales label. Nothing happens when no
                // OnEventClickListener is set.
                if (onEventClickListener != null) {
                    if (sortPop != null) {
                        TaoPopItemData data = sortPop.setSelected(0);
                        if (data != null) {
                            setSort("4", data.getName());
                        }
                    }
                    onEventClickListener.onScreenClick();
                }
            }
        });

        /**
         * 案例
         */
        mTilteCaseClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mClickListener != null) {
                    mClickListener.onClickListener();
                }
                // Same flow as the sales tab, but with sort id "5", which highlights the case
                // label instead.
                if (onEventClickListener != null) {
                    if (sortPop != null) {
                        TaoPopItemData data = sortPop.setSelected(0);
                        if (data != null) {
                            setSort("5", data.getName());
                        }
                    }
                    onEventClickListener.onScreenClick();
                }
            }
        });

        /**
         * 分类
         */
        mTitleKindClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared on every tap of the category tab, so initKindView can later tell a close
                // caused by the confirm button from any other close.
                isSureClick = false;
                if (mClickListener != null) {
                    mClickListener.onClickListener();
                }
                if (scerPop != null) {

                    if (scerPop.isShowing()) {
                        scerPop.dismiss();
                    } else {
                        if (rawHeight != 0) {
                            scerPop.showPop(rawHeight);
                        } else {
                            scerPop.showPop();
                        }
                    }
                    // The second argument is true when the confirmed kind list is non-empty. It
                    // controls the small selected marker next to the category label.
                    initKindView(scerPop.isShowing(),isScerPopSelected());
                }
            }
        });

        /**
         * 切换样式，横向或者竖向
         */
        mChangeClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that Utils.isFastDoubleClick reports as too quick are dropped, so a double
                // tap can't flip the layout twice.
                if (Utils.isFastDoubleClick()){
                    return;
                }

                // Each tap flips mIsChange through initChangeView, which also swaps the icon, and
                // then reports the change to onEventClickListener.
                if (mIsChange){
                    initChangeView(!mIsChange);
                    onEventClickListener.onChangeClick(!mIsChange);
                }
                else {
                    initChangeView(!mIsChange);
                    onEventClickListener.onChangeClick(!mIsChange);
                }

            }
        });

    }

    /**
     * 初始化城市数据与默认选择城市
     */
    private void setCityData(String isAlreadyCit) {
        // Both branches set the title to the located city, so the header starts with
        // Utils.getCity(), whether that is a city or the nationwide label.
        String localCity = Utils.getCity();
        //全国
        if (ALL_COUTRY.equals(localCity)) {
            setCityTitle(ALL_COUTRY);
        } else {
            setCityTitle(localCity);
        }
        nearCity = localCity;

        if (mContext instanceof Activity) {
            // The popup gets this view as its anchor, plus the homeCity string from initView.
            cityPop = new BaseCityPopwindows((Activity) mContext, this, true,isAlreadyCit);
            cityPop.setOnAllClickListener(new BaseCityPopwindows.OnAllClickListener() {
                @Override
                public void onAllClick(String city) {

                    // The chosen city is saved under "dw_city". For the NEAR_TITLE entry the
                    // located city is saved instead of the label, while the tab title still shows
                    // the label.
                    if (!NEAR_TITLE.equals(city)) {
                        Cfg.saveStr(mContext, "dw_city", city);
                    } else {
                        String mCity = nearCity;
                        Cfg.saveStr(mContext, "dw_city", mCity);
                    }

                    // Homepagecity is "1" only for the NEAR_TITLE entry and "0" for every other
                    // city. Hosts read it through getTaoScreenTitleData.
                    if (NEAR_TITLE.equals(city)) {
                        taoScreenTitleData.setHomepagecity("1");
                    } else {
                        taoScreenTitleData.setHomepagecity("0");
                    }
                    setCityTitle(city);
                    if (cityPop != null) {
                        cityPop.dismiss();
                        initCityView(cityPop.isShowing());
                    }

                    if (onEventClickListener != null) {
                        onEventClickListener.onScreenClick();
                    }
                }
            });
            // Closing the popup any other way, for example by tapping outside it, still resets the
            // city tab to grey.
            cityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initCityView(false);
                }
            });
        }
    }

    /**
     * Each call builds a new sort popup from the list. Tapping an entry closes the popup, applies
     * its sort id and text through setSort, and then asks the host to reload.
     */
    public void setSortData(final List<TaoPopItemData> list) {

        if (mContext instanceof Activity) {
            sortPop = new BaseSortPopupwindows((Activity) mContext, this, list);
            sortPop.setOnSequencingClickListener(new BaseSortPopupwindows.OnSequencingClickListener() {
                @Override
                public void onSequencingClick(int position, String sortId, String content) {
                    if (sortPop != null) {
                        sortPop.dismiss();
                        initSortView(sortPop.isShowing());
                        setSort(sortId, content);
                    }
                    if (onEventClickListener != null) {
                        onEventClickListener.onScreenClick();
                    }
                }
            });
            sortPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initSortView(false);
                }
            });
        }
    }

    /**
     * The first call creates the category popup; later calls only swap its data. The button and
     * dismiss listeners are registered again on each call.
     */
    public void setScreeData(ArrayList<ProjcetData> datas) {

        if (mContext instanceof Activity) {
            if (scerPop == null) {
                scerPop = new SortScreenPopwin((Activity) mContext, this, datas);
            } else {
                scerPop.setDatas(datas);
            }
            scerPop.setOnButtonClickListener(new SortScreenPopwin.OnButtonClickListener() {
                @Override
                public void onResetListener(View view) {

                    if (scerPop != null) {
                        // Reset empties the confirmed kind list and the popup's own choices, but
                        // leaves the popup open and doesn't notify the host.
                        taoScreenTitleData.getKindStr().clear();
                        scerPop.resetData();
                    }
                }

                @Override
                public void onSureListener(View view, ArrayList selectData) {
                    // Set before dismiss, because dismiss fires onDismiss and initKindView, which
                    // must see the confirm in order to skip its clearing step.
                    isSureClick = true;
                    if (scerPop != null) {
                        // Only the confirm button copies the popup's choices into the shared data.
                        // Choices left unconfirmed never reach the host.
                        taoScreenTitleData.setKindStr(scerPop.getSelectedData());
                        scerPop.dismiss();
                    }
                    if (onEventClickListener != null) {
                        onEventClickListener.onScreenClick();
                    }
                }
            });
            scerPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    initKindView(false,isScerPopSelected());
                }
            });
        }
    }

    /**
     * Popup open gives the highlight colour and red arrow; closed gives colour _41 and the grey
     * arrow. initSortView and initKindView use the same pair.
     */
    private void initCityView(boolean isShowPop) {
        if (isShowPop) {
            mTitleCity.setTextColor(Utils.getLocalColor(mContext, R.color.tabfontcickbackgroud));
            mImageCity.setBackgroundResource(R.drawable.red_tao_tab);
        } else {
            mTitleCity.setTextColor(Utils.getLocalColor(mContext, R.color._41));
            mImageCity.setBackgroundResource(R.drawable.gra_tao_tab);
        }
    }

    private void initSortView(boolean isShowPop) {
        if (isShowPop) {
            mTitleSort.setTextColor(Utils.getLocalColor(mContext, R.color.tabfontcickbackgroud));
            mImageSort.setBackgroundResource(R.drawable.red_tao_tab);
        } else {
            mTitleSort.setTextColor(Utils.getLocalColor(mContext, R.color._41));
            mImageSort.setBackgroundResource(R.drawable.gra_tao_tab);
        }
    }

    private boolean isSureClick;

    /**
     * isShowPop sets the tab colours, and isselected shows the marker next to the category label.
     */
    public void initKindView(boolean isShowPop,boolean isselected) {
        if (isShowPop) {
            mTitleKind.setTextColor(Utils.getLocalColor(mContext, R.color.tabfontcickbackgroud));
            mImageKind.setBackgroundResource(R.drawable.red_tao_tab);
        } else {
            mTitleKind.setTextColor(Utils.getLocalColor(mContext, R.color._41));
            mImageKind.setBackgroundResource(R.drawable.gra_tao_tab);
        }

        if (isselected){
            mKindSelected.setVisibility(View.VISIBLE);
        }
        else {
            mKindSelected.setVisibility(View.GONE);
        }

        //在pop中关闭popupwindow将默认数据清除(点击确定除外)
        if (!isShowPop && !isselected && !isSureClick) {
            // isselected is false only when the confirmed list is empty. So this runs when the
            // popup closes without a confirm and no earlier confirmed choice exists, and resetData
            // drops any picks made since it opened.
            taoScreenTitleData.getKindStr().clear();
            scerPop.resetData();
        }
    }

    /**
     * 列表重排切换icon置灰
     * @param isChange  是否切换为列表
     */
    public void initChangeView(boolean isChange){

        // Besides swapping the icon, this stores the state that the next toggle tap flips. Hosts
        // can call it to sync the icon with a layout they chose.
        mIsChange = isChange;
        if (mIsChange){
            mChangeIv.setBackgroundResource(R.drawable.tao_type_change2);
        }
        else {
            mChangeIv.setBackgroundResource(R.drawable.tao_type_change);
        }


    }

    /**
     * Null-safe, so this can run before initView without effect. setSortTitle has no such guard.
     */
    public void setCityTitle(String cityTitle) {
        if (mTitleCity != null) {
            mTitleCity.setText(cityTitle);
        }
    }

    private void setSortTitle(String sortTitle) {
        mTitleSort.setText(sortTitle);
    }

    /**
     * 分类
     */
    private boolean isScerPopSelected() {
        Log.e("TaoScreenTitleView","taoScreenTitleData =="+taoScreenTitleData.getKindStr());
        // True when at least one kind has been confirmed. The list only changes through confirm,
        // reset or the clearing step in initKindView.
        return taoScreenTitleData.getKindStr().size() != 0;
    }

    /**
     * Returns the live instance, not a copy, so later selections change what the caller holds.
     */
    public TaoScreenTitleData getTaoScreenTitleData() {
        return taoScreenTitleData;
    }


    /**
     * 排序选中 4 优惠 5 案例 其他：智能排序
     */
    private void setSort(String sortId, String content) {
        // Ids "4" and "5" highlight the sales or case label and grey the other. Any other id, such
        // as the default "1", greys both. The sort tab's text is replaced in every case.
        if ("4".equals(sortId)) {
            mTitleSales.setTextColor(Utils.getLocalColor(mContext, R.color.tabfontcickbackgroud));
            mTitleCase.setTextColor(Utils.getLocalColor(mContext, R.color._41));
        } else if ("5".equals(sortId)) {
            mTitleSales.setTextColor(Utils.getLocalColor(mContext, R.color._41));
            mTitleCase.setTextColor(Utils.getLocalColor(mContext, R.color.tabfontcickbackgroud));
        } else {
            mTitleSales.setTextColor(Utils.getLocalColor(mContext, R.color._41));
            mTitleCase.setTextColor(Utils.getLocalColor(mContext, R.color._41));
        }
        setSortTitle(content);
        if (taoScreenTitleData != null) {
            taoScreenTitleData.setSort(sortId);
        }
    }

    /**
     * 设置点击事件
     */
    private OnEventClickListener onEventClickListener;

    /**
     * onScreenClick fires after any city, sort, sales, case or confirmed category choice.
     * onChangeClick fires on the layout toggle.
     */
    public interface OnEventClickListener {
        void onScreenClick();         //过滤或者排序
        void onChangeClick(boolean isChange);        //切换为横向或者竖向
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * Fires at the start of every popup-tab, sales and case tap, before any popup opens or closes.
     * It never fires for the layout toggle.
     */
    public interface ClickListener {
        void onClickListener();
    }

    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

}
