/*
 * Shows a second-level channel page: a top bar whose title opens and closes a tag panel, a
 * shopping-cart shortcut, and a ChannelBottomFragment that lists content for the current label
 * held in a ProjectDetailsBean. initView reads the launch Bundle and builds the bean and the
 * panel. It then calls setTopContent once with setBottom true, so the fragment exists before any
 * tag is picked. Picking a third-level tag rewrites the bean's label id and pushes it into the
 * same fragment, while the other tag types open ChannelPartsActivity738. After setup,
 * categoryDialog asks the server whether to show a pop-up of product lists.
 */
package com.module.home.controller.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.CategoryAdapter;
import com.module.commonview.utils.DialogUtils;
import com.module.commonview.view.CommonTopBar;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.fragment.ChannelBottomFragment;
import com.module.home.model.api.ChannelCategoryApi;
import com.module.home.model.api.UpDateexCludetaoApi;
import com.module.home.model.bean.CategoryBean;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.home.view.ChannelTagDialog;
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 频道tab项页二级界面
 */
public class ChannelTwoActivity extends YMBaseActivity{

    // title
    public static final String TITLE = "title";
    // 二级id
    public static final String TWO_ID = "two_id";
    // 选中的id
    public static final String SELECTED_ID = "selected_id";
    // 来源（频道名字、ab测试名字）
    public static final String HOME_SOURCE = "home_source";

    @BindView(R.id.two_channel_top)
    CommonTopBar mTop;
    /**
     * Second-level id from the launch Bundle. It is the board_id for the category request and the
     * id in click statistics, and it stays unchanged when a third-level tag is chosen.
     */
    public String mTwoId;
    private TextView mCenterText;
    /**
     * Created by the first setTopContent call that closes the panel with setBottom true; later
     * such calls reuse it and only replace its bean.
     */
    private ChannelBottomFragment channelBottomFragment;
    private final String TAG = "ChannelTwoActivity";

    private String mTitle;
    /**
     * Whether the tag panel is shown. setTopContent is the only method that writes it, so the
     * arrow icon and the panel visibility change together.
     */
    private boolean isUnfold = false;
    /**
     * Request state for the bottom fragment. It starts with mTwoId and mHomeSource, and its label
     * id is replaced when a third-level tag is picked.
     */
    private ProjectDetailsBean detailsBean;
    /**
     * ab测试值
     */
    private String mHomeSource;
    private String mSelectedId;
    private ChannelTagDialog channelTagDialog;

    @Override
    protected void initView() {
        // The caller must pass a Bundle under the "data" extra with the keys above; a key that is
        // absent reads as null.
        Bundle bundle = getIntent().getBundleExtra("data");
        mTitle = bundle.getString(TITLE);
        mTwoId = bundle.getString(TWO_ID);
        mSelectedId = bundle.getString(SELECTED_ID);
        mHomeSource = bundle.getString(HOME_SOURCE);

        detailsBean = new ProjectDetailsBean();
        detailsBean.setTwoLabelId(mTwoId);
        detailsBean.setHomeSource(mHomeSource);

        ((ViewGroup.MarginLayoutParams) mTop.getLayoutParams()).topMargin = statusbarHeight;
        mTop.setCenterText(mTitle);
        mTop.getIv_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCenterText = mTop.getTv_center();
        // A selected id that is neither empty nor "0" is handed to the panel instead of the
        // second-level id. For example, selected "0" with two id "12" passes "12".
        if (!TextUtils.isEmpty(mSelectedId) && !"0".equals(mSelectedId))
            channelTagDialog = new ChannelTagDialog(mContext, mTop, mSelectedId);
        else
            channelTagDialog = new ChannelTagDialog(mContext, mTop, mTwoId);
        // Starts folded with setBottom true, which dismisses the panel and creates and attaches
        // the bottom fragment for the initial bean.
        setTopContent(isUnfold, true);
        mCenterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statistics are sent only when opening the panel, not when closing it; the toggle
                // below runs either way.
                if (!isUnfold) { // 展开标签
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", mTwoId);
                    YmStatistics.getInstance().tongjiApp(new EventParamData("surg_part_drop_down"), params, new ActivityTypeData("96"));
                }
                setTopContent(!isUnfold);
            }
        });
        // 二级菜单点击回调
        channelTagDialog.setItemClickListener(new ChannelTagDialog.ItemClickListener() {
            @Override
            public void onItemClick(String type, String id, String title, HashMap<String, String> trackingData) {
                // 二级、三级点击统计
                YmStatistics.getInstance().tongjiApp(trackingData);

                // Types "2" and "4" close the panel and open ChannelPartsActivity738 with the id
                // under one_id or three_id. Type "3" stays on this page. Any other type does
                // nothing beyond the statistics above.
                switch (type) {
                    case "2":
                        // Toggling without setBottom leaves the fragment untouched while another
                        // page is opened.
                        setTopContent(!isUnfold);
                        Intent twoIntent = new Intent(mContext, ChannelPartsActivity738.class);
                        twoIntent.putExtra("one_id", id);
                        twoIntent.putExtra("title", title);
                        twoIntent.putExtra("home_source", mHomeSource);
                        startActivity(twoIntent);
                        break;
                    // Only this branch changes the label. The title and the bean id are updated
                    // before the toggle, so the setBottom pass hands the fragment the new id.
                    case "3":
                        mTop.setCenterText(title);
                        detailsBean.setTwoLabelId(id);
                        setTopContent(!isUnfold, true);
                        break;
                    case "4":
                        setTopContent(!isUnfold);
                        Intent threeIntent = new Intent(mContext, ChannelPartsActivity738.class);
                        threeIntent.putExtra("three_id", id);
                        threeIntent.putExtra("title", title);
                        threeIntent.putExtra("home_source", mHomeSource);
                        startActivity(threeIntent);
                        break;
                }
            }
        });

        // The badge count is read from saved config here, when the page is built; this class calls
        // setCartNum nowhere else.
        View cartView = View.inflate(mContext, R.layout.channel_shopping_cart_view, null);
        RelativeLayout rl_cart = (RelativeLayout) cartView.findViewById(R.id.channel_shopping_cart_view);
        TextView channel_shopping_cart_num = (TextView) cartView.findViewById(R.id.channel_shopping_cart_num);
        setCartNum(channel_shopping_cart_num);
        // The cart view is 30 dp square and placed with a 35 dp margin, both converted to pixels
        // for setCustomContainer.
        int wh = Utils.dip2px(30);
        int lmargin = Utils.dip2px(35);
        mTop.setCustomContainer(cartView, wh, lmargin);
        rl_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", mTwoId);
                YmStatistics.getInstance().tongjiApp(new EventParamData("shopping_cart_click"), params, new ActivityTypeData("96"));
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
            }
        });
        // Runs last, so the pop-up request starts after the top bar, panel and fragment are set
        // up.
        categoryDialog();
    }

    /**
     * 左推右弹框
     */
    private void categoryDialog(){
        // Asks the server for the pop-up for this board. The pop-up is shown only when code is
        // "1", the parsed bean is non-null and is_show_alert is "1"; any other response is
        // dropped.
        ChannelCategoryApi api=new ChannelCategoryApi();
        Map<String,Object> params=new HashMap<>();
        params.put("board_id",mTwoId);
        api.getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // 判断获取接口和安全取值
                if("1".equals(serverData.code)){
                    final CategoryBean categoryBean = JSONUtil.TransformSingleBean(serverData.data, CategoryBean.class);
                    if(categoryBean!=null){
                        if(categoryBean.getIs_show_alert().equals("1")){
                            //曝光统计
                            YmStatistics.getInstance().tongjiApp(categoryBean.getExposure_event_params());
                            DialogUtils.showCategoryDialog(mContext, categoryBean, new DialogUtils.CallBack3() {
                                @Override
                                public void onItemClick(int i, CategoryAdapter adapter2) {
                                    // 统计
                                    YmStatistics.getInstance().tongjiApp(categoryBean.getTao_list().get(adapter2.getmCount()).get(i).getEvent_params());
                                    // tao_list is indexed first by the adapter's current page
                                    // (getmCount) and then by the tapped position i. The same pair
                                    // picks the tracked event and the product id opened in
                                    // TaoDetailActivity. The log request is sent before the detail
                                    // page opens, and its reply is not awaited.
                                    getUpdateexCludetao(categoryBean,mTwoId);
                                    Intent intent=new Intent(mContext,TaoDetailActivity.class);
                                    intent.putExtra("id",categoryBean.getTao_list().get(adapter2.getmCount()).get(i).getId());
                                    intent.putExtra("source","0");
                                    intent.putExtra("objid","0");
                                    mContext.startActivity(intent);
                                }

                                // Cycles through three pages of tao_list: page 0 loads page 1, 1
                                // loads 2, and 2 wraps to 0, passing the new index along with the
                                // list. The label is chosen from the count read after loading, so
                                // it reads 重新查看 only after moving to page 2.
                                @Override
                                public void onSee(CategoryAdapter adapter2, TextView tv_togg_see) {
                                    // 换一批
                                    if(adapter2.getmCount()==2){
                                        adapter2.updata(categoryBean.getTao_list().get(0),0);
                                    }else{
                                        adapter2.updata(categoryBean.getTao_list().get(adapter2.getmCount()+1),adapter2.getmCount()+1);
                                    }
                                    if(adapter2.getmCount()==2){
                                        tv_togg_see.setText("重新查看");
                                    }else{
                                        tv_togg_see.setText("换一批");
                                    }

                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 写日志接口
     * @param categoryBean
     * @param type 类型，如果是弹框填写boardId,如果是banner填写bannerId
     */
    private void getUpdateexCludetao(CategoryBean categoryBean,String type){
        // Sends the log only when alert_type is "1"; an empty value or any other value sends
        // nothing. The reply is ignored.
        if(!TextUtils.isEmpty(categoryBean.getAlert_type())){
            if(categoryBean.getAlert_type().equals("1")){
                UpDateexCludetaoApi api=new UpDateexCludetaoApi();
                Map<String,Object> params=new HashMap<>();
                params.put("board_id",type); // 如果是弹框填写boardId,如果是banner填写bannerId
                params.put("list_source","1"); // 列表来源（1->分区；2->首页；3->搜索结果页/搜索页）

                api.getCallBack(mContext, params, new BaseCallBackListener() {
                    @Override
                    public void onSuccess(Object o) {

                    }
                });
            }
        }
    }

    /**
     * Toggles the panel without touching the bottom fragment.
     */
    private void setTopContent(boolean unfold) {
        setTopContent(unfold, false);
    }

    private void setTopContent(boolean isUnfold, boolean setBottom) {
        // Opening shows the panel with an open arrow. Closing dismisses it, and only with
        // setBottom does it create the fragment on first use or else replace the fragment's bean,
        // so a plain close keeps the current content.
        this.isUnfold = isUnfold;
        Drawable dawable;
        if (this.isUnfold) {
            dawable = Utils.getLocalDrawable(mContext, R.drawable.channel_an_open);
            channelTagDialog.showPop();
        } else {
            dawable = Utils.getLocalDrawable(mContext, R.drawable.channel_an_close);
            channelTagDialog.dismiss();
            if (setBottom) {
                if (channelBottomFragment == null) {
                    channelBottomFragment = ChannelBottomFragment.newInstance(detailsBean);
                    setActivityFragment(R.id.two_channel_fragment, channelBottomFragment);
                } else {
                    channelBottomFragment.setDetailsBean(detailsBean);
                }
            }
        }
        // setCompoundDrawables draws only within the bounds set here: a 12 dp square icon with 5
        // dp padding to the right of the title.
        dawable.setBounds(0, 0, Utils.dip2px(12), Utils.dip2px(12));
        mCenterText.setCompoundDrawables(null, null, dawable, null);
        mCenterText.setCompoundDrawablePadding(Utils.dip2px(5));

    }

    /**
     * Nothing is loaded here; all setup runs in initView.
     */
    @Override
    protected void initData() { }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the slide-right exit animation replaces the default transition of
        // the finishing page.
        overridePendingTransition(0,R.anim.base_slide_right_out);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the tag panel before teardown so it is not left showing after the activity is
        // gone.
        if (channelTagDialog != null)
            channelTagDialog.dismiss();
        super.onDestroy();
    }

    /**
     * 填充购物车数量
     */
    public void setCartNum(TextView channel_shopping_cart_num){
        // Defaults to "0". An empty or "0" count hides the badge, and any other string is shown as
        // is, for example "3".
        String cart_number = Cfg.loadStr(mContext, "cart_number", "0");
        if(TextUtils.isEmpty(cart_number) || "0".equals(cart_number)){
            channel_shopping_cart_num.setVisibility(View.GONE);
        }else{
            channel_shopping_cart_num.setVisibility(View.VISIBLE);
            channel_shopping_cart_num.setText(cart_number);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_two_channel;
    }
}
