/*
 * Binds each post from a caller-owned list into a recycled item_bbs_550 row. getView reuses the
 * row's ViewHolder, loads the round avatar with Glide and fills the text fields. It then joins the
 * tag names, hides empty counts, and chooses between one large picture and a grid of up to nine.
 * add appends to the very list passed to the constructor, which getmHotIssues returns, so caller
 * and adapter share one list object.
 */
package com.module.community.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.community.model.bean.BBsListData550;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * 帖子、日记列表（ListView 用）：作者、标题、时间、标签、评论数和浏览数，单图或最多九宫格
 */
public class BBsListAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The constructor's list is kept as is. It must be non-null for getCount, and modifiable for
     * add.
     */
    private final List<BBsListData550> mHotIssues;
    private final LayoutInflater inflater;

    public BBsListAdapter(Context context, List<BBsListData550> hotIssues) {
        mContext = context;
        mHotIssues = hotIssues;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mHotIssues.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotIssues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when ListView has none to recycle. A recycled row keeps its
        // holder in the tag, so every view below must be set on each bind, or values from an
        // earlier post would stay.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bbs_550, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BBsListData550 data = mHotIssues.get(position);

        // The placeholder also stands in when the avatar URL is missing or fails to load.
        Glide.with(mContext).load(data.getUser_img())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.headPic);
        holder.name.setText(data.getUser_name());
        holder.title.setText(data.getTitle());
        holder.time.setText(data.getTime());

        // 标签用两个空格连起来
        StringBuilder tags = new StringBuilder();
        if (data.getTag() != null) {
            for (int i = 0; i < data.getTag().size(); i++) {
                // Example: tags "A" and "B" build "A  B  ", which trim below turns into "A  B".
                tags.append(data.getTag().get(i).getName()).append("  ");
            }
        }
        // The row is hidden only when nothing was appended. Tags whose names are all empty still
        // append spaces, so the row shows with blank text.
        holder.tagLy.setVisibility(tags.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tag.setText(tags.toString().trim());

        setCount(holder.commentLy, holder.commentNum, data.getAnswer_num());
        setCount(holder.seeLy, holder.seeNum, data.getView_num());
        setPictures(holder, data);
        return convertView;
    }

    /**
     * 空或为 0 时隐藏（占位保留）
     */
    private void setCount(View container, TextView num, String count) {
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            container.setVisibility(View.VISIBLE);
            num.setText(count);
        } else {
            container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 一张图显示大图，多张显示九宫格（最多九张），没有图都隐藏
     */
    private void setPictures(ViewHolder holder, BBsListData550 data) {
        // A null picture list counts as zero. Example: 5 pictures show the grid with row 2 but not
        // row 3, cells 1 to 5 visible and 6 to 9 gone; 7 pictures show all three rows.
        int size = data.getPic() == null ? 0 : data.getPic().size();
        holder.singleLy.setVisibility(size == 1 ? View.VISIBLE : View.GONE);
        holder.gridLy.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        holder.row2.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        holder.row3.setVisibility(size > 6 ? View.VISIBLE : View.GONE);
        // With one picture the grid cells are left as they were; they stay out of sight because
        // gridLy is GONE.
        if (size == 1) {
            loadPic(data.getPic().get(0).getImg(), holder.singlePic);
            holder.videoTag.setVisibility("1".equals(data.getIs_video()) ? View.VISIBLE : View.GONE);
        } else {
            // With zero pictures this loop hides all nine cells. With more than nine, only the
            // first nine are loaded.
            for (int i = 0; i < holder.pics.length; i++) {
                if (i < size) {
                    holder.pics[i].setVisibility(View.VISIBLE);
                    loadPic(data.getPic().get(i).getImg(), holder.pics[i]);
                } else {
                    holder.pics[i].setVisibility(View.GONE);
                }
            }
        }
    }

    private void loadPic(String url, ImageView view) {
        Glide.with(mContext).load(url)
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(view);
    }

    /**
     * 追加一页，调用方随后 notifyDataSetChanged
     */
    public void add(List<BBsListData550> hotIssues) {
        // hotIssues must not be null; the page is added to the end of the shared list.
        mHotIssues.addAll(hotIssues);
    }

    public List<BBsListData550> getmHotIssues() {
        return mHotIssues;
    }

    static class ViewHolder {
        ImageView headPic, singlePic, videoTag;
        /**
         * Cell i is bbs_list_pic(i+1). The thresholds in setPictures (more than 3 for row2, more
         * than 6 for row3) lay them out three to a row.
         */
        ImageView[] pics = new ImageView[9];
        TextView name, title, time, tag, commentNum, seeNum;
        LinearLayout tagLy, commentLy, seeLy, singleLy, gridLy, row2, row3;

        ViewHolder(View view) {
            headPic = view.findViewById(R.id.bbs_list_head_image_iv);
            name = view.findViewById(R.id.bbs_list_name_tv);
            title = view.findViewById(R.id.bbs_list_title_tv);
            time = view.findViewById(R.id.bbs_list_time_tv);
            tagLy = view.findViewById(R.id.bbs_list_tag_ly);
            tag = view.findViewById(R.id.bbs_list_tag_tv);
            commentLy = view.findViewById(R.id.bbs_list_comment_ly);
            commentNum = view.findViewById(R.id.bbs_list_comment_num_tv);
            seeLy = view.findViewById(R.id.bbs_list_see_ly);
            seeNum = view.findViewById(R.id.bbs_list_see_num_tv);
            singleLy = view.findViewById(R.id.bbs_list_pic_danzhang_ly);
            singlePic = view.findViewById(R.id.bbs_list_pic_danzhang);
            videoTag = view.findViewById(R.id.bbs_pic_tag);
            gridLy = view.findViewById(R.id.bbs_list_duozhang_ly);
            row2 = view.findViewById(R.id.bbs_list_h_ly2);
            row3 = view.findViewById(R.id.bbs_list_h_ly3);
            int[] ids = {R.id.bbs_list_pic1, R.id.bbs_list_pic2, R.id.bbs_list_pic3, R.id.bbs_list_pic4,
                    R.id.bbs_list_pic5, R.id.bbs_list_pic6, R.id.bbs_list_pic7, R.id.bbs_list_pic8, R.id.bbs_list_pic9};
            for (int i = 0; i < ids.length; i++) {
                pics[i] = view.findViewById(ids[i]);
            }
        }
    }
}
