/*
 * Builds a full-screen booking popup for a product detail page, showing the price, deposit,
 * full-payment and pay-at-hospital amounts, and lets the user pick a payment mode before ordering.
 * The constructor copies the popup data and the passed-in map into fields and parses the subsidy
 * and group price to ints, then calls initView. initView picks the group-buy or ordinary price
 * source and chooses visible rows from the group_is_order code. It also sets the starting payType,
 * which the two selector listeners can later change. The order button sends payType and the stored
 * fields to the order-writing screen, then dismisses the popup and finishes the host activity.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.commonview.PageJumpManager;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.TaoDetailShowPopupData;
import com.module.commonview.module.bean.YuDingData;
import com.module.my.view.orderpay.OrderWriteMessageActivity639;
import com.nordarel.entity.TaoDetailData639;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

public class TaoDetailShowPopup extends PopupWindow {

    /**
     * Set once from ydData.getGroup_is_order() in initView; "3", "4" and "2" each choose a layout
     * and starting payType, and any other value leaves the layout as inflated and payType empty.
     */
    String depositOrPayment;
    private Activity mActivity;
    private TaoDetailData639 mTaoDetailData;
    private String mSource;
    private String mObjid;
    private String mType;
    private PageJumpManager pageJumpManager;
    /**
     * Sent as the "payType" extra when ordering: "3" when the deposit row is shown, "4" when the
     * full-payment row is shown, still "" if group_is_order matched none of the handled codes.
     */
    private String payType = "";
    private String taoid;

    private YuDingData ydData;
    private String fenqi;
    private String refund;
    private String hos_userid;
    private String isGroup;
    private String relTitle;

    private String TAG = "TaoDetailShowPopup";
    private String is_fanxian;

    /**
     * Both ints are parsed once in the constructor, an empty string becoming 0; they are not
     * re-read if ydData later changes.
     */
    private int lijianInt;
    private int groupPriceInt;

    /**
     * mU and mPostStr are not shown in the popup, only forwarded as the "u" and "postStr" extras.
     */
    private String mU;
    private String mPostStr;
    private String groupId;


    /**
     * Every field initView reads is assigned here before initView runs as the last step, so moving
     * that call earlier would show empty or null values.
     */
    public TaoDetailShowPopup(Activity activity, TaoDetailShowPopupData data, TaoDetailData639 taoDetailData, String postStr, String u) {
        this.mActivity = activity;
        this.ydData = data.getYdData();
        this.mSource = data.getSource();
        this.mObjid = data.getObjid();
        this.mType = data.getType();
        this.groupId = data.getGroupId();
        this.is_fanxian = data.getIs_fanxian();
        this.mU = u;

        // HashMap.get returns null for a missing key, so fenqi, refund, taoid, hos_userid or
        // relTitle may be null; initView guards fenqi and relTitle with null checks, and refund is
        // compared with "1".equals.
        HashMap<String, String> mMap = data.getmMap();



        this.mTaoDetailData = taoDetailData;

        this.mPostStr = postStr;
        pageJumpManager = new PageJumpManager(mActivity);

        //传值过来解析
        fenqi=mMap.get("fenqi");
        refund=mMap.get("refund");
        taoid=mMap.get("taoid");
        hos_userid=mMap.get("hos_userid");

        relTitle=mMap.get("relTitle");

        // For example "1000" gives 1000 and "" gives 0; text that is not a whole number, such as
        // "99.5", makes Integer.parseInt throw NumberFormatException, so the constructor fails and
        // no popup is created.
        if(TextUtils.isEmpty(ydData.getGroup_price())){
            groupPriceInt = 0;
        }else {
            groupPriceInt = Integer.parseInt(ydData.getGroup_price());
        }

        if(TextUtils.isEmpty(ydData.getLijian())){
            lijianInt = 0;
        }else {
            lijianInt = Integer.parseInt(ydData.getLijian());
        }

        isGroup = ydData.getIs_group();
        initView();


    }

    /**
     * Inflates the layout, fills the price texts, chooses which rows show from the group flag and
     * the group_is_order code, and wires the close, chat, payment-choice and order buttons.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {

        //pop界面布局
        View view = View.inflate(mActivity, R.layout.view_pop, null);

        // The animation style must be set before the popup is shown to take effect on that
        // showing.
        setAnimationStyle(R.style.AnimBottom);

        // Matching the parent in both directions lets the popup fill the window, so its own
        // content decides where the visible panel sits.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Being focusable lets the popup take touches and the back key away from the activity
        // behind it.
        setFocusable(true);
        setContentView(view);
        update();

        final ImageView btnClose = (ImageView) view.findViewById(R.id.btnClose);

        LinearLayout goodsParamHead = (LinearLayout) view.findViewById(R.id.goods_param_head);        //订单简要信息类
        TextView doc_name_tv = (TextView) view.findViewById(R.id.yd_doc_name_tv);
        TextView hos_name_tv = (TextView) view.findViewById(R.id.yd_hos_name_tv);

        final LinearLayout selectMethodLy = (LinearLayout) view.findViewById(R.id.yd_select_method_ly);
        final TextView select1Tv = (TextView) view.findViewById(R.id.yd_select1_dingjin);
        final TextView select2Tv = (TextView) view.findViewById(R.id.yd_select2_zhiding);
        final TextView lijianTopTv = (TextView) view.findViewById(R.id.yd_lijian_top_tv);
        TextView nordarelJiaTv = (TextView) view.findViewById(R.id.yd_nordarel_jia_tv);
        TextView lijianTv = (TextView) view.findViewById(R.id.yd_zhiding_lijian_tv);
        RelativeLayout zhidingLijianRly = (RelativeLayout) view.findViewById(R.id.yd_zhiding_lijian_rly);
        TextView onlineDingjinTv = (TextView) view.findViewById(R.id.yd_online_dingjin_tv);
        RelativeLayout onlineDingjinBox= (RelativeLayout) view.findViewById(R.id.yd_online_dingjin_rly);
        TextView onlineQuankuanTv = (TextView) view.findViewById(R.id.yd_online_quankuan_tv);
        RelativeLayout onlineQuankuanBox = (RelativeLayout) view.findViewById(R.id.yd_online_quankuan_rly);
        TextView daoyuanZhifuTv = (TextView) view.findViewById(R.id.yd_daoyuan_zhifu_tv);
        RelativeLayout daoyuanBox = (RelativeLayout) view.findViewById(R.id.yd_daoyuan_zhifu_rly);
        RelativeLayout daoyuanTipsBox= (RelativeLayout) view.findViewById(R.id.yd_daoyuan_tips_rly);
        TextView jifei_tv = (TextView) view.findViewById(R.id.tao_detail_jifei_tv);
        final ImageView selectIv1 = (ImageView) view.findViewById(R.id.yd_select_img_iv1);
        final ImageView selectIv2 = (ImageView) view.findViewById(R.id.yd_select_img_iv2);

        //判断是否为会员价
        TextView price_title_tv= (TextView) view.findViewById(R.id.tv_price_title);
        //分期
        final RelativeLayout fenqiRly= (RelativeLayout) view.findViewById(R.id.taodetail_fenqi_rly);
        TextView isfenqi_tv= (TextView) view.findViewById(R.id.taolist_isfenqi_tv);

        //分期不可用
        final RelativeLayout nofenqiRly= (RelativeLayout) view.findViewById(R.id.taodetail_nofenqi_rly);

        //底部bottom部分
        Button tel_bt = (Button) view.findViewById(R.id.yd_tao_tel_bt);
        final Button order_bt = (Button) view.findViewById(R.id.yd_tao_order_bt);

        //提示textView展示
        final LinearLayout refundTipsLy= (LinearLayout) view.findViewById(R.id.tao_pop_refund_tips_ly);
        final TextView refundTitleTv= (TextView) view.findViewById(R.id.tao_pop_refund_title);
        final LinearLayout speedTipsLy= (LinearLayout) view.findViewById(R.id.tao_pop_speed_tips_ly);
        final TextView speedTitleTv= (TextView) view.findViewById(R.id.tao_pop_speed_title);

        //rel标题
        TextView relTitleTv= (TextView) view.findViewById(R.id.taode_tan_rel_title_tv);

        //重要信息
        doc_name_tv.setText(ydData.getDoc_name());
        hos_name_tv.setText(ydData.getHos_name());
        lijianTv.setText("-" + ydData.getLijian());
        select2Tv.setText("全款");

        // An empty or null fenqi leaves the installment text as the layout defines it.
        if(fenqi!=null&&fenqi.length()>0){
            isfenqi_tv.setText(fenqi);
        }

        //rel_title长度大于1时展示
        if(relTitle!=null&&relTitle.length()>1) {
            // Only titles longer than one character are shown, so a single-character title leaves
            // the text view unchanged.
            relTitleTv.setText("(" + relTitle + ")");
        }

        //退款提示信息是否展示
        if("1".equals(refund)){
            // The refund and speed tips show or hide together; any refund value other than "1",
            // including null, hides both.
            refundTipsLy.setVisibility(View.VISIBLE);
            speedTipsLy.setVisibility(View.VISIBLE);
        }else{
            refundTipsLy.setVisibility(View.GONE);
            speedTipsLy.setVisibility(View.GONE);
        }

        //1是拼团
        if("1".equals(isGroup)){

            // Within a group buy, type "0" takes all prices from the product's pay_price, the same
            // as an ordinary order; any other type uses the group prices from ydData.
            if ("0".equals(mType)){
                //尾款人的
                price_title_tv.setText("悦美价：");

                refundTitleTv.setText("未消费可随时退款");
                speedTitleTv.setText("极速退款");

                nordarelJiaTv.setText("￥"+mTaoDetailData.getPay_price().getPayPrice());
                onlineDingjinTv.setText("￥"+mTaoDetailData.getPay_price().getDingjin());
                onlineQuankuanTv.setText("￥"+mTaoDetailData.getPay_price().getPayPrice());
                daoyuanZhifuTv.setText("￥"+mTaoDetailData.getPay_price().getHos_price());
            }else{
                //拼团人的
                price_title_tv.setText("拼团价：");

                refundTitleTv.setText("48小时未成团自动极速退");
                speedTitleTv.setText("未消费可退款（成团后申请，7日后自动退款）");

                // The price and deposit texts show the raw strings while the full-payment text
                // uses the parsed int, so an empty group price shows "￥" here but "￥0" in the
                // full-payment row.
                nordarelJiaTv.setText("￥" + ydData.getGroup_price());
                onlineDingjinTv.setText("￥" + ydData.getGroup_dingjin());
                onlineQuankuanTv.setText("￥" + groupPriceInt);
                // The amount paid at the hospital is the group price minus the group deposit, e.g.
                // 1000 - 200 = 800. An empty field counts as 0; otherwise both must be integer strings.
                daoyuanZhifuTv.setText("￥" + (groupPriceInt - (TextUtils.isEmpty(ydData.getGroup_dingjin()) ? 0 : Integer.parseInt(ydData.getGroup_dingjin()))));
            }


        }else {
            //普通订单走这里的逻辑
            if("1".equals(mTaoDetailData.getPay_price().getIs_member())){
                // is_member must be exactly "1" for the member-price title; anything else,
                // including null, gets the regular title.
                price_title_tv.setText("会员价：");
            }else{
                price_title_tv.setText("悦美价：");
            }

            refundTitleTv.setText("未消费可随时退款");
            speedTitleTv.setText("极速退款");

            nordarelJiaTv.setText("￥"+mTaoDetailData.getPay_price().getPayPrice());
            onlineDingjinTv.setText("￥"+mTaoDetailData.getPay_price().getDingjin());
            onlineQuankuanTv.setText("￥"+mTaoDetailData.getPay_price().getPayPrice());
            daoyuanZhifuTv.setText("￥"+mTaoDetailData.getPay_price().getHos_price());
        }




        depositOrPayment = ydData.getGroup_is_order();

        // The fee text shows only when it is non-null, non-empty and not the literal "0".
        if (ydData.getFeeScale() !=null && ydData.getFeeScale().length()>0 && !"0".equals(ydData.getFeeScale())){
            jifei_tv.setVisibility(View.VISIBLE);
            jifei_tv.setText(ydData.getFeeScale());
        }else{
            jifei_tv.setVisibility(View.GONE);
        }


        //手机补贴不为零时展示
        if (lijianInt == 0) {
            //0不显示
            lijianTopTv.setVisibility(View.GONE);
            lijianTv.setVisibility(View.GONE);
        } else {
            // For example lijian "50" gives lijianInt 50 and this text ends in 50, while lijianTv
            // already shows the raw string as "-50".
            lijianTopTv.setText("手机专享补贴" + lijianInt);
        }

        // 按下单类型展示支付方式
        if ("3".equals(depositOrPayment)) {
            // Code "3": deposit only, no selector; the full-payment row, hospital tips and subsidy
            // row are hidden.
            payType = "3";
            selectMethodLy.setVisibility(View.GONE);
            onlineQuankuanBox.setVisibility(View.GONE);
            daoyuanTipsBox.setVisibility(View.GONE);
            zhidingLijianRly.setVisibility(View.GONE);
        } else if ("4".equals(depositOrPayment)) {
            // Code "4": full payment only, no selector; the deposit row is hidden.
            payType = "4";
            selectMethodLy.setVisibility(View.GONE);
            onlineDingjinBox.setVisibility(View.GONE);
            // INVISIBLE keeps the hospital-payment row's space in the layout while hiding it,
            // unlike GONE.
            daoyuanBox.setVisibility(View.INVISIBLE);
            // 直接支付 且 存在直降金额 则展示直降
            if(ydData.getLijian()!=null && !"0".equals(ydData.getLijian())){
                // A lijian of "0" or null hides the subsidy row here.
                zhidingLijianRly.setVisibility(View.VISIBLE);
            }else{
                zhidingLijianRly.setVisibility(View.GONE);
            }
        } else if ("2".equals(depositOrPayment)) {

            // 只有定金支付 到院付 手机补贴不展示，可以选择定金和全款，
            payType = "3";
            // Code "2": the user may switch between deposit and full payment; the popup starts in
            // the deposit state, matching payType "3" set above.
            onlineQuankuanBox.setVisibility(View.GONE);
            daoyuanTipsBox.setVisibility(View.GONE);
            zhidingLijianRly.setVisibility(View.GONE);


            onlineDingjinBox.setVisibility(View.VISIBLE);
            daoyuanBox.setVisibility(View.VISIBLE);



            // While deposit is selected, the installment row is swapped for its not-available row,
            // but only when a fenqi text exists; otherwise both rows keep their layout visibility.
            if(fenqi!=null&&fenqi.length()>0){
                fenqiRly.setVisibility(View.GONE);
                //分期不可用
                nofenqiRly.setVisibility(View.VISIBLE);
            }

            //定金选择的时候
            select1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Re-applies the same deposit state as the "2" branch above and highlights the
                    // first selector, so switching back from full payment restores the original
                    // layout.
                    payType = "3";

                    select1Tv.setBackgroundResource(R.drawable.biankuang_juse);
                    select1Tv.setTextColor(Color.parseColor("#ff4400"));
                    select2Tv.setBackgroundResource(R.drawable.biankuang_hui);
                    select2Tv.setTextColor(Color.parseColor("#606670"));

                    selectIv1.setVisibility(View.VISIBLE);
                    selectIv2.setVisibility(View.GONE);

                    onlineQuankuanBox.setVisibility(View.GONE);
                    daoyuanTipsBox.setVisibility(View.GONE);
                    zhidingLijianRly.setVisibility(View.GONE);

                    onlineDingjinBox.setVisibility(View.VISIBLE);
                    daoyuanBox.setVisibility(View.VISIBLE);



                    if(fenqi!=null&&fenqi.length()>0){
                        fenqiRly.setVisibility(View.GONE);
                        //分期不可用
                        nofenqiRly.setVisibility(View.VISIBLE);
                    }

                    // Records a deposit-choice event with the product id and source each time it
                    // is tapped, even if deposit is already selected.
                    Utils.tongjiApp(mActivity, "tao_alert_dingjin", "tao", taoid, mSource);
                }
            });
            select2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Switching to full payment shows the full-payment row, hides the deposit row
                    // and keeps the hospital row's space with INVISIBLE, mirroring code "4".
                    payType = "4";

                    select1Tv.setBackgroundResource(R.drawable.biankuang_hui);
                    select1Tv.setTextColor(Color.parseColor("#606670"));
                    select2Tv.setBackgroundResource(R.drawable.biankuang_juse);
                    select2Tv.setTextColor(Color.parseColor("#ff4400"));

                    selectIv1.setVisibility(View.GONE);
                    selectIv2.setVisibility(View.VISIBLE);


                    onlineQuankuanBox.setVisibility(View.VISIBLE);
                    daoyuanTipsBox.setVisibility(View.GONE);

                    onlineDingjinBox.setVisibility(View.GONE);
                    daoyuanBox.setVisibility(View.INVISIBLE);


                    // With full payment the installment row becomes available again when a fenqi
                    // text exists.
                    if(fenqi!=null&&fenqi.length()>0){
                        fenqiRly.setVisibility(View.VISIBLE);
                        nofenqiRly.setVisibility(View.GONE);
                    }

                    Utils.tongjiApp(mActivity, "tao_alert_quankuan", "tao", taoid, mSource);

                }
            });

        }

        //关闭pop
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing only closes the popup; the host activity stays open, unlike after
                // ordering.
                TaoDetailShowPopup.this.dismiss();
            }
        });

        // Tapping the summary header also closes the popup.
        goodsParamHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaoDetailShowPopup.this.dismiss();
            }
        });

        tel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens chat with the hospital user from the map, passing the product id, title,
                // discount price and first picture.
                Utils.tongjiApp(mActivity, "tao_kefu", "bottom", taoid, mSource);
                //跳转聊天界面
                ChatParmarsData data = new ChatParmarsData.ChatParmarsBuilder()
                        .setDirectId(hos_userid)
                        .setObjId(taoid)
                        .setObjType("2")
                        .setTitle(mTaoDetailData.getTitle())
                        .setPrice(mTaoDetailData.getPrice_discount())
                        .setImg(mTaoDetailData.getPic().get(0).getImg())
                        .setYmClass("2")
                        .setYmId(taoid)
                        .build();

                pageJumpManager.jumpToChatBaseActivity(data);
            }
        });

        order_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("MMMMMM","taoid === "+taoid);
                Log.e("MMMMMM","payType === "+payType);
                Log.e("MMMMMM","mSource === "+mSource);
                Log.e("MMMMMM","mObjid === "+mObjid);
                Log.e("MMMMMM","groupId === "+groupId);
                Log.e("MMMMMM","mType === "+mType);
                Log.e("MMMMMM","is_fanxian === "+is_fanxian);
                //跳转到写订单界面
                Intent it_order = new Intent(mActivity, OrderWriteMessageActivity639.class);
                // payType here is whatever the "2" selectors last set, or the value fixed by the
                // group_is_order branch.
                it_order.putExtra("id", taoid);
                it_order.putExtra("payType",payType);

                it_order.putExtra("source",mSource);
                it_order.putExtra("objid",mObjid);
                it_order.putExtra("type",mType);
                it_order.putExtra("group_id",groupId);

                // This putExtra overload exists only for Serializable or Parcelable values, so the
                // product data is passed whole.
                it_order.putExtra("data",mTaoDetailData);
                it_order.putExtra("postStr",mPostStr);
                it_order.putExtra("u",mU);

                // After starting the order screen the event is tracked, the popup is dismissed and
                // the host activity finishes, so Back from the order screen does not return to
                // this detail page.
                mActivity.startActivity(it_order);

                Utils.tongjiApp(mActivity, "tao_alert_order", "tao",  taoid, mSource);

                TaoDetailShowPopup.this.dismiss();

                mActivity.finish();

            }
        });

    }
}
