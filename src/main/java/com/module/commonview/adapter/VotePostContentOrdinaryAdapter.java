/*
 * Binds each option of a plain text vote: its own title, then the selection mark or result that
 * VotePostContentAdapter.bindVote draws. For a several-choice vote still being voted on, the mark
 * image is then replaced with a square one. Chosen ids are joined by the same shared selectId.
 * Both the voted state and the choice kind are fixed at construction.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.commonview.module.bean.VoteListBean;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * The options of a plain text vote. While voting ("0") each can be chosen, with a round mark for
 * a single choice and a square one for several; after voting ("1") each shows its share of the
 * votes.
 */
public class VotePostContentOrdinaryAdapter extends EasyAdapter2<VotePostContentOrdinaryAdapter.ViewHolder> {

    private final Context mContext;
    private final List<VoteListBean.OptionBean> mOptions;
    private final boolean isVoted;
    private final boolean isMultiple;

    /**
     * @param state    "0" voting, "1" voted
     * @param voteSort "0" one choice, "1" several
     */
    public VotePostContentOrdinaryAdapter(Context context, VoteListBean voteListBean, String state, String voteSort) {
        this.mContext = context;
        this.mOptions = voteListBean.getOption();
        this.isVoted = "1".equals(state);
        // Only voteSort "1" means several choices; any other value, null included, keeps the
        // single-choice marks.
        this.isMultiple = "1".equals(voteSort);
    }

    @Override
    protected ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vote_post_content_ordinary, parent, false));
    }

    @Override
    protected void onBind(ViewHolder holder, int position) {
        VoteListBean.OptionBean option = mOptions.get(position);
        holder.mTitle.setText(option.getTitle());
        // bindVote sets the round selected or unselected mark first; the lines below may replace
        // it.
        VotePostContentAdapter.bindVote(mContext, holder.mCheck, holder.mResult, holder.mBar, holder.mRest, holder.mNum, option, isVoted, isSelected(position));
        // Only needed while voting: once voted, bindVote has hidden the mark, so its image does
        // not matter.
        if (!isVoted && isMultiple) {
            holder.mCheck.setImageResource(isSelected(position) ? R.drawable.complain_select : R.drawable.complain_unselect);
        }
    }

    @Override
    public int getItemCount() {
        // A null option list counts as empty.
        return mOptions == null ? 0 : mOptions.size();
    }

    /**
     * The chosen options' ids, joined by ",".
     */
    public String getSelectId() {
        // Same joining as the goods vote. For example, chosen positions [1] with option id "5"
        // give "5", and none give "".
        return VotePostContentAdapter.selectId(mOptions, getSelectedPositions());
    }

    /**
     * Holds the row's views, found once from item_vote_post_content_ordinary. There are no picture
     * or price fields, unlike the goods vote row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        ImageView mCheck;
        View mResult;
        View mBar;
        View mRest;
        TextView mNum;

        ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_vote_title);
            mCheck = itemView.findViewById(R.id.item_vote_check);
            mResult = itemView.findViewById(R.id.item_vote_result);
            mBar = itemView.findViewById(R.id.item_vote_bar);
            mRest = itemView.findViewById(R.id.item_vote_rest);
            mNum = itemView.findViewById(R.id.item_vote_num);
        }
    }
}
