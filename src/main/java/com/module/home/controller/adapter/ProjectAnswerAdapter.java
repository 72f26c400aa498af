/*
 * Renders question cards in a RecyclerView, each showing a title, the reply author's avatar, name
 * and notice text, the reply content, a row of tags and an optional image. When mFrom is
 * "PostsDetails", the first three titles get a rank icon drawn over a placeholder prefix, and the
 * reply content always gets an ask icon the same way. mDatas is the caller's list, mutated in
 * place by addData, addData2 and clearData, which notify the adapter. Row clicks report the layout
 * position and the item at it to an optional listener.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.base.view.FunctionManager;
import com.module.commonview.module.bean.DiaryTagList;
import com.module.commonview.view.CenterImageSpan;
import com.module.community.controller.other.VideoFlowLayoutGroup;
import com.module.home.model.bean.QuestionListData;
import com.module.home.model.bean.QuestionListReplyData;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.FlowLayout;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectAnswerAdapter extends RecyclerView.Adapter<ProjectAnswerAdapter.ViewHolder> {

    private final List<QuestionListData> mDatas;
    private final Activity mContext;

    private OnItemClickListener onItemClickListener;
    private final FunctionManager mFunctionManager;
    private String TAG = "ProjectAnswerAdapter";
    /**
     * Compared with "PostsDetails" on every bind, so it must be non-null.
     */
    private String mFrom;


    public ProjectAnswerAdapter(Activity context, List<QuestionListData> data, String from) {
        mContext = context;
        mDatas = data;
        mFrom = from;
        mFunctionManager = new FunctionManager(mContext);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_project_answer, parent, false);
        return new ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        QuestionListData questionListData = mDatas.get(position);
        QuestionListReplyData mReply = questionListData.getReplyData();

        // Positions 0, 1 and 2 differ only by their icon: the prefix's first two characters, span
        // range 0 to 2, are drawn as a 13dp square image, and the space after them separates the
        // icon from the title.
        if (mFrom.equals("PostsDetails")) {
            if (position == 0) {
                SpannableString spannableString = new SpannableString("占位 " + questionListData.getTitle());
                Drawable drawable = Utils.getLocalDrawable(mContext, R.drawable.project_answer_one);
                drawable.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                CenterImageSpan span = new CenterImageSpan(drawable);
                spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mTitle.setText(spannableString);
            } else if (position == 1) {
                SpannableString spannableString = new SpannableString("占位 " + questionListData.getTitle());
                Drawable drawable = Utils.getLocalDrawable(mContext, R.drawable.project_answer_two);
                drawable.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                CenterImageSpan span = new CenterImageSpan(drawable);
                spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mTitle.setText(spannableString);

            } else if (position == 2) {
                SpannableString spannableString = new SpannableString("占位 " + questionListData.getTitle());
                Drawable drawable = Utils.getLocalDrawable(mContext, R.drawable.project_answer_three);
                drawable.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
                CenterImageSpan span = new CenterImageSpan(drawable);
                spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mTitle.setText(spannableString);
            } else {
                // From the fourth card on, and on every other screen, the title is plain text.
                SpannableString spannableString = new SpannableString(questionListData.getTitle());
                holder.mTitle.setText(spannableString);
            }
        } else {
            SpannableString spannableString = new SpannableString(questionListData.getTitle());
            holder.mTitle.setText(spannableString);
        }

        // Visibility is decided after the text is set, so an empty title hides the view even at
        // the ranked positions.
        if (!TextUtils.isEmpty(questionListData.getTitle())) {
            holder.mTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTitle.setVisibility(View.GONE);
        }

        // Every item needs reply data; its fields fill the avatar, name, notice and content views.
        mFunctionManager.setCircleImageSrc(holder.mUserImg, mReply.getUserImg());

        holder.mUserName.setText(mReply.getUserName());
        holder.mUserNoticeText.setText(mReply.getNoticeText());

        // Same prefix technique as the title: characters 0 to 2 become the ask icon, and the reply
        // text follows the space.
        SpannableString spannableStringContent = new SpannableString("占位 " + mReply.getReplyContent());
        Drawable drawable = Utils.getLocalDrawable(mContext, R.drawable.community_ask);
        drawable.setBounds(0, 0, Utils.dip2px(13), Utils.dip2px(13));
        CenterImageSpan span = new CenterImageSpan(drawable);
        spannableStringContent.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.mUserContent.setText(spannableStringContent);


        // Each tag string is wrapped in a DiaryTagList so the flow group can lay it out.
        List<DiaryTagList> diaryTagLists = new ArrayList<>();
        Log.e(TAG, "diaryTagLists == " + diaryTagLists.size());
        for (String str : questionListData.getTagList()) {
            DiaryTagList diaryTagList = new DiaryTagList("0", "", str);
            diaryTagLists.add(diaryTagList);
        }

        // A new flow group is built on each bind for the holder's FlowLayout, using the red_ff94ab
        // color; a tap opens the tag's URL through WebUrlTypeUtil only when that URL is non-empty.
        VideoFlowLayoutGroup taoFlowLayoutGroup = new VideoFlowLayoutGroup(mContext, holder.mTag, diaryTagLists, Utils.getLocalColor(mContext, R.color.red_ff94ab), 12);
        taoFlowLayoutGroup.setClickCallBack(new VideoFlowLayoutGroup.ClickCallBack() {
            @Override
            public void onClick(View view, int position, DiaryTagList tagList) {
                String url = tagList.getUrl();
                Log.e(TAG, "url == " + url);
                if (!TextUtils.isEmpty(url)) {
                    WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                }
            }
        });

        // The image shows with 4dp rounded corners only when a URL is present; otherwise it is set
        // to GONE and takes no space.
        if (!TextUtils.isEmpty(questionListData.getImg())) {
            holder.mImage.setVisibility(View.VISIBLE);
            mFunctionManager.setRoundImageSrc(holder.mImage, questionListData.getImg(), Utils.dip2px(4));
        } else {
            holder.mImage.setVisibility(View.GONE);
        }
        holder.mLine.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Notifies only the new range: with 10 items and 5 added, rows 10 through 14 are reported as
     * inserted.
     */
    public void addData(List<QuestionListData> data) {
        int count = mDatas.size();
        mDatas.addAll(data);
        notifyItemRangeInserted(count, (mDatas.size() - count));
    }

    /**
     * Empties the list and redraws it, so an addData after it inserts from row 0.
     */
    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike addData, redraws the whole list after appending.
     */
    public void addData2(ArrayList<QuestionListData> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter reads, so edits to it need a notify call to show.
     */
    public List<QuestionListData> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(ProjectAnswerAdapter.OnItemClickListener listener) {

        this.onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        ImageView mUserImg;
        TextView mUserName;
        TextView mUserNoticeText;
        TextView mUserContent;
        FlowLayout mTag;
        ImageView mImage;
        View mLine;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_project_answer_title);
            mUserImg = itemView.findViewById(R.id.item_project_answer_user_img);
            mUserName = itemView.findViewById(R.id.item_project_answer_user_name);
            mUserNoticeText = itemView.findViewById(R.id.item_project_answer_user_noticeText);
            mUserContent = itemView.findViewById(R.id.item_project_answer_user_content);
            mTag = itemView.findViewById(R.id.item_project_answer_tag);
            mImage = itemView.findViewById(R.id.item_project_answer_image);
            mLine = itemView.findViewById(R.id.item_project_answer_line);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler is optional; when one is set, it gets the layout position
                    // and the item at that index in mDatas.
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(getLayoutPosition(), mDatas.get(getLayoutPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int layoutPosition, QuestionListData questionListData);
    }


}
