/*
 * Shows a paged list of doctors for one category and city, and opens a doctor's detail screen on
 * tap. The category id is picked from an array by position. onCreate makes the API client,
 * onActivityCreated takes the activity and builds the loading dialog, and onStart reads the
 * arguments and calls initList, which starts the first load; the list's bottom listener asks for
 * more. Each API response is stored in a field and signalled to a Handler, with message 1 for the
 * first page or 2 for a further page. The Handler then sets a new adapter or appends to the
 * current one.
 */
package com.module.doctor.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.adapter.DoctorListAdpter;
import com.module.doctor.controller.api.DoctorListApi;
import com.module.doctor.model.bean.DocListData;
import com.module.home.view.LoadingProgress;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.view.DropDownListView;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoctorListFragment extends ListFragment

{

    private final String TAG = "DoctorListFragment";
    private DropDownListView mlist;
    private Activity mCotext;
    private Handler mHandler;
    /**
     * Number of the last page loaded; a load-more asks for the page after it. It only advances
     * after a load-more response, never after the first load.
     */
    private int mCurPage = 1;
    private LoadingProgress mDialog;
    private View headViewLine;
    private int position;
    private String partIds;
    private DoctorListAdpter hotAdpter;
    /**
     * Rows of the first page; item clicks look up the tapped doctor here.
     */
    private List<DocListData> lvHotIssueData = new ArrayList<DocListData>();
    /**
     * Latest load-more batch, set just before message 2 is sent and read by the Handler.
     */
    private List<DocListData> lvHotIssueMoreData = new ArrayList<DocListData>();
    private String[] part2Id;
    /**
     * Category id sent as cateid; onStart replaces it with the entry of part2Id at position.
     */
    private String id = " ";
    private RelativeLayout back;
    private LinearLayout docText;
    private String mCity  ="";
    private LinearLayout nodataTv;
    private HashMap<String, Object> lodHotIssueDatMap = new HashMap<>();
    private DoctorListApi mDctorListApi;

    /**
     * The Bundle keys here must match the ones onStart reads back; position must be a valid index
     * into part2Id.
     */
    public static DoctorListFragment newInstance(int position, String[] part2Id,String mCity) {
        DoctorListFragment f = new DoctorListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putStringArray("part2Id", part2Id);
        args.putString("city", mCity);
        f.setArguments(args);
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_doctor_list, container, false);
        nodataTv = (LinearLayout) view.findViewById(R.id.my_collect_post_tv_nodata1);
        return view;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDctorListApi = new DoctorListApi();
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        mCotext = getActivity();
        mDialog = new LoadingProgress(mCotext);
    }



    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each return to the fragment rereads the arguments and reloads
        // page one; it relies on onActivityCreated having already set mCotext and mDialog.
        position = getArguments().getInt("position");
        part2Id = getArguments().getStringArray("part2Id");
        mCity = getArguments().getString("city");
        partIds = part2Id[position];
        id=partIds;
        mlist = (DropDownListView) getListView();
        initList();

    }

    void initList() {

        LayoutInflater mInflater = getLayoutInflater(null);
        // The null check keeps the header from being added a second time when initList runs again
        // on a later onStart.
        if (headViewLine == null) {
            headViewLine = mInflater.inflate(R.layout.head_line, null);
            mlist.addHeaderView(headViewLine);
        }

        mHandler = getHandler();

        // The dialog is stopped only in the Handler's message 1 branch, after the first page
        // arrives.
        mDialog.startLoading();
        lodHotIssueData(true);

        mlist.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /* 加载更多 */
                lodHotIssueData(false);
            }
        });

        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // position 0 is the header line
                if (position == 0) {
                    return;
                }
                // Subtracting one skips the header row, so a tap at position 3 reads the doctor at
                // index 2.
                String user_id = lvHotIssueData.get(
                        position - 1).getUser_id();
                String name = lvHotIssueData.get(
                        position - 1).getUsername();
                Intent mIntent = new Intent();
                mIntent.putExtra("docId", user_id);
                mIntent.putExtra("docName", name);
                mIntent.putExtra("partId", partIds);

                mIntent.setClass(getActivity(),
                        DoctorDetailsActivity592.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * A first load (isDonwn true) resets mCurPage to 1 and asks for page 1. A load-more asks for
     * mCurPage + 1 and moves mCurPage forward only when its response arrives. Example: after the
     * first page mCurPage is 1, so the next load-more requests page 2 and sets mCurPage to 2 on
     * success; the one after that requests page 3.
     */
    private void lodHotIssueData(final boolean isDonwn) {

        if (isDonwn) {
            mCurPage = 1;
        }
        lodHotIssueDatMap.put("cateid", id);
        lodHotIssueDatMap.put("page", "" + (isDonwn ? mCurPage : mCurPage + 1));
        lodHotIssueDatMap.put("city", mCity);

        lodHotIssueDatMap.put("sort", "1");
        lodHotIssueDatMap.put("kind", "0");

        // Results are only stored here and handed to the Handler, which does all the view work.
        mDctorListApi.getCallBack(mCotext, lodHotIssueDatMap, new BaseCallBackListener<ArrayList<DocListData>>() {

            @Override
            public void onSuccess(ArrayList<DocListData> homeHotIssueDatas) {
                if (isDonwn) {
                    // The first page is applied only while mCurPage is still 1; if a load-more
                    // response has advanced it in the meantime, this result is dropped.
                    if (mCurPage == 1) {
                        lvHotIssueData = homeHotIssueDatas;
                        mHandler.obtainMessage(1).sendToTarget();
                    }

                } else {
                    mCurPage++;
                    lvHotIssueMoreData = homeHotIssueDatas;
                    mHandler.obtainMessage(2).sendToTarget();
                }

            }

        });


    }

    @SuppressLint("HandlerLeak")
    private Handler getHandler() {

        return new Handler() {
            @SuppressLint({"NewApi", "SimpleDateFormat"})
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 1:

                        // For a non-empty first page, the adapter is set only while the fragment
                        // is attached, since getActivity returns null otherwise.
                        if (lvHotIssueData != null
                                && lvHotIssueData.size() > 0) {

                            mDialog.stopLoading();

                            if (getActivity() != null) {

                                hotAdpter = new DoctorListAdpter(getActivity(), lvHotIssueData);
                                setListAdapter(hotAdpter);

                            }
                            mlist.onBottomComplete();
                        } else {
                            // A null or empty first page hides the list and shows the no-data view
                            // instead.
                            mDialog.stopLoading();
                            nodataTv.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
                        }
                        break;

                    case 2:
                        // A non-empty batch is appended to the existing adapter, so message 1 must
                        // have created that adapter first.
                        if (lvHotIssueMoreData != null && lvHotIssueMoreData.size() > 0) {

                            hotAdpter.add(lvHotIssueMoreData);
                            hotAdpter.notifyDataSetChanged();
                            mlist.onBottomComplete();
                        } else {
                            // An empty batch ends paging: no further bottom loads are offered and
                            // the footer is kept shown.
                            mlist.setHasMore(false);
                            mlist.setShowFooterWhenNoMore(true);
                            mlist.onBottomComplete();
                        }
                        break;
                    default:
                        break;
                }
            };
        };
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Page timing starts here under a fixed page name and is closed by onPageEnd in onPause.
        MobclickAgent.onPageStart("MainScreen"); //统计页面
        StatService.onResume(getActivity());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen"); // （仅有Activity的应用中SDK自动调用，不需要单独写）保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        StatService.onPause(getActivity());
    }
}
