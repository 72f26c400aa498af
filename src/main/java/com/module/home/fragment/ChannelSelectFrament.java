/*
 * Lets the user pick one third-level label of a second-level label from a three-column grid. The
 * picked id is kept in mFour_id and written with mTwoId into the shared ProjectDetailsBean. The
 * channel then reloads through ChannelPartsActivity738.refresh or, in any other host, through a
 * ChannelBottomEvent of type 1 on EventBus. newInstance sets the fields directly and also stores
 * them as arguments, so initView can rebuild them when the fragment is recreated.
 */
package com.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.module.base.view.YMBaseFragment;
import com.module.event.ChannelBottomEvent;
import com.module.home.controller.activity.ChannelPartsActivity738;
import com.module.home.controller.adapter.ChannelSelectAdapter;
import com.module.home.model.bean.ChannelLabelData2;
import com.module.home.model.bean.ProjectDetailsBean;
import com.nordarel.xinxuan.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One second-level label's page of a channel: its third-level labels as a grid, nine at first
 * with "展开" for the rest. A tap selects the label and reloads the channel's lists for it.
 */
public class ChannelSelectFrament extends YMBaseFragment {

    /**
     * The adapter is built on this list; it is replaced only when restored from the arguments.
     */
    private List<ChannelLabelData2.ListBean> mList = new ArrayList<>();
    private ProjectDetailsBean mProjectDetailsBean;
    private String mTwoId;
    /**
     * Id of the selected label; stays "" when neither the bean's id nor a "全部" label is found.
     */
    private String mFour_id = "";
    private ChannelSelectAdapter mAdapter;

    /**
     * The labels are kept as they are, and a copy of them, the bean and the second-level id go in
     * the arguments.
     */
    public static ChannelSelectFrament newInstance(List<ChannelLabelData2.ListBean> list, ProjectDetailsBean bean, String twoId) {
        ChannelSelectFrament fragment = new ChannelSelectFrament();
        if (list != null) {
            fragment.mList = list;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", new ArrayList<>(fragment.mList));
        bundle.putParcelable("bean", bean);
        bundle.putString("two_id", twoId);
        fragment.setArguments(bundle);
        fragment.mProjectDetailsBean = bean;
        fragment.mTwoId = twoId;
        // The starting selection is worked out here, before the view exists.
        fragment.mFour_id = selectedIdOf(fragment.mList, bean);
        return fragment;
    }

    /**
     * The label of the bean's four-level id when this page holds it, else the "全部" label.
     */
    private static String selectedIdOf(List<ChannelLabelData2.ListBean> list, ProjectDetailsBean bean) {
        // e.g. with labels 全部 (id "3") and another with id "12": four-level id "12" gives "12", no
        // four-level id gives "3", and a list without "全部" gives "".
        String fourId = bean == null ? null : bean.getFourLabelId();
        String all = "";
        for (ChannelLabelData2.ListBean item : list) {
            // A match on the bean's id returns at once; otherwise the last "全部" seen is kept.
            if (!TextUtils.isEmpty(fourId) && fourId.equals(item.getId())) {
                return item.getId();
            }
            if ("全部".equals(item.getName())) {
                all = item.getId();
            }
        }
        return all;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channel_select;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // The bean and the second-level id are always read back from the arguments.
            mProjectDetailsBean = getArguments().getParcelable("bean");
            mTwoId = getArguments().getString("two_id");
            // Recreated by the system: the labels and the selected one come back from the arguments
            if (mList.isEmpty() && getArguments().getSerializable("list") != null) {
                // Unchecked cast; the arguments hold the ArrayList copy made in newInstance.
                mList = (List<ChannelLabelData2.ListBean>) getArguments().getSerializable("list");
                mFour_id = selectedIdOf(mList, mProjectDetailsBean);
            }
        }
    }

    @Override
    protected void initData(View view) {
        RecyclerView recycler = view.findViewById(R.id.channel_select_recycler);
        final TextView more = view.findViewById(R.id.channel_select_more);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new ChannelSelectAdapter(mContext, mList, mProjectDetailsBean);
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChannelSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, ChannelLabelData2.ListBean listBean) {
                // The id is set on the adapter and the bean before the host is told, so the bean
                // already holds the new second- and four-level ids.
                mFour_id = listBean.getId();
                mAdapter.setSelect(mFour_id);
                mProjectDetailsBean.setTwoLabelId(mTwoId);
                mProjectDetailsBean.setFourLabelId(mFour_id);
                if (getActivity() instanceof ChannelPartsActivity738) {
                    ((ChannelPartsActivity738) getActivity()).refresh();
                } else {
                    EventBus.getDefault().post(new ChannelBottomEvent<ProjectDetailsBean>(1, mProjectDetailsBean));
                }
            }
        });
        // The toggle shows only with more than nine labels; each tap flips the adapter's flag,
        // redraws the grid and swaps the text between "展开" and "收起".
        more.setVisibility(mList.size() > 9 ? View.VISIBLE : View.GONE);
        more.setText("展开");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.setAn(!mAdapter.isAn());
                mAdapter.notifyDataSetChanged();
                more.setText(mAdapter.isAn() ? "收起" : "展开");
            }
        });
    }

    /**
     * Current selected label id, as last tapped or as worked out from the bean.
     */
    public String getmFour_id() {
        return mFour_id;
    }

    public ProjectDetailsBean getmProjectDetailsBean() {
        return mProjectDetailsBean;
    }
}
