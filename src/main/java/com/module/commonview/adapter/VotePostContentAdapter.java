/*
 * Binds each option of a goods vote to one row: its picture, title and price from the option's
 * goods data, then either a selection mark or the vote result. The static bindVote holds all of
 * the vote-state display, and selectId turns chosen rows into an id string.
 * VotePostContentOrdinaryAdapter reuses both, so a change to either alters both lists. Which rows
 * are chosen is read from the base adapter through isSelected and getSelectedPositions. Whether
 * each row shows a mark or a result is fixed when the adapter is built, by the state given to its
 * constructor.
 */
package com.module.commonview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.VoteListBean;
import com.nordarel.xinxuan.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The options of a goods vote (picture, title, price). While voting ("0") each can be chosen;
 * after voting ("1") each shows its share of the votes, the user's own marked "我已支持".
 */
public class VotePostContentAdapter extends EasyAdapter<VotePostContentAdapter.ViewHolder> {

    private final Context mContext;
    private final List<VoteListBean.OptionBean> mOptions;
    /**
     * True only when state is exactly "1"; "0", null or any other value gives the voting rows with
     * their marks.
     */
    private final boolean isVoted;

    /**
     * @param state "0" voting, "1" voted
     */
    public VotePostContentAdapter(Context context, VoteListBean voteListBean, String state) {
        this.mContext = context;
        // The list may be null, and getItemCount then reports 0 rows, so onBind is never reached
        // with it.
        this.mOptions = voteListBean.getOption();
        this.isVoted = "1".equals(state);
    }

    @Override
    protected ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vote_post_content, parent, false));
    }

    @Override
    protected void onBind(ViewHolder holder, int position) {
        VoteListBean.OptionBean option = mOptions.get(position);
        VoteListBean.OptionBean.TaoBean tao = option.getTao();
        // Only the picture, title and price depend on the goods data; the vote part below is bound
        // whether or not tao is present.
        if (tao != null) {
            Glide.with(mContext).load(tao.getList_cover_image()).into(holder.mImg);
            holder.mTitle.setText(tao.getTitle());
            holder.mPrice.setText(tao.getSale_price());
        }
        // The row's selection is read here at bind time, so a row only shows a changed choice once
        // it is bound again.
        bindVote(mContext, holder.mCheck, holder.mResult, holder.mBar, holder.mRest, holder.mNum, option, isVoted, isSelected(position));
    }

    @Override
    public int getItemCount() {
        // A null option list counts as empty rather than throwing.
        return mOptions == null ? 0 : mOptions.size();
    }

    /**
     * The chosen options' ids, joined by ",".
     */
    public String getSelectId() {
        // The ids come out in the order the base adapter lists the chosen positions.
        return selectId(mOptions, getSelectedPositions());
    }

    /**
     * Joins the id of each listed position, with a comma only between ids. For example, positions
     * [0, 2] with option ids "7" and "9" give "7,9"; no positions give "". A position outside the
     * list throws.
     */
    static String selectId(List<VoteListBean.OptionBean> options, List<Integer> positions) {
        StringBuilder ids = new StringBuilder();
        for (int position : positions) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(options.get(position).getId());
        }
        return ids.toString();
    }

    /**
     * Voting: the check mark. Voted: the share bar, its votes and percentage.
     */
    static void bindVote(Context context, ImageView check, View result, View bar, View rest, TextView num,
                         VoteListBean.OptionBean option, boolean isVoted, boolean isSelected) {
        // While voting, the mark is shown and the result hidden, and the method stops before any
        // rate is parsed.
        if (!isVoted) {
            check.setVisibility(View.VISIBLE);
            result.setVisibility(View.GONE);
            check.setImageResource(isSelected ? R.drawable.image_selected : R.drawable.image_unselected);
            return;
        }
        check.setVisibility(View.GONE);
        result.setVisibility(View.VISIBLE);
        float rate;
        // The rate is treated as a fraction of all votes. A null or non-numeric value makes
        // parseFloat throw, and the catch turns it into 0, an empty bar.
        try {
            rate = Float.parseFloat(option.getVote_option_rate());
        } catch (Exception e) {
            rate = 0;
        }
        // Width 0 with a weight lets the parent LinearLayout split the row between bar and rest.
        // For rate 0.25 the bar gets weight 0.25 and the rest 0.75, so the bar fills a quarter of
        // the row.
        bar.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, rate));
        rest.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1 - rate));
        // The pattern drops trailing zeros. With 12 votes and rate 0.25, rate * 100 is 25.0, which
        // gives "12票  25%".
        String text = option.getVote_num() + "票  " + new DecimalFormat("###################.###########").format(rate * 100d) + "%";
        // is_vote_option "1" marks the option this user voted for; only that row gets the "我已支持"
        // prefix.
        num.setText("1".equals(option.getIs_vote_option()) ? "我已支持  " + text : text);
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets content. The ids are
     * those of item_vote_post_content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mTitle;
        TextView mPrice;
        ImageView mCheck;
        View mResult;
        View mBar;
        View mRest;
        TextView mNum;

        ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.item_vote_img);
            mTitle = itemView.findViewById(R.id.item_vote_title);
            mPrice = itemView.findViewById(R.id.item_vote_price);
            mCheck = itemView.findViewById(R.id.item_vote_check);
            mResult = itemView.findViewById(R.id.item_vote_result);
            mBar = itemView.findViewById(R.id.item_vote_bar);
            mRest = itemView.findViewById(R.id.item_vote_rest);
            mNum = itemView.findViewById(R.id.item_vote_num);
        }
    }
}
