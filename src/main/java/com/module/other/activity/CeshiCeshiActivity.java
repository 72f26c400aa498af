/*
 * Shows a screen where four buttons pick how a RecyclerView of 50 numbered strings is laid out,
 * and a fifth button applies that choice. The four picker buttons only write the shared type field
 * ("1" to "4"). The start button reads it, builds a new CeshiAdapter over the same arrayList and
 * pairs it with one of four layouts: a horizontal list, a vertical list, a two-column grid or a
 * two-column staggered grid. It then attaches an item-click listener that shows a short message.
 * CeshiCeshiActivity_ViewBinding assigns the view fields.
 */
package com.module.other.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.module.base.view.CeshiAdapter;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.YMRecyclerViewAdapter;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;

public class CeshiCeshiActivity extends YMBaseActivity {

    /**
     * These fields are package-private rather than private because CeshiCeshiActivity_ViewBinding
     * assigns them directly from the same package.
     */
    @BindView(R.id.activity_ceshi_ceshi1)
    Button listH;
    @BindView(R.id.activity_ceshi_ceshi2)
    Button listS;
    @BindView(R.id.activity_ceshi_ceshi3)
    Button biaoge;
    @BindView(R.id.activity_ceshi_ceshi4)
    Button pubu;
    @BindView(R.id.activity_ceshi_ceshi5)
    Button start;
    @BindView(R.id.activity_ceshi_list)
    RecyclerView mList;

    private CeshiAdapter ceshiAdapter;
    /**
     * The picker buttons write this layout choice, and it is read only when start is pressed. If
     * start is pressed before any picker, the default "1" gives a horizontal list.
     */
    private String type = "1";
    /**
     * Filled once in initView. Every adapter the start button creates wraps this same list, so all
     * four layouts show the same 50 items.
     */
    ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ceshi_ceshi;
    }

    @Override
    protected void initView() {
        listH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
            }
        });
        listS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
            }
        });
        biaoge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";
            }
        });
        pubu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "4";
            }
        });

        // Adds 50 items, each one the fixed prefix followed by i, from 0 to 49. For example,
        // position 7 holds the prefix followed by "7".
        for (int i = 0; i < 50; i++){
            arrayList.add("测试测试" + i);
        }

        // Each press replaces both the layout manager and the adapter. Switching type therefore
        // lays out the same data again from scratch, and pressing start twice with one type
        // rebuilds the identical view.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type){
                    case "1":
                        // With reverseLayout set to false, item 0 sits at the start edge and the
                        // list scrolls sideways.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
                        ceshiAdapter = new CeshiAdapter(arrayList);
                        mList.setLayoutManager(linearLayoutManager);
                        mList.setAdapter(ceshiAdapter);
                        ceshiAdapter.setOnItemClickListener(new YMRecyclerViewAdapter.OnItemClickListener<String>() {
                            @Override
                            public void onItemClick(View view, int position, String item) {
                                // The message joins the position and item text that onItemClick
                                // receives, so tapping the fourth cell reports position 3 with its
                                // text.
                                mFunctionManager.showShort("点击的是第" + position + "个，文案是：" + item);
                            }
                        });
                        break;
                    case "2":
                        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
                        ceshiAdapter = new CeshiAdapter(arrayList);
                        mList.setLayoutManager(linearLayoutManager1);
                        mList.setAdapter(ceshiAdapter);
                        ceshiAdapter.setOnItemClickListener(new YMRecyclerViewAdapter.OnItemClickListener<String>() {
                            @Override
                            public void onItemClick(View view, int position, String item) {
                                mFunctionManager.showShort("点击的是第" + position + "个，文案是：" + item);
                            }
                        });
                        break;
                    case "3":
                        // With a span count of 2, items fill two columns row by row, so positions
                        // 0 and 1 share the first row.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
                        ceshiAdapter = new CeshiAdapter(arrayList);
                        mList.setLayoutManager(gridLayoutManager);
                        mList.setAdapter(ceshiAdapter);
                        ceshiAdapter.setOnItemClickListener(new YMRecyclerViewAdapter.OnItemClickListener<String>() {
                            @Override
                            public void onItemClick(View view, int position, String item) {
                                mFunctionManager.showShort("点击的是第" + position + "个，文案是：" + item);
                            }
                        });
                        break;
                    case "4":
                        // Uses two vertical spans. Unlike the grid in case "3", cells of different
                        // heights are not forced into aligned rows.
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                        ceshiAdapter = new CeshiAdapter(arrayList);
                        mList.setLayoutManager(staggeredGridLayoutManager);
                        mList.setAdapter(ceshiAdapter);
                        ceshiAdapter.setOnItemClickListener(new YMRecyclerViewAdapter.OnItemClickListener<String>() {
                            @Override
                            public void onItemClick(View view, int position, String item) {
                                mFunctionManager.showShort("点击的是第" + position + "个，文案是：" + item);
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Left empty because the list data is built in initView.
     */
    @Override
    protected void initData() {

    }

}
