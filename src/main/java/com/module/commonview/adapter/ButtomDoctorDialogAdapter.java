/*
 * Lists the recommended doctors held by a PostListData in a dialog: round avatar, name, title, up
 * to two specialty chips and an optional consultation button. Every lookup goes back to
 * getRecommend_doctor_list() on the shared data object instead of keeping a copy. Tapping the
 * avatar or the row opens the doctor's url through WebUrlTypeUtil. Tapping the consultation button
 * reports the position to a listener the host sets.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.PostListData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.util.Cfg;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.xutils.common.util.DensityUtil;

public class ButtomDoctorDialogAdapter extends BaseAdapter {

    private PostListData mPostListData;
    private Context mContext;
    private ItemChatCallListener itemChatCallListener;

    public ButtomDoctorDialogAdapter(Context mContext, PostListData mPostListData) {
        this.mContext = mContext;
        this.mPostListData = mPostListData;

    }

    @Override
    public int getCount() {
        // Row count is the size of the doctor list as it is now, read again on every call.
        return mPostListData.getRecommend_doctor_list().size();
    }

    @Override
    public Object getItem(int position) {
        return mPostListData.getRecommend_doctor_list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buttom_doctor_dialog, null);
            holder = new ViewHolder();
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_level = convertView.findViewById(R.id.tv_level);
            holder.tv_begood = convertView.findViewById(R.id.tv_begood);
            holder.ll_tag = convertView.findViewById(R.id.ll_tag);
            holder.tv_consultation = convertView.findViewById(R.id.tv_consultation);
            holder.ll = convertView.findViewById(R.id.ll);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }


        // The circle transform crops the avatar to a round image.
        Glide.with(mContext).load(mPostListData.getRecommend_doctor_list().get(position).getAvatar())
                .transform(new GlideCircleTransform(mContext)).into(holder.iv_icon);
        holder.tv_name.setText(mPostListData.getRecommend_doctor_list().get(position).getName());
        holder.tv_level.setText(mPostListData.getRecommend_doctor_list().get(position).getTitle());

        // Shown only when is_rongyun is "3" and the stored "isshenhe" value is not "1". A missing
        // key loads as "" and so does not hide the button.
        if ("3".equals(mPostListData.getRecommend_doctor_list().get(position).getIs_rongyun())
                && !"1".equals(Cfg.loadStr(mContext, "isshenhe", ""))) {
            holder.tv_consultation.setVisibility(View.VISIBLE);
        } else {
            holder.tv_consultation.setVisibility(View.INVISIBLE);
        }

        // A recycled row may still hold chips from the doctor it showed before, so they are
        // cleared before new ones are added.
        holder.ll_tag.removeAllViews();
        List<String> speciality_board = mPostListData.getRecommend_doctor_list().get(position).getSpeciality_board();
        if (CollectionUtils.isNotEmpty(speciality_board)) {
            // Both branches build identical chips and differ only in how many: at most two. For
            // example, 5 specialties give 2 chips and 1 specialty gives 1.
            if (speciality_board.size() > 2) {
                for (int m = 0; m < 2; m++) {
                    TextView textView = new TextView(mContext);
                    textView.setGravity(Gravity.CENTER);
                    textView.setLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(12);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bian_yuanjiao_f6f6f6));
                    textView.setText(speciality_board.get(m));
                    // Padding is 10dp left and right and 3dp top and bottom. The 4dp right margin
                    // below spaces the chips apart.
                    textView.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(3), DensityUtil.dip2px(10), DensityUtil.dip2px(3));
                    //layoutparams 的wrap_content样式的声明
                    LinearLayout.LayoutParams line = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    line.setMargins(0, 0, DensityUtil.dip2px(4), 0);
                    textView.setLayoutParams(line);
                    holder.ll_tag.addView(textView);
                }
            } else {
                for (int m = 0; m < speciality_board.size(); m++) {
                    TextView textView = new TextView(mContext);
                    textView.setGravity(Gravity.CENTER);
                    textView.setLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(12);
                    textView.setTextColor(Color.parseColor("#333333"));
                    textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bian_yuanjiao_f6f6f6));
                    textView.setText(speciality_board.get(m));
                    textView.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(3), DensityUtil.dip2px(10), DensityUtil.dip2px(3));
                    //layoutparams 的wrap_content样式的声明
                    LinearLayout.LayoutParams line = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    line.setMargins(0, 0, DensityUtil.dip2px(4), 0);
                    textView.setLayoutParams(line);
                    holder.ll_tag.addView(textView);
                }
            }
        }

        // Listeners are re-set on each bind so that they capture the current position. A null
        // listener makes the tap a no-op.
        holder.tv_consultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemChatCallListener != null) {
                    itemChatCallListener.onItemClick(v, position);
                }
            }
        });
        // The avatar and the whole row open the same url with fixed "0" arguments. A null url
        // makes the tap do nothing.
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostListData.getRecommend_doctor_list().get(position).getUrl() != null)
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mPostListData.getRecommend_doctor_list().get(position).getUrl(), "0", "0");
            }
        });
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostListData.getRecommend_doctor_list().get(position).getUrl() != null)
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(mPostListData.getRecommend_doctor_list().get(position).getUrl(), "0", "0");
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_level;
        TextView tv_begood;
        FlowLayout tv_type;
        TextView tv_consultation;
        LinearLayout ll, ll_tag;

    }

    /**
     * Can be set at any time, because each click reads the field when it happens.
     */
    public void setOnItemChatCallListener(ItemChatCallListener itemChatCallListener) {
        this.itemChatCallListener = itemChatCallListener;
    }

    public interface ItemChatCallListener {
        void onItemClick(View view, int position);
    }

}
