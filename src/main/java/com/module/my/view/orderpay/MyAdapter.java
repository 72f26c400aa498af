/*
 * Backs a list of reason rows, each a text label and a checkbox, and tracks which rows are checked
 * in a map from row index to checked flag. The constructor seeds that map, the bulk methods
 * rewrite it, and each change calls notifyDataSetChanged so the bound checkboxes redraw from it.
 * Tapping a checkbox leaves only that row checked. Tapping the last row also reveals an extra
 * input area on the hosting ReasonActivity. Taps on the row itself go to an optional listener.
 */
package com.module.my.view.orderpay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.nordarel.util.KeyBoardUtils;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> implements View.OnClickListener{
    private List<String> message = new ArrayList<String>();
    private Context mContext;
    /**
     * Keys are row indexes 0 to size-1. Binding unboxes the value for its position, so every bound
     * position needs an entry here.
     */
    private final HashMap<Integer, Boolean> map;
    private List<String> list;
    //回调接口变量
    public RecyclerCallback mRecyclerCallback;
    private RecyclerViewOnItemClickListener onItemClickListener;

    /**
     * Only index num starts checked. A num outside 0..size-1 leaves every row unchecked.
     */
    public MyAdapter(Context context, List<String> list2, int num) {
        mContext = context;
        map = new HashMap<Integer, Boolean>();
        list=list2;
            for (int i = 0; i < list2.size(); i++) {
                if (i==num)
                    map.put(i, true);
                else
                    map.put(i, false);
            }
    }

    /**
     * Acts as a toggle: if any row is unchecked, all become checked, otherwise all become
     * unchecked. For example {true,false} ends as {true,true}, and {true,true} ends as
     * {false,false}.
     */
    public void selectAll() {
        Set<Map.Entry<Integer, Boolean>> set = map.entrySet();
        boolean state=false;
        Iterator<Map.Entry<Integer, Boolean>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Boolean> me = it.next();
            if(!me.getValue())
            {
                state=true;
                break;
            }
        }
        for (Map.Entry<Integer, Boolean> me :set) {
            me.setValue(state);
        }
        notifyDataSetChanged();
    }

    /**
     * Inverts each row on its own, so {true,false} becomes {false,true}.
     */
    public void neverAll() {
        for (Map.Entry<Integer, Boolean> me : map.entrySet()) {
            me.setValue(!me.getValue());
        }
        notifyDataSetChanged();
    }
    public void singleSelect(int mposition) {
        for (Map.Entry<Integer, Boolean> me : map.entrySet()) {
            me.setValue(false);
        }
        // Writes a key even for an index not yet in the map, which would add a new entry.
        map.put(mposition, true);

        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View view= LayoutInflater.from(arg0.getContext()).inflate(R.layout.reason_item,arg0,false);
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder arg0, final int position) {
        // The adapter must be built with a ReasonActivity as its context, or this cast throws
        // ClassCastException.
        final ReasonActivity reasonActivity=(ReasonActivity) mContext;
        arg0.txt.setText(list.get(position));
        arg0.checkBox.setChecked(map.get(position));
        //在这里给条目加上设置tag。
        arg0.itemView.setTag(position);
        arg0.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put(position, !map.get(position));
                notifyDataSetChanged();
                // Overrides the toggle above, so the tapped row always ends up as the only checked
                // one, even if it was already checked.
                singleSelect(position);
                // The last reason shows the extra input area and opens the keyboard on its edit
                // field.
                if(position==list.size()-1)
                {
                    reasonActivity.mMessageVisorgone.setVisibility(View.VISIBLE);
                    KeyBoardUtils.showKeyBoard(reasonActivity,reasonActivity.mPersonOhterEdt);

                    // Posted so the scroll runs after the newly shown view has been laid out.
                    reasonActivity.mScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            reasonActivity.mScrollView.scrollTo(0, Utils.dip2px(290));
                        }
                    });
                } else
                 reasonActivity.mMessageVisorgone.setVisibility(View.GONE);
            }
        });
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt;
        private CheckBox checkBox;
        View itemView;
        public MyViewHolder(View arg0) {
            super(arg0);
            itemView=arg0;
            txt = (TextView) arg0.findViewById(R.id.person_reason_tv);
            checkBox = (CheckBox) arg0.findViewById(R.id.cancel_reson_check);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return list != null ? list.size():0;
    }

    //条目点击事件的具体实现
    @Override
    public void onClick(View v) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        if (onItemClickListener!=null){
            // The tag set while binding holds the row's position, so the cast needs that tag to be
            // an Integer.
            onItemClickListener.onItemClickListener(v, (Integer) v.getTag());
        }
    }

    //设置条目点击监听
    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    //条目点击监听接口
    public interface RecyclerViewOnItemClickListener{
        void onItemClickListener(View v , int position);
    }

    /**
     * Hands back the adapter's own map, so changes made by the caller also change the checked
     * state the adapter binds.
     */
    public Map<Integer,Boolean> getMap()
    {
        return  map;
    }

    //回调接口
    public interface RecyclerCallback
    {
        void getEditTest(EditText et);
    }

    //设置回调
    public void setRecyclerCallback(RecyclerCallback recyclerCallback){
        this.mRecyclerCallback=recyclerCallback;
    }
}
