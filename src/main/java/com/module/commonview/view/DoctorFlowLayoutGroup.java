/*
 * Fills a given FlowLayout with one clickable text chip per speciality string as soon as the
 * object is constructed, replacing whatever the layout held before. Each chip stores its list
 * index as a tag. A tap looks up that index and reports it, with the matching string, to the
 * ClickCallBack if one is set. The list is read again at tap time, so its order and size should
 * stay the same after construction.
 */
package com.module.commonview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

public class DoctorFlowLayoutGroup {
    private FlowLayout mFlowLayout;
    private Context mContext;
    private List<String> mSpeciality_board;
    private final String TAG = "DoctorFlowLayoutGroup";

    public DoctorFlowLayoutGroup(Context context, FlowLayout flowLayout, List<String> speciality_board) {
        this.mContext=context;
        this.mFlowLayout=flowLayout;
        this.mSpeciality_board=speciality_board;
        initView();
    }

    private void initView() {
        // Clearing first means that building a second group on the same FlowLayout replaces the
        // earlier chips instead of adding to them.
        mFlowLayout.removeAllViews();
        // One params object with 10 dp left and right margins is given to every chip, so all chips
        // share the same spacing.
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mp.setMargins(Utils.dip2px(10), 0, Utils.dip2px(10), 0);
        for (int i = 0; i < mSpeciality_board.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Utils.getLocalColor(mContext, R.color._33));
            textView.setTextSize(12);
            textView.setText(mSpeciality_board.get(i));
            textView.setBackgroundResource(R.drawable.shape_doctor);
            // Adding at index i keeps the chips in list order; the tag set next is what the click
            // handler uses to find the entry.
            mFlowLayout.addView(textView, i, mp);
            textView.setTag(i);
            textView.setOnClickListener(new onClickView());
        }
    }

    private ClickCallBack clickCallBack;

    class onClickView implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the Integer set in initView, and the loop calls back only for the
            // matching index, so a tag of 2 reports position 2 and the third string.
            int position = (int) v.getTag();
            for (int i = 0; i < mSpeciality_board.size(); i++) {
                if (i == position) {
                    // The callback is read at tap time, so it can be set after construction; if
                    // none is set, the tap does nothing.
                    if (clickCallBack != null) {
                        clickCallBack.onClick(v, i, mSpeciality_board.get(i));
                    }
                }
            }
        }
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public interface ClickCallBack {
        void onClick(View v, int position, String name);
    }
}
