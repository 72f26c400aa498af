/*
 * Top bar of the home screen: a city picker, a flipping search hint, a cart button with a count
 * badge and a fixed red-packet link. A full-size background view is added below the inflated
 * layout and starts transparent. setTopAlpha then uses the scroll fraction to fade that view in,
 * swap the search and cart icons, and slide the city picker out to the left while the search box
 * widens into its space. setTitleText fills two lists and the flipper from the same entries, so
 * the index of the child on display finds the matching search term. Taps reach the host through
 * OnEventClickListener, except the red-packet link, which starts its own activity.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.module.home.model.bean.SearchEntry;
import com.nordarel.entity.AdertAdv;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 头部滑动顶部View
 *
 * */
public class HomeTopTitle extends FrameLayout {
    private final Context mContext;

    /*提示搜索栏的title*/
    private List<String> titleLists = new ArrayList<>();
    /**
     * Kept parallel to titleLists: the flipper shows these texts, while titleLists holds the terms
     * sent on a click.
     */
    private List<String> showTitleLists = new ArrayList<>();

    /*跳转事件监听*/
    private OnEventClickListener onEventClickListener;

    LinearLayout serachRly123;
    ImageView saoSaoIv1, taoZxDiquIv1;

    /*view控件*/
    FrameLayout homeTitle;
    View titleBackground;
    TextView cityTv;
    LinearLayout cityHomeLy1, searchClick;
    RelativeLayout citySelectRly, saoerMaRly, redpacketRal;
    ImageView inputImage;
    ViewFlipper mFlipper;
    TextView homeCartNum;//购物车右上角的数量角标

    /*title滚动 默认*/
    private final String defaultTitle = "搜索你感兴趣的项目";

    private String TAG = HomeTopTitle.class.getSimpleName();

    public HomeTopTitle(Context context) {
        this(context, null);
    }

    public HomeTopTitle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private View viewBackground;

    private void initView() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The stored JSON for the other background is parsed here; whether it has an image decides
        // the background color and later whether the cart icon turns white.
        data = JSONUtil.TransformSingleBean(Cfg.loadStr(mContext, "other_background_data", ""), AdertAdv.OtherBackgroundImgBean.class);
        if (data != null && data.getImg() != null) {
            viewBackground = new View(mContext);
            viewBackground.setAlpha(0f);
            viewBackground.setBackgroundColor(Utils.getLocalColor(mContext, R.color._f5));
            // Added before the layout is inflated, so it draws beneath every child of this
            // FrameLayout; alpha 0 hides it until setTopAlpha raises it.
            addView(viewBackground, new FrameLayout.LayoutParams(-1, -1));
        } else {
            viewBackground = new View(mContext);
            viewBackground.setAlpha(0f);
            viewBackground.setBackgroundColor(Utils.getLocalColor(mContext, R.color.red_ff527f));
            addView(viewBackground, new FrameLayout.LayoutParams(-1, -1));
        }

        View view = inflate(mContext, R.layout.home_top_title_view, this);
        homeTitle = (FrameLayout) view.findViewById(R.id.ll_home_title);
        titleBackground = view.findViewById(R.id.title_background_color);
        cityTv = (TextView) view.findViewById(R.id.tab_doc_list_city_tv1);
        taoZxDiquIv1 = (ImageView) view.findViewById(R.id.tao_zx_diqu_iv1);
        cityHomeLy1 = (LinearLayout) view.findViewById(R.id.city_home_ly1);
        citySelectRly = (RelativeLayout) view.findViewById(R.id.tab_doc_city_rly1);

        searchClick = (LinearLayout) view.findViewById(R.id.home_input_edit1_click);
        mFlipper = (ViewFlipper) view.findViewById(R.id.home_input_edit1);
        inputImage = (ImageView) view.findViewById(R.id.home_input_image);
        serachRly123 = (LinearLayout) view.findViewById(R.id.search_rly_click1);
        saoSaoIv1 = (ImageView) view.findViewById(R.id.sao_sao_iv1);
        homeCartNum = (TextView) view.findViewById(R.id.home_cart_num);

        saoerMaRly = (RelativeLayout) view.findViewById(R.id.sao_sao_rly1);
        redpacketRal = (RelativeLayout) view.findViewById(R.id.red_packet_isgone);

        citySelectRly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) onEventClickListener.onCityClick(v, getCity());
            }
        });

        searchClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) {
                    String str = getTitleText();
                    // Same text as defaultTitle; the hint is turned into an empty query so the
                    // host does not search for it.
                    if ("搜索你感兴趣的项目".equals(str)) str = "";
                    onEventClickListener.onTitleClick(v, str, mFlipper.getDisplayedChild());
                }
            }
        });

        saoerMaRly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventClickListener != null) onEventClickListener.onCartClick(v);
            }
        });
        //天天领红包 活动页
        redpacketRal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(mContext, ZhuanTiWebActivity.class);
                it.putExtra("url", "https://user.shop.example/home/taozt/id/12257/");
                it.putExtra("title", "天天领红包");
                it.putExtra("ztid", "12257");
                mContext.startActivity(it);
            }
        });
        setCartNum();//购物车数量
    }

    /**
     * Returns true only when the label changed to a new non-failure city. An empty city or the
     * literal "失败" shows "全国" and returns false, as does a city equal to the one already shown.
     */
    public boolean setCity() {
        if (Utils.getCity().length() > 0) {
            if (Utils.getCity().equals("失败")) {
                cityTv.setText("全国");
            } else {
                if (Utils.getCity().equals(getCity())) {
                    return false;
                } else {
                    cityTv.setText(Utils.getCity());
                    return true;
                }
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
     * Index into topImages of the drawable now loaded, so Glide reloads only when the fraction
     * crosses to or from 1.
     */
    int topImagesPos = 0;

    private int[] topImages = {R.drawable.home_top_search, R.drawable.home_top_search2};

    public void setTopAlpha(float percentage) {
        if (inputImage.getVisibility() == View.VISIBLE) {
            if (percentage == 1) {
                if (topImagesPos == 0) {
                    topImagesPos = 1;
                    Glide.with(mContext).load(topImages[topImagesPos]).into(inputImage);
                }
            } else {
                if (topImagesPos == 1) {
                    topImagesPos = 0;
                    Glide.with(mContext).load(topImages[topImagesPos]).into(inputImage);
                }
            }
        }
        // The white cart icon is used only when background data exists and the bar is fully
        // scrolled; every other case uses black.
        if (data != null && percentage == 1) {
            saoSaoIv1.setImageResource(R.drawable.shop_home_car_white);
        } else {
            saoSaoIv1.setImageResource(R.drawable.shop_home_car_black);
        }
        viewBackground.setAlpha(percentage);
        ViewGroup.MarginLayoutParams cp = (ViewGroup.MarginLayoutParams) citySelectRly.getLayoutParams();
        int citySelectLeft = cp.leftMargin;
        int citySelectRight = cp.rightMargin;
        // The city block slides left by up to its right edge. With left margin 10 and width 100,
        // cityRight is 110, and at 0.5 it is laid out from -45 to 55. At 1 it ends at 0, fully off
        // screen.
        int cityRight = citySelectRly.getMeasuredWidth() + citySelectLeft;
        float width = cityRight * percentage;
        int sch = (int) (citySelectLeft - width);
        int scw = (int) (cityRight - width);
        citySelectRly.layout(sch, 0, scw, citySelectRly.getMeasuredHeight());
        ViewGroup.MarginLayoutParams cp1 = (ViewGroup.MarginLayoutParams) searchClick.getLayoutParams();
        int searchClickLeft = cp1.leftMargin;
        // The search box's left edge follows the city block while its right edge stays fixed. With
        // right margin 8 and search margin 12, at 0.5 it starts at 110 + 8 + 12 - 55 = 75, and at
        // 1 it starts at 20.
        int sch1 = (int) (cityRight + citySelectRight + searchClickLeft - width);
        int scw1 = cityRight + citySelectRight + searchClickLeft + searchClick.getMeasuredWidth();
        searchClick.layout(sch1, 0, scw1, searchClick.getMeasuredHeight());
    }


    private AdertAdv.OtherBackgroundImgBean data;

    /*设置提示信息*/
    public void setTitleText(List<SearchEntry> searchBeans) {
        titleLists.clear();
        showTitleLists.clear();
        // The two lists are cleared and filled together, so index i in both refers to the same
        // entry.
        for (SearchEntry bean : searchBeans) {
            titleLists.add(bean.getSearch_title());
            showTitleLists.add(bean.getShow_title());
        }

        // 清除所有的子View,为flipper加入子View
        mFlipper.removeAllViews();
        // The default is added to titleLists only, and the flipper is built from showTitleLists
        // alone.
        if (titleLists.size() == 0) {
            titleLists.add(defaultTitle);
        }

        for (String i : showTitleLists) {
            // 循环将textview放进去
            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(Utils.getLocalColor(mContext, R.color._88));
            textView.setText(i);
            textView.setLines(1);
            textView.setGravity(Gravity.CENTER);
            mFlipper.addView(textView);
        }

        // Auto-flipping every 10 seconds happens only when there is more than one term; a single
        // hint stays still.
        if (titleLists.size() > 1) {
            mFlipper.setFlipInterval(10000);
            mFlipper.startFlipping();
        }
    }

    private String getTitleText() {
        if (titleLists.size() > 0) {
            // The flipper's child on display is used as an index into titleLists, so a click sends
            // the term matching the hint on screen.
            return titleLists.get(mFlipper.getDisplayedChild());
        } else {
            return "";
        }
    }

    public void setCartNum() {
        // The count is read from stored settings with "0" as the default; an empty or "0" value
        // hides the badge.
        String num = Cfg.loadStr(mContext, "cart_number", "0");
        if (!TextUtils.isEmpty(num) && !"0".equals(num)) {
            homeCartNum.setVisibility(VISIBLE);
            homeCartNum.setText(num);
        } else {
            homeCartNum.setVisibility(GONE);
        }
    }

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.onEventClickListener = listener;
    }

    public interface OnEventClickListener {
        /*点击城市View*/
        void onCityClick(View view, String city);

        /*点击搜索title*/
        void onTitleClick(View view, String title, int mFlipperItem);

        /*点击购物车*/
        void onCartClick(View view);
    }

}
