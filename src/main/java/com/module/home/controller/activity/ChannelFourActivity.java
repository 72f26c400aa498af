/*
 * Shows a product channel for one category id passed in the intent. The top bar gets the passed
 * title, a shopping-cart badge and a back action, and ChannelBottomFragment fills the content area
 * with a bean built from that id and the caller's source. initView then asks ChannelCategoryApi
 * about a category popup for the same board id. When the server allows it, the popup is shown and
 * its exposure and clicks are logged; a click reports the board through UpDateexCludetaoApi and
 * opens the chosen item's detail screen. All setup runs in initView, and initData does nothing.
 */
package com.module.home.controller.activity;

import android.content.Intent;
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
import com.module.other.netWork.netWork.ServerData;
import com.module.shopping.controller.activity.ShoppingCartActivity;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

public class ChannelFourActivity extends YMBaseActivity {

    @BindView(R.id.four_channel_top)
    CommonTopBar mTop;
    /**
     * Category id from the intent extra "id"; it is used as the fragment's four-label id, as the
     * popup's board_id and as the cart click parameter.
     */
    public String id;
    public ChannelBottomFragment channelBottomFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_four;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        // Title and id may also be null when the extras are absent.
        String home_source = getIntent().getStringExtra("home_source");//前一个界面埋点传过来的source，可能为null



        // Shifts the bar down by the status-bar height kept by the base class so it is not drawn
        // under the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTop.getLayoutParams();
        layoutParams.topMargin = statusbarHeight;
        mTop.setCenterText(title);
        mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the four-label level carries the id; the two-label id is an empty string and the
        // source may be null.
        ProjectDetailsBean  mProjectDetailsBean = new ProjectDetailsBean();
        mProjectDetailsBean.setTwoLabelId("");
        mProjectDetailsBean.setFourLabelId(id);
        mProjectDetailsBean.setHomeSource(home_source);

        channelBottomFragment = ChannelBottomFragment.newInstance(mProjectDetailsBean);
        setActivityFragment(R.id.four_channel_fragment, channelBottomFragment);

        // The cart view is inflated without a parent and then handed to the top bar as a custom
        // view of 30 by 35 dp.
        View itemView_1 = View.inflate(mContext, R.layout.channel_shopping_cart_view, null);
        RelativeLayout cartIcon = (RelativeLayout) itemView_1.findViewById(R.id.channel_shopping_cart_view);
        TextView tv_shopping_cart_num = (TextView) itemView_1.findViewById(R.id.channel_shopping_cart_num);
        // The badge shows the count saved at the moment the view is built.
        setCartNum(tv_shopping_cart_num);
        mTop.setCustomContainer(itemView_1, Utils.dip2px(30), Utils.dip2px(35));

        cartIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HashMap<String, String> event_params = new HashMap<String, String>();
                event_params.put("id", id);
                // Logs the click with the category id and activity type "96" before opening the
                // cart.
                YmStatistics.getInstance().tongjiApp(new EventParamData("shopping_cart_click"), event_params, new ActivityTypeData("96"));
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
            }
        });
        //弹窗
        categoryDialog();
    }

    @Override
    protected void initData() {

    }

    /**
     * Fetches popup data for board_id = id. The dialog is shown only when the response has code
     * "1", the bean parses, and is_show_alert is "1"; otherwise nothing happens.
     */
    private void categoryDialog() {
        ChannelCategoryApi channelCategoryApi = new ChannelCategoryApi();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("board_id", id);
        channelCategoryApi.getCallBack(mContext, stringObjectMap, new BaseCallBackListener<ServerData>() {

            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    final CategoryBean categoryBean = JSONUtil.TransformSingleBean(serverData.data, CategoryBean.class);
                    if (categoryBean != null && categoryBean.getIs_show_alert().equals("1")) {
                        //弹窗曝光统计
                        YmStatistics.getInstance().tongjiApp(categoryBean.getExposure_event_params());
                        DialogUtils.showCategoryDialog(mContext, categoryBean, new DialogUtils.CallBack3() {
                            @Override
                            public void onItemClick(int position, CategoryAdapter adapter) {
                                getUpdateexCludetao(categoryBean, id);
                                //弹窗点击埋点
                                YmStatistics.getInstance().tongjiApp(categoryBean.getTao_list().get(adapter.getmCount()).get(position).getEvent_params());
                                Intent intent1 = new Intent(mContext, TaoDetailActivity.class);
                                intent1.putExtra("id", categoryBean.getTao_list().get(adapter.getmCount()).get(position).getId());
                                intent1.putExtra("source", "0");
                                intent1.putExtra("objid", "0");
                                mContext.startActivity(intent1);
                            }

                            @Override
                            public void onSee(CategoryAdapter adapter, TextView tv_toggle_look) {
                                if (adapter.getmCount() == 2) {
                                    adapter.updata(categoryBean.getTao_list().get(0), 0);
                                } else {
                                    adapter.updata(categoryBean.getTao_list().get(adapter.getmCount() + 1), adapter.getmCount() + 1);
                                }
                                if (adapter.getmCount() == 2) {
                                    tv_toggle_look.setText("重新查看");
                                } else {
                                    tv_toggle_look.setText("换一批");
                                }
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends board_id and list_source "1" only when the bean's alert_type is "1"; an empty or
     * different type sends nothing, and the response is ignored.
     */
    private void getUpdateexCludetao(CategoryBean mHalfCityDialogBean, String id) {
        if (!TextUtils.isEmpty(mHalfCityDialogBean.getAlert_type()) && mHalfCityDialogBean.getAlert_type().equals("1")) {
            final UpDateexCludetaoApi upDateexCludetaoApi = new UpDateexCludetaoApi();
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("board_id", id);
            objectMap.put("list_source", "1");
            upDateexCludetaoApi.getCallBack(mContext, objectMap, new BaseCallBackListener() {
                @Override
                public void onSuccess(Object o) {
                }
            });
        }
    }

    //-----------------------------------购物车红点 start-----------------------------------
    public void setCartNum(TextView tv) {
        // Reads the stored "cart_number", defaulting to "0". The badge shows only a non-empty
        // value other than "0": "3" shows 3, while "" or "0" hides it.
        String cart_number = Cfg.loadStr(mContext, "cart_number", "0");
        if (!TextUtils.isEmpty(cart_number) && !"0".equals(cart_number)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(cart_number);
        } else {
            tv.setVisibility(View.GONE);
        }
    }
    //-----------------------------------购物车红点end-----------------------------------

}
