/*
 * Renders a filter popup as a list of sections, one per ProjcetData, each holding a non-scrolling
 * three-column grid backed by its own SortScreenItemAdapter. Each grid adapter is registered in
 * mHashMap under its section id when the section is bound. Section id 3 uses a second layout that
 * adds two price boxes, whose text is mirrored into editLowStr and editHighStr. getSelectedData
 * later gathers the chosen entries from every registered grid, using a custom price range for
 * section 3 when none of its chips is selected. resetData clears every registered grid, and upData
 * swaps in a new section list.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.commonview.view.DoubleSlideSeekBar;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.my.controller.other.EditInputFilter;
import com.module.my.model.bean.ProjcetData;
import com.module.my.model.bean.ProjcetList;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * 筛选弹出框   不同筛选项  不同UI   使用不同的布局
 *
 */

public class SortScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "SortScreenAdapter";
    private Activity mContext;
    private List<ProjcetData> mDatas;
    private final LayoutInflater mLayoutInflater;
    private final int ITEM_TYPE_ONE = 1;
    private final int ITEM_TYPE_TWO = 2;
    /**
     * This value is read once from Cfg under "windowsWight", defaulting to 0, and is used only to
     * size the price boxes.
     */
    private final int mScreenWidth;
    /**
     * Maps section id to the grid adapter created by that section's latest bind. A rebind replaces
     * the entry, and two sections with the same id share one slot, with the last bound one
     * winning. A section that has never been bound has no entry and contributes nothing.
     */
    private HashMap<Integer, SortScreenItemAdapter> mHashMap = new HashMap<>();
    /**
     * Holds the grid adapter of the most recently bound type-two section; touching either price
     * box resets that grid.
     */
    private SortScreenItemAdapter mSortScreenItemAdapter;
    /**
     * "0" in both fields means no custom range. After the user edits a box, the field holds that
     * box's text as typed, which may be empty.
     */
    private String editLowStr = "0";
    private String editHighStr = "0";

    public SortScreenAdapter(Activity context, ArrayList<ProjcetData> datas) {

        mContext = context;
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(mContext);
        mScreenWidth = Cfg.loadInt(mContext, "windowsWight", 0);
    }
    
    @Override
    public int getItemViewType(int position) {

        // Only id 3 gets the layout with price boxes; every other id, including 1, 4 and 6, uses
        // the plain layout.
        int id = mDatas.get(position).getId();

        switch (id) {

            case 4:

            case 1: // 普通
            case 6:
                return ITEM_TYPE_ONE;

            case 3:
                return ITEM_TYPE_TWO;  // 特殊处理 要写一个 文本框

            default:

                return ITEM_TYPE_ONE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType==ITEM_TYPE_TWO) {


            return new ViewHolder2(mLayoutInflater.inflate(R.layout.item_sort_screen_view2 , parent ,false));
            
        }else{
            
            return new ViewHolder1(mLayoutInflater.inflate(R.layout.item_sort_screen_view1 , parent ,false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder class created for the view type, so each layout is filled by
        // its matching setter.
        if (holder instanceof ViewHolder1) {

            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            setView1(viewHolder1 ,position);

        }else if (holder instanceof ViewHolder2){

            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            setView2(viewHolder2 ,position);
        }
    }

    private void setView1(ViewHolder1 viewHolder1, int position) {

        ProjcetData datas = mDatas.get(position);

        String name = datas.getName();
        viewHolder1.mName1.setText(name);

        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(mContext, 3);
        gridLayoutManager.setScrollEnable(false);
        // A fresh grid adapter is built on every bind from the section's entries. It is put in
        // single-select mode only when single_or_many equals "single", and is given the section's
        // default selection id.
        SortScreenItemAdapter sortScreenItemAdapter = new SortScreenItemAdapter(mContext, datas.getList(),datas.getSingle_or_many().equals("single"),datas.getDefault_select_id());

        viewHolder1.mlist1.setLayoutManager(gridLayoutManager);
        viewHolder1.mlist1.setAdapter(sortScreenItemAdapter);

        // Registration here is what lets getSelectedData and resetData reach this grid later.
        mHashMap.put(datas.getId(), sortScreenItemAdapter);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setView2(ViewHolder2 viewHolder2, int position) {

        ProjcetData datas = mDatas.get(position);  // 每个条目的数据
        int id = datas.getId();   // 条目ID    根据ID 来显示 是否需要 EditText
        List<ProjcetList> projcetData = datas.getList(); // SortScreenItemAdapter  需要的数据

        switch (id) {


            case 3:
                viewHolder2.mEditLayout.setVisibility(View.VISIBLE);
                InputFilter[] filters = {new EditInputFilter()};
                viewHolder2.mEditText1.setFilters(filters);
                viewHolder2.mEditText2.setFilters(filters);

                ViewGroup.LayoutParams layoutParams = viewHolder2.mEditText1.getLayoutParams();
                // Each box takes half the screen minus 22dp. For example, with mScreenWidth 1080
                // and dip2px(22) returning 66, each box is 474 px wide.
                int spWidth = mScreenWidth / 2 - Utils.dip2px(22);
                layoutParams.width = spWidth;
                viewHolder2.mEditText1.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = viewHolder2.mEditText2.getLayoutParams();
                layoutParams1.width = spWidth;
                viewHolder2.mEditText2.setLayoutParams(layoutParams1);

                // The watchers only copy the final text into the shared fields that
                // getSelectedData reads.
                viewHolder2.mEditText1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        editLowStr = s.toString();
                    }
                });

                viewHolder2.mEditText2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        editHighStr = s.toString();
                    }
                });

                // Touching a price box first clears the chip selection, so chips and the custom
                // range are not both active. If the box has text, it is replaced with the prompt
                // text, and that setText also fires the watcher above.
                viewHolder2.mEditText1.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // The grid adapter is null only if no type-two section has been bound yet.
                        if (mSortScreenItemAdapter != null) {
                            mSortScreenItemAdapter.resetData();
                        }
                        if (!TextUtils.isEmpty(viewHolder2.mEditText1.getText())) {

                            viewHolder2.mEditText1.setText("自定义最低价");
                        }

                        // Returning false lets the EditText still handle the touch itself, so it
                        // gains focus and shows the cursor.
                        return false;
                    }
                });

                viewHolder2.mEditText2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (mSortScreenItemAdapter != null) {
                            mSortScreenItemAdapter.resetData();
                        }
                        if (!TextUtils.isEmpty(viewHolder2.mEditText2.getText())) {

                            viewHolder2.mEditText2.setText("自定义最高价");
                        }

                        return false;
                    }
                });
                break;

            case 4:

                // This branch hides the price row to save space; the grid below is still bound.
                viewHolder2.mEditLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }


        viewHolder2.mName2.setText(datas.getName());  // 填充数据

        ScrollGridLayoutManager gridLayoutManager = new ScrollGridLayoutManager(mContext, 3);
        gridLayoutManager.setScrollEnable(false);
        // The new adapter is kept both in the field, for the touch listeners, and in the map, for
        // collection and reset.
        mSortScreenItemAdapter = new SortScreenItemAdapter(mContext, projcetData,datas.getSingle_or_many().equals("single"),datas.getDefault_select_id());

        viewHolder2.mlist2.setLayoutManager(gridLayoutManager);
        viewHolder2.mlist2.setAdapter(mSortScreenItemAdapter);

        mHashMap.put(datas.getId(), mSortScreenItemAdapter);

    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }


    public  class  ViewHolder1 extends RecyclerView.ViewHolder{

        TextView mName1;
        RecyclerView mlist1;

        public ViewHolder1(@NonNull View view) {
            super(view);

            mName1 = (TextView) view.findViewById(R.id.sort_screen_popwin_name1);
            mlist1 = (RecyclerView) view.findViewById(R.id.sort_screen_popwin_list1);

        }
    }

    public  class  ViewHolder2 extends RecyclerView.ViewHolder{

        TextView mName2;
        RecyclerView mlist2;
        LinearLayout mEditLayout;
        public EditText mEditText1;
        public EditText mEditText2;

        DoubleSlideSeekBar mSeek2 ;

        public ViewHolder2(@NonNull View view) {
            super(view);

            mName2 = (TextView) view.findViewById(R.id.sort_screen_popwin_name2);
            mSeek2 = (DoubleSlideSeekBar) view.findViewById(R.id.sort_screen_popwin_seek2);
            mlist2 = (RecyclerView) view.findViewById(R.id.sort_screen_popwin_list2);

            mEditLayout = (LinearLayout) view.findViewById(R.id.edit_layout); // 用来隐藏布局争取点空间

            mEditText1 = (EditText) view.findViewById(R.id.sort_screen_popwin_edt1);
            mEditText2 = (EditText) view.findViewById(R.id.sort_screen_popwin_edt2);

        }
    }

    /**
     * Walks sections in list order and skips any section without a registered adapter. For id 3,
     * selected chips take priority. Otherwise, if either price field differs from "0", one entry
     * is added with postName "real_price_discount" and postVal low_high. For example, low "100"
     * and high "500" give "100_500", and an untouched high box gives "100_0".
     */
    public ArrayList<ProjcetList> getSelectedData() {

        ArrayList<ProjcetList> datas = new ArrayList<>();

        for (ProjcetData sortData : mDatas) {

            if (sortData.getId() == 3) {

                SortScreenItemAdapter sortScreenItemAdapter = mHashMap.get(sortData.getId());
                if (sortScreenItemAdapter != null) {

                    ArrayList<ProjcetList> selectedData = sortScreenItemAdapter.getSelectedData();
                    // CollectionUtils.isEmpty is true for both a null list and an empty one.
                    if (CollectionUtils.isEmpty(selectedData)) {  // 没有选中项时  使用输入框里的价格区间

                        if ("0".equals(editLowStr) && "0".equals(editHighStr)) {

                        }else {

                            ProjcetList mData = new ProjcetList();
                            mData.setPostVal(editLowStr+"_"+editHighStr);
                            mData.setPostName("real_price_discount");
                            datas.add(mData);
                        }

                    } else datas.addAll(selectedData);
                }
            }else {
                SortScreenItemAdapter sortScreenItemAdapter = mHashMap.get(sortData.getId());
                if (sortScreenItemAdapter != null) {
                    datas.addAll(sortScreenItemAdapter.getSelectedData());
                }
            }
        }

        return datas;
    }

    /**
     * Only grid selections are reset. editLowStr, editHighStr and the text in the price boxes keep
     * their values.
     */
    public void resetData() {

        for (int i = 0; i < mDatas.size(); i++) {

            ProjcetData sortData = mDatas.get(i);
            SortScreenItemAdapter sortScreenItemAdapter = mHashMap.get(sortData.getId());
            if (sortScreenItemAdapter != null) {

                sortScreenItemAdapter.resetData();
            }
        }

    }

    public void upData(ArrayList<ProjcetData> datas) {

        // The list reference is replaced and every row rebinds. Old map entries stay, but
        // getSelectedData and resetData look up only ids present in the new list, and rebinding
        // replaces entries for ids that are still shown.
        mDatas = datas;

        notifyDataSetChanged();

    }
}
