/*
 * Lets the user pick items, list them side by side and open a comparison web page for two to five
 * of them. The selected ids live in selectDatas_contrast, and matching tick records (id plus tick
 * time) live in tickDataList, wrapped by tickDataInfo. Ids arrive from the launch intent,
 * onNewIntent, SearchProjectActivity results and EventBus messages. Each change ends in loadData,
 * which posts the ids and ticks through TaoPKApi and fills a horizontal RecyclerView. Deleting an
 * entry goes through a confirm dialog and DeleteTaoPKApi, then posts GET_SELETE_CONTRAST_DATA,
 * which this activity also receives, so the button and list reload. A bottom tab bar hosts three
 * ProjectContrastFragment730 pages.
 */
package com.module.other.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.module.api.DeleteTaoPKApi;
import com.module.api.TaoPKApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.adapter.ProjectContrastAdapter730;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.community.web.WebData;
import com.module.community.web.WebUtil;
import com.module.event.MsgEvent;
import com.module.other.fragment.ProjectContrastFragment730;
import com.module.other.module.bean.TickData;
import com.module.other.module.bean.TickDataInfo;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.EmptyUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.entity.TaoPKBean;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.kymjs.aframe.utils.SystemTool;
import org.xutils.common.util.DensityUtil;

/**
 * @description 项目对比
 */
public class ProjectContrastActivity730 extends YMBaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    @BindView(R.id.ll_contrast)
    LinearLayout ll_contrast;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    //底部按钮栏
    @BindView(R.id.tl)
    CommonTabLayout tl;
    //无数据
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Appended to in setBottomTab without clearing, so a second call would add duplicate tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //Bottom将显示的数据
    private String[] mTitles = {"浏览历史", "我的购物车", "我的收藏",};
    /**
     * One fragment per title, created with 1-based keys "1" to "3".
     */
    private ArrayList<Fragment> mFragments;
    //标识当前是哪个tab 1：表示浏览历史  2：表示购物车  3：表示收藏
    public static List<String> tabList = new ArrayList<>();
    /**
     * 1-based index, as a string, of the tab the user last selected.
     */
    private String curTag = "0";
    /**
     * Shared statically and set to true in initView.
     */
    public static boolean isFirstInitTab;
    private List<String> selectDatas = new ArrayList<>();
    /**
     * Ordered selected ids. Entries added through getSelectDatasContrast are trimmed and never
     * duplicated. Its toString with brackets stripped gives the "12, 34" form used in requests and
     * the comparison URL.
     */
    private List<String> selectDatas_contrast = new ArrayList<>();
    private List<String> selectDatas_delete = new ArrayList<>();
    private NordaRelDialog nordaRelDialog;
    private DeleteDialogClickListener deleteDialogClickListener;
    /**
     * Codes carried by MsgEvent; onEventMainThread dispatches on GET_SELETE_CONTRAST_DATA,
     * DELETE_CUR, TAB_LIST and TICK_DATA.
     */
    public static final int GET_SELETE_CONTRAST_DATA = 10001;
    public static final int DELETE_CUR = 10005;
    public static final int DELETE_UPDATA_CONTRASTlIST = 10007;
    public static final int MY_CONTRAST_DATA = 10008;
    public static final int TAB_LIST = 10009;
    public static final int TICK_DATA = 10011;
    private ProjectContrastAdapter730 projectContrastAdapter730;
    private String tao_id;
    private String tao_source;
    private String index;
    /**
     * Page sent with every load; nothing in this class changes it from 1.
     */
    private int mDataPage = 1;
    /**
     * Adapter position of the item waiting for delete confirmation. The dialog's confirm button
     * and the delete callback both read it.
     */
    private int curPos = 0;
    private TaoPKApi taoPKApi;
    private DeleteTaoPKApi deleteTaoPKApi;
    /**
     * Latest list returned by the server, handed to the adapter in setRecycleView.
     */
    private List<TaoPKBean.TaoListBean> tao_list;
    private TaoPKBean taoPK;
    /**
     * setTickData hands tickDataList to this holder after each add; loadData serializes its data
     * as tick_data.
     */
    private TickDataInfo tickDataInfo;
    private List<TickData> tickDataList;
    private List<TaoPKBean.TaoListBean> taoPK_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_contrast730;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // creation paths.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused, new ids are merged into the current selection rather than
        // replacing it. The bottom tabs are not rebuilt, so a new index does not change the tab.
        tao_id = intent.getStringExtra("sku_id");
        tao_source = intent.getStringExtra("tao_source");
        index = intent.getStringExtra("index");
        getSelectDatasContrast(tao_id);
        // Posting to GET_SELETE_CONTRAST_DATA makes this activity's own handler refresh the button
        // and reload the list with a fresh adapter.
        EventBus.getDefault().post(new MsgEvent<>(GET_SELETE_CONTRAST_DATA, selectDatas_contrast));
    }

    /**
     * 进入ProjectContrastActivity730 的 Invoke的统一入口
     */
    public static void invoke(Context context, String tao_id, String tao_source) {
        // No "index" extra is set, so setBottomTab opens on the first tab.
        Intent intent = new Intent(context, ProjectContrastActivity730.class);
        intent.putExtra("sku_id", tao_id);
        intent.putExtra("tao_source", tao_source);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The selection and tick containers are created before getSelectDatasContrast adds to
        // them. The intent ids are parsed before isCheckNet so the first request carries them, and
        // index is read before setBottomTab uses it.
        isFirstInitTab = true;
        selectDatas_contrast = new ArrayList<>();
        tickDataInfo = new TickDataInfo();
        tickDataList = new ArrayList<>();
        int statusHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        ((ViewGroup.MarginLayoutParams) rl.getLayoutParams()).topMargin = statusHeight;
        nordaRelDialog = new NordaRelDialog(mContext, "好东西很抢手，确定要删除？", "再想想", "删除");
        deleteDialogClickListener = new DeleteDialogClickListener();
        nordaRelDialog.setBtnClickListener(deleteDialogClickListener);
        tao_id = getIntent().getStringExtra("sku_id");
        tao_source = getIntent().getStringExtra("tao_source");
        index = getIntent().getStringExtra("index");
        getSelectDatasContrast(tao_id);
        isCheckNet();
        setMultiOnClickListener(iv_back, ll_add, ll_contrast);
        setBottomTab();
    }

    @Override
    protected void initData() {
    }

    //删除对话框
    private class DeleteDialogClickListener implements NordaRelDialog.BtnClickListener {

        @Override
        public void leftBtnClick() {
            nordaRelDialog.dismiss();
        }

        @Override
        public void rightBtnClick() {
            // Sends the pk_id of the item at curPos. The local selection changes only after the
            // server answers with success.
            deleteProjectContrast(projectContrastAdapter730.getmTao().get(curPos).getPk_id() + "");
            nordaRelDialog.dismiss();
        }
    }

    private void upUIContrastButton() {
        // Example: 1 id shows "已选1个项目" on a grey button, 3 ids give the gradient, and 6 ids go
        // grey again. The 2 to 5 range matches the checks in the ll_contrast click.
        if (selectDatas_contrast != null && selectDatas_contrast.size() > 0) {
            tv_select_num.setText("已选" + selectDatas_contrast.size() + "个项目");
            if (selectDatas_contrast.size() >= 2 && selectDatas_contrast.size() <= 5) {
                ll_contrast.setBackgroundResource(R.drawable.shape_gradient2_ff6fb7_ffbeae_22);
            } else {
                ll_contrast.setBackgroundResource(R.drawable.shape_gradient2_gary_22);
            }
            tv_select_num.setVisibility(View.VISIBLE);
        } else {
            ll_contrast.setBackgroundResource(R.drawable.shape_gradient2_gary_22);
            tv_select_num.setVisibility(View.GONE);
        }

    }


    /**
     * Example: "12, 34,12" gives "12" and "34", trimmed, and the repeated "12" is skipped. Each
     * newly added id gets a tick stamped with the current time. With null or empty input the
     * selection is unchanged, but the button is still refreshed.
     */
    private void getSelectDatasContrast(String tao_ids) {
        if (!TextUtils.isEmpty(tao_ids)) {
            List<String> stringList = Arrays.asList(tao_ids.split(","));
            for (int i = 0; i < stringList.size(); i++) {
                if (!selectDatas_contrast.contains(stringList.get(i).trim())) {
                    selectDatas_contrast.add(stringList.get(i).trim());
                    setTickData(stringList.get(i).trim());
                }
            }
        }
        upUIContrastButton();
    }

    /**
     * The first call builds the horizontal layout and adapter; later calls pass the new list to
     * upData. Callers set the adapter to null to force the build path. Both listeners are attached
     * again on every call.
     */
    private void setRecycleView() {
        if (projectContrastAdapter730 == null) {
            YMLinearLayoutManager layoutManager = new YMLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rv.setLayoutManager(layoutManager);
            projectContrastAdapter730 = new ProjectContrastAdapter730(mContext, tao_list);
            rv.setAdapter(projectContrastAdapter730);
        } else {
            projectContrastAdapter730.upData(tao_list);
        }

        projectContrastAdapter730.setOnItemClickListener(new ProjectContrastAdapter730.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores a rapid second tap so the detail page is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Statistics are sent only for items with an id, and the position is reported
                // 1-based.
                if (!TextUtils.isEmpty(projectContrastAdapter730.getmTao().get(position).getId())) {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("to_page_type", "2");
                    maps.put("to_page_id", projectContrastAdapter730.getmTao().get(position).getId());
                    YmStatistics.getInstance().tongjiApp(new EventParamData("tao_pk_select_to_tao", position + 1 + ""), maps, new ActivityTypeData("167"));
                }
                if (!TextUtils.isEmpty(projectContrastAdapter730.getmTao().get(position).getId())) {
                    Intent it = new Intent(mContext, TaoDetailActivity.class);
                    it.putExtra("id", projectContrastAdapter730.getmTao().get(position).getId());
                    it.putExtra("source", "0");
                    it.putExtra("objid", "0");
                    mContext.startActivity(it);
                }
            }
        });
        projectContrastAdapter730.setOnItemDeleteListener(new ProjectContrastAdapter730.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int pos) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // curPos is set right after show. The confirm click arrives later through the
                // dialog, so it reads the updated position.
                nordaRelDialog.show();
                curPos = pos;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add:
                // Caps the selection at five before opening the search screen. The current ids go
                // along under "taoIdList".
                if (selectDatas_contrast != null && selectDatas_contrast.size() >= 5) {
                    MyToast.nordarelToast(mContext, "最多可对比5个项目").show();
                } else {
                    Intent it = new Intent(mContext, SearchProjectActivity.class);
                    it.putStringArrayListExtra("taoIdList", (ArrayList<String>) selectDatas_contrast);
                    // Request code 0 is matched in onActivityResult together with result code
                    // SearchProjectActivity.RESULT_CONTRAST.
                    startActivityForResult(it, 0);
                }
                break;
            //点击项目PK
            case R.id.ll_contrast:
                // At least two ids are needed; a single id is rejected here even though the button
                // already looks grey.
                if (selectDatas_contrast != null && selectDatas_contrast.size() <= 1) {
                    MyToast.nordarelToast(mContext, "至少选择2个项目").show();
                    return;
                }
                if (selectDatas_contrast != null && !selectDatas_contrast.isEmpty() && selectDatas_contrast.size() > 5) {
                    MyToast.nordarelToast(mContext, "最多可对比5个项目").show();
                    return;
                }
                WebData webData = new WebData();
                // Example: ids ["12","34"] print as "[12, 34]", which is stripped to "12, 34" and
                // appended after "tao_id/".
                webData.setUrl(FinalConstant.TAOPK + "tao_id/" + StringUtils.strip(selectDatas_contrast.toString(), "[]").trim());
                webData.setTitle("项目对比");
                webData.setShowRefresh(false);
                WebUtil.getInstance().startWebActivity(mContext, webData);
                break;
        }
    }

    /**
     * 删除当前的项目pk
     */
    private void deleteProjectContrast(String tao_pk_id) {
        // A new API object is used for each delete request.
        deleteTaoPKApi = new DeleteTaoPKApi();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pk_id", tao_pk_id);
        deleteTaoPKApi.getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // On code "1", the id at curPos is removed from the selection and its tick records
                // are dropped. The broadcast then makes onEventMainThread refresh the button and
                // reload the list. The server message is shown whatever the result.
                if (serverData != null && "1".equals(serverData.code)) {
                    selectDatas_contrast.remove(projectContrastAdapter730.getmTao().get(curPos).getId().trim());
                    removeTickData(curPos);
                    EventBus.getDefault().post(new MsgEvent<>(GET_SELETE_CONTRAST_DATA, selectDatas_contrast));
                    MyToast.nordarelToast(mContext, serverData.message).show();
                } else {
                    MyToast.nordarelToast(mContext, serverData.message).show();
                }
            }
        });
    }

    /**
     * 设置底部的Tab
     */
    private void setBottomTab() {
        //Bottom设置页面的fragment
        mFragments = new ArrayList<>();
        // Keys run 1 to 3, matching the tab numbering noted on tabList.
        for (int i = 1; i < mTitles.length + 1; i++) {
            mFragments.add(ProjectContrastFragment730.newInstance("" + i, tao_id, tao_source, index));
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Pages are swapped inside the fl_change container as tabs change.
        tl.setTabData(mTabEntities, this, R.id.fl_change, mFragments);//第四个参数为tab页面
        ViewGroup.LayoutParams layoutParams = tl.getLayoutParams();
        // The bar spans 75% of the screen width and is 38dp high.
        layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.75);
        layoutParams.height = DensityUtil.dip2px(38);
        tl.setLayoutParams(layoutParams);
        tl.setIndicatorCornerRadius(1.25f);
        tl.setCurrentTab(0);
        tl.setIndicatorWidth(23);
        tl.setIndicatorHeight(3);
        // Only tab 0 gets the highlighted colour and bold face here; onTabSelect restyles all
        // titles when the user picks a tab.
        tl.getTitleView(0).setTextColor(Color.parseColor("#FF527F"));
        tl.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        if (!TextUtils.isEmpty(index)) {
            // index is 1-based: "2" selects position 1. A non-numeric value throws
            // NumberFormatException.
            tl.setCurrentTab(Integer.parseInt(index) - 1);
        } else {
            tl.setCurrentTab(0);
        }
        tabList.clear();
        for (int i = 0; i < 3; i++) {
            tabList.add(3 + "");
        }
        tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tl.setCurrentTab(position);
                // Highlights the chosen title and resets the others to the plain colour and face.
                curTag = "" + (position + 1);
                for (int i = 0; i < mTitles.length; i++) {
                    if (position == i) {
                        tl.getTitleView(position).setTextColor(Color.parseColor("#FF527F"));
                        tl.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tl.getTitleView(i).setTextColor(Color.parseColor("#333333"));
                        tl.getTitleView(i).setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }

        });

    }

    /**
     * Title-only tab entries; both icon ids are 0.
     */
    class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }


    /**
     * 有网络时加载数据，否则提示检查网络
     */
    private void isCheckNet() {
        // Without a network only a toast is shown, and the list keeps its previous state.
        if (SystemTool.checkNet(mContext)) {
            loadData();
        } else {
            MyToast.nordarelToast(mContext, "请检查网络").show();
        }
    }

    /**
     * 每次刷新获取接口的数据
     */
    private void loadData() {
        // The shared parameter map is cleared so no values carry over from an earlier request.
        taoPKApi = new TaoPKApi();
        taoPKApi.getHashMap().clear();
        taoPKApi.addData("type", "1");
        if (selectDatas_contrast != null && !selectDatas_contrast.isEmpty()) {
            // Example: with 7 ids selected only the first five are sent, as "a, b, c, d, e".
            if (tickDataInfo != null && selectDatas_contrast.size() > 5) {
                taoPKApi.addData("tao_id", StringUtils.strip(selectDatas_contrast.subList(0, 5).toString().trim(), "[]"));
            } else {
                taoPKApi.addData("tao_id", StringUtils.strip(selectDatas_contrast.toString().trim(), "[]"));
            }
        }
        taoPKApi.addData("tao_source", tao_source);
        taoPKApi.addData("page", mDataPage + "");
        // tick_data is sent only when tick records exist, as the JSON of the tick list.
        if (tickDataInfo.getData() != null && tickDataList.size() > 0) {
            taoPKApi.addData("tick_data", new Gson().toJson(tickDataInfo.getData()));
        }
        taoPKApi.getCallBack(mContext, taoPKApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                if (serverData != null && "1".equals(serverData.code)) {
                    if (mContext != null) {
                        taoPK = JSONUtil.TransformSingleBean(serverData.data, TaoPKBean.class);
                        tao_list = taoPK.getTao_list();
                        // The null-adapter branch runs on the first load or after a caller forced
                        // a rebuild; refreshes through DELETE_CUR skip it and keep the existing
                        // ticks.
                        if (projectContrastAdapter730 == null) {
                            if (tao_list.size() == 0) {
                                MyToast.nordarelToast(mContext, "没有添加任何项目呦~").show();
                                rv.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                            } else {
                                rv.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            }
                            // Ticks are rebuilt from server items flagged tao_pk_select "1", using
                            // the server's tick_time instead of local times.
                            tickDataList.clear();
                            for (int i = 0; i < tao_list.size(); i++) {
                                if (tao_list.get(i).getTao_pk_select() != null && "1".equals(tao_list.get(i).getTao_pk_select())) {
                                    setTickData(tao_list.get(i).getId().trim(), tao_list.get(i).getTick_time().trim());
                                }
                            }
                            // With more than five local ids, the selection is replaced by the
                            // items the server flagged as selected and then broadcast again. That
                            // triggers another forced reload through onEventMainThread.
                            if (selectDatas_contrast != null && selectDatas_contrast.size() > 5) {
                                selectDatas_contrast.clear();
                                tickDataInfo.getData().clear();
                                for (int i = 0; i < tao_list.size(); i++) {
                                    if ("1".equals(tao_list.get(i).getTao_pk_select()) && !selectDatas_contrast.contains(tao_list.get(i).getId().trim())) {
                                        selectDatas_contrast.add(tao_list.get(i).getId().trim());
                                        setTickData(tao_list.get(i).getId().trim(), tao_list.get(i).getTick_time().trim());
                                    }
                                }
                                EventBus.getDefault().post(new MsgEvent<>(GET_SELETE_CONTRAST_DATA, selectDatas_contrast));
                            }
                        }
                        setRecycleView();
                    }
                } else {
                    // A failed response only shows the server message; the list and selection stay
                    // as they were.
                    MyToast.nordarelToast(mContext, serverData.message).show();
                }
            }
        });
    }

    /**
     * Records a tick with a time supplied by the server response.
     */
    private void setTickData(String id, String tick_time) {
        TickData tickData = new TickData();
        tickData.setTao_id(id);
        tickData.setTick_time(tick_time);
        tickDataList.add(tickData);
        tickDataInfo.setData(tickDataList);
    }

    private void setTickData(String id) {
        TickData tickData = new TickData();
        tickData.setTao_id(id);
        // Current time in whole seconds, zero-padded to 10 digits; for example 98765 becomes
        // "0000098765".
        tickData.setTick_time(String.format("%010d", System.currentTimeMillis() / 1000));
        tickDataList.add(tickData);
        tickDataInfo.setData(tickDataList);
    }

    /**
     * Matches tick records against the trimmed id of the adapter item at curPos, so it must run
     * before the adapter's list is replaced.
     */
    private void removeTickData(int curPos) {
        if (tickDataList != null && tickDataList.size() > 0) {
            for (int i = 0; i < tickDataList.size(); i++) {
                if (projectContrastAdapter730.getmTao().get(curPos).getId().trim().equals(tickDataList.get(i).getTao_id())) {
                    tickDataList.remove(i);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used when opening SearchProjectActivity from ll_add.
        if (requestCode == 0 && resultCode == SearchProjectActivity.RESULT_CONTRAST) {
            tao_id = data.getStringExtra("sku_id");
            tao_source = data.getStringExtra("tao_source");
            TickDataInfo tickDataInfo = data.getParcelableExtra("tick_data");
            // When no tick list is held yet, the returned holder is adopted whole. Otherwise its
            // ticks are appended, but only if some are already held.
            if (this.tickDataInfo != null && this.tickDataInfo.getData() == null && tickDataInfo.getData() != null) {
                this.tickDataInfo = tickDataInfo;
            } else {
                if (this.tickDataInfo != null && this.tickDataInfo.getData() != null && this.tickDataInfo.getData().size() > 0 && tickDataInfo.getData() != null) {
                    this.tickDataInfo.getData().addAll(tickDataInfo.getData());
                }

                if (!EmptyUtils.isEmpty(this.tickDataInfo.getData()) && this.tickDataInfo.getData().size() > 5) {
                    this.tickDataInfo.setData(this.tickDataInfo.getData().subList(0, this.tickDataInfo.getData().size()));
                }
            }
            // Returned ids are merged into the selection, and the adapter is dropped so the reload
            // rebuilds ticks and the empty state.
            getSelectDatasContrast(tao_id);
            projectContrastAdapter730 = null;
            isCheckNet();
        }
    }

    /**
     * 数据更新通知
     *
     * @param msg 消息对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msg) {
        switch (msg.getCode()) {
            //获取已选中的数据即选择了哪些项目PK
            case GET_SELETE_CONTRAST_DATA:
                // Adopts the list carried by the message; when posted from this class it is the
                // same list object. The adapter is then nulled for a full rebuild.
                selectDatas_contrast = (List<String>) msg.getData();
                upUIContrastButton();
                projectContrastAdapter730 = null;
                isCheckNet();
                break;
            case DELETE_CUR:
                String id_str = (String) msg.getData();
                // Removes a single id and reloads while keeping the adapter, so loadData goes
                // straight to upData.
                selectDatas_contrast.remove(id_str);
                upUIContrastButton();
                isCheckNet();
                break;
            case TAB_LIST:
                List<String> tabList = (List<String>) msg.getData();
                // Switches to the first tab whose entry is "1" and stops; if none is "1", the tab
                // stays as it is.
                for (int i = 0; i < tabList.size(); i++) {
                    if ("1".equals(tabList.get(i))) {
                        tl.setCurrentTab(i);
                        return;
                    }
                }
                break;
            case TICK_DATA:
                TickDataInfo tickDataInfoMsg = (TickDataInfo) msg.getData();
                // Incoming ticks are appended only when this activity already holds at least one
                // tick.
                if (this.tickDataInfo != null && this.tickDataInfo.getData() != null && this.tickDataInfo.getData().size() > 0 && tickDataInfoMsg.getData() != null) {
                    this.tickDataInfo.getData().addAll(tickDataInfoMsg.getData());
                }
                if (!EmptyUtils.isEmpty(this.tickDataInfo.getData()) && this.tickDataInfo.getData().size() > 5) {
                    this.tickDataInfo.setData(this.tickDataInfo.getData().subList(0, this.tickDataInfo.getData().size()));
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
