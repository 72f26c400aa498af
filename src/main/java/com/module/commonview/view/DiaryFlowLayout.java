/*
 * Fills a given FlowLayout with one tappable label per DiaryRadioBean, showing its name and share
 * count, and keeps single-selection state in the beans themselves. The constructor draws the
 * labels at once, and every redraw marks the first bean selected and the rest unselected. A tap
 * restyles every label and reports the tapped index as selected and every other index as unchecked
 * through the callback listener. addData and deleteData change the counts on the "全部" label, and
 * the "视频" label too for videos, then redraw. getSelected reads the selection back as a radio id.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.module.commonview.module.bean.DiaryRadioBean;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class DiaryFlowLayout {

    private String TAG = "DiaryFlowLayout";
    private final Context mContext;
    private FlowLayout mFlowLayout;
    /**
     * The caller's list itself, not a copy; selection flags and counts are written into these
     * beans and read back by getSelected.
     */
    private List<DiaryRadioBean> mDatas;
    private DiaryFlowCallBackListener diaryFlowCallBackListener;

    public DiaryFlowLayout(Context context, FlowLayout flowLayout, List<DiaryRadioBean> datas) {
        this.mContext = context;
        this.mFlowLayout = flowLayout;
        this.mDatas = datas;

        // Labels exist right after construction, so a listener set later misses nothing, since
        // only taps call it.
        setDiaryLabelView();
    }

    @SuppressLint("SetTextI18n")
    private void setDiaryLabelView() {
        // Without this, each redraw from addData or deleteData would append a second set of
        // labels.
        mFlowLayout.removeAllViews();

        // One params object is passed to every addView call, with 10dp top and bottom margins.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dip2px(10);
        params.bottomMargin = DensityUtil.dip2px(10);


        for (int i = 0; i < mDatas.size(); i++) {

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_diary_flow_label, null);
            TextView tv_title = inflate.findViewById(R.id.item_diary_flow_label_title);
            TextView tv_num = inflate.findViewById(R.id.item_diary_flow_label_num);

            tv_title.setText(mDatas.get(i).getRadio_name());
            tv_num.setText(mDatas.get(i).getShare_num());

            // Index 0 gets the selected style (white text on the gradient shape), and all other
            // indexes get red text on the outlined shape; a one-item list takes only this branch.
            if(i == 0) {
                params.rightMargin = DensityUtil.dip2px(10);
                tv_title.setTextColor(Utils.getLocalColor(mContext, R.color.white));
                tv_num.setTextColor(Utils.getLocalColor(mContext, R.color.white));
                inflate.setBackground(Utils.getLocalDrawable(mContext,R.drawable.shape_rounded_corners_ff6fb7_ffbeae));

                // Selection resets to the first bean on every redraw, so a count change also drops
                // the user's choice.
                mDatas.get(i).setSelected(true);
            }else if(i == mDatas.size() - 1) {
                params.leftMargin = DensityUtil.dip2px(10);
                tv_title.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                tv_num.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                inflate.setBackground(Utils.getLocalDrawable(mContext,R.drawable.shape_bian_tuoyuan_fdf1f3));

                mDatas.get(i).setSelected(false);
            }else {
                params.leftMargin = DensityUtil.dip2px(10);
                params.rightMargin = DensityUtil.dip2px(10);
                tv_title.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                tv_num.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                inflate.setBackground(Utils.getLocalDrawable(mContext,R.drawable.shape_bian_tuoyuan_fdf1f3));

                mDatas.get(i).setSelected(false);
            }

            mFlowLayout.addView(inflate, params);
            // The index stored as tag is how onClickView finds which bean was tapped.
            inflate.setTag(i);
            inflate.setOnClickListener(new onClickView());
        }
    }

    /**
     * Returns the radio id of the first bean marked selected, or "0" when none is, as with an
     * empty list.
     */
    public String getSelected() {
        for (DiaryRadioBean bean : mDatas) {
            if(bean.isSelected()) {
                return bean.getRadio_id();
            }
        }
        return "0";
    }

    /**
     * Lowers by one, never below zero, the "全部" count and, when is_video is "1", also the "视频"
     * count; share_num must be an integer string.
     */
    public void deleteData(String is_video) {
        if("1".equals(is_video)) {
            for (int i = 0;i < mDatas.size();i++) {
                DiaryRadioBean bean = mDatas.get(i);
                if("全部".equals(bean.getRadio_name()) || "视频".equals(bean.getRadio_name())) {
                    // E.g. "5" becomes "4", while "0" gives -1, which is stored as "0".
                    int i1 = Integer.parseInt(bean.getShare_num()) - 1;
                    mDatas.get(i).setShare_num(""+(i1 < 0 ? 0 : i1));
                }
            }
        }else {
            for (int i = 0;i < mDatas.size();i++) {
                DiaryRadioBean bean = mDatas.get(i);
                if("全部".equals(bean.getRadio_name())) {
                    int i1 = Integer.parseInt(bean.getShare_num()) - 1;
                    mDatas.get(i).setShare_num(""+(i1 < 0 ? 0 : i1));
                }
            }
        }
        // Redraws so the new counts show, which also reselects the first label.
        setDiaryLabelView();
    }

    /**
     * Raises the same counts by one without an upper bound, e.g. "5" becomes "6", then redraws.
     */
    public void addData(String is_video) {
        if("1".equals(is_video)) {
            for (int i = 0;i < mDatas.size();i++) {
                DiaryRadioBean bean = mDatas.get(i);
                if("全部".equals(bean.getRadio_name()) || "视频".equals(bean.getRadio_name())) {
                    int i1 = Integer.parseInt(bean.getShare_num()) + 1;
                    mDatas.get(i).setShare_num(""+i1);
                }
            }
        }else {
            for (int i = 0;i < mDatas.size();i++) {
                DiaryRadioBean bean = mDatas.get(i);
                if("全部".equals(bean.getRadio_name())) {
                    int i1 = Integer.parseInt(bean.getShare_num()) + 1;
                    mDatas.get(i).setShare_num(""+i1);
                }
            }
        }
        setDiaryLabelView();
    }

    /**
     * Returns the live list, so changes made through it show on the next redraw.
     */
    public List<DiaryRadioBean> getDatas() {
        return mDatas;
    }

    /**
     * Restyles every label on each tap, not only the old and new selection, so several tapped
     * labels can never look selected together.
     */
    private class onClickView implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Safe cast because setDiaryLabelView stores each label's index as an Integer tag.
            int position = (int) v.getTag();
            // Walks mDatas and takes the child at the same index, which depends on the list size
            // matching the drawn label count.
            for (int i = 0;i < mDatas.size();i++) {
                View childAt = mFlowLayout.getChildAt(i);
                TextView tv_title = childAt.findViewById(R.id.item_diary_flow_label_title);
                TextView tv_num = childAt.findViewById(R.id.item_diary_flow_label_num);
                if(i == position) {
                    mDatas.get(i).setSelected(true);
                    childAt.setBackground(Utils.getLocalDrawable(mContext,R.drawable.shape_rounded_corners_ff6fb7_ffbeae));
                    tv_title.setTextColor(Utils.getLocalColor(mContext, R.color.white));
                    tv_num.setTextColor(Utils.getLocalColor(mContext, R.color.white));
                    // For N labels the listener gets one onSelectedClickView and N - 1
                    // onUncheckClickView calls per tap, in index order.
                    if(diaryFlowCallBackListener != null) {
                        diaryFlowCallBackListener.onSelectedClickView(i);
                    }
                }else {
                    mDatas.get(i).setSelected(false);
                    childAt.setBackground(Utils.getLocalDrawable(mContext,R.drawable.shape_bian_tuoyuan_fdf1f3));
                    tv_title.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                    tv_num.setTextColor(Utils.getLocalColor(mContext, R.color.red_ff4965));
                    if(diaryFlowCallBackListener != null) {
                        diaryFlowCallBackListener.onUncheckClickView(i);
                    }
                }
            }
        }
    }

    /**
     * Passing null stops the callbacks; selection and styling still change on tap.
     */
    public void setOnDiaryFlowCallBackListener(DiaryFlowCallBackListener diaryFlowCallBackListener) {
        this.diaryFlowCallBackListener = diaryFlowCallBackListener;
    }

    /**
     * Positions are indexes into the list returned by getDatas.
     */
    public interface DiaryFlowCallBackListener {
        void onSelectedClickView(int position);
        void onUncheckClickView(int position);
    }
}
