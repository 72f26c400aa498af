/*
 * Backs a vote editor whose rows are option EditTexts, styled as filled option, required empty
 * slot or dotted add slot depending on how many options mList holds. Typed text is stored in
 * contents, a position-to-text map preloaded for rows 0 to 4. Each focused change is reported
 * through onTextChangeListener with the whole map, and a Handler hides the keyboard 800 ms after
 * the last keystroke. getData prunes blank entries from mList in place, and the touch handler
 * relies on that pruned size to decide which rows may take focus. Clearing a row posts an EventBus
 * event instead of calling the delete listener.
 */
package com.module.other.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.module.event.VoteMsgEvent;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InitiateVoteAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;
    private OnItemDeleteClickListener onItemDeleteClickListener;
    private onTextChangeListener mTextListener;
    /**
     * Shared by every row: each text change reposts delayRun, so the keyboard hides 800 ms after
     * the last keystroke; mContext must be an Activity for the cast in run.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            Utils.hideSoftKeyboard((Activity) mContext);
        }
    };
    private ArrayList<TextWatcher> mListeners;
    private HashMap<Integer, String> contents;
    /**
     * Set by updata; once set, tapping a field no longer forces focus and the soft keyboard.
     */
    private boolean isDelete;

    public InitiateVoteAdapter2(Context context, List<String> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);
        mListeners = new ArrayList<>();
        contents = new LinkedHashMap<>();
        isDelete = false;
        //预先为key 0—4放入空内容
        for (int i = 0; i < 5; i++) {
            // Keys 0 to 4 go in first, so every possible row has an entry and the map iterates in
            // row order until a key is removed and put back.
            contents.put(i, "");
        }
        //从mList获取内容来初始化
        if (mList.size() > 0) {
            // Overwrites the leading keys with the given options, e.g. [a, b] gives {0:a, 1:b,
            // 2:"", 3:"", 4:""}.
            for (int i = 0; i < mList.size(); i++) {
                contents.put(i, mList.get(i));
            }

        }
    }

    public interface onTextChangeListener {
        void onTextChanged(int position, String s, EditText editText, HashMap<Integer, String> contents);
    }

    public void setOnTextChangeListener(onTextChangeListener listener) {
        mTextListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder3(inflater.inflate(R.layout.item3_initiate_vote_ordinary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setView3((viewHolder3) holder, position);
    }


    @Override
    public int getItemCount() {
        // Same row rule as the vote item list: at least 3 rows, plus one add slot below five
        // options, e.g. 4 options give 5 rows.
        if (mList != null && mList.size() <= 2) {
            return 3;
        } else if (mList != null && mList.size() > 2 && mList.size() < 5) {
            return mList.size() + 1;
        }
        return mList.size();
    }

    public List<String> getData() {
        // Removes blank entries from mList in place, stepping i back so the entry that slides into
        // the freed index is checked too, e.g. [a, "", b] becomes [a, b].
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.isEmpty(mList.get(i))) {
                mList.remove(i);
                i--;
            }
        }
        return mList;
    }

    /**
     * 通知移除该位置的Item，并刷新其后的下标
     * position 当前点击图片的下标
     */
    public void removeItem(int position) {
        // Sizes are read after the option has left the list: 1 left keeps 3 rows and 4 left keeps
        // 5 rows; any other size loses a row.
        if (mList.size() <= 1 || mList.size() == 4) {
            // The row count didn't move (the option became an add slot), so no row goes
            notifyItemRangeChanged(position, getItemCount() - position);
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    /**
     * 添加Item:数据添加->显示添加Item->保持下标一致
     */
    public void addItem(int position, String s) {
        //添加数据
        mList.add(position, s);
        // Sizes are read after the insert: up to 2 options keeps 3 rows, and 5 keeps 5 rows
        // because the new option fills the last add slot.
        if (mList.size() <= 2 || mList.size() == 5) {
            // The row count didn't move (an add slot became the option), so no row comes
            notifyItemRangeChanged(position, getItemCount() - position);
        } else {
            //刷新数量
            notifyItemInserted(position);
            //刷新插入位置的数据，以及其后面数据
            notifyItemRangeChanged(position, mList.size() - position);
        }
    }

    public void updata(List<String> mList) {
        this.mList = mList;
        // Posting notifyDataSetChanged to a Handler defers the redraw until the current callback
        // returns; isDelete is set first so later taps don't raise the keyboard.
        isDelete = true;
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });


    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    //数据
    class viewHolder3 extends RecyclerView.ViewHolder {
        EditText ed;
        ImageView iv_delete;
        LinearLayout ll_root;

        public viewHolder3(View view) {
            super(view);
            ed = view.findViewById(R.id.ed);
            iv_delete = view.findViewById(R.id.iv_delete);
            ll_root = view.findViewById(R.id.ll_root);
            ed.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        //删除时不弹起软键盘
                        if (!isDelete) {
                            //compare dataList size
                            if (getData().size() >= getAdapterPosition()) {
                                // Only rows up to one past the last non-blank option take focus:
                                // with [a, ""], getData prunes to size 1, so rows 0 and 1 pass and
                                // row 2 becomes unfocusable.
                                ed.setFocusable(true);
                                ed.setFocusableInTouchMode(true);
                                ed.requestFocus();
                                Utils.showSoftInputFromWindow((Activity) mContext, ed);
                            } else {

                                ed.setFocusable(false);
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    private void setView3(viewHolder3 holder, int position) {
        //不启动回收机制
        holder.setIsRecyclable(false);
        // Style by list size: 0 options give required, required, add; 1 gives filled, required,
        // add; 2 to 4 give filled rows and the add slot last; 5 or more give filled rows only.
        if (mList != null && mList.size() == 0) {
            if (position == 0 || position == 1) {
                setStyle1(holder, position);
            } else {
                setStyle2(holder, position);
            }

        } else if (mList != null && mList.size() == 1) {
            if (position == 0) {
                setStyle3(holder, position);
            } else if (position == 1) {
                setStyle1(holder, position);
            } else {
                setStyle2(holder, position);
            }
        } else if (mList != null && mList.size() >= 2 && mList.size() < 5) {
            if (getItemCount() == position + 1) {
                setStyle2(holder, position);
            } else {
                setStyle3(holder, position);
            }
        } else {
            setStyle3(holder, position);
        }
        // A new watcher is made on each bind and attached only while the field has focus, so text
        // set from code on an unfocused field reaches neither contents nor the text listener.
        final TextWatcher textWatcher = new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = holder.ed.getSelectionStart();
                selectionEnd = holder.ed.getSelectionEnd();
                //控制删除按钮显示
                if (temp.length() > 0) {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_delete.setVisibility(View.INVISIBLE);
                }
                //控制ed输入文字的字数
                if (temp.length() > 8) {
                    // Over 8 characters, deletes from one before the cursor to the selection end,
                    // which is the character just typed when nothing is selected, then puts the
                    // text back and shows a limit toast.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    holder.ed.setText(s);
                    holder.ed.setSelection(tempSelection);
                    MyToast.makeTextToast2(mContext, "最多8个字", 1000).show();
                }
                //输入的字写入contents中，同时获取焦点时才允许编辑
                contents.put(holder.getAdapterPosition(), s.toString());
                // contents is written on every change, keyed by the current adapter position; the
                // debounce and callback run only with focus, so setOnTextChangeListener must be
                // called before the user types.
                if (holder.ed.hasFocus()) {

                    if (delayRun != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(delayRun);
                    }
                    //延迟800ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 800);
                    mTextListener.onTextChanged(holder.getAdapterPosition(), holder.ed.getText().toString(), holder.ed, contents);
                }
            }
        };
        //焦点变化时再给ed添加监听
        holder.ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.ed.addTextChangedListener(textWatcher);
                } else {
                    holder.ed.removeTextChangedListener(textWatcher);
                }
            }
        });
        //删除
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Clearing a row drops its contents entry, focuses and empties the field, then
                // posts a VoteMsgEvent with code 7 on the default EventBus.
                holder.iv_delete.setVisibility(View.GONE);
                contents.remove(position);
                holder.ed.requestFocus();
                holder.ed.setText("");
                EventBus.getDefault().post(new VoteMsgEvent<>(7));
            }
        });

    }

    /**
     * Filled option row with solid border, visible delete icon and the option text, so mList must
     * hold an entry at position.
     */
    private void setStyle3(viewHolder3 holder, int position) {
        //实线边框+删除
        holder.ll_root.setBackgroundResource(R.drawable.shape_ff527f_solid_line);
        holder.iv_delete.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(mList.get(position))) {
            holder.ed.setText("");
        } else {
            holder.ed.setText("" + mList.get(position));
        }
        holder.ed.setHint("+ 添加选项（必填）");
    }

    /**
     * Trailing add slot: INVISIBLE keeps the delete icon's space, so the row layout doesn't shift.
     */
    private void setStyle2(viewHolder3 holder, int position) {
        //虚线边框，用于继续添加
        holder.ed.setHint("+ 继续添加");
        holder.ll_root.setBackgroundResource(R.drawable.shape_ff527f_dotted_line);
        holder.iv_delete.setVisibility(View.INVISIBLE);
    }

    private void setStyle1(viewHolder3 holder, int position) {
        //实线边框+必填
        holder.ed.setHint("+ 添加选项（必填）");
        holder.ll_root.setBackgroundResource(R.drawable.shape_ff527f_solid_line);
        holder.iv_delete.setVisibility(View.INVISIBLE);

    }
    public void addTextChangedListener(TextWatcher watcher){
        if (mListeners == null) {
            mListeners = new ArrayList<TextWatcher>();
        }
        mListeners.add(watcher);
    }


    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(View view, int position);
    }
}
