/*
 * Lists the user's collected posts in a paged load-more list and lets the user open entries or
 * remove them from the collection. onActivityCreated builds the API and the loading dialog.
 * initList then fetches page one and wires the load-more, click and long-press listeners. Each
 * lodBBsListData550 call requests the current page and advances mCurPage on success. It then
 * creates or appends to the adapter on the UI thread. A page with fewer than 20 items sets
 * isNoMore and stops further paging. A long press opens a confirm dialog that sends the cancel
 * request and removes the item locally.
 */
package com.module.my.view.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.module.commonview.module.api.CancelCollectApi;
import com.module.community.controller.adapter.BBsListAdapter;
import com.module.community.model.bean.BBsListData550;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.CollectBBsApi;
import com.module.other.other.EmptyUtils;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.aframe.ui.ViewInject;

/*
 * 收藏的帖子
 * */
public class CollectBBsFragment extends Fragment {

    private final String TAG = "CollectBBsFragment";
    private LoadMoreListView mlist;
    private Activity mContext;
    private String uid;
    private LoadingProgress mDialog;
    /**
     * The next page to request, starting at 1. It advances only inside onSuccess, so a request
     * that never succeeds leaves the same page to be asked for again.
     */
    private int mCurPage = 1;
    /**
     * Set once a page comes back with fewer than 20 items and never reset, so later load-more
     * triggers only end the loader.
     */
    private boolean isNoMore = false;
    private LinearLayout nodataTv;
    private BBsListAdapter bbsListAdapter;
    /**
     * Replaced by each page's result in onSuccess. The full list on screen is the adapter's
     * getmHotIssues list.
     */
    private List<BBsListData550> lvBBslistData = new ArrayList<>();
    private CollectBBsApi collectBBsApi;
    /**
     * Reused for every page request; each call overwrites type, id and page before sending.
     */
    private HashMap<String, Object> collectBBsMap = new HashMap<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup Container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_san_550, Container, false);
        nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata);
        mlist = (LoadMoreListView) view.findViewById(R.id.collect_san_list);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // uid is read here because initList sends the first request before onStart runs and reads
        // it again.
        if (isAdded()) {
            uid = Utils.getUid();
        }
        collectBBsApi = new CollectBBsApi();
        mDialog = new LoadingProgress(mContext);
        // Must come after collectBBsApi and mDialog are created, since initList starts the loader
        // and sends a request at once.
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen"); // 统计页面
        StatService.onResume(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes uid each time the fragment starts, so later page and cancel requests use the
        // current user id.
        uid = Utils.getUid();
    }

    void initList() {
        mDialog.startLoading();
        lodBBsListData550();

        mlist.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isNoMore) {
                    lodBBsListData550();
                } else {
                    mlist.loadMoreEnd(); // 结束加载更多
                }
            }
        });

        mlist.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning true consumes the long press, so the item click listener is not also
                // triggered.
                DeleteDialog(position);

                return true;
            }
        });
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos,
                                    long id) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Positions equal to the list size fall past the data rows and are ignored.
                if (pos != bbsListAdapter.getmHotIssues().size()) {
                    String appmurl = bbsListAdapter.getmHotIssues().get(pos).getAppmurl();
                    if (appmurl.length() > 0) {

                        // An askorshare value of "404" marks a deleted post: a toast is shown
                        // instead of opening it.
                        if ("404".equals(bbsListAdapter.getmHotIssues().get(pos).getAskorshare())) {
                            ViewInject.toast("该帖子已被删除");
                        } else {
                            String q_id = bbsListAdapter.getmHotIssues().get(pos).getQ_id();
                            // Navigation uses only the appmurl, passed with "0" for the other two
                            // arguments.
                            WebUrlTypeUtil.getInstance(getActivity()).urlToApp(appmurl, "0", "0");
                        }
                    }
                }
            }
        });
    }

    void lodBBsListData550() {
        // deleteCollect sends the same type value "2" when it cancels a collection.
        collectBBsMap.put("type", "2");
        collectBBsMap.put("id", uid);
        collectBBsMap.put("page", mCurPage + "");
        collectBBsApi.getCallBack(mContext, collectBBsMap, new BaseCallBackListener<List<BBsListData550>>() {
            @Override
            public void onSuccess(List<BBsListData550> bbsListData550s) {
                // Advanced before the UI update, so the next load-more asks for the following
                // page.
                mCurPage++;


                lvBBslistData = bbsListData550s;
                // All view and adapter changes are posted to the UI thread, because the callback
                // is not assumed to run there.
                mContext.runOnUiThread(new Runnable() {
                    public void run() {
                        mDialog.stopLoading();
                        // The first page creates the adapter over that page's list; later pages
                        // are appended through add, then notifyDataSetChanged.
                        if (bbsListAdapter == null) {
                            bbsListAdapter = new BBsListAdapter(mContext, lvBBslistData);
                            mlist.setAdapter(bbsListAdapter);

                        } else {
                            bbsListAdapter.add(lvBBslistData);
                            bbsListAdapter.notifyDataSetChanged();
                        }
                        Log.e(TAG, "lvBBslistData.size() === " + lvBBslistData.size());

                        // A page with fewer than 20 items is treated as the last. For example,
                        // pages of 20, 20 and 7 load three times and then end. If the adapter then
                        // holds nothing, the empty view replaces the list.
                        if (lvBBslistData.size() < 20) {
                            isNoMore = true;
                            if (EmptyUtils.isEmpty(bbsListAdapter.getmHotIssues())) {
                                nodataTv.setVisibility(View.VISIBLE);
                                mlist.setVisibility(View.GONE);
                            }
                        }

                        // Ends load-more when no pages remain; otherwise marks this load as
                        // finished so another can start.
                        if (isNoMore) {
                            mlist.loadMoreEnd();// 结束加载更多
                        } else {
                            mlist.loadMoreComplete();
                        }
                    }
                });

            }
        });
    }

    private void DeleteDialog(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("      确定取消对帖子的收藏？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The id is read before removal so the cancel request names the tapped post. The
                // removal is local and does not wait for the server reply.
                String q_id = bbsListAdapter.getmHotIssues().get(pos).getQ_id();
                deleteCollect(q_id);
                bbsListAdapter.getmHotIssues().remove(pos);
                if (lvBBslistData == null || lvBBslistData.equals("")) {
                    nodataTv.setVisibility(View.VISIBLE);
                }
                // The list can only become empty here when its single remaining item, at position
                // 0, was removed. In that case the empty view replaces the list.
                if (bbsListAdapter.getmHotIssues().isEmpty()) {
                    if (pos == 0) {
                        nodataTv.setVisibility(View.VISIBLE);
                        mlist.setVisibility(View.GONE);
                    }
                }
                bbsListAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Sends the cancel request for one post under the current uid with type "2". The success
     * callback does nothing, so the screen relies on the local removal in DeleteDialog.
     */
    void deleteCollect(final String q_id) {
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("objid", q_id);
        map.put("type", "2");
        cancelCollectApi.getCallBack(mContext, map, new BaseCallBackListener() {
            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen"); // 统计页面
        StatService.onPause(getActivity());
    }

}
