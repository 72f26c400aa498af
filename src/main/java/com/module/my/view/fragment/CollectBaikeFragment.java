/*
 * Shows the signed-in user's collected encyclopedia entries in a load-more list: a tap opens the
 * entry's detail screen, and a long press asks for confirmation and then cancels the collection.
 * onActivityCreated reads the uid, creates the request object and calls initList. initList
 * requests page 1 and attaches the list listeners. Each successful response advances mCurPage,
 * then either builds the adapter (first response) or appends to it. A page with fewer than 20
 * entries sets isNoMore, which stops further requests. Cancelling removes the entry from the
 * adapter's list at once and sends a type "5" cancel request whose response is ignored.
 */
package com.module.my.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.loadmore.LoadMoreListView;
import com.module.base.refresh.loadmore.LoadMoreListener;
import com.module.commonview.activity.BaikeFourActivity671;
import com.module.commonview.module.api.CancelCollectApi;
import com.module.my.controller.adapter.BaikeItemAdapter;
import com.module.my.model.api.CollectBaikeApi;
import com.module.my.model.bean.BaikeItemData;
import com.module.other.other.EmptyUtils;
import com.quicklyack.constant.FinalConstant;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectBaikeFragment extends Fragment {

    /**
     * Tag for the Log.e traces of list sizes and click positions.
     */
    private final String TAG = "CollectBaikeFragment";

    /**
     * Set in onActivityCreated; used as the request context and to post UI updates through
     * runOnUiThread.
     */
    private Activity mContext;

    /**
     * Read in onActivityCreated and again in onStart; sent as "id" in page requests and as "uid"
     * in cancel requests.
     */
    private String uid;
    private LoadMoreListView mlist;
    private BaikeItemAdapter baikeItemAdapter;
    /**
     * Number of the next page to request; it starts at 1 and is incremented only inside onSuccess.
     */
    private int mCurPage = 1;
    private CollectBaikeApi collectBaikeApi;
    /**
     * Holds only the most recently received page; the full loaded list is kept by the adapter.
     */
    private List<BaikeItemData> lvBaikeData = new ArrayList<>();
    /**
     * Reused for every page request; each call overwrites its "id" and "page" keys.
     */
    private HashMap<String, Object> collectBaikeMap = new HashMap<>();
    private LinearLayout nodataTv;
    /**
     * Turns true once a page comes back with fewer than 20 entries and is never reset here, so
     * from then on load-more only ends the footer.
     */
    private boolean isNoMore = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views found here are used by initList, which onActivityCreated calls after this
        // method.
        View rootView = inflater.inflate(R.layout.fragment_collect_san_550,
                container, false);

        nodataTv = (LinearLayout) rootView.findViewById(R.id.my_collect_post_tv_nodata);
        mlist = (LoadMoreListView) rootView.findViewById(R.id.collect_san_list);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext and collectBaikeApi must be set before initList, because its first request uses
        // both at once.
        mContext = getActivity();
        collectBaikeApi = new CollectBaikeApi();
        if (isAdded()) {
            uid = Utils.getUid();
        }
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); //统计页面
        StatService.onResume(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onActivityCreated, so the first page request uses the uid read there;
        // this refreshes it for later requests.
        uid = Utils.getUid();
    }

    /**
     * 初始化列表：加载收藏的百科并设置列表监听。
     */
    @SuppressWarnings("deprecation")
    void initList() {

        // The first page is requested before the listeners are attached; the response arrives
        // asynchronously.
        lodHotIssueData();

        mlist.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isNoMore) {
                    lodHotIssueData();
                } else {
                    mlist.loadMoreEnd();
                }
            }
        });
        // Returning true consumes the long press, so the item click listener does not also fire
        // for it.
        mlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                DeleteDialog(i);
                return true;
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Rapid repeated taps are ignored so the detail screen is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                String name = "", url = "", id_baike = "", shareurl = "", sharetitle = "";
                List<BaikeItemData> baikeItemData = baikeItemAdapter.getmBaikeItemData();
                Log.e(TAG, "baikeItemData === " + baikeItemData.size());
                Log.e(TAG, "pos === " + position);
                // A position equal to the entry count, one past the last entry (for example 20
                // when 20 entries are loaded), has no entry behind it and is skipped.
                if (position != baikeItemData.size()) {
                    name = baikeItemData.get(position).getTitle();
                    id_baike = baikeItemData.get(position).get_id();
                    // The detail URL is the BAIKE_FOR prefix followed by the entry id.
                    url = FinalConstant.BAIKE_FOR + id_baike;
                    shareurl = baikeItemData.get(position).getShareurl();
                    sharetitle = baikeItemData.get(position).getSharetitle();

                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("url", url);
                    intent.putExtra("id", id_baike);
                    intent.putExtra("shareurl", shareurl);
                    intent.putExtra("sharetitle", sharetitle);
                    intent.setClass(mContext, BaikeFourActivity671.class);
                    startActivity(intent);
                }
            }
        });
    }


    /* 加载数据 */
    void lodHotIssueData() {
        collectBaikeMap.put("id", uid);
        collectBaikeMap.put("page", mCurPage + "");
        collectBaikeApi.getCallBack(mContext, collectBaikeMap, new BaseCallBackListener<List<BaikeItemData>>() {
            @Override
            public void onSuccess(List<BaikeItemData> baikeData) {
                // The page number is advanced before the UI update, so after page 1 arrives the
                // next load asks for page 2.
                mCurPage++;
                lvBaikeData = baikeData;
                // The callback may run off the main thread, and views may only be touched on it.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first response creates the adapter from its page; later pages are
                        // appended with addData.
                        if (baikeItemAdapter == null) {
                            baikeItemAdapter = new BaikeItemAdapter(getActivity(), lvBaikeData);
                            mlist.setAdapter(baikeItemAdapter);
                        } else {
                            baikeItemAdapter.addData(lvBaikeData);
                            baikeItemAdapter.notifyDataSetChanged();
                        }
                        Log.e(TAG, "lvBaikeData.size() === " + lvBaikeData.size());
                        // A short page marks the end: 7 entries set isNoMore. A full page of 20
                        // allows one more request, and if that returns 0 entries the end is
                        // reached then.
                        if (lvBaikeData.size() < 20) {
                            isNoMore = true;
                            // With no entry loaded at all, the no-data view shows and the list hides.
                            if (EmptyUtils.isEmpty(baikeItemAdapter.getmBaikeItemData())) {
                                nodataTv.setVisibility(View.VISIBLE);
                                mlist.setVisibility(View.GONE);
                            }
                        }
                        // loadMoreEnd stops the footer for good; loadMoreComplete lets the next
                        // scroll trigger another load.
                        if (isNoMore) {
                            mlist.loadMoreEnd();
                        } else {
                            mlist.loadMoreComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * pos is the row position from the long press and indexes the adapter's list.
     */
    private void DeleteDialog( int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("      确定取消对该百科的收藏？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Works on the adapter's list, which holds every loaded page, not just the last
                // one in lvBaikeData.
                List<BaikeItemData> baikeItemData = baikeItemAdapter.getmBaikeItemData();
                // The id is read before the row is removed, while pos still points to it.
                String id = baikeItemData.get(pos).get_id();
                deleteCollect(id);
                baikeItemData.remove(pos);
                if (lvBaikeData.equals("") || lvBaikeData == null) {
                    nodataTv.setVisibility(View.VISIBLE);
                }
                // When the last row is removed, the list is hidden and the no-data view is shown.
                if (baikeItemData.isEmpty()) {
                    nodataTv.setVisibility(View.VISIBLE);
                    mlist.setVisibility(View.GONE);
                }
                baikeItemAdapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // With this setting, touching outside the dialog does not dismiss it.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Sends uid, objid and type "5"; the response is ignored because the caller has already
     * removed the row.
     */
    void deleteCollect(String objId) {
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("uid", uid);
        stringObjectMap.put("objid", objId);
        stringObjectMap.put("type", "5");


        cancelCollectApi.getCallBack(mContext, stringObjectMap, new BaseCallBackListener() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page statistic started in onResume under the same "MainScreen" name.
        MobclickAgent.onPageEnd("MainScreen");
        StatService.onPause(getActivity());
    }

}
