/*
 * Feeds a chat RecyclerView from message beans whose type code picks a bubble layout: text, image,
 * voice, coupon, browsing trail, recommendation lists, address, order gift, or a fixed tip,
 * online-service or guarantee row. The constructors edit the caller's list in place, adding a top
 * tip row, and optionally an online-service row, when it has fewer than 10 messages, plus a
 * trailing guarantee row. onCreateViewHolder pairs each code with a holder and layout, and
 * onBindViewHolder routes the bean to a per-type binder that loads images with Glide and wires
 * clicks that open screens, call network APIs or play audio. Voice playback state is shared
 * through the beans' play flags and the mVoiceView and isLeftOrRight fields.
 */
package com.module.commonview.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.module.api.GetOrderGiftApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.api.BaseNetWorkCallBackApi;
import com.module.commonview.activity.ChatActivity;
import com.module.commonview.activity.HosImagShowActivity;
import com.module.commonview.activity.MediaManager;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.bean.ChatShowLogin;
import com.module.commonview.module.bean.GiftData;
import com.module.commonview.module.bean.GiftList;
import com.module.commonview.module.bean.LocusData;
import com.module.commonview.module.bean.MenuDoctorsData;
import com.module.commonview.module.bean.MessageBean;
import com.module.commonview.module.bean.MoreCouponsBean;
import com.module.commonview.module.bean.TaoInfo;
import com.module.commonview.module.bean.VoiceMessage;
import com.module.commonview.view.ChatJumpPopwindow;
import com.module.commonview.view.Expression;
import com.module.commonview.view.HttpTextView;
import com.module.commonview.view.ProcessImageView;
import com.module.commonview.view.RedPackPopwindows;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.model.bean.CaseFinalPic;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Unchecked warnings are silenced because the image-viewer lists are built from raw ArrayList
 * instances and the nested list clicks cast items taken from a raw BaseQuickAdapter's getData().
 */
@SuppressWarnings("unchecked")
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "ChatRecyclerAdapter";
    /**
     * Each constant is both the type code stored in a MessageBean.DataBean and the RecyclerView
     * view type returned for it, so getItemViewType needs no mapping. Left/right pairs mostly
     * share one holder class and differ only in the layout inflated for them.
     */
    public static final int FROM_USER_MSG = 0;//文本
    public static final int TO_USER_MSG = 1;
    public static final int FROM_USER_IMG = 2;//图片
    public static final int TO_USER_IMG = 3;
    public static final int LOOKING_RIGHT = 4;//足迹
    public static final int LOOKING_LEFT = 5;//足迹
    public static final int COUPONS_LEFT = 6;//优惠券
    public static final int TIP = 7;//提示语
    public static final int LOOKMORE_LEFT = 8;//查看更多
    public static final int COUPONS_RIGHT = 9;//优惠券
    public static final int LOOKMORE_RIGHT = 10;//查看更多
    public static final int KOUBEI_LEFT = 11;//好评对比 左边
    public static final int KOUBEI_RIGHT = 12;//好评对比 右边
    public static final int VOICE_LEFT = 15;//语音 左边
    public static final int VOICE_RIGHT = 16;//语音 右边
    public static final int ADRESS_LEFT = 17;//地址 左边
    public static final int ADRESS_RIGHT = 18;//地址 右边
    public static final int SERVICE_ONLINE = 19;//客服在线
    public static final int SERVICE_GUARANTEE = 20;//服务保障
    /**
     * Declared after the higher codes but holding 13 and 14, which together with the rest make the
     * codes 0 through 22 distinct; adding a new type needs a fresh value outside that range.
     */
    public static final int DOCTOR_LEFT = 13;//医生推荐
    public static final int DOCTOR_RIGHT = 14;//医生推荐
    public static final int ORDER_HAVE_GIFT_LEFT = 21;//下单有礼 左边
    public static final int ORDER_HAVE_GIFT_RIGHT = 22;//下单有礼 右边
    /**
     * The backing list is the caller's own list object, not a copy, so the rows the constructors
     * insert are visible to the caller and later edits by the caller show up here after a notify.
     */
    private List<MessageBean.DataBean> userList = new ArrayList<>();
    private ArrayList<String> imageList = new ArrayList<>();
    private HashMap<Integer, Integer> imagePosition = new HashMap<Integer, Integer>();
    private LayoutInflater mLayoutInflater;
    public List<String> unReadPosition = new ArrayList<>();
    private ArrayList<String> mResults = new ArrayList<>();
    private HashMap<String, ProcessImageView> imgs = new HashMap<>();
    private int mMaxItemWith, mMinItemWith;
    private Activity context;
    /**
     * mHos_id starts as "0" so the first constructor, which never sets it, still gives
     * isShowServiceGuarantee and the coupon statistics a non-null hospital id; mObj_id, mObj_type
     * and mId stay null under that constructor.
     */
    private String mUid, mHos_id = "0",mObj_id,mObj_type,mId;
    private String mReferer;
    private final HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * Icon view of the voice bubble clicked most recently; the next click on any voice bubble
     * resets this view to the still icon before recording its own, so only one bubble shows the
     * playing animation.
     */
    private ImageView mVoiceView;
    /**
     * Last list chosen by toLookMoreLayout; because it is a field it keeps its value between binds
     * of different rows.
     */
    private List<LocusData> dataList = null;
    /**
     * Records whether mVoiceView belongs to a left ("Left") or right ("Right") bubble, so the
     * reset on the next click loads the still icon with the matching direction.
     */
    private String isLeftOrRight;
    /**
     * Set by the host through setEventListener.
     */
    EventListener mEventListener;

    /**
     * Builds the adapter for the first constructor form: it seeds the caller's list with
     * placeholder rows and measures the screen, leaving the hospital id at "0" and the object ids
     * null.
     */
    public ChatRecyclerAdapter(Activity context, List<MessageBean.DataBean> userList, String show) {
        this.context = context;
        this.userList = userList;
        mUid = Utils.getUid();
        mLayoutInflater = LayoutInflater.from(context);
        // Short histories get a tip row at index 0. Example: 3 messages and show "1" give tip,
        // online row, the 3 messages and the guarantee row, 6 items; 12 messages give only the
        // extra guarantee row, 13 items.
        if (userList.size() < 10) {//保证开头有提示语
            MessageBean.DataBean dataBean = new MessageBean.DataBean();
            dataBean.setType(7);
            userList.add(0, dataBean);

            //客服在线需求
            if ("1".equals(show)){
                // The online-service row goes at index 1, directly after the tip just inserted at
                // 0, and only when show is exactly "1"; any other value, including null, skips it.
                MessageBean.DataBean dataBean1 = new MessageBean.DataBean();
                dataBean1.setType(19);
                userList.add(1, dataBean1);
            }
        }
        //服务保障
        MessageBean.DataBean dataBean = new MessageBean.DataBean();
        // The guarantee row is appended regardless of list size, so right after construction the
        // last item is this placeholder with only its type set.
        dataBean.setType(20);
        userList.add(dataBean);
        Log.e(TAG, "userList == " + userList.toString());

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Bubble width bounds come from the screen width: on a 1080-pixel-wide display the maximum
        // is 540 and the minimum 162 pixels, the casts truncating any fraction.
        mMaxItemWith = (int) (metrics.widthPixels * 0.5f);
        mMinItemWith = (int) (metrics.widthPixels * 0.15f);
    }

    /**
     * Same seeding and measuring as the first constructor, but also keeps the hospital, object and
     * conversation ids that the coupon claim, statistics and trail click logging read later.
     */
    public ChatRecyclerAdapter(Activity context, List<MessageBean.DataBean> userList, String hos_id,String objid,String objType,String id,String show) {
        this.context = context;
        this.userList = userList;
        mHos_id = hos_id;//医院id显示客服在线
        mObj_id = objid;
        mObj_type = objType;
        mUid = Utils.getUid();
        mId = id;
        Log.d(TAG, "hosid======" + mHos_id);
        Log.d(TAG, "objid======" + mObj_id);
        Log.d(TAG, "objtype======" + mObj_type);

        if (userList.size() < 10) {//保证开头有提示语
            MessageBean.DataBean dataBean = new MessageBean.DataBean();
            dataBean.setType(7);
            userList.add(0, dataBean);

            //客服在线需求
            if ("1".equals(show)){
                MessageBean.DataBean dataBean1 = new MessageBean.DataBean();
                dataBean1.setType(19);
                userList.add(1, dataBean1);
            }
        }
        //服务保障
        MessageBean.DataBean dataBean = new MessageBean.DataBean();
        dataBean.setType(20);
        userList.add(dataBean);

        Log.e(TAG, "userList == " + userList.toString());
        mLayoutInflater = LayoutInflater.from(context);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        mMaxItemWith = (int) (metrics.widthPixels * 0.5f);
        mMinItemWith = (int) (metrics.widthPixels * 0.15f);
    }

    //是否显示服务保障
    public boolean isShowServiceGuarantee() {
        // Returns false outright when user_more is "1" and group_id is not "1". Otherwise it
        // answers true once per hospital per key: the first call records mHos_id under the key and
        // later calls with the same key and hospital return false.
        if (!"1".equals(Cfg.loadStr(context, "group_id", "")) && "1".equals(Cfg.loadStr(context, "user_more", ""))) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The key joins year, the zero-based Calendar month, a literal "1" and the day of month
        // with no separators, then the SERVICE_GUARANTEE suffix, so a new key, and a fresh list of
        // seen hospitals, starts each day.
        String key = "" + year + month + "1" + day + "SERVICE_GUARANTEE";
        boolean isNew = true;
        String loadStr = Cfg.loadStr(context, key, "");
        List<ChatShowLogin> chatShowLoginList;
        // A stored value is parsed back into ChatShowLogin entries and scanned for the current
        // hospital id; an absent value starts an empty list so the add below has somewhere to go.
        if (!TextUtils.isEmpty(loadStr)) {
            chatShowLoginList = JSONUtil.jsonToArrayList(loadStr, ChatShowLogin.class);
            if (!EmptyUtils.isEmpty(chatShowLoginList)) {
                for (ChatShowLogin chatShowLogin : chatShowLoginList) {
                    if (mHos_id.equals(chatShowLogin.getHos_id())) {
                        isNew = false;
                        break;
                    }
                }
            }
        } else {
            chatShowLoginList = new ArrayList<>();
        }
        // Only a first sighting writes back, serialising the whole list with Gson so the hospitals
        // seen earlier under the same key are kept alongside the new one.
        if (isNew) {
            chatShowLoginList.add(new ChatShowLogin(mHos_id));
            Gson gson = new Gson();
            String jsonStr = gson.toJson(chatShowLoginList);
            Cfg.saveStr(context, key, jsonStr);
        }
        return isNew;
    }

    /**
     * Swaps in a new backing list without calling any notify method and without adding the tip or
     * guarantee rows, so the caller must notify and supply any placeholder rows itself.
     */
    public void addMessage(List<MessageBean.DataBean> userList) {
        this.userList = userList;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type code is the view type; a bean whose type matches no constant gets no
        // holder from onCreateViewHolder.
        return userList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item type must be one of the cases below. Most layouts inflate with a null parent,
        // so attributes on their root that depend on a parent are not applied; the online-service
        // row passes the parent with attachToRoot false so its root layout params are kept.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ORDER_HAVE_GIFT_LEFT:
                viewHolder = new OrderGiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_order_have_gift_left, null, false));
                break;
            case ORDER_HAVE_GIFT_RIGHT:
                viewHolder = new OrderGiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_order_have_gift_right, null, false));
                break;
            case FROM_USER_MSG://左边文本
                viewHolder = new FromUserMsgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgfrom_list_item, null, false));
                break;
            case TO_USER_MSG:
                viewHolder = new ToUserMsgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_msgto_list_item, null, false));
                break;
            case FROM_USER_IMG://左边图片
                viewHolder = new FromUserImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imagefrom_list_item, null, false));
                break;
            case TO_USER_IMG:
                viewHolder = new ToUserImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imageto_list_item, null, false));
                break;
            case LOOKING_RIGHT:
                viewHolder = new LookingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_looking_list_item_right, null, false));
                break;
            case LOOKING_LEFT:
                viewHolder = new LookingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_looking_list_item_left, null, false));
                break;
            case COUPONS_LEFT:
                viewHolder = new CouponsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_redpack_list_item, null, false));
                break;
            case TIP:
                viewHolder = new TipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tip_list_item, null, false));
                break;
            case LOOKMORE_LEFT:
                viewHolder = new LookMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_more_sku, null, false));
                break;
            case COUPONS_RIGHT:
                viewHolder = new CouponsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_redpack_right_item, null, false));
                break;
            case LOOKMORE_RIGHT:
                viewHolder = new LookMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_more_sku_right, null, false));
                break;
            case KOUBEI_LEFT:
                viewHolder = new KouBeiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_compar_left, null, false));
                break;
            case KOUBEI_RIGHT:
                viewHolder = new KouBeiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_compar_right, null, false));
                break;
            case DOCTOR_LEFT:
                viewHolder = new DoctorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_doctor_left, null, false));
                break;
            case DOCTOR_RIGHT:
                viewHolder = new DoctorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_dortor_right, null, false));
                break;
            case VOICE_LEFT:
                viewHolder = new VoiceLeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_voice_left, null, false));
                break;
            case VOICE_RIGHT:
                viewHolder = new VoiceRightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_voice_right, null, false));
                break;
            case ADRESS_LEFT:
                viewHolder = new HosAdressLeftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hosadress_left, null, false));
                break;
            case ADRESS_RIGHT:
                viewHolder = new HosAdressRightHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hosadress_right, null, false));
                break;
            case SERVICE_ONLINE:
                // Inflated against the parent, unlike its neighbours, so the XML width and height
                // of this row's root take effect when it is added to the list.
                viewHolder = new ServiceOnlineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_service_online_item, parent, false));
                break;
            case SERVICE_GUARANTEE:
                viewHolder = new GuaranteeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_guarantee_list_item, null, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the type code to the matching binder. Tip, online-service and guarantee
        // rows have no case because their holders show fixed layout content with nothing to bind.
        final MessageBean.DataBean tbub = userList.get(position);
        int type = getItemViewType(position);
        Log.d(TAG, "onBindViewHolder-------------------");
        switch (type) {
            case ORDER_HAVE_GIFT_LEFT:
                orderGiftLeftLayout((OrderGiftViewHolder)holder, tbub, position);
                break;
            // The right-hand gift layout is bound by the same method as the left, since both use
            // OrderGiftViewHolder and that holder looks up the same view ids in either layout.
            case ORDER_HAVE_GIFT_RIGHT:
                orderGiftLeftLayout((OrderGiftViewHolder)holder, tbub, position);
                break;
            case FROM_USER_MSG:
                fromMsgUserLayout((FromUserMsgViewHolder) holder, tbub, position);
                break;
            case FROM_USER_IMG:
                fromImgUserLayout((FromUserImageViewHolder) holder, tbub, position);
                break;
            case TO_USER_MSG:
                toMsgUserLayout((ToUserMsgViewHolder) holder, tbub, position);
                break;
            case TO_USER_IMG:
                toImgUserLayout((ToUserImgViewHolder) holder, tbub, position);
                break;
            case LOOKING_RIGHT:
                toLookingLayout((LookingViewHolder) holder, tbub, position);
                break;
            case LOOKING_LEFT:
                toLookingLayout((LookingViewHolder) holder, tbub, position);
                break;
            case COUPONS_LEFT:
                toCouponsLayout((CouponsViewHolder) holder, tbub, position);
                break;
            case LOOKMORE_LEFT:
                toLookMoreLayout((LookMoreHolder) holder, tbub, position);
                break;
            case COUPONS_RIGHT:
                toCouponsLayout((CouponsViewHolder) holder, tbub, position);
                break;
            case LOOKMORE_RIGHT:
                toLookMoreLayout((LookMoreHolder) holder, tbub, position);
                break;
            case KOUBEI_RIGHT:
                kouBeiLayout((KouBeiViewHolder) holder, tbub, position);
                break;
            case KOUBEI_LEFT:
                kouBeiLayout((KouBeiViewHolder) holder, tbub, position);
                break;
            case DOCTOR_RIGHT:
                doctorLayout((DoctorViewHolder)holder, tbub, position);
                break;
            case DOCTOR_LEFT:
                doctorLayout((DoctorViewHolder)holder, tbub, position);
                break;
            case VOICE_LEFT:
                voiceLeftLayout((VoiceLeftViewHolder)holder, tbub, position);
                break;
            case VOICE_RIGHT:
                voiceRightLayout((VoiceRightViewHolder)holder, tbub, position);
                break;
            case ADRESS_LEFT:
                hosAdressLeftLayout((HosAdressLeftHolder)holder, tbub);
                break;
            case ADRESS_RIGHT:
                hosAdressRightLayout((HosAdressRightHolder)holder, tbub);
                break;
        }
    }

    /**
     * Binds an order-gift offer: avatar, product cover, title and price, the claimed or unclaimed
     * button state, and a non-scrolling list of gift entries. The button either opens the product
     * detail screen (already claimed) or claims the gift over the network and flips the row to its
     * claimed state.
     */
    private void orderGiftLeftLayout(OrderGiftViewHolder holder, MessageBean.DataBean bean, int position) {
        // Skipping work off the main thread or while the activity is finishing keeps
        // Glide.with(context) and view updates from running against an activity that is going
        // away; each binder opens with the same guard.
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        if (bean != null) {
            GiftData gift_data = bean.getGift_data();
            if(gift_data != null){
                Glide.with(context).load(bean.getUser_avatar()).transform(new GlideCircleTransform(context)).into(holder.headicon);

                TaoInfo taoInfo = gift_data.getTao_info();
                if (taoInfo != null) {
                    // The cover gets corners of 4 dp converted to pixels by Utils.dip2px, and the
                    // price shows with a yuan sign prefix, e.g. "¥" plus "199" gives "¥199".
                    Glide.with(context).load(taoInfo.getList_cover_image()).transform(new GlideRoundTransform(context, Utils.dip2px(4))).into(holder.skuIcon);
                    holder.skuTitle.setText(taoInfo.getTitle());
                    holder.skuPrice.setText("¥" + taoInfo.getPrice_discount());

                    String id = taoInfo.getId();
                    String isGet = gift_data.getIs_get();
                    // is_get "1" means claimed: the button reads "去下单" with the success icon and
                    // arrow shown; any other value, including null, shows the unclaimed "立即领取"
                    // state with both hidden.
                    if("1".equals(isGet)){
                        holder.button.setBackground(ContextCompat.getDrawable(context,R.drawable.chat_gift_bg));
                        holder.btn_text.setText("去下单");
                        holder.top_text.setText("领取成功，下单到院可得以下福利");
                        holder.successIcon.setVisibility(View.VISIBLE);
                        holder.rightImg.setVisibility(View.VISIBLE);
                    }else{
                        holder.button.setBackground(ContextCompat.getDrawable(context,R.drawable.order_have_gift_success2));
                        holder.btn_text.setText("立即领取");
                        holder.top_text.setText("现在下单并预约到院，可享以下福利");
                        // The success icon is null-checked only in this branch; the claimed branch
                        // and the success callback use it directly.
                        if (holder.successIcon != null){
                            holder.successIcon.setVisibility(View.GONE);
                        }
                        holder.rightImg.setVisibility(View.GONE);
                    }
                    // The listener captures the id, the claim flag and the bean as they were at
                    // bind time, so a click after the bean changes still acts on the values
                    // captured here until the row is rebound.
                    holder.button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Utils.isFastDoubleClick drops a second tap in quick succession, so a
                            // double tap cannot fire two claim requests or open two detail
                            // screens.
                            if (Utils.isFastDoubleClick()) {
                               return;
                            }
                            // A claimed gift opens TaoDetailActivity with the product id and fixed
                            // source "4" and objid "0" extras.
                            if("1".equals(isGet)){
                                Intent intent = new Intent(context,TaoDetailActivity.class);
                                intent.putExtra("id",id);
                                intent.putExtra("source","4");
                                intent.putExtra("objid","0");
                                context.startActivity(intent);
                            }else{
                                // This local map carries only the message id for the claim request
                                // and is separate from the adapter's field of the same name.
                                HashMap<String, Object>  map = new HashMap<>();
                                map.put("msg_id",bean.getMsg_id());
                                GetOrderGiftApi getOrderGiftApi = new GetOrderGiftApi();
                                getOrderGiftApi.getCallBack(context, map, new BaseCallBackListener<ServerData>() {
                                    @Override
                                    public void onSuccess(ServerData serverData) {
                                        // Server code "1" means the claim worked: the bean's gift
                                        // data is marked claimed so later binds show the claimed
                                        // state, and the views are updated at once; any other code
                                        // shows the server message in a toast and leaves the row
                                        // unchanged.
                                        if ("1".equals(serverData.code)) {
                                          //领取成功
                                            gift_data.setIs_get("1");
                                            holder.button.setBackground(ContextCompat.getDrawable(context,R.drawable.chat_gift_bg));
                                            holder.successIcon.setVisibility(View.VISIBLE);
                                            holder.btn_text.setText("去下单");
                                            holder.top_text.setText("领取成功，下单到院可得以下福利");
                                            holder.rightImg.setVisibility(View.VISIBLE);
                                            // Rebinding every row makes this row redraw from the
                                            // updated bean, so a recycled holder cannot keep the
                                            // old unclaimed look.
                                            notifyDataSetChanged();
                                        }else{
                                            MyToast.nordarelToast(context,serverData.message).show();
                                        }

                                    }
                                });
                            }
                        }
                    });


                }

                // Gift entries go into a nested vertical list whose scrolling is switched off, so
                // the outer chat list does all the scrolling; an empty or null list leaves
                // whatever the holder's nested list showed before.
                List<GiftList> giftLists = gift_data.getGift_list();
                if (!EmptyUtils.isEmpty(giftLists)){
                    ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(context, LinearLayoutManager.VERTICAL,false);
                    scrollLayoutManager.setScrollEnable(false);
                    holder.skuList.setLayoutManager(scrollLayoutManager);

                    OrderGIftListAdapter adapter = new OrderGIftListAdapter(R.layout.order_have_gift_item,giftLists);
                    holder.skuList.setAdapter(adapter);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every row including the tip, online-service and guarantee placeholders the
        // constructors inserted.
        Log.d(TAG, "Listsize==========>" + userList.size());
        return userList.size();
    }

    /**
     * Binds a received text message: avatar, time label, emoji-rendered text and the send-failure
     * icon.
     */
    private void fromMsgUserLayout(FromUserMsgViewHolder holder, final MessageBean.DataBean tbub, int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        Log.e(TAG, "tbub === " + tbub);
        if (tbub != null) {
            Glide.with(context).load(tbub.getUser_avatar()).transform(new GlideCircleTransform(context)).into(holder.headicon);
            setTimePoint(holder.chat_time, tbub, position);
            holder.content.setVisibility(View.VISIBLE);
            try {
                // Server text carries line breaks as the two characters backslash and n; they
                // become real newlines before emoji handling. The try block also absorbs a null
                // content or an emoji parsing failure, leaving the text view as it was.
                String content = tbub.getContent().replace("\\n", "\n");
                Expression.handlerEmojiText(holder.content, content, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e(TAG, "tbub.getMessageStatus() === " + tbub.getMessageStatus());
            // Message status 0 hides the failure icon; any other status shows it.
            if (tbub.getMessageStatus() == 0) {//按钮状态
                holder.sendFailImg.setVisibility(View.GONE);
            } else {
                holder.sendFailImg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds a received image: the first entry's getImg image is shown with 5 dp rounded corners,
     * and a tap opens HosImagShowActivity with the first entry's getImg_y image. The bean must
     * carry at least one image entry, as index 0 is read unguarded.
     */
    private void fromImgUserLayout(FromUserImageViewHolder holder, final MessageBean.DataBean tbub, int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        Glide.with(context).load(tbub.getUser_avatar()).transform(new GlideCircleTransform(context)).into(holder.headicon);
        setTimePoint(holder.chat_time, tbub, position);
        Glide.with(context).load(tbub.getImgdata_android().get(0).getImg()).transform(new GlideRoundTransform(context, Utils.dip2px(5))).into(holder.image_Msg);
        if (tbub.getMessageStatus() == 0) {//按钮状态
            holder.sendFailImg.setVisibility(View.GONE);
        } else {
            holder.sendFailImg.setVisibility(View.VISIBLE);
        }
        // The viewer expects a Serializable list of CaseFinalPic under "casefinaljson"; a
        // one-element list is built so the viewer shows just this picture.
        holder.image_Msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CaseFinalPic> bankList = new ArrayList();
                Log.e(TAG, "333 === "+ tbub.getImgdata_android().get(0).getImg_y());
                bankList.add(new CaseFinalPic(tbub.getImgdata_android().get(0).getImg_y()));
                Intent intent = new Intent();
                intent.setClass(context, HosImagShowActivity.class);
                intent.putExtra("casefinaljson", (Serializable) bankList);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Binds a sent text message the same way as a received one, using the right-hand holder's
     * views.
     */
    private void toMsgUserLayout(ToUserMsgViewHolder holder, final MessageBean.DataBean tbub, int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        Glide.with(context).load(tbub.getUser_avatar()).transform(new GlideCircleTransform(context)).into(holder.headicon);

        setTimePoint(holder.chatTime, tbub, position);
        try {
            String content = tbub.getContent().replace("\\n", "\n");
            Expression.handlerEmojiText(holder.content, content, context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (tbub.getMessageStatus() == 0) {//按钮状态
            holder.sendFailImg.setVisibility(View.GONE);
        } else {
            holder.sendFailImg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Binds a sent image: thumbnail, upload progress overlay, failure state and a resend action.
     * The progress callback and the viewer click are tied to the upload state shown in this
     * holder.
     */
    private void toImgUserLayout(ToUserImgViewHolder holder, final MessageBean.DataBean bean, final int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        Log.d(TAG, "position---------------->" + position);
        Glide.with(context).load(bean.getUser_avatar()).transform(new GlideCircleTransform(context)).into(holder.headicon);

        holder.image_group.setVisibility(View.VISIBLE);
        setTimePoint(holder.chat_time, bean, position);
        Glide.with(context).load(bean.getImgdata_android().get(0).getImg()).transform(new GlideRoundTransform(context, Utils.dip2px(5))).into(holder.image_Msg);
        // A delivered image hides both the failure icon and the resend spinner; a failed one only
        // shows the failure icon, leaving the spinner as it was.
        if (bean.getMessageStatus() == 0) {
            holder.sendFailImg.setVisibility(View.GONE);
            holder.sendFailProgress.setVisibility(View.GONE);
        } else {
            holder.sendFailImg.setVisibility(View.VISIBLE);
        }
        // This empty listener is replaced by the resend listener set further down, since a view
        // holds one click listener at a time.
        holder.sendFailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Progress reports draw on this holder's progress view: any value shows it with that
        // percentage, and exactly 100 hides it, so a report of 99 keeps the overlay up.
        ChatActivity.ImageProgress imageProgress = new ChatActivity.ImageProgress() {
            @Override
            public void setProgress(int progress) {

                holder.image_Progress.setVisibility(View.VISIBLE);
                holder.image_Progress.setProgress(progress);

                if (progress == 100) {

                    holder.image_Progress.setVisibility(View.GONE);
                }
            }
        };
        // Hands the callback to ChatActivity through a static setter, so the upload progress it
        // reports is drawn on the holder bound most recently through this method.
        ChatActivity.setImageProgress(imageProgress);
        // The viewer click is attached only while no progress overlay is visible at bind time, so
        // an image still uploading is not opened until a later bind.
        if (holder.image_Progress.getVisibility() == View.GONE) {
            holder.image_Msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<CaseFinalPic> bankList = new ArrayList();

                    final String uri = bean.getImgdata_android().get(0).getImg_y();
                    Log.e(TAG, "uri == "+ uri);
                    bankList.add(new CaseFinalPic(uri));
                    Intent intent = new Intent();
                    intent.setClass(context, HosImagShowActivity.class);
                    intent.putExtra("casefinaljson", (Serializable) bankList);
                    context.startActivity(intent);

                }
            });
        }


        // Resending uploads the getImg path as a local file together with the getImg_y value, then
        // swaps the failure icon for a rotating spinner; context must be a ChatActivity or the
        // cast fails.
        holder.sendFailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String path = bean.getImgdata_android().get(0).getImg();
                final String path1 = bean.getImgdata_android().get(0).getImg_y();
                Log.e(TAG, "path === "+ path);
                Log.e(TAG, "path1 === "+ path1);
                ((ChatActivity)context).sendImage(new File(path),path1);

                holder.sendFailImg.setVisibility(View.GONE);
                holder.sendFailProgress.setVisibility(View.VISIBLE);
                Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotateanm);
                holder.sendFailProgress.startAnimation(rotate);
            }
        });

    }

    /**
     * Binds a browsing-trail card from the first guijiata entry: heading, description, image,
     * price and plus-member price. A tap routes the entry's app link, but only for users whose
     * group and flags allow it.
     */
    private void toLookingLayout(LookingViewHolder holder, final MessageBean.DataBean tbub, int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        if (tbub != null) {
            if (!TextUtils.isEmpty(tbub.getClassidStr())) {
                // classid "6" shows the entry's msg_title and title as they are; "10" and "3" fall
                // back to "我正在看" when msg_title is empty, and "10" also lets the description wrap
                // over several lines. Any other non-empty classid leaves both text views
                // untouched.
                switch (tbub.getClassidStr()) {
                    case "6":
                        holder.content.setText(tbub.getGuijiata_android().get(0).getMsg_title());
                        holder.desc.setText(tbub.getGuijiata_android().get(0).getTitle());
                        break;
                    case "10":
                        String msg_title10 = tbub.getGuijiata_android().get(0).getMsg_title();
                        if (!TextUtils.isEmpty(msg_title10)) {
                            holder.content.setText(msg_title10);
                        } else {
                            holder.content.setText("我正在看");
                        }
                        holder.desc.setSingleLine(false);
                        holder.desc.setText(tbub.getGuijiata_android().get(0).getTitle());
                        break;
                    case "3":
                        String msg_title = tbub.getGuijiata_android().get(0).getMsg_title();
                        if (!TextUtils.isEmpty(msg_title)) {
                            holder.content.setText(msg_title);
                        } else {
                            holder.content.setText("我正在看");
                        }
                        holder.desc.setText(tbub.getGuijiata_android().get(0).getTitle());
                        break;
                }
            } else {
                // No classid behaves like "3": title text with the "我正在看" fallback and a
                // description in its current line mode.
                String msg_title = tbub.getGuijiata_android().get(0).getMsg_title();
                if (!TextUtils.isEmpty(msg_title)) {
                    holder.content.setText(msg_title);
                } else {
                    holder.content.setText("我正在看");
                }
                holder.desc.setText(tbub.getGuijiata_android().get(0).getTitle());
            }


            setTimePoint(holder.chat_time, tbub, position);
            // Repeats the main-thread and finishing check immediately before the Glide loads.
            if (Util.isOnMainThread() && !context.isFinishing()) {
                Glide.with(context).load(tbub.getUser_avatar()).transform(new GlideCircleTransform(context)).into(holder.headicon);
                Glide.with(context).load(tbub.getGuijiata_android().get(0).getImg()).into(holder.lookingIcon);
            }
            // An empty price or the string "0" hides the price row; for example "0" hides it while
            // "0.00" shows "0.00".
            if (TextUtils.isEmpty(tbub.getGuijiata_android().get(0).getPrice())
                    || "0".equals(tbub.getGuijiata_android().get(0).getPrice())) {
                holder.mLinearLayout.setVisibility(View.GONE);
            } else {
                holder.mLinearLayout.setVisibility(View.VISIBLE);
                holder.price.setText(tbub.getGuijiata_android().get(0).getPrice());
            }

            if (!TextUtils.isEmpty(tbub.getGuijiata_android().get(0).getMember_price())) {
                String member_price = tbub.getGuijiata_android().get(0).getMember_price();
                // A value of 0 or more shows the plus-price row, and a negative one hides it. A
                // missing value leaves the row's visibility as the recycled view had it.
                double price = Double.parseDouble(member_price);
                if (price >= 0) {
                    holder.mPlusVisibity.setVisibility(View.VISIBLE);
                    holder.mPlusPrice.setText("¥" + member_price);
                } else {
                    holder.mPlusVisibity.setVisibility(View.GONE);
                }
            }

            // The tap does nothing unless group_id is "1" and user_more is not "1". A link
            // containing "type:eq" opens through BaseWebViewClientMessage; other non-empty links
            // go to WebUrlTypeUtil with "0" for both extra ids.
            holder.mLooking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "mObj_type == "+ mObj_type);
                    Log.e(TAG, "mObj_id == "+ mObj_id);
                    String grouid = Cfg.loadStr(context,"group_id","");
                    String userMore = Cfg.loadStr(context,"user_more","");
                    Log.e(TAG, "grouid == "+ grouid);
                    Log.e(TAG, "userMore == "+ userMore);
                    if ("1".equals(grouid) && !"1".equals(userMore)) {
                        String app_url = tbub.getGuijiata_android().get(0).getApp_url();
                        if (!TextUtils.isEmpty(app_url)) {
                            if (app_url.contains("type:eq")) {
                                new BaseWebViewClientMessage(context).showWebDetail(app_url);
                            } else {
                                WebUrlTypeUtil.getInstance(context).urlToApp(tbub.getGuijiata_android().get(0).getApp_url(), "0", "0");
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Binds a coupon card and wires its claim tap. The card shows only for a real coupon id; a
     * claimed coupon gets the claimed backgrounds and text, and an unclaimed one gets the holder's
     * original backgrounds back.
     */
    private void toCouponsLayout(CouponsViewHolder holder, final MessageBean.DataBean tbub, final int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        if (tbub != null) {
            final MessageBean.CouponsBean coupons = tbub.getCoupons();
            // getCoupons() is dereferenced without a null check, so every coupon row must carry a
            // coupons object.
            final String couponsId = coupons.getCoupons_id();
            // An empty id or "0" means no coupon to show, and the whole card is hidden below
            // instead of bound.
            if (!TextUtils.isEmpty(couponsId) && !"0".equals(couponsId)) {
                holder.mLinearContent.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(tbub.getUser_avatar())
                        .transform(new GlideCircleTransform(context))
                        .into(holder.headicon);
                holder.mTitle.setText(coupons.getTitle());
                holder.mMoney.setText(coupons.getMoney());
                //满减
                String couponsDesc = coupons.getCouponsDesc();
                // A ready-made description is wrapped in full-width brackets; otherwise the
                // threshold is formatted, e.g. lowest consumption "100" shows "（满100可用）".
                if (!TextUtils.isEmpty(couponsDesc)) {
                    holder.mLowestConsumption.setText("（" + couponsDesc + "）");
                } else {
                    holder.mLowestConsumption.setText("（满" + coupons.getLowest_consumption() + "可用）");
                }
                holder.mDesc.setText(coupons.getHos_name());
                // is_get "1" switches both backgrounds to the claimed drawables and replaces the
                // hospital name with "已存入-我的优惠券".
                if ("1".equals(coupons.getIs_get())) {
                    holder.mRedPack.setBackgroundResource(R.drawable.red_pack_ok);
                    holder.mContent.setBackgroundResource(R.drawable.red_pack_top_ok);
                    holder.mDesc.setText("已存入-我的优惠券");
                } else {
                    // Restoring the drawables captured in the holder's constructor keeps a
                    // recycled holder that last showed a claimed coupon from carrying the claimed
                    // look onto an unclaimed one.
                    holder.mRedPack.setBackground(holder.mRedPackDefaultBg);
                    holder.mContent.setBackground(holder.mContentDefaultBg);
                }
                holder.mClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Taps are ignored when repeated quickly or when the coupon is already
                        // claimed, so no duplicate claim request is sent.
                        if (Utils.isFastDoubleClick()){return;}
                        //1=已领取  0=未领取
                        if ("1".equals(coupons.getIs_get())) {
                            return;
                        }
                        // Claims through the chat/receivecoupons endpoint with the coupon id, this
                        // message's id and the conversation id from the second constructor.
                        BaseNetWorkCallBackApi baseNetWorkCallBackApi = new BaseNetWorkCallBackApi("chat", "receivecoupons");
                        baseNetWorkCallBackApi.addData("coupons_ids", couponsId);
                        baseNetWorkCallBackApi.addData("msg_id", tbub.getMsg_id());
                        baseNetWorkCallBackApi.addData("id",mId);
                        baseNetWorkCallBackApi.startCallBack(new BaseCallBackListener<ServerData>() {
                            @Override
                            public void onSuccess(ServerData serverData) {
                                // Code "1" is success: the event params, with the hospital id
                                // added under "id", are sent to YmStatistics as event
                                // "menu_chat_coupons" with activity type "151".
                                if ("1".equals(serverData.code)) {
                                    HashMap<String,String> event_params = coupons.getEvent_params();
                                    if (event_params!= null){
                                        event_params.put("id",mHos_id);
                                        YmStatistics.getInstance().tongjiApp(new EventParamData("menu_chat_coupons", "0",mHos_id)
                                        ,event_params
                                        ,new ActivityTypeData("151"));
                                    }
                                    // The response data is parsed into MoreCouponsBean and its
                                    // receiveSuccess list feeds the popup anchored at the card.
                                    MoreCouponsBean moreCoupons = JSONUtil.TransformSingleBean(serverData.data, MoreCouponsBean.class);
                                    List<MessageBean.CouponsBean> receiveSuccess = moreCoupons.getReceiveSuccess();
                                    RedPackPopwindows redPackPopwindows = new RedPackPopwindows(context, holder.mLinearContent, receiveSuccess);
                                    // Only when the popup is not already showing does it open at
                                    // the bottom, mark the bean's coupon claimed and rebind all
                                    // rows so this card redraws as claimed.
                                    if (!redPackPopwindows.isShowing()) {//弹窗
                                        redPackPopwindows.showAtLocation(holder.mLinearContent, Gravity.BOTTOM, 0, 0);
                                        final MessageBean.CouponsBean couponsBean = tbub.getCoupons();
                                        couponsBean.setIs_get("1");
                                        notifyDataSetChanged();
                                    }
                                } else {
                                    // A failed claim shows the server's message to a logged-in
                                    // user and a login prompt to anyone else.
                                    if (Utils.isLogin()) {
                                        Toast.makeText(context, serverData.message, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "登录成功后才能领取优惠券", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }
                });
            } else {
                // Hiding the whole card covers placeholder coupon messages so a recycled card does
                // not show stale coupon data.
                holder.mLinearContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a horizontal strip of recommended items with the sender's avatar; tapping an item
     * either opens the jump popup or routes its app link.
     */
    private void toLookMoreLayout(LookMoreHolder holder, MessageBean.DataBean tbub, int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        if (tbub != null) {
            List<LocusData> menuData = tbub.getMenuTaoData();
            // Menu items take priority over locus items; the chosen list is stored in dataList and
            // the row is left unbound only when that field is null or empty.
            if (menuData != null && menuData.size() > 0) {
                dataList = menuData;
            } else {
                List<LocusData> locusData = tbub.getLocusData();
                if (locusData != null && locusData.size() > 0) {
                    dataList = locusData;
                }
            }
            if (dataList == null || dataList.size() <= 0) {
                return;
            }
            Glide.with(context)
                    .load(tbub.getUser_avatar())
                    .transform(new GlideCircleTransform(context))
                    .into(holder.userIcon);
            // The nested list scrolls horizontally and gets a fresh LookMoreAdapter on every bind,
            // built with the hospital id.
            LinearLayoutManager scrollLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.chatList.setLayoutManager(scrollLayoutManager);
            LookMoreAdapter lookMoreAdapter = new LookMoreAdapter(R.layout.more_sku_list_item, dataList, mHos_id);
            holder.chatList.setAdapter(lookMoreAdapter);
            lookMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (Utils.isFastDoubleClick()){return;}
                    String app_url = ((LocusData) adapter.getData().get(position)).getApp_url();
                    // Links containing "hospitalmap" or "chatdiary" open the jump popup anchored
                    // at the card; all other links are routed by WebUrlTypeUtil.
                    if (app_url.contains("hospitalmap") || app_url.contains("chatdiary")) {
                        showJumpPop(holder.chatContainer, app_url);
                    } else {
                        WebUrlTypeUtil.getInstance(context).urlToApp(app_url);
                    }
                }
            });
        }
    }

    /**
     * Binds a left hospital-address card from the first locus entry's image, title and address; a
     * card with no locus entries is left as the recycled view had it.
     */
    private void hosAdressLeftLayout(HosAdressLeftHolder holder, final MessageBean.DataBean bean) {

        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        if (bean != null) {
            final List<LocusData> locusData = bean.getLocusData();
            if (CollectionUtils.isNotEmpty(locusData)) {
                Glide.with(context)
                        .load(bean.getUser_avatar())
                        .transform(new GlideCircleTransform(context))
                        .into(holder.userIcon);
                // Only index 0 of the locus list is used for the image, name, address and the tap
                // target.
                Glide.with(context).load(locusData.get(0).getImg()).into(holder.hosIcon);
                holder.hosName.setText(locusData.get(0).getTitle());
                holder.hosAdress.setText(locusData.get(0).getAddress());
                // Repeated taps are dropped; map and diary links open the jump popup, and the rest
                // go through WebUrlTypeUtil.
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastDoubleClick()){return;}
                        String app_url = locusData.get(0).getApp_url();
                        if (app_url.contains("hospitalmap") || app_url.contains("chatdiary")) {
                            showJumpPop(holder.container, app_url);
                        } else {
                            WebUrlTypeUtil.getInstance(context).urlToApp(app_url);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same binding as the left address card, using the right-hand layout's views.
     */
    private void hosAdressRightLayout(HosAdressRightHolder holder, final MessageBean.DataBean bean) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        if (bean != null) {
            final List<LocusData> locusData = bean.getLocusData();
            if (CollectionUtils.isNotEmpty(locusData)) {
                Glide.with(context)
                        .load(bean.getUser_avatar())
                        .transform(new GlideCircleTransform(context))
                        .into(holder.userIcon);
                Glide.with(context).load(locusData.get(0).getImg()).into(holder.hosIcon);
                holder.hosName.setText(locusData.get(0).getTitle());
                holder.hosAdress.setText(locusData.get(0).getAddress());

                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isFastDoubleClick()){return;}
                        String app_url = locusData.get(0).getApp_url();
                        if (app_url.contains("hospitalmap") || app_url.contains("chatdiary")) {
                            showJumpPop(holder.container, app_url);
                        } else {
                            WebUrlTypeUtil.getInstance(context).urlToApp(app_url);
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds a review comparison card: the first diary entry supplies the title and subtitle, and
     * the whole list fills a non-scrolling vertical list whose item taps route each entry's link.
     */
    private void kouBeiLayout(KouBeiViewHolder holder, MessageBean.DataBean bean, int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        if (bean != null) {
            final List<LocusData> menuDiaryData = bean.getMenuDiaryData();
            if (menuDiaryData != null && menuDiaryData.size() > 0) {

                Glide.with(context)
                        .load(bean.getUser_avatar())
                        .transform(new GlideCircleTransform(context))
                        .into(holder.userIcon);
                // Index 0 doubles as the card header, so the same entry appears both in the header
                // and as the nested list's first row.
                holder.chatTitle.setText(menuDiaryData.get(0).getTitle());
                holder.chatContent.setText(menuDiaryData.get(0).getMsg_title());
                ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                scrollLayoutManager.setScrollEnable(false);
                holder.chatList.setLayoutManager(scrollLayoutManager);
                ChatListItemkoubeiAdapter lookMoreAdapter = new ChatListItemkoubeiAdapter(R.layout.chat_compar_list_item, menuDiaryData);
                holder.chatList.setAdapter(lookMoreAdapter);
                lookMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        // The tap's position is the nested adapter's index into menuDiaryData, not
                        // the outer chat position.
                        String app_url = menuDiaryData.get(position).getApp_url();
                        if (app_url.contains("hospitalmap") || app_url.contains("chatdiary")) {
                            showJumpPop(holder.chatContainer, app_url);
                        } else {
                            WebUrlTypeUtil.getInstance(context).urlToApp(app_url);
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds a doctor recommendation card: avatar plus a non-scrolling list of doctors, each tap
     * routing that doctor's app link through WebUrlTypeUtil.
     */
    private void doctorLayout(DoctorViewHolder holder, MessageBean.DataBean bean, int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        if (bean != null) {
            final List<MenuDoctorsData> menuDoctorsData = bean.getMenuDoctorsData();
            if (menuDoctorsData != null && menuDoctorsData.size() > 0) {
                Glide.with(context)
                        .load(bean.getUser_avatar())
                        .transform(new GlideCircleTransform(context))
                        .into(holder.userIcon);
                ScrollLayoutManager scrollLayoutManager = new ScrollLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                scrollLayoutManager.setScrollEnable(false);
                holder.chatList.setLayoutManager(scrollLayoutManager);

                ChatItemDoctorAdapter chatItemDoctorAdapter = new ChatItemDoctorAdapter(R.layout.chat_list_item_doctor, menuDoctorsData);
                holder.chatList.setAdapter(chatItemDoctorAdapter);
                chatItemDoctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        WebUrlTypeUtil.getInstance(context).urlToApp(menuDoctorsData.get(position).getApp_url());
                    }
                });
            }
        }
    }


    /**
     * Binds a received voice message: avatar, time, duration label, play icon and failure state; a
     * tap starts or stops playback and clears the play flag of every other voice message.
     */
    private void voiceLeftLayout(VoiceLeftViewHolder holder, MessageBean.DataBean bean, final int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        Glide.with(context).load(bean.getUser_avatar()).transform(new GlideCircleTransform(context)).into(holder.headicon);
        setTimePoint(holder.chatTime, bean, position);
        holder.content.setVisibility(View.VISIBLE);
        final VoiceMessage voiceMessages = bean.getVoiceMessages();
        final String playerUrl = voiceMessages.getPlayerUrl();
        String voiceTime = voiceMessages.getVoiceTime();
        // The duration is shown with a trailing double quote as a seconds mark, e.g. "12" becomes
        // 12".
        holder.content.setText(voiceTime+"\"");
        // A bean not playing shows the still left icon on this holder; a playing bean loads the
        // animated icon into mVoiceView, the icon view recorded by the last click.
        if (!voiceMessages.isPlay()){
            Glide.with(context).load(R.drawable.play_voice_left).into(holder.voiceImg);
        }else{
            Glide.with(context).load(R.drawable.playing_voice_left).asGif().into(mVoiceView);
        }

        if (bean.getMessageStatus() == 0) {//按钮状态
            holder.sendFailImg.setVisibility(View.GONE);
        } else {
            holder.sendFailImg.setVisibility(View.VISIBLE);
        }
        holder.voiceClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先把上一个正在播放的语音图标恢复成静止状态
                if (mVoiceView!= null){
                    Log.e(TAG, "isLeftOrRight =="+isLeftOrRight);
                    // Resets the previously playing icon with the drawable for its side; after
                    // this block isLeftOrRight is "Left" on every path, as this is now the active
                    // side.
                    if ("Left".equals(isLeftOrRight)){
                        Glide.with(context).load(R.drawable.play_voice_left).into(mVoiceView);
                    }else{
                        isLeftOrRight = "Left";
                        Glide.with(context).load(R.drawable.play_voice_right).into(mVoiceView);
                    }
                    // Clearing the field before reassigning it ensures the reset above touches the
                    // old icon only once.
                    mVoiceView = null;
                }else{
                    isLeftOrRight = "Left";
                }
                // v is the clickable voice area, so the icon is looked up among its children.
                mVoiceView = v.findViewById(R.id.voice_img);
                // One pass over all rows toggles the clicked message and sets the play flag to
                // false on every other message carrying voice data; rows without voice data are
                // skipped.
                for (int i = 0; i < userList.size(); i++) {
                    if (i == position){
                        Log.e(TAG, "isPlay == "+ userList.get(position).getVoiceMessages().isPlay());
                        // Not playing: mark playing, show the animated icon and start the URL
                        // through MediaManager; when playback completes the flag is cleared and
                        // the still icon is loaded into mVoiceView.
                        if (!userList.get(position).getVoiceMessages().isPlay()){
                            userList.get(position).getVoiceMessages().setPlay(true);
                            Glide.with(context).load(R.drawable.playing_voice_left).asGif().into(mVoiceView);
                            MediaManager.playSound(playerUrl, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    MessageBean.DataBean dataBean = userList.get(position);
                                    if (dataBean.getVoiceMessages() != null) {
                                        userList.get(position).getVoiceMessages().setPlay(false);
                                        Glide.with(context).load(R.drawable.play_voice_left).into(mVoiceView);
                                    }
                                }
                            });
                        }else{
                            // Already playing: a second tap clears the flag, restores the still
                            // icon and stops MediaManager, so tapping twice stops playback.
                            userList.get(position).getVoiceMessages().setPlay(false);
                            Glide.with(context).load(R.drawable.play_voice_left).into(mVoiceView);
                            MediaManager.stop();
                        }
                    } else {
                        MessageBean.DataBean dataBean = userList.get(i);
                        if (dataBean.getVoiceMessages() != null) {
                            userList.get(i).getVoiceMessages().setPlay(false);
                        }
                    }
                }

            }
        });
    }


    /**
     * Mirror of voiceLeftLayout for sent voice messages, using right-facing drawables and marking
     * the active side as "Right".
     */
    private void voiceRightLayout(VoiceRightViewHolder holder, MessageBean.DataBean bean, final int position) {
        if (!Util.isOnMainThread() || context.isFinishing()) {
            return;
        }
        Glide.with(context)
                .load(bean.getUser_avatar())
                .transform(new GlideCircleTransform(context))
                .into(holder.headicon);
        setTimePoint(holder.chatTime, bean, position);
        holder.content.setVisibility(View.VISIBLE);
        final VoiceMessage voiceMessages = bean.getVoiceMessages();
        final String playerUrl = voiceMessages.getPlayerUrl();
        String voiceTime = voiceMessages.getVoiceTime();
        holder.content.setText(voiceTime+"\"");
        if (!voiceMessages.isPlay()){
            Glide.with(context).load(R.drawable.play_voice_right).into(holder.voiceImg);
        }else{
            Glide.with(context).load(R.drawable.playing_voice_right).asGif().into(mVoiceView);
        }
        if (bean.getMessageStatus() == 0) {//按钮状态
            holder.sendFailImg.setVisibility(View.GONE);
        } else {
            Log.e(TAG, "sendFailImg");
            holder.sendFailImg.setVisibility(View.VISIBLE);
        }
        holder.voiceClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先把上一个正在播放的语音图标恢复成静止状态
                if (mVoiceView!=null){
                    Log.e(TAG, "isLeftOrRight =="+isLeftOrRight);
                    // After this block isLeftOrRight is "Right" on every path; a previous left
                    // bubble gets its left still icon back.
                    if ("Right".equals(isLeftOrRight)){
                        Glide.with(context).load(R.drawable.play_voice_right).into(mVoiceView);
                    }else{
                        isLeftOrRight = "Right";
                        Glide.with(context).load(R.drawable.play_voice_left).into(mVoiceView);
                    }
                    mVoiceView = null;
                }else{
                    isLeftOrRight = "Right";
                }

                mVoiceView = v.findViewById(R.id.voice_img);
                // Same toggle-and-clear pass as on the left side, with the right-facing animated
                // and still icons.
                for (int i = 0; i < userList.size(); i++) {
                    if (i == position){
                        Log.e(TAG, "isPlay == "+ userList.get(position).getVoiceMessages().isPlay());
                        if (!userList.get(position).getVoiceMessages().isPlay()){
                            userList.get(position).getVoiceMessages().setPlay(true);
                            Glide.with(context).load(R.drawable.playing_voice_right).asGif().into(mVoiceView);
                            MediaManager.playSound(playerUrl, new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    MessageBean.DataBean dataBean = userList.get(position);
                                    if (dataBean.getVoiceMessages() != null) {
                                        userList.get(position).getVoiceMessages().setPlay(false);
                                        Glide.with(context).load(R.drawable.play_voice_right).into(mVoiceView);
                                    }
                                }
                            });
                        }else{
                            userList.get(position).getVoiceMessages().setPlay(false);
                            Glide.with(context).load(R.drawable.play_voice_right).into(mVoiceView);
                            MediaManager.stop();
                        }
                    } else {
                        MessageBean.DataBean dataBean = userList.get(i);
                        if (dataBean.getVoiceMessages() != null) {
                            userList.get(i).getVoiceMessages().setPlay(false);
                        }
                    }
                }
            }
        });
    }


    /**
     * Sets the time label text and decides whether it shows: the first row always shows its time,
     * and later rows hide it when within five minutes of the previous row.
     */
    private void setTimePoint(TextView chat_time, MessageBean.DataBean tbub, int position) {

        String timeSet = tbub.getTimeSet();
        // Without a stored time string the current clock time is shown, joined as plain integers,
        // e.g. hour 14 and minute 30 give "14:30".
        if(TextUtils.isEmpty(timeSet)){
            Calendar calendar = Calendar.getInstance();
            chat_time.setText(calendar.get(Calendar.HOUR_OF_DAY)+":"+calendar.get(Calendar.MINUTE));
        }else{
            chat_time.setText(timeSet);
        }
        if (position == 0) {
            chat_time.setVisibility(View.VISIBLE);
        } else {
            MessageBean.DataBean last_tbub = userList.get(position - 1);
            String last_timeLong = last_tbub.getDateTime();
            String timeLong = tbub.getDateTime();
            // If either row lacks a dateTime the method returns without changing visibility, so
            // the label keeps whatever state the recycled view had.
            if (TextUtils.isEmpty(last_timeLong) || TextUtils.isEmpty(timeLong)) {
                return;
            }
            // Both timestamps are converted by Utils.stampToJavaAndPhpDate, and Utils.getTimeSub
            // returns the gap split into days, hours, minutes and seconds at indexes 0 to 3.
            long[] data = Utils.getTimeSub(Utils.stampToJavaAndPhpDate(last_timeLong), Utils.stampToJavaAndPhpDate(timeLong));
            long day = data[0];//天数差
            long hour = data[1];//小时差
            long min = data[2];//分钟差
            long sec = data[3];//秒数差
            // A gap of 3 minutes (0 days, 0 hours, 3 minutes) hides the label; 1 hour 2 minutes or
            // exactly 5 minutes shows it.
            if (day == 0 && hour == 0 && min < 5) {
                chat_time.setVisibility(View.GONE);
            } else {
                chat_time.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Reads a local file fully into memory and decodes it as a subsampled Bitmap; returns null
     * when the file is missing or a read fails.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);

            BufferedInputStream bis = new BufferedInputStream(fis);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies the file in 2048-byte chunks into a byte buffer; the loop ends when read
            // returns 0 or -1.
            byte[] buf = new byte[2048];
            int len;
            while ((len = bis.read(buf)) > 0) {
                baos.write(buf, 0, len);
                baos.flush();
            }
            baos.close();
            fis.close();
            bis.close();
            byte[] bitmapArray = baos.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize above 1 makes the decoder return a smaller bitmap than the source,
            // cutting memory use; decodeByteArray returns null if the bytes are not a decodable
            // image.
            options.inSampleSize = 3;
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length, options); // 把ByteArray转换成Bitmap
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the content of the last row, or "" for an empty list. Unless addMessage replaced the
     * list, the last row is the guarantee placeholder the constructor appended.
     */
    public String getLastData() {
        String content = "";
        if (userList != null && userList.size() > 0) {
            Log.e(TAG, "userList.size() === " + userList.size());
            Log.e(TAG, "userList === " + userList.get(userList.size() - 1).toString());
            content = userList.get(userList.size() - 1).getContent();
            Log.e(TAG, "content === " + content);
        }
        return content;
    }

    /**
     * Returns the time string of the last row, or "" for an empty list; the same placeholder note
     * as getLastData applies.
     */
    public String getLastTime() {
        String timeSet = "";
        if (userList != null && userList.size() > 0) {
            Log.e(TAG, "userList.size() === " + userList.size());
            Log.e(TAG, "userList === " + userList.get(userList.size() -1).toString());
            timeSet = userList.get(userList.size() - 1).getTimeSet();
            Log.e(TAG, "timeSet === " + timeSet);
        }
        return timeSet;
    }

    /**
     * Holds the views of a received text bubble, looked up once when the holder is created.
     */
    class FromUserMsgViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout messageContainer;
        private ImageView headicon;//头像
        private TextView chat_time;//时间点
        private HttpTextView content;//消息内容
        private ImageView sendFailImg;//消息发送失败警告图标

        public FromUserMsgViewHolder(View convertView) {
            super(convertView);
            messageContainer = (RelativeLayout) convertView.findViewById(R.id.message_container);
            headicon = (ImageView) convertView.findViewById(R.id.tb_other_user_icon);
            chat_time = (TextView) convertView.findViewById(R.id.chat_time1);
            content = (HttpTextView) convertView.findViewById(R.id.content);
            sendFailImg = (ImageView) convertView.findViewById(R.id.mysend_fail_img);
        }
    }

    /**
     * Holds the views of a received image bubble.
     */
    class FromUserImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView headicon;//头像
        private TextView chat_time;//时间点
        private ImageView image_Msg;//消息内容
        private ImageView sendFailImg;//消息发送失败警告图标
        private LinearLayout image_group;

        public FromUserImageViewHolder(View convertView) {
            super(convertView);

            headicon = (ImageView) convertView.findViewById(R.id.tb_other_user_icon);
            chat_time = (TextView) convertView.findViewById(R.id.chat_time);
            image_Msg = (ImageView) convertView.findViewById(R.id.image_message);
            sendFailImg = (ImageView) convertView.findViewById(R.id.mysend_fail_img);
            image_group = (LinearLayout) convertView.findViewById(R.id.image_group);
        }
    }

    /**
     * Holds the views of a sent text bubble, using the right-hand layout's ids.
     */
    class ToUserMsgViewHolder extends RecyclerView.ViewHolder {
        private TextView chatTime;//时间轴
        private ImageView headicon;//头像
        private HttpTextView content;//消息内容
        private RelativeLayout messageContainer;
        private ImageView sendFailImg;//消息发送失败警告图标

        public ToUserMsgViewHolder(View convertView) {
            super(convertView);
            chatTime = (TextView) convertView.findViewById(R.id.mychat_time);
            headicon = (ImageView) convertView.findViewById(R.id.tb_my_user_icon);
            content = (HttpTextView) convertView.findViewById(R.id.mycontent);
            messageContainer = (RelativeLayout) convertView.findViewById(R.id.message_container_right);
            sendFailImg = (ImageView) convertView.findViewById(R.id.mysend_fail_img);
        }
    }

    /**
     * Holds the views of a sent image bubble, including the upload progress overlay and the resend
     * spinner.
     */
    class ToUserImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView headicon;//头像
        private TextView chat_time;//时间点
        private ImageView sendFailImg;//消息发送失败警告图标
        private LinearLayout image_group;
        private ImageView image_Msg;//消息内容
        private ProcessImageView image_Progress;
        private ImageView sendFailProgress;

        public ToUserImgViewHolder(View convertView) {
            super(convertView);
            headicon = (ImageView) convertView.findViewById(R.id.tb_my_user_icon);
            chat_time = (TextView) convertView.findViewById(R.id.mychat_time);
            sendFailImg = (ImageView) convertView.findViewById(R.id.mysend_fail_img);
            image_group = (LinearLayout) convertView.findViewById(R.id.image_group);
            image_Msg = (ImageView) convertView.findViewById(R.id.image_message);
            image_Progress = (ProcessImageView) convertView.findViewById(R.id.image_progress);
            sendFailProgress = (ImageView) convertView.findViewById(R.id.mysend_fail_progress);
        }
    }

    /**
     * Holds the views of a browsing-trail card, including the price row and the plus-member price
     * row whose visibility the binder toggles.
     */
    class LookingViewHolder extends RecyclerView.ViewHolder {
        private ImageView headicon;
        private TextView chat_time;
        private TextView content;
        private ImageView lookingIcon;
        private TextView desc;
        private TextView price;
        private LinearLayout mLinearLayout;
        private LinearLayout mLooking;
        private LinearLayout mPlusVisibity;
        private TextView mPlusPrice;

        public LookingViewHolder(View convertView) {
            super(convertView);
            headicon = (ImageView) convertView.findViewById(R.id.tb_my_user_icon);
            chat_time = (TextView) convertView.findViewById(R.id.mychat_time);
            content = (TextView) convertView.findViewById(R.id.mycontent);
            lookingIcon = (ImageView) convertView.findViewById(R.id.looking_icon);
            desc = (TextView) convertView.findViewById(R.id.looking_desc);
            price = (TextView) convertView.findViewById(R.id.looking_price);
            mLinearLayout = (LinearLayout) convertView.findViewById(R.id.look_conprice);
            mLooking = (LinearLayout) convertView.findViewById(R.id.looking);
            mPlusVisibity = (LinearLayout) convertView.findViewById(R.id.tao_plus_vibility);
            mPlusPrice = (TextView) convertView.findViewById(R.id.tao_plus_price);
        }
    }


    /**
     * Holds the views of a coupon card and the default backgrounds restored for unclaimed coupons.
     */
    class CouponsViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLinearContent;
        private ImageView headicon;
        private LinearLayout mClick;
        private RelativeLayout mContent;
        private ImageView mRedPack;
        private TextView mTitle;
        private TextView mMoney;
        private TextView mLowestConsumption;
        private TextView mDesc;
        private Drawable mRedPackDefaultBg;
        private Drawable mContentDefaultBg;

        public CouponsViewHolder(View convertView) {
            super(convertView);
            mLinearContent = (RelativeLayout) convertView.findViewById(R.id.lin_content);
            headicon = (ImageView) convertView.findViewById(R.id.layout_redpack_user_icon);
            //优惠券和跳转
            mClick = (LinearLayout) convertView.findViewById(R.id.layout_redpack_click);
            mContent = (RelativeLayout) convertView.findViewById(R.id.layout_redpack_layout);
            mRedPack = (ImageView) convertView.findViewById(R.id.redpack);
            mTitle = (TextView) convertView.findViewById(R.id.layout_redpack_title);
            mMoney = (TextView) convertView.findViewById(R.id.layout_redpack_money);
            mLowestConsumption = (TextView) convertView.findViewById(R.id.layout_redpack_lowest_consumption);
            mDesc = (TextView) convertView.findViewById(R.id.layout_redpack_desc);
            // Captured at construction, before any bind swaps in claimed drawables, so
            // toCouponsLayout can put the original backgrounds back on a recycled holder.
            mRedPackDefaultBg = mRedPack.getBackground();
            mContentDefaultBg = mContent.getBackground();
        }
    }

    /**
     * The tip row is static; its text comes from the layout and nothing is bound at bind time.
     */
    class TipViewHolder extends RecyclerView.ViewHolder {
        public TipViewHolder(View convertView) {
            super(convertView);
            TextView mContent = (TextView) convertView.findViewById(R.id.item_tip);
        }
    }

    /**
     * The online-service row is a fixed layout with no views to bind.
     */
    class ServiceOnlineHolder extends RecyclerView.ViewHolder {
        public ServiceOnlineHolder(View convertView) {
            super(convertView);
        }
    }

    /**
     * The guarantee row reuses the item_tip id from its own layout and is not bound at bind time.
     */
    class GuaranteeViewHolder extends RecyclerView.ViewHolder {
        public GuaranteeViewHolder(View convertView) {
            super(convertView);
            TextView mContent = (TextView) convertView.findViewById(R.id.item_tip);
        }
    }


    /**
     * Holds the avatar, anchor container and horizontal nested list of the recommended-items card.
     */
    class LookMoreHolder extends RecyclerView.ViewHolder {
        private TextView chatTime;
        private RelativeLayout chatContainer;
        private ImageView userIcon;
        private TextView chatTitle;
        private RecyclerView chatList;

        public LookMoreHolder(View convertView) {
            super(convertView);
            chatTime = (TextView) convertView.findViewById(R.id.mychat_time);
            chatContainer = (RelativeLayout) convertView.findViewById(R.id.mychat_container);
            userIcon = (ImageView) convertView.findViewById(R.id.tb_my_user_icon);
            chatTitle = (TextView) convertView.findViewById(R.id.mycontent);
            chatList = (RecyclerView) convertView.findViewById(R.id.more_sku_list);
        }
    }

    /**
     * Holds the header texts and nested list of the review comparison card.
     */
    class KouBeiViewHolder extends RecyclerView.ViewHolder {
        private TextView chatTime;
        private RelativeLayout chatContainer;
        private ImageView userIcon;
        private TextView chatTitle;
        private TextView chatContent;
        private RecyclerView chatList;

        public KouBeiViewHolder(@NonNull View convertView) {
            super(convertView);
            chatTime = (TextView) convertView.findViewById(R.id.mychat_time);
            chatContainer = (RelativeLayout) convertView.findViewById(R.id.mychat_container);
            userIcon = (ImageView) convertView.findViewById(R.id.tb_my_user_icon);
            chatTitle = (TextView) convertView.findViewById(R.id.compar_title);
            chatContent = (TextView) convertView.findViewById(R.id.compar_content);
            chatList = (RecyclerView) convertView.findViewById(R.id.compar_list);
        }
    }

    /**
     * Holds the avatar and nested doctor list of the doctor recommendation card.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder {
        private TextView chatTime;
        private RelativeLayout chatContainer;
        private ImageView userIcon;
        private RecyclerView chatList;

        public DoctorViewHolder(@NonNull View convertView) {
            super(convertView);
            chatTime = (TextView) convertView.findViewById(R.id.mychat_time);
            chatContainer = (RelativeLayout) convertView.findViewById(R.id.mychat_container);
            userIcon = (ImageView) convertView.findViewById(R.id.tb_my_user_icon);
            chatList = (RecyclerView) convertView.findViewById(R.id.doctor_list);
        }
    }

    /**
     * Holds the views of a received voice bubble; voiceClick is the tap target and voiceImg its
     * play icon.
     */
    class VoiceLeftViewHolder extends RecyclerView.ViewHolder{
        private TextView chatTime;//时间轴
        private ImageView headicon;//头像
        private HttpTextView content;//消息内容
        private LinearLayout voiceClick;
        private ImageView voiceImg;//语音图标
        private RelativeLayout messageContainer;
        private ImageView sendFailImg;//消息发送失败警告图标

        public VoiceLeftViewHolder(View convertView) {
            super(convertView);
            chatTime = (TextView) convertView.findViewById(R.id.chat_time1);
            headicon = (ImageView) convertView.findViewById(R.id.tb_other_user_icon);
            content = (HttpTextView) convertView.findViewById(R.id.content);
            voiceClick = convertView.findViewById(R.id.voice_click);
            voiceImg = convertView.findViewById(R.id.voice_img);
            messageContainer = (RelativeLayout) convertView.findViewById(R.id.message_container);
            sendFailImg = (ImageView) convertView.findViewById(R.id.mysend_fail_img);
        }
    }

    /**
     * Holds the views of a sent voice bubble, looked up with the right-hand layout's ids.
     */
    class VoiceRightViewHolder extends RecyclerView.ViewHolder{
        private TextView chatTime;//时间轴
        private ImageView headicon;//头像
        private HttpTextView content;//消息内容
        private LinearLayout voiceClick;
        private ImageView voiceImg;//语音图标
        private RelativeLayout messageContainer;
        private ImageView sendFailImg;//消息发送失败警告图标

        public VoiceRightViewHolder(View convertView) {
            super(convertView);
            chatTime = (TextView) convertView.findViewById(R.id.mychat_time);
            headicon = (ImageView) convertView.findViewById(R.id.tb_my_user_icon);
            content = (HttpTextView) convertView.findViewById(R.id.mycontent);
            voiceClick = convertView.findViewById(R.id.voice_click);
            messageContainer = (RelativeLayout) convertView.findViewById(R.id.message_container_right);
            voiceImg = convertView.findViewById(R.id.voice_img);
            sendFailImg = (ImageView) convertView.findViewById(R.id.mysend_fail_img);
        }
    }

    /**
     * Holds the views of a left hospital-address card; container is the tap target.
     */
    class HosAdressLeftHolder extends RecyclerView.ViewHolder{
        private LinearLayout container;
        private ImageView userIcon;
        private ImageView hosIcon;
        private TextView hosName;
        private TextView hosAdress;

        public HosAdressLeftHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.looking);
            userIcon = itemView.findViewById(R.id.tb_my_user_icon);
            hosIcon = itemView.findViewById(R.id.hosadress_img);
            hosName = itemView.findViewById(R.id.hosadress_name);
            hosAdress = itemView.findViewById(R.id.hospital_adress);
        }
    }

    /**
     * Holds the views of a right hospital-address card, with the same ids as the left one.
     */
    class HosAdressRightHolder extends RecyclerView.ViewHolder{
        private LinearLayout container;
        private ImageView userIcon;
        private ImageView hosIcon;
        private TextView hosName;
        private TextView hosAdress;

        public HosAdressRightHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.looking);
            userIcon = itemView.findViewById(R.id.tb_my_user_icon);
            hosIcon = itemView.findViewById(R.id.hosadress_img);
            hosName = itemView.findViewById(R.id.hosadress_name);
            hosAdress = itemView.findViewById(R.id.hospital_adress);
        }
    }

    //回调接口
    public interface EventListener {
        /**
         * Called with an id string by whoever holds the registered listener.
         */
        void onVoiceCallBack(String id);
    }

    /**
     * Replaces any previously set listener; passing null clears it.
     */
    public void setEventListener(EventListener mEventListener) {
        this.mEventListener = mEventListener;
    }
    //点击跳转
    public void showJumpPop(View panent, String url){
        // Dims the activity window to 30% opacity while a ChatJumpPopwindow for the link is shown
        // at the bottom; on dismiss the anchor plays the root_out animation and full opacity is
        // restored, so the window alpha must only be changed through this pair.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f;
        context.getWindow().setAttributes(lp);
        final ChatJumpPopwindow jumpPopwindows = new ChatJumpPopwindow(context,url);
        jumpPopwindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                panent.startAnimation(AnimationUtils.loadAnimation(context, R.anim.root_out));
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
        jumpPopwindows.showAtLocation(panent, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Holds the views of an order-gift card, shared by the left and right gift layouts, which use
     * the same ids.
     */
    class OrderGiftViewHolder extends RecyclerView.ViewHolder{
        private ImageView headicon;//头像
        private TextView chat_time;//时间点
        private ImageView skuIcon;
        private TextView skuTitle;
        private TextView skuPrice;
        private RecyclerView skuList;
        private LinearLayout button;
        private ImageView successIcon;
        private TextView btn_text;
        private TextView top_text;
        private ImageView rightImg;

        public OrderGiftViewHolder(@NonNull View itemView) {
            super(itemView);

            headicon = (ImageView) itemView.findViewById(R.id.tb_my_user_icon);
            chat_time = (TextView) itemView.findViewById(R.id.mychat_time);
            skuIcon = (ImageView)itemView.findViewById(R.id.order_have_gift_sku_icon);
            skuTitle = (TextView)itemView.findViewById(R.id.order_have_gift_sku_title);
            skuPrice = (TextView)itemView.findViewById(R.id.order_have_gift_sku_price);
            skuList = (RecyclerView)itemView.findViewById(R.id.order_have_gift_list);
            button = (LinearLayout)itemView.findViewById(R.id.order_have_gift_btn);
            successIcon = (ImageView)itemView.findViewById(R.id.order_have_success);
            btn_text = (TextView) itemView.findViewById(R.id.order_bave_gift_text);
            top_text = (TextView) itemView.findViewById(R.id.order_top_text);
            rightImg = (ImageView) itemView.findViewById(R.id.order_bave_gift_rigt);
        }
    }
}
