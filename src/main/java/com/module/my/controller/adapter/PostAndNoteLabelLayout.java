/*
 * Renders a list of tags into a FlowLayout, each inflated from one item layout. The add entry,
 * marked by id "0", shows a gray title and an add icon; real tags show darker text and a delete
 * icon. Every change rebuilds all child views in initView, and each view's tag stores its list
 * index so the click listeners can find the entry. Taps go to ClickCallBack: onClick only for the
 * add entry, and onDeleteClick only for the delete area of a real tag. What to do next is left to
 * the callback.
 */
package com.module.my.controller.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.other.module.bean.MakeTagListListData;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * @describe： 发布和笔记上面的整个标签
 */

public class PostAndNoteLabelLayout {


    private Activity mContext;
    private FlowLayout mLabel;
    /**
     * Entries in display order, including the add entry with id "0" when present.
     */
    private ArrayList<MakeTagListListData> mDatas;
    public static final String TEXT1 = "添加标签";
    private String TAG = "PostAndNoteLabelLayout";

    /**
     * One params object, with 10dp margins on every side, is shared by all children of a rebuild.
     */
    private ViewGroup.MarginLayoutParams lp;

    /**
     * Starts with only the add entry and draws it at once.
     */
    public PostAndNoteLabelLayout(Activity mContext, FlowLayout flowLayoutLabel) {
        this.mContext = mContext;
        mLabel = flowLayoutLabel;
        mDatas = new ArrayList<>();
        mDatas.add(new MakeTagListListData("0", TEXT1));
        //初始化标签
        initView();
    }

    //初始化标签
    private void initView() {
        // Old children are removed first, so after each call the flow layout mirrors mDatas
        // exactly.
        mLabel.removeAllViews();
        lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(Utils.dip2px(10), Utils.dip2px(10), Utils.dip2px(10), Utils.dip2px(10));

        for (int i = 0; i < mDatas.size(); i++) {
            MakeTagListListData bean = mDatas.get(i);
            View inflate = View.inflate(mContext, R.layout.item_make_top, null);
            LinearLayout mLyBackground = inflate.findViewById(R.id.item_make_top);
            TextView mLabelTitle = inflate.findViewById(R.id.tv_xiang_mu);
            RelativeLayout mLyDel = inflate.findViewById(R.id.rl_top_delete);
            ImageView mImageViewDelete = inflate.findViewById(R.id.rl_top_delete_image);
            mLyBackground.setBackground(Utils.getLocalDrawable(mContext,
                    R.drawable.shape_bian_yuanjiao_f6f6f6));
            mLabelTitle.setText(bean.getName());
            if (isButton(bean.getId())) {
                mLabelTitle.setTextColor(Utils.getLocalColor(mContext, R.color._99));
                mImageViewDelete.setImageResource(R.drawable.add_label_img);
            } else {
                mLabelTitle.setTextColor(Utils.getLocalColor(mContext, R.color._33));
                mImageViewDelete.setImageResource(R.drawable.delete_label_img);
            }
            // The child goes in at index i, and that same i is stored on the item and its delete
            // area, so stored indexes are valid only until the next rebuild.
            mLabel.addView(inflate, i, lp);
            inflate.setTag(i);
            inflate.setOnClickListener(new onClickView());
            mLyDel.setTag(i);
            mLyDel.setOnClickListener(new onDeleteClickView());
        }
    }

    /**
     * @param mDatas
     * @describe 标签增加
     */
    public void addDatas(ArrayList<MakeTagListListData> mDatas) {
        // The caller's list is adopted as is and may gain the add entry. With fewer than three
        // entries one is appended, so two tags show as two tags plus add, while three tags show no
        // add entry.
        this.mDatas = mDatas;
        if (this.mDatas.size() < 3) {
            this.mDatas.add(new MakeTagListListData("0", TEXT1));
        }
        //添加标签
        initView();
    }


    /**
     * @param position
     * @describe 删除该数据
     */
    public void deleteData(int position) {
        // Removes by index. If no add entry remains, one is appended at the end, so deleting one
        // of three tags leaves two tags plus add.
        mDatas.remove(position);
        //判断是否有“添加”，没有的话就添加，有的话就不添加
        if (!haveButton()) {
            mDatas.add(mDatas.size(), new MakeTagListListData("0", TEXT1));
        }
        initView();
    }

    /**
     * @return true 有“添加” false 没有“添加”
     * @describe 判断有无"+"
     */
    private boolean haveButton() {
        for (MakeTagListListData data : mDatas) {
            if (isButton(data.getId())) {
                return true;
            }
        }

        return false;
    }

    //获取“添加标签”的位置
    private int buttonPos() {
        for (int i = 0; i < mDatas.size(); i++) {
            if (isButton(mDatas.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The add entry is recognised only by id "0", so any entry carrying that id is treated as the
     * add entry.
     */
    private boolean isButton(String id) {
        return "0".equals(id);
    }


    /**
     * Delete taps are forwarded only for real tags; a tap on the add entry's icon area reaches no
     * callback.
     */
    class onDeleteClickView implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            //delete button
            int selected = (Integer) view.getTag();
            // The index is reported only when it still lies within the current list.
            for (int i = 0; i < mDatas.size(); i++) {
                if (i == selected) {
                    if(!isButton(mDatas.get(i).getId())){
                        if(clickCallBack!=null){
                            clickCallBack.onDeleteClick(view,i);
                        }
                    }
                }
            }
        }
    }

    class onClickView implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Log.e(TAG, "mDatas.size() == " + mDatas.size());
            // An empty list gets an add entry back before the tapped index is checked.
            if (mDatas.size() == 0) {
                mDatas.add(new MakeTagListListData("0", TEXT1));
            }
            //item  view
            int selected = (Integer) v.getTag();
            Log.e(TAG, "selected == " + selected);
            for (int i = 0; i < mDatas.size(); i++) {
                if (i == selected) {
                    if (isButton(mDatas.get(i).getId())) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(v, i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes every add entry from the shared list in place, using the iterator so removal during
     * the loop is allowed, and returns that same list. The flow layout may still show an add entry
     * until the next rebuild.
     */
    public ArrayList<MakeTagListListData> getmDatas() {
        Iterator<MakeTagListListData> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            if (isButton(iterator.next().getId())) {
                iterator.remove();
            }
        }
        return mDatas;
    }

    private ClickCallBack clickCallBack;

    /**
     * pos is the list index stored at the last rebuild.
     */
    public interface ClickCallBack {
        public void onClick(View v, int pos);

        public void onDeleteClick(View v, int pos);
    }

    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

}
