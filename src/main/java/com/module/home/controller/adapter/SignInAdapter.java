/*
 * Shows a row of daily sign-in cells from a list of IsDaySigninBean entries. An entry whose
 * is_signin is "1" is drawn as signed, and one with "0" as pending with its day and points. A
 * non-empty url swaps in a gift-bag image in either state. setIsSignin switches the extra mark on
 * signed cells. Every bound holder is kept in a map keyed by its position string, which callers
 * read through getHolder to reach a cell's views directly.
 */
package com.module.home.controller.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordarel.entity.SignInResult;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.ViewHolder> {

    private final List<SignInResult.DataBean.IsDaySigninBean> mDatas;
    private final int mContinueSignin;
    private boolean mIsSignin = false;
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Keyed by the adapter position as a string. Each bind overwrites the entry for that position,
     * so a recycled holder can appear under more than one key.
     */
    public HashMap<String,ViewHolder> map = new HashMap<>();

    public SignInAdapter(Context mContext,List<SignInResult.DataBean.IsDaySigninBean> mData, String continue_signin) {
        this.mContext=mContext;
        mInflater = LayoutInflater.from(mContext);
        mDatas=mData;
        // continue_signin must be a decimal integer string, or this throws NumberFormatException.
        this.mContinueSignin=Integer.parseInt(continue_signin);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.sign_in_item,parent,false);
        return new SignInAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Registers the holder before any views are set, so getHolder reflects every position
        // bound so far.
        map.put(""+position,holder);
        SignInResult.DataBean.IsDaySigninBean bean = mDatas.get(position);
        if("1".equals(bean.getIs_signin())){
            Log.e("TAG","aaa");
            holder.ivItemSign.setVisibility(View.VISIBLE);
            holder.ivItemSign.setImageResource(R.drawable.already_signed_in);
            // The extra mark on signed cells is hidden only once setIsSignin(true) has been called
            // and the cell is rebound.
            if(mIsSignin){
                Log.e("TAG","aaa111");
                holder.ivItemSignQd.setVisibility(View.INVISIBLE);
            }else{
                Log.e("TAG","aaa222");
                holder.ivItemSignQd.setVisibility(View.VISIBLE);
            }
            holder.tvNoSign.setVisibility(View.GONE);
            holder.tvItemSign.setText("已签");
            holder.tvItemSign.setTextColor(Color.parseColor("#333333"));
            // A non-empty url replaces the signed tick with the opened gift-bag image. A null url
            // also passes this check, because "".equals(null) is false.
            if(!"".equals(bean.getUrl())){
                Log.e("TAG","bbb");
                holder.ivItemSign.setImageResource(R.drawable.gift_bag_yes);
            }
        }else if("0".equals(bean.getIs_signin())){
            Log.e("TAG","ccc");
            holder.ivItemSignQd.setVisibility(View.GONE);
            holder.tvNoSign.setVisibility(View.VISIBLE);
            holder.ivItemSign.setVisibility(View.GONE);
            holder.tvItemSign.setText(bean.getDay()+"天");
            holder.tvItemSign.setTextColor(Color.parseColor("#b5b5b5"));
            holder.tvNoSign.setText("+"+bean.getIntegral());
            // With a url, the gift-bag icon is shown in place of the "+points" label.
            if(!"".equals(bean.getUrl())){
                Log.e("TAG","ddd");
                holder.ivItemSign.setVisibility(View.VISIBLE);
                holder.tvNoSign.setVisibility(View.GONE);
                holder.ivItemSign.setImageResource(R.drawable.gift_bag_no);
            }
        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public View view;
        public ImageView ivItemSign;
        public TextView tvItemSign;
        public TextView tvNoSign;
        public ImageView ivItemSignQd;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ivItemSign = (ImageView) itemView.findViewById(R.id.iv_item_sign);
            tvItemSign = (TextView) itemView.findViewById(R.id.tv_item_sign);
            tvNoSign = (TextView) itemView.findViewById(R.id.tv_no_sign);
            ivItemSignQd = (ImageView) itemView.findViewById(R.id.iv_item_sign_qd);
        }
    }

    public void setIsSignin(boolean b){
        this.mIsSignin=b;
    }

    public HashMap<String,ViewHolder> getHolder(){
        return map;
    }
}
