/*
 * Opens a channel page for up to three levels of category ids passed in the intent. initView
 * stores the ids, title and caller source, then asks ChannelCategoryApi about a popup for the most
 * specific id returned by getChannelId. A shown popup logs its exposure and clicks, reports the
 * board through UpDateexCludetaoApi and opens the chosen item's detail screen. initData builds the
 * bean from the stored fields and places ChannelBottomFragment in the content area, so it relies
 * on initView having read them.
 */
package com.module.home.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.CategoryAdapter;
import com.module.commonview.utils.DialogUtils;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.fragment.ChannelBottomFragment;
import com.module.home.model.api.ChannelCategoryApi;
import com.module.home.model.api.UpDateexCludetaoApi;
import com.module.home.model.bean.CategoryBean;
import com.module.home.model.bean.ProjectDetailsBean;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

public class ChannelPartsActivity extends YMBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_parts;
    }

    /**
     * Category ids from most general to most specific; any of them may be null or empty, and
     * getChannelId picks among them.
     */
    public String one_id;
    public String two_id;
    public String three_id;
    public String title;
    public String homeSource;
    public ChannelBottomFragment channelBottomFragment;

    @Override
    protected void initView() {
        one_id = getIntent().getStringExtra("one_id");
        two_id = getIntent().getStringExtra("two_id");
        three_id = getIntent().getStringExtra("three_id");
        title = getIntent().getStringExtra("title");
        homeSource = getIntent().getStringExtra("home_source");//前一个界面埋点传过来的source，可能为null
        //弹窗
        categoryDialog();

    }

    private void categoryDialog() {
        ChannelCategoryApi channelCategoryApi = new ChannelCategoryApi();
        Map<String, Object> stringObjectMap = new HashMap<>();
        // board_id is the most specific non-empty id, or "" if none is set.
        stringObjectMap.put("board_id", getChannelId());
        channelCategoryApi.getCallBack(mContext, stringObjectMap, new BaseCallBackListener<ServerData>() {

            @Override
            public void onSuccess(ServerData serverData) {
                if ("1".equals(serverData.code)) {
                    final CategoryBean categoryBean = JSONUtil.TransformSingleBean(serverData.data, CategoryBean.class);
                    // The popup appears only when the code is "1", the bean parses, and
                    // is_show_alert is "1".
                    if (categoryBean != null && categoryBean.getIs_show_alert().equals("1")) {
                        //弹窗曝光统计
                        YmStatistics.getInstance().tongjiApp(categoryBean.getExposure_event_params());
                        DialogUtils.showCategoryDialog(mContext, categoryBean, new DialogUtils.CallBack3() {
                            @Override
                            public void onItemClick(int position, CategoryAdapter adapter) {
                                // Uses the same board id as the popup request; the report is sent
                                // only for alert_type "1".
                                getUpdateexCludetao(categoryBean, getChannelId());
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

    private void getUpdateexCludetao(CategoryBean mHalfCityDialogBean, String id) {
        if (!TextUtils.isEmpty(mHalfCityDialogBean.getAlert_type()) && mHalfCityDialogBean.getAlert_type().equals("1")) {
            final UpDateexCludetaoApi upDateexCludetaoApi = new UpDateexCludetaoApi();
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("board_id", id);
            objectMap.put("list_source", "1");
            // The response is ignored; this request only reports the board with list_source "1".
            upDateexCludetaoApi.getCallBack(mContext, objectMap, new BaseCallBackListener() {
                @Override
                public void onSuccess(Object o) {
                }
            });
        }
    }


    @Override
    protected void initData() {
        ProjectDetailsBean  mProjectDetailsBean = new ProjectDetailsBean();
        mProjectDetailsBean.setOneLabelId(one_id);
        mProjectDetailsBean.setTwoLabelId(two_id);
        // three_id is passed as the four-label id, while one_id and two_id fill the first and
        // second levels.
        mProjectDetailsBean.setFourLabelId(three_id);
        mProjectDetailsBean.setTitle(title);
        mProjectDetailsBean.setHomeSource(homeSource);

        channelBottomFragment = ChannelBottomFragment.newInstance(mProjectDetailsBean);
        setActivityFragment(R.id.parts_channel_fragment, channelBottomFragment);
    }


    /**
     * Checks three_id, then two_id, then one_id, and returns the first non-empty one. For example,
     * one_id "5", two_id "" and three_id null give "5", and all empty give "".
     */
    public String getChannelId() {
        String channel_id = "";
        if (!TextUtils.isEmpty(three_id)) {
            channel_id = three_id;
        } else {
            if (!TextUtils.isEmpty(two_id)) {
                channel_id = two_id;
            } else {
                if (!TextUtils.isEmpty(one_id)) {
                    channel_id = one_id;
                }
            }
        }
        return channel_id;
    }
}
