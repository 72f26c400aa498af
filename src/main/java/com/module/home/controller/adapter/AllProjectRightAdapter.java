/*
 * Fills the right-hand list of sections. Each row shows a header and, below it, a FlowLayout of
 * tappable chips built from that section's sub-list. The header is an image scaled to
 * rightListWight when the section has an image URL, and a bold title when it does not. Header taps
 * and chip taps both go to the single ItemClickListener with level, ids, name, x_id, event
 * parameters and the section id. setData replaces the list and x_id together, so taps report the
 * x_id that came with the data on screen.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.module.other.module.bean.MakeTagListData;
import com.module.other.module.bean.MakeTagListListData;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class AllProjectRightAdapter extends RecyclerView.Adapter<AllProjectRightAdapter.ViewHolder> {

    private final String TAG = AllProjectRightAdapter.class.getSimpleName();
    private List<MakeTagListData> mData;
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Pixel width given to header images: screen width minus 117dp. It stays 0 when the context is
     * not an Activity.
     */
    private int rightListWight = 0;
    private String x_id;

    public AllProjectRightAdapter(Context context, List<MakeTagListData> list, String x_id) {
        mContext = context;
        mData = list;
        this.x_id = x_id;
        inflater = LayoutInflater.from(mContext);

        if (mContext instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: on a 1080 px wide screen where dip2px(117) gives 351 px, rightListWight is
            // 1080 - 351 = 729.
            rightListWight = dm.widthPixels - Utils.dip2px(117);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_all_project_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id stays with the position and not with the item when the
        // list changes.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.projectRight.getLayoutParams();
        // The first row gets 5dp on top and the last row gets 15dp below. Every gap between
        // neighbouring rows is 7.5 + 7.5 = 15dp. With a single row the position 0 branch wins,
        // giving 5dp on top and 7.5dp below.
        if (position == 0) {
            layoutParams.topMargin = Utils.dip2px(5);
            layoutParams.bottomMargin = Utils.dip2px(7.5f);
        } else if (position == mData.size() - 1) {
            layoutParams.topMargin = Utils.dip2px(7.5f);
            layoutParams.bottomMargin = Utils.dip2px(15);
        } else {
            layoutParams.topMargin = Utils.dip2px(7.5f);
            layoutParams.bottomMargin = Utils.dip2px(7.5f);
        }
        holder.projectRight.setLayoutParams(layoutParams);//控制边距
        final MakeTagListData makeTagListData = mData.get(position);

        final String img = makeTagListData.getImg();
        // This choice also sets the visibility that the header click handler reads later to decide
        // whether to pass x_id.
        if (!TextUtils.isEmpty(img)) {

            holder.tvRightImage.setVisibility(View.VISIBLE);
            holder.tvRightTitle.setVisibility(View.GONE);

            Glide.with(mContext).load(img).placeholder(R.drawable.home_other_placeholder)//在开始和加载图像时显示的图像
                    .error(R.drawable.home_other_placeholder).into(new ViewTarget<ImageView, GlideDrawable>(holder.tvRightImage) {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> animation) {
                    //原图宽
                    int drawableWidth = glideDrawable.getIntrinsicWidth();
                    //原图高
                    int drawableHeight = glideDrawable.getIntrinsicHeight();
                    //按原图宽高比计算图片高度
                    int resultHeight = rightListWight * drawableHeight / drawableWidth;
                    // The height keeps the source aspect ratio at width rightListWight. Example:
                    // 729 px wide and a 600x300 image give 729 * 300 / 600 = 364 after integer
                    // division. Multiplying before dividing keeps the fraction from being lost
                    // early.
                    ViewGroup.LayoutParams params = holder.tvRightImage.getLayoutParams();
                    params.width = rightListWight;
                    params.height = resultHeight;
                    holder.tvRightImage.setImageDrawable(glideDrawable);//SimpleTarget用法
                }
            });
        } else {
            holder.tvRightImage.setVisibility(View.GONE);
            holder.tvRightTitle.setVisibility(View.VISIBLE);

            holder.tvRightTitle.setText(makeTagListData.getName());
        }

        // The chips are rebuilt on every bind, because setRightView first empties the FlowLayout
        // that a recycled holder may still hold.
        setRightView(holder.flowlayout, makeTagListData, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<MakeTagListData> list,String x_id) {
        // x_id and the list are replaced together before the full rebind, so header and chip taps
        // report the new x_id straight away.
        this.x_id = x_id;
        mData = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout projectRight;
        private TextView tvRightTitle;
        private ImageView tvRightImage;
        private FlowLayout flowlayout;
        private FrameLayout tvRightClick;

        public ViewHolder(View itemView) {
            super(itemView);

            projectRight = (LinearLayout) itemView.findViewById(R.id.item_all_project_right);
            tvRightClick = (FrameLayout) itemView.findViewById(R.id.project_right_click);
            tvRightTitle = (TextView) itemView.findViewById(R.id.project_right_title);
            tvRightImage = (ImageView) itemView.findViewById(R.id.project_right_image);
            flowlayout = (FlowLayout) itemView.findViewById(R.id.project_right_flowlayout);

            // Fake bold is set once per holder, since every title bound into it uses the same
            // look.
            tvRightTitle.getPaint().setFakeBoldText(true);
            tvRightClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so the data matches the row as it is
                    // currently laid out.
                    MakeTagListData makeTagListData = mData.get(getLayoutPosition());
                    String two_id = makeTagListData.getId();
                    String title = makeTagListData.getName();

                    if (mItemClickListener != null) {
                        // Title rows (image hidden) pass x_id and image rows pass an empty x_id.
                        // Header taps always send an empty one_id and the section id as two_id.
                        if(tvRightImage.getVisibility()==View.GONE) {
                            mItemClickListener.onItemClick(makeTagListData.getLevel(), "", title, x_id, makeTagListData.getEvent_params(),two_id);
                        }else{
                            mItemClickListener.onItemClick(makeTagListData.getLevel(), "", title, "", makeTagListData.getEvent_params(),two_id);
                        }
                    }
                }
            });
        }
    }


    private void setRightView(FlowLayout flowlayout, MakeTagListData makeTagListData, int position) {
        List<MakeTagListListData> list = makeTagListData.getList();
        flowlayout.removeAllViews();

        // One params object with 5dp on every side is passed to every chip of the row.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtil.dip2px(5);
        layoutParams.rightMargin = DensityUtil.dip2px(5);
        layoutParams.topMargin = DensityUtil.dip2px(5);
        layoutParams.bottomMargin = DensityUtil.dip2px(5);

        for (int i = 0; i < list.size(); i++) {
            MakeTagListListData makeTagListListData = list.get(i);
            TextView textView = new TextView(mContext);
            textView.setTextColor(Utils.getLocalColor(mContext, R.color.zz_gray_22));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setText(makeTagListListData.getName());
            textView.setBackgroundResource(R.drawable.shape_corners_f5);
            flowlayout.addView(textView, layoutParams);
            // The tag holds the chip's index in the sub-list; onRightView reads it back to find
            // which entry was tapped.
            textView.setTag(i);
            // The handler captures the row position and the section id at bind time, so a chip tap
            // reports its own id and its section's id.
            textView.setOnClickListener(new onRightView(position,makeTagListData.getId()));//右侧点击事件Two_id
        }

    }


    class onRightView implements View.OnClickListener {

        private int mPos;
        private final String mTwoId;

        public onRightView(int position, String id) {
            this.mPos = position;
            this.mTwoId = id;
        }

        @Override
        public void onClick(View v) {
            // The loop only acts when i equals tagPos. For an index inside the list this amounts
            // to list.get(tagPos); for an index outside it, nothing happens.
            int tagPos = (int) v.getTag();
            List<MakeTagListListData> list = mData.get(mPos).getList();
            for (int i = 0; i < list.size(); i++) {
                if (i == tagPos) {
                    MakeTagListListData makeTagListListData = list.get(i);

                    String id = makeTagListListData.getId();
                    String title = makeTagListListData.getName();
                    // The chip index is sent 1-based, so the third chip sends "3", along with the
                    // chip's id.
                    Utils.tongjiApp(mContext, "recommend_part", "" + (tagPos + 1), id, "95");
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(makeTagListListData.getLevel(), id, title, x_id, makeTagListListData.getEvent_params(),mTwoId);
                    }
                }
            }
        }
    }

    /**
     * Shared by header and chip taps. While null, a chip tap still makes the tongjiApp call.
     */
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String level, String one_id, String name, String x_id, HashMap<String, String> mapEvent,String two_id);
    }
}
