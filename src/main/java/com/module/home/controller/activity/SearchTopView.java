/*
 * Builds a home header: a city label, a search box whose hint rotates through a ViewFlipper, and a
 * cart icon with a count badge. The layout is inflated into the view itself, and three click areas
 * report to an optional OnEventClickListener. setTitleText fills two parallel lists, the text to
 * search and the text to show, and adds one TextView per shown title to the flipper. The flipper's
 * displayed index then picks the search text passed on a click. The host calls setCity, setColor
 * and setCartNum to refresh the header.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.module.home.model.bean.SearchEntry;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTopView extends FrameLayout {

    private Context mContext;
    //顶部透明变化的内容
    FrameLayout homeTitle; //主界面定位部分
    View titleBackground; //顶部阴影部分背景
    TextView cityTv; //定位城市
    ImageView taoZxDiquIv1; //定位和城市中间的下拉箭头
    LinearLayout cityHomeLy1; //定位和城市布局
    RelativeLayout citySelectRly; //点击定位城市跳转列表布局
    LinearLayout searchClick; //搜索框点击布局
    ViewFlipper mFlipper; //搜索框标题内容
    ImageView inputImage; //搜索框俯视图
    LinearLayout serachRly123; //搜索框背景布局

    ImageView saoSaoIv1; //购物车图标
    TextView homeCartNum; //购物车数量
    RelativeLayout saoerMaRly; //购物车布局

    //点击事件接口
    private OnEventClickListener onEventClickListener;
    /**
     * 搜索框标题内容(实际搜索)
     */
    private List<String> titleLists = new ArrayList<>();
    /**
     * 搜索框展示内容
     */
    private List<String> showTitleLists = new ArrayList<>();
    private String TAG = "SearchTopView";
    /**
     * Used when no titles are given. A click while it is the search text passes an empty string
     * instead.
     */
    private final String defaultTitle = "搜索你感兴趣的项目";

    public SearchTopView(@NonNull Context context) {
        this(context, null);
    }

    public SearchTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SearchTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Lets the header itself take focus, including in touch mode.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        View mRootView = inflate(mContext, R.layout.search_top_view, this);

        homeTitle = mRootView.findViewById(R.id.ll_home_title); //主界面定位部分
        titleBackground = mRootView.findViewById(R.id.title_background_color); //顶部阴影部分背景

        //顶部透明变化的内容
        cityTv = mRootView.findViewById(R.id.tab_doc_list_city_tv1); //定位城市
        taoZxDiquIv1 = mRootView.findViewById(R.id.tao_zx_diqu_iv1); //定位和城市中间的下拉箭头
        cityHomeLy1 = mRootView.findViewById(R.id.city_home_ly1); //定位和城市透明布局
        citySelectRly = mRootView.findViewById(R.id.tab_doc_city_rly1); //点击定位城市跳转列表布局
        searchClick = mRootView.findViewById(R.id.home_input_edit1_click); //搜索框点击布局
        mFlipper = mRootView.findViewById(R.id.home_input_edit1); //搜索框标题内容
        inputImage = mRootView.findViewById(R.id.home_input_image); //搜索框俯视图
        serachRly123 = mRootView.findViewById(R.id.search_rly_click1); //搜索框背景布局

        saoSaoIv1 = mRootView.findViewById(R.id.sao_sao_iv1); //购物车图标
        homeCartNum = mRootView.findViewById(R.id.home_cart_num); //购物车数量
        saoerMaRly = mRootView.findViewById(R.id.sao_sao_rly1); //购物车布局

        //城市点击事件
        citySelectRly.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                if (onEventClickListener != null) {
                    // Passes the city text as currently shown in the label.
                    onEventClickListener.onCityClick(view, getCity());
                }
            }
        });

        //搜索框点击事件
        searchClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) {
                    // The search text comes from titleLists at the flipper's current index. The
                    // placeholder is mapped to "".
                    String titleText = getTitleText();
                    if (defaultTitle.equals(titleText))
                        titleText = "";
                    onEventClickListener.onTitleClick(v, titleText, mFlipper.getDisplayedChild());
                }
            }
        });

        //购物车点击事件
        saoerMaRly.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                if (onEventClickListener != null) {
                    onEventClickListener.onCartClick(view);
                }

            }
        });

        // Shows the stored cart count as soon as the view is built.
        setCartNum();
    }

    //购物车图标颜色变换
    public void setColor(String ifYouhui) {
        // "0" selects the black label, arrow and cart icon. Any other value selects the white set.
        if (ifYouhui.equals("0")) {
            cityTv.setTextColor(Color.BLACK);
            taoZxDiquIv1.setBackgroundResource(R.drawable.jiantou_down_balck_2x2); //黑色的箭头
            saoSaoIv1.setImageResource(R.drawable.shop_car_black); //黑色的购物车图标
        } else {
            cityTv.setTextColor(Color.WHITE);
            taoZxDiquIv1.setBackgroundResource(R.drawable.shop_home_city_bottom); //白色箭头
            saoSaoIv1.setImageResource(R.drawable.shop_home_car_black); //白色的购物车图标
        }
    }

    /**
     * Returns true only when the label changes to a newly located city. If Utils.getCity() returns
     * the failure text "失败" or an empty string, the label shows "全国" and the method returns false.
     * A city equal to the current label also returns false.
     */
    public boolean setCity() {
        if (Utils.getCity().length() > 0) {
            if (Utils.getCity().equals("失败")) {
                cityTv.setText("全国");
            } else if (!Utils.getCity().equals(getCity())) {
                cityTv.setText(Utils.getCity());
                return true;
            }
        } else {
            cityTv.setText("全国");

        }
        return false;
    }

    private String getCity() {
        return cityTv.getText().toString();
    }

    /**
     * Clears both lists and the flipper before refilling them, so each call replaces the earlier
     * titles.
     */
    public void setTitleText(List<SearchEntry> list) {
        titleLists.clear();
        showTitleLists.clear();
        for (SearchEntry item : list) {
            titleLists.add(item.getSearch_title());
            showTitleLists.add(item.getShow_title());
        }
        mFlipper.removeAllViews();
        // The placeholder goes only into titleLists, so an empty input leaves the flipper with no
        // children. Its displayed index is then 0, which reads the placeholder, and a click passes
        // "".
        if (titleLists.size() == 0) {
            titleLists.add(defaultTitle);
        }
        for (String itemTitle : showTitleLists) {
            TextView item = new TextView(mContext);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.setTextColor(Utils.getLocalColor(mContext, R.color._88));
            item.setText(itemTitle);
            item.setLines(1);
            item.setGravity(Gravity.CENTER);
            mFlipper.addView(item);
        }
        // Flipping starts only with two or more titles, one change every 10000 ms. A single title
        // stays fixed.
        if (titleLists.size() > 1) {
            mFlipper.setFlipInterval(10000);
            mFlipper.startFlipping();
        }
    }

    /**
     * Reading by the flipper's index relies on the two lists having the same order and length.
     */
    private String getTitleText() {
        if (titleLists.size() > 0)
            return titleLists.get(mFlipper.getDisplayedChild());
        else
            return "";
    }

    public void setCartNum() {
        // Reads the stored count, defaulting to "0". For example, "3" shows a badge of 3, while
        // "0" or an empty value hides the badge.
        final String cartNum = Cfg.loadStr(mContext, "cart_number", "0");
        if (!TextUtils.isEmpty(cartNum) && !"0".equals(cartNum)) {
            homeCartNum.setVisibility(View.VISIBLE);
            homeCartNum.setText(cartNum);
        } else {
            homeCartNum.setVisibility(View.GONE);
        }
    }

    /**
     * The listener may be left null, because each click handler checks for null before calling it.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }

    /**
     * 点击事件监听
     */
    public interface OnEventClickListener {
        void onCityClick(View v, String cityName);

        /**
         * The index is the flipper child shown when the box was tapped.
         */
        void onTitleClick(View v, String searchText, int index);

        void onCartClick(View v);
    }
}
