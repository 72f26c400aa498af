/*
 * Hosts a product detail page and wires the screen around it. TaoDeatailFragment loads and shows
 * the product and reports back through OnEventCallBack. The first data it reports is stored in
 * mBean and drives the bottom bars, the share text, chat and the hospital link. Cart count and
 * favourite state come from their own requests when the screen starts, and the cart count is
 * refreshed again on restart. Actions that need an account go through needLogin, which sends the
 * user to log in through the fragment and stops the action. A comment overlay reported by the
 * fragment is closed by back before the screen itself closes.
 */
package com.module.commonview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.api.AddTaoPKApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.PageJumpManager;
import com.module.commonview.fragment.CommentFragment;
import com.module.commonview.fragment.TaoDeatailFragment;
import com.module.commonview.module.api.BaikeFourApi;
import com.module.commonview.module.api.CancelCollectApi;
import com.module.commonview.module.api.IsCollectApi;
import com.module.commonview.module.api.SkuAddcarApi;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.view.SkuVideoChatDialog;
import com.module.commonview.view.share.BaseShareView;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.home.controller.activity.SearchAllActivity668;
import com.module.other.activity.ProjectContrastActivity730;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.controller.activity.MakeSureOrderActivity;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.module.shopping.model.api.CartSkuNumberApi;
import com.module.shopping.model.bean.CartSkuNumberData;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.entity.TaoDetailBean;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.view.CountDownView;
import com.nordarel.view.DacuCountDownView;
import com.nordarel.view.TimerTextView;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 商品详情："id" 商品，"source" 来源页，"objid" 来源对象。详情本身是 TaoDeatailFragment（放在 sku_container），
 * 这里管顶部的返回、搜索、页签、购物车、收藏、分享，和底部按钮栏：普通商品是咨询、医院、对比、视频面诊、加购物车、购买，
 * 拼团商品是单独购买和发起拼团。评价和日记详情盖在详情上，返回时先关它们
 */
public class TaoDetailActivity extends YMBaseActivity {

    /**
     * Preference key that becomes "1" once the first-visit tips are dismissed; any other stored
     * value shows the tips again.
     */
    private static final String TIPS_SHOWN = "sku_tips_shown";

    @BindView(R.id.sku_act_container)
    RelativeLayout mSkuActContainer;
    @BindView(R.id.sku_container)
    FrameLayout mSkuContainer;
    @BindView(R.id.sell_out_layout)
    LinearLayout mSellOutLayout;
    @BindView(R.id.bargain_layout)
    LinearLayout mBargainLayout;
    @BindView(R.id.bargain_text1)
    TextView mBargainText1;
    @BindView(R.id.bargain_price_text)
    TextView mBargainPricText;
    @BindView(R.id.bargain_time_text)
    TimerTextView mBargainTimeText;
    @BindView(R.id.tao_det_bar_background)
    View mTopBackground;
    @BindView(R.id.dacu_backgroud)
    ImageView dacuBackground;
    @BindView(R.id.tao_title_bar_title)
    LinearLayout mTopTitle;
    @BindView(R.id.sku_search_click)
    LinearLayout mTaoDetailSearchClick;
    @BindView(R.id.sku_search_name)
    TextView mTaoDetailSearchName;
    @BindView(R.id.tao_det_top_img)
    ImageView taoTopBackImg;
    @BindView(R.id.tao_det_top_title)
    TabLayout mTaoDetailTablayout;
    @BindView(R.id.tao_det_web_back1)
    RelativeLayout mTaoDetWebBack1;
    @BindView(R.id.taotetal_shopcar_img)
    ImageView mTaotetalShopcarImg;
    @BindView(R.id.taotetal_cart_num)
    TextView mTaotetalCartNum;
    @BindView(R.id.taotetal_shopcar_click)
    RelativeLayout mTaotetalShopcarClick;
    @BindView(R.id.taotetal_collect_click)
    RelativeLayout mTaotetalClooectClick;
    @BindView(R.id.taotetal_collect_img)
    ImageView mTaotetalClooectImg;
    @BindView(R.id.tao_det_top_share_img)
    ImageView mTaoDetTopMoreImg;
    @BindView(R.id.tao_web_share_rly1)
    RelativeLayout mTaoWebShareRly1;
    @BindView(R.id.top_rly1)
    RelativeLayout mTopRly1;
    @BindView(R.id.sku_common_bottom)
    FrameLayout mSkuCommonBottom;
    @BindView(R.id.sku_bottom_common_chat)
    FrameLayout mSkuCommonBottomChat;
    @BindView(R.id.sku_bottom_common_hos)
    LinearLayout mSkuCommonBottomHos;
    @BindView(R.id.sku_bottom_common_pk)
    LinearLayout mSkuCommonBottomPK;
    @BindView(R.id.sku_bottom_common_video_chat)
    LinearLayout mSkuCommonBottomVideoChat;
    @BindView(R.id.sku_buttom_ording_money)
    TextView mSkuCommonOrdingMoney;
    @BindView(R.id.sku_buttom_ording_isgone)
    LinearLayout mSkuButtomOrdingIsgone;
    @BindView(R.id.sku_bottom_common_yuyue)
    TextView mSkuCommonBottomYunyue;
    @BindView(R.id.sku_bottom_common_daoyuan)
    TextView mSkuCommonBottomDaoyuan;
    @BindView(R.id.sku_bottom_common_detail)
    LinearLayout mSkuCommonBottomDetail;
    @BindView(R.id.sku_bottom_common_btn_visongone)
    LinearLayout mSkuCommonBottomBtnVisorgone;
    @BindView(R.id.sku_bottom_common_addcar)
    LinearLayout mSkuCommonBottomAddcar;
    @BindView(R.id.sku_bottom_common_addcar_text)
    TextView mSkuCommonBottomAddcarText;
    @BindView(R.id.sku_bottom_common_addcar_price)
    TextView mSkuCommonBottomAddcarPrice;
    @BindView(R.id.sku_bottom_common_buy)
    LinearLayout mSkuCommonBottomBuy;
    @BindView(R.id.sku_bottom_common_buy_text)
    TextView mSkuCommonBottomBuyText;
    @BindView(R.id.sku_bottom_common_coupons_price)
    TextView mSkuCommonBottomCouponsPrice;
    @BindView(R.id.sku_bottom_common_sellout_visongone)
    LinearLayout mSkuCommonBottomSelloutVisorgone;
    @BindView(R.id.sku_bottom_common_sellout)
    Button mSkuCommonBottomSellout;
    @BindView(R.id.iv_pk_common)
    ImageView iv_pk_common;
    @BindView(R.id.sku_group_single_price1)
    TextView mSkuGroupSinglePrice1;
    @BindView(R.id.sku_group_single_price)
    TextView mSkuGroupSinglePrice;
    @BindView(R.id.sku_group_single_title)
    TextView mSkuGroupSingleTitle;
    @BindView(R.id.sku_group_single)
    LinearLayout mSkuGroupSingle;
    @BindView(R.id.sku_group_spelt_price1)
    TextView mSkuGroupSpeltPrice1;
    @BindView(R.id.sku_group_spelt_price)
    TextView mSkuGroupSpeltPrice;
    @BindView(R.id.sku_group_spelt_title)
    TextView mSkuGroupSpeltTitle;
    @BindView(R.id.sku_group_spelt)
    LinearLayout mSkuGroupSpelt;
    @BindView(R.id.sku_group_common_chat)
    FrameLayout mSkuGroupChat;
    @BindView(R.id.sku_bottom_group_hos)
    LinearLayout mSkuGroupHos;
    @BindView(R.id.sku_bottom_group_video_chat)
    LinearLayout mSkuGroupVideoChat;
    @BindView(R.id.sku_bottom_group_pk)
    LinearLayout mSkuGroupPK;
    @BindView(R.id.sku_group_bottom)
    FrameLayout mSkuGroupBottom;
    @BindView(R.id.sku_bottom_group_sellout_visongone)
    LinearLayout mSkuGroupSelloutVisorgone;
    @BindView(R.id.sku_bottom_group_sellout)
    Button mSkuGroupSellout;
    @BindView(R.id.sku_group_buttom_ording_isgone)
    LinearLayout mSkuGroupButtomOrdingIsgon;
    @BindView(R.id.sku_bottom_group_yuyue)
    TextView mSkuBottomGroupYuyue;
    @BindView(R.id.sku_bottom_group_ording)
    TextView mSkuBottomGroupOrding;
    @BindView(R.id.sku_bottom_group_daoyuan)
    TextView mSkuBottomGroupDaoyuan;
    @BindView(R.id.sku_bottom_group_btn_visongone)
    LinearLayout mSkuGroupBtnVisorgone;
    @BindView(R.id.sku_bottom_group_detail)
    LinearLayout mSkuGroupdetail;
    @BindView(R.id.iv_pk_group)
    ImageView iv_pk_group;
    @BindView(R.id.sku_tips)
    RelativeLayout skuTips;
    @BindView(R.id.sku_tips_skip)
    View mSkuTipsSkip;
    @BindView(R.id.sku_tips_know)
    View mSkuTipsKnow;
    @BindView(R.id.sku_top_visorgone)
    FrameLayout mSkuTopVisorgone;
    @BindView(R.id.sku_top_text)
    TextView mSkuTopTime;
    @BindView(R.id.sku_top_close)
    LinearLayout mSkuTopClose;
    @BindView(R.id.ll_popup_win1)
    LinearLayout llPopupWin;
    @BindView(R.id.add_shopcar_img)
    ImageView mAddShopcarImg;
    @BindView(R.id.iv_popup_win)
    ImageView ivPopupWin;
    @BindView(R.id.tao_bottom_expandview)
    LinearLayout mBottomExpandView;
    @BindView(R.id.tao_bottom_expandtxt)
    TextView mBottomExpandTxt;
    @BindView(R.id.tao_bottom_expandimg)
    ImageView mBottomExpandImg;
    @BindView(R.id.common_message_num)
    TextView mCommonMessageNumTv;
    @BindView(R.id.group_message_num)
    TextView mGroupMessageNumTv;
    @BindView(R.id.tv_popup_win)
    TextView tvPopupWin;
    @BindView(R.id.sku_bubble)
    LinearLayout skuBubble;
    @BindView(R.id.sku_bubble_text)
    TextView skuBubbleText;

    /**
     * Product id from the "id" extra, sent with every product request and passed on to the
     * hospital, comparison, chat and order pages.
     */
    private String mSkuId;
    /**
     * Defaults to "0" when the extra is empty. It is sent with add-to-cart and the order bundle
     * and passed to the comparison page.
     */
    private String mSource;
    private String mObjid;
    /**
     * Stays null until the fragment first reports data, so every handler that reads it checks for
     * null or runs only after that report.
     */
    private TaoDetailBean mBean;
    private TaoDeatailFragment mDetailFragment;
    /**
     * Non-null only while a comment overlay is open; onBackPressed uses it to decide whether back
     * closes the overlay or the screen.
     */
    private CommentFragment mCommentFragment;
    /**
     * Local copy of the favourite state. It decides whether a tap cancels or adds the favourite,
     * and flips only when the server answers with code "1".
     */
    private boolean mCollected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are set before any of the base
        // class's creation steps run.
        mSkuId = getIntent().getStringExtra("id");
        mSource = getIntent().getStringExtra("source");
        mObjid = getIntent().getStringExtra("objid");
        if (TextUtils.isEmpty(mSource)) {
            mSource = "0";
        }
        if (TextUtils.isEmpty(mObjid)) {
            mObjid = "0";
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tao_detail;
    }

    @Override
    protected void initView() {
        // Every optional part starts hidden, including the group bar and the cart badge. setBottom
        // and the cart request later show the ones that apply.
        mSellOutLayout.setVisibility(View.GONE);
        mBargainLayout.setVisibility(View.GONE);
        mSkuTopVisorgone.setVisibility(View.GONE);
        llPopupWin.setVisibility(View.GONE);
        skuBubble.setVisibility(View.GONE);
        mAddShopcarImg.setVisibility(View.GONE);
        mSkuGroupBottom.setVisibility(View.GONE);
        mSkuCommonBottomSelloutVisorgone.setVisibility(View.GONE);
        mTaotetalCartNum.setVisibility(View.GONE);
        mCommonMessageNumTv.setVisibility(View.GONE);
        mGroupMessageNumTv.setVisibility(View.GONE);
        mBottomExpandView.setVisibility(View.GONE);
        // 第一次进商品详情时提示一下底部按钮
        skuTips.setVisibility("1".equals(Cfg.loadStr(mContext, TIPS_SHOWN, "")) ? View.GONE : View.VISIBLE);
        setMultiOnClickListener(mSkuTipsSkip, mSkuTipsKnow, mSkuTopClose);

        // The fragment gets the tab bar, the outer container and the bottom expand views before it
        // is attached, so it can drive them once it runs.
        mDetailFragment = TaoDeatailFragment.newInstance(mSkuId, mSource, mObjid);
        mDetailFragment.setTabLayout(mTaoDetailTablayout);
        mDetailFragment.setSkuContainer(mSkuActContainer);
        mDetailFragment.setBottomExpandView(mBottomExpandView);
        mDetailFragment.setBottomExpandTxt(mBottomExpandTxt);
        mDetailFragment.setOnEventCallBack(new TaoDeatailFragment.OnEventCallBack() {
            @Override
            public void onLoadDataCallBck(TaoDetailBean data, boolean isFirst) {
                // Each report replaces mBean and rebuilds the bottom bar; isFirst is not used, so
                // later reports refresh it too.
                mBean = data;
                setBottom();
            }

            @Override
            public void onScrollChanged(int scrollY, int height) {
                // 往下滑，顶部底色从透明渐变到不透明
                float alpha = height <= 0 ? 1f : Math.min(1f, Math.max(0f, (float) scrollY / height));
                mTopBackground.setAlpha(alpha);
            }

            @Override
            public void onTabClick(int top) {
            }

            @Override
            public void onCommentClick(boolean flag, String title, CommentFragment commentFragment) {
                // The overlay is kept for onBackPressed, and the header shows the overlay's title
                // in place of the product title; flag is not used.
                mCommentFragment = commentFragment;
                mTaoDetailSearchName.setText(title);
                mTaoDetailSearchClick.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDacuCountDownCallBack(DacuCountDownView countDownView) {
            }

            @Override
            public void onCountDwonViewCallBack(CountDownView countDownView) {
            }

            @Override
            public void fenqiClick() {
            }
        });
        setActivityFragment(R.id.sku_container, mDetailFragment);
    }

    @Override
    protected void initData() {
        // The two requests are independent and fill the cart badge and the favourite star whenever
        // each answers.
        loadCartNumber();
        loadCollected();
    }

    /**
     * 是否已收藏（type 4 是商品），星标随之
     */
    private void loadCollected() {
        Map<String, Object> params = new HashMap<>();
        params.put("objid", mSkuId);
        params.put("type", "4");
        new IsCollectApi().getCallBack(mContext, params, new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {
                // Any answer other than "1" counts as not a favourite.
                mCollected = "1".equals(s);
                mTaotetalClooectImg.setSelected(mCollected);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the badge when the user comes back, for example from the cart or order page.
        loadCartNumber();
    }

    private void loadCartNumber() {
        // A logged-out user gets no request, and the badge keeps its last state, hidden from
        // initView.
        if (!Utils.isLogin()) {
            return;
        }
        new CartSkuNumberApi().getCallBack(mContext, new HashMap<String, Object>(), new BaseCallBackListener<CartSkuNumberData>() {
            @Override
            public void onSuccess(CartSkuNumberData data) {
                String num = data.getCart_number();
                // The badge shows only for a non-empty count other than "0": "3" shows 3, while ""
                // or "0" hides it. The text is set even when hidden.
                boolean show = !TextUtils.isEmpty(num) && !"0".equals(num);
                mTaotetalCartNum.setVisibility(show ? View.VISIBLE : View.GONE);
                mTaotetalCartNum.setText(num);
            }
        });
    }

    /**
     * 按商品数据设置底部：status "1" 在售，否则显示已售罄；groupInfo.is_group "1" 用拼团的按钮栏
     */
    private void setBottom() {
        // Assumes mBean and its basedata are present; this runs only from the fragment's data
        // callback.
        TaoDetailBean.BasedataBean base = mBean.getBasedata();
        boolean onSale = "1".equals(base.getStatus());
        // A missing groupInfo counts as a normal product, so only is_group "1" switches to the
        // group bar.
        boolean group = mBean.getGroupInfo() != null && "1".equals(mBean.getGroupInfo().getIs_group());
        // Only one of the two bottom bars is visible. In that bar, buy buttons and the sold-out
        // row swap by status. For example, status "2" with is_group "1" shows the group bar with
        // its sold-out row, and the sold-out banner above.
        mSellOutLayout.setVisibility(onSale ? View.GONE : View.VISIBLE);
        mSkuCommonBottom.setVisibility(group ? View.GONE : View.VISIBLE);
        mSkuGroupBottom.setVisibility(group ? View.VISIBLE : View.GONE);
        mTaoDetailSearchName.setText(base.getTitle());
        if (group) {
            mSkuGroupBtnVisorgone.setVisibility(onSale ? View.VISIBLE : View.GONE);
            mSkuGroupSelloutVisorgone.setVisibility(onSale ? View.GONE : View.VISIBLE);
            mSkuGroupSinglePrice.setText("¥" + base.getPrice_discount());
            mSkuGroupSingleTitle.setText("单独购买");
            mSkuGroupSpeltPrice.setText("¥" + mBean.getGroupInfo().getGroup_price());
            mSkuGroupSpeltTitle.setText("发起拼团");
        } else {
            mSkuCommonBottomBtnVisorgone.setVisibility(onSale ? View.VISIBLE : View.GONE);
            mSkuCommonBottomSelloutVisorgone.setVisibility(onSale ? View.GONE : View.VISIBLE);
            mSkuCommonBottomAddcarText.setText("加入购物车");
            mSkuCommonBottomBuyText.setText("立即购买");
            mSkuCommonBottomAddcarPrice.setText("¥" + base.getPrice_discount());
            mSkuCommonOrdingMoney.setText(base.getOrder_num());
        }
        // Both hospital buttons follow the same check, so whichever bar is showing has the link
        // only when hos_doc carries a non-empty hospital_id.
        boolean hasHos = mBean.getHos_doc() != null && !TextUtils.isEmpty(mBean.getHos_doc().getHospital_id());
        mSkuCommonBottomHos.setVisibility(hasHos ? View.VISIBLE : View.GONE);
        mSkuGroupHos.setVisibility(hasHos ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skip and "got it" both close the tips and store the flag, so the tips never return
            // on this device.
            case R.id.sku_tips_skip:
            case R.id.sku_tips_know:
                skuTips.setVisibility(View.GONE);
                Cfg.saveStr(mContext, TIPS_SHOWN, "1");
                break;
            case R.id.sku_top_close:
                mSkuTopVisorgone.setVisibility(View.GONE);
                break;
        }
    }

    public void onViewClicked(View view) {
        // A tap that quickly follows the previous one is dropped, so a double tap cannot open a
        // page or send a request twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tao_det_web_back1:
                onBackPressed();
                break;
            case R.id.sku_search_click:
                startActivity(new Intent(mContext, SearchAllActivity668.class));
                break;
            case R.id.taotetal_shopcar_click:
                // A logged-out tap goes to login instead of the cart.
                if (needLogin()) {
                    return;
                }
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case R.id.taotetal_collect_click:
                if (!needLogin()) {
                    collect();
                }
                break;
            case R.id.tao_web_share_rly1:
                // Share does nothing until the product data has arrived.
                if (mBean != null) {
                    String title = mBean.getBasedata().getTitle();
                    new BaseShareView(this).setShareContent(title).ShareAction();
                }
                break;
            case R.id.sku_bottom_common_chat:
            case R.id.sku_group_common_chat:
                chat();
                break;
            case R.id.sku_bottom_common_hos:
            case R.id.sku_bottom_group_hos:
                if (mBean != null && mBean.getHos_doc() != null) {
                    Intent intent = new Intent(mContext, HosDetailActivity.class);
                    intent.putExtra("tao_id", mSkuId);
                    intent.putExtra("hosid", mBean.getHos_doc().getHospital_id());
                    startActivity(intent);
                }
                break;
            case R.id.sku_bottom_common_pk:
            case R.id.sku_bottom_group_pk:
                addToPk();
                break;
            case R.id.sku_bottom_common_video_chat:
            case R.id.sku_bottom_group_video_chat:
                // The dialog gets only the constant, the number and null; no product data goes
                // with it.
                new SkuVideoChatDialog(mContext, FinalConstant.HITDOCTORSINFO, 0.45f, null).show();
                break;
            case R.id.sku_bottom_common_detail:
            case R.id.sku_bottom_group_detail:
                // 回到详情的最上面一页
                TabLayout.Tab first = mTaoDetailTablayout.getTabAt(0);
                if (first != null) {
                    first.select();
                }
                break;
            // Only the normal bar has add-to-cart; the group bar buys directly.
            case R.id.sku_bottom_common_addcar:
                if (!needLogin()) {
                    addToCart();
                }
                break;
            case R.id.sku_bottom_common_buy:
            // Normal buy and the group "single purchase" button both order without a group; only
            // the group start button orders as a group.
            case R.id.sku_group_single:
                buy(false);
                break;
            case R.id.sku_group_spelt:
                buy(true);
                break;
            // The sold-out buttons only show a message, so a sold-out product cannot be ordered
            // from either bar.
            case R.id.sku_bottom_common_sellout:
            case R.id.sku_bottom_group_sellout:
                mFunctionManager.showShort("该商品已售罄");
                break;
            case R.id.tao_bottom_expandview:
                // The expand view opens the same chat as the chat buttons.
                chat();
                break;
        }
    }

    /**
     * Returns true after starting the fragment's login step, and callers then stop; it returns
     * false only for a logged-in user.
     */
    private boolean needLogin() {
        if (Utils.isLogin()) {
            return false;
        }
        mDetailFragment.jumpLogin();
        return true;
    }

    private void chat() {
        // Before data arrives, or without chat data, the tap is ignored.
        if (mBean == null || mBean.getChatData() == null) {
            return;
        }
        TaoDetailBean.ChatDataBean chatData = mBean.getChatData();
        // Only is_rongyun "3" opens chat; any other value shows that online service is not
        // available.
        if (!"3".equals(chatData.getIs_rongyun())) {
            mFunctionManager.showShort("该服务暂未开通在线客服功能");
            return;
        }
        // The chat page gets the hospital user and the chat object, plus title, discounted price
        // and first picture, for the product card. The image is "" when there are no pictures, and
        // obj_type is turned into a string.
        ChatParmarsData data = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(chatData.getHos_userid())
                .setObjId(chatData.getObj_id())
                .setObjType(chatData.getObj_type() + "")
                .setTitle(mBean.getBasedata().getTitle())
                .setPrice(mBean.getBasedata().getPrice_discount())
                .setImg(mBean.getPic() == null || mBean.getPic().isEmpty() ? "" : mBean.getPic().get(0).getImg())
                .setYmClass(chatData.getYmaq_class())
                .setYmId(chatData.getYmaq_id())
                .setSkuId(mSkuId)
                .build();
        new PageJumpManager(mContext).jumpToChatBaseActivity(data);
    }

    /**
     * 收藏（type 4 是商品），再点取消
     */
    private void collect() {
        // Adding and cancelling send the same parameters; only the API differs.
        Map<String, Object> params = new HashMap<>();
        params.put("uid", Utils.getUid());
        params.put("objid", mSkuId);
        params.put("type", "4");
        BaseCallBackListener<ServerData> listener = new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // The server message is shown whatever the result, but the star and mCollected
                // change only on code "1". A failed cancel leaves the product a favourite.
                mFunctionManager.showShort(data.message);
                if ("1".equals(data.code)) {
                    mCollected = !mCollected;
                    mTaotetalClooectImg.setSelected(mCollected);
                }
            }
        };
        // The current local state picks the call: a favourite is cancelled, anything else is
        // added.
        if (mCollected) {
            new CancelCollectApi().getCallBack(mContext, params, listener);
        } else {
            new BaikeFourApi().getCallBack(mContext, params, listener);
        }
    }

    private void addToPk() {
        // Checked here, not in onViewClicked, so both comparison buttons share the login step.
        if (needLogin()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tao_id", mSkuId);
        new AddTaoPKApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // On success the comparison page opens; on failure only the server message is
                // shown and the user stays here.
                if ("1".equals(data.code)) {
                    ProjectContrastActivity730.invoke(mContext, mSkuId, mSource);
                } else {
                    mFunctionManager.showShort(data.message);
                }
            }
        });
    }

    private void addToCart() {
        Map<String, Object> params = new HashMap<>();
        params.put("tao_id", mSkuId);
        params.put("source", mSource);
        params.put("objid", mObjid);
        new SkuAddcarApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                mFunctionManager.showShort(data.message);
                if ("1".equals(data.code)) {
                    // Only a successful add refreshes the badge, so the count shown comes from the
                    // server, not from a local increment.
                    loadCartNumber();
                }
            }
        });
    }

    /**
     * 去确认订单：单独买或发起拼团
     */
    private void buy(boolean group) {
        // Both buy paths need login, so the check sits here for all three buy buttons.
        if (needLogin()) {
            return;
        }
        // The order page gets one unit bought directly, not from the cart. group_id "0" and
        // is_group "1" start a new group, and is_group "0" buys alone. Everything travels as
        // strings in one bundle under "data".
        Bundle bundle = new Bundle();
        bundle.putString("tao_id", mSkuId);
        bundle.putString("number", "1");
        bundle.putString("source", mSource);
        bundle.putString("objid", mObjid);
        bundle.putString("buy_for_cart", "0");
        bundle.putString("is_group", group ? "1" : "0");
        bundle.putString("group_id", "0");
        Intent intent = new Intent(mContext, MakeSureOrderActivity.class);
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // 盖在详情上的评价、日记页先关掉，页签回来
        if (mCommentFragment != null) {
            // The overlay is removed, the tab bar is shown again and the header goes back to the
            // product title. The title is restored only if data is loaded. Back ends here, so this
            // press does not close the screen.
            getSupportFragmentManager().beginTransaction().remove(mCommentFragment).commit();
            mCommentFragment = null;
            mTaoDetailTablayout.setVisibility(View.VISIBLE);
            if (mBean != null) {
                mTaoDetailSearchName.setText(mBean.getBasedata().getTitle());
            }
            return;
        }
        super.onBackPressed();
    }
}
