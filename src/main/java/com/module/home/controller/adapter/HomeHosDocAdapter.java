/*
 * Fills a horizontal strip of HomeTaoData cards with an image, a title, a discounted price, an
 * optional member-price row and an image tag. In home mode, the default of the two-argument
 * constructor, getItemCount reports one extra slot. onBindViewHolder turns that last slot into a
 * "more" tile instead of reading data, so adapter positions and data indices match for every other
 * slot. Taps are passed to listeners that callers register through the two setters; until one is
 * set, the matching tap does nothing.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

public class HomeHosDocAdapter extends RecyclerView.Adapter<HomeHosDocAdapter.ViewHolder> {

    private final String TAG = "HomeHosDocAdapter";
    private final Context mContext;
    private final List<HomeTaoData> mTaoData;//数据源
    /**
     * The initial true is always replaced by the constructor argument.
     */
    private boolean isHome = true;//是否是首页 首页末尾多加一个“更多”条目

    private final LayoutInflater mInflater;

    public HomeHosDocAdapter(Context context, List<HomeTaoData> taoData) {
        this(context, taoData, true);
    }

    public HomeHosDocAdapter(Context context, List<HomeTaoData> mTaoData, boolean isHome) {
        mContext = context;
        this.mTaoData = mTaoData;
        this.isHome = isHome;
        mInflater = LayoutInflater.from(mContext);

        // The data list must not be null, since its size is read here at construction.
        Log.e(TAG, "mTaoData的个数 === " + this.mTaoData.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.item_item_diary_hosdoc, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        View itemView = holder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The first and last slots are 119 dp wide and the middle ones 110 dp, so the 9 extra dp
        // hold the wider outer padding (15 dp against 6 dp). In home mode with three data items,
        // getItemCount is 4, so positions 0 and 3 take the edge sizes and positions 1 and 2 take
        // the middle size.
        if (position == 0) {
            layoutParams.width = Utils.dip2px(mContext, 119);
            itemView.setPadding(Utils.dip2px(mContext, 15), 0, Utils.dip2px(mContext, 6), 0);
        } else if (position == getItemCount() - 1) {
            layoutParams.width = Utils.dip2px(mContext, 119);
            itemView.setPadding(Utils.dip2px(mContext, 6), 0, Utils.dip2px(mContext, 15), 0);
        } else {
            layoutParams.width = Utils.dip2px(mContext, 110);
            itemView.setPadding(Utils.dip2px(mContext, 6), 0, Utils.dip2px(mContext, 6), 0);
        }
        itemView.setLayoutParams(layoutParams);

        if (isHome) {
            // The more tile hides the image and price with INVISIBLE so the tile keeps its size.
            // The title is not set here, so it keeps whatever text the holder had.
            if (position == getItemCount() - 1) {
                holder.diaryHosdocImg.setVisibility(View.INVISIBLE);
                holder.diaryHosdocPrice.setVisibility(View.INVISIBLE);
                holder.diaryHosdocMore.setVisibility(View.VISIBLE);
            } else {
                initData(holder, position);
            }
        } else {
            initData(holder, position);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initData(ViewHolder holder, int position) {
        HomeTaoData homeTaoData = mTaoData.get(position);
        // Visibility is reset on every data bind because a holder that last showed the more tile
        // can be rebound to a data slot.
        holder.diaryHosdocImg.setVisibility(View.VISIBLE);
        holder.diaryHosdocPrice.setVisibility(View.VISIBLE);
        holder.diaryHosdocMore.setVisibility(View.GONE);
        Glide.with(mContext).load(homeTaoData.getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(7)))
                .placeholder(R.drawable.home_other_placeholder)
                .error( R.drawable.home_other_placeholder)
                .into(holder.diaryHosdocImg);
        holder.diaryHosdocTitle.setText(homeTaoData.getTitle());
        holder.diaryHosdocPrice.setText("￥" + homeTaoData.getPrice_discount());
        //说明会员价存在
        String member_price = mTaoData.get(position).getMember_price();
        // A non-negative number shows the plus row, and a negative or missing one hides it.
        if (!TextUtils.isEmpty(member_price) && Double.parseDouble(member_price) >= 0) {
            holder.plusVibisity.setVisibility(View.VISIBLE);
            holder.plusPrcie.setText("¥" + member_price);
        } else {
            holder.plusVibisity.setVisibility(View.GONE);
        }
        // A non-empty img66 only makes the tag view visible; no image is loaded into the tag view
        // here.
        String img66 = mTaoData.get(position).getImg66();
        if (!TextUtils.isEmpty(img66)) {
            holder.diaryHosdocImgTag.setVisibility(View.VISIBLE);
        } else {
            holder.diaryHosdocImgTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot in home mode is the more tile and has no entry in mTaoData.
        if (isHome) {
            return mTaoData.size() + 1;
        } else {
            return mTaoData.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView diaryHosdocImg;//图片
        ImageView diaryHosdocImgTag;//图片的标签
        LinearLayout diaryHosdocMore;//更多
        TextView diaryHosdocTitle;//标题
        TextView diaryHosdocPrice;//付款后价格

        //plus会员信息
        LinearLayout plusVibisity;
        TextView plusPrcie;

        public ViewHolder(View itemView) {
            super(itemView);
            diaryHosdocImg = itemView.findViewById(R.id.item_diary_hosdoc_img);
            diaryHosdocImgTag = itemView.findViewById(R.id.item_diary_hosdoc_img_tag);
            diaryHosdocMore = itemView.findViewById(R.id.item_diary_hosdoc_more);
            diaryHosdocTitle = itemView.findViewById(R.id.item_diary_hosdoc_title);
            diaryHosdocPrice = itemView.findViewById(R.id.item_diary_hosdoc_price);

            plusVibisity = itemView.findViewById(R.id.tao_plus_vibility);
            plusPrcie = itemView.findViewById(R.id.tao_plus_price);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Passes the layout position. In home mode a tap on the more tile's item
                        // view reports mTaoData.size(), which is one past the last data index.
                        onItemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            diaryHosdocMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickMoreListener != null) {
                        Log.e(TAG, "pos == " + mTaoData.size());
                        // mTaoData.size() is the adapter position of the more slot in home mode.
                        onItemClickMoreListener.onItemClickMore(mTaoData.size());
                    }
                }
            });
        }
    }

    /**
     * 点击条目事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Null until setOnItemClickListener is called; item taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickMoreListener(OnItemClickMoreListener onItemClickMoreListener) {
        this.onItemClickMoreListener = onItemClickMoreListener;
    }

    /**
     * Null until setOnItemClickMoreListener is called; taps on the more tile are ignored while it
     * is null.
     */
    private OnItemClickMoreListener onItemClickMoreListener;

    public interface OnItemClickMoreListener {
        void onItemClickMore(int pos);
    }
}
