/*
 * Shows the red envelopes handed over in the launching Intent and returns the one the user taps.
 * initView reads the list, shifts the top bar below the status bar, and shows either the list or
 * an empty view before wiring listeners. A tap lets the adapter update its selection, then sends
 * the result back under result code 5 and closes the screen. Back and the left bar button close
 * the screen without calling setResult.
 */
package com.module.shopping.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.shopping.controller.adapter.RedEnvelopesAdapter;
import com.module.shopping.model.bean.RedEnvelopeData;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.YMLinearLayoutManager;

import java.util.List;

public class RedEnvelopesActivity extends YMBaseActivity {
    @BindView(R.id.title_top)
    CommonTopBar titleTop;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    private RedEnvelopesAdapter redEnvelopesAdapter;
    private List<RedEnvelopeData> mRedEnvelopeData;
    private RedEnvelopeData selectRedEnvelopeData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelopes_shopping;
    }

    @Override
    protected void initView() {
        // The extra can be absent, which gives null. The check below treats null the same as an
        // empty list.
        mRedEnvelopeData = getIntent().getParcelableArrayListExtra("RedEnvelopeData");

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) titleTop.getLayoutParams();
        // statusbarHeight comes from the base class. Adding it as top margin keeps the bar from
        // sitting under the status bar.
        lp.topMargin = statusbarHeight;
        titleTop.setLayoutParams(lp);
        // The adapter is created only in this branch. In the empty case redEnvelopesAdapter stays
        // null, which initListener relies on.
        if(mRedEnvelopeData != null && mRedEnvelopeData.size() > 0){
            YMLinearLayoutManager manager = new YMLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(manager);
            redEnvelopesAdapter = new RedEnvelopesAdapter(mContext, mRedEnvelopeData);
            rv.setAdapter(redEnvelopesAdapter);
            ll_empty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }else{
            rv.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        }
        initListener();
    }

    private void initListener() {
        titleTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleTop.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // The right text opens the FinalConstant.REDENVELOPES target through
                // WebUrlTypeUtil and leaves this screen open.
                WebUrlTypeUtil.getInstance(mContext).urlToApp(FinalConstant.REDENVELOPES);
            }
        });

        // Guarded because no adapter exists when the list was empty, so there are no items to
        // click.
        if(redEnvelopesAdapter != null){
            redEnvelopesAdapter.setOnItemCallBackListener(new RedEnvelopesAdapter.ItemCallBackListener() {
                @Override
                public void onItemClick(View view, int position) {
                    redEnvelopesAdapter.setSelected(position);
                    // The result is taken from the item's selection state after the adapter has
                    // updated it, not assumed from the tap. If the tapped item ends up unselected,
                    // null is returned.
                    if(redEnvelopesAdapter.getmRedEnvelopeData().get(position).isSelected()){
                        selectRedEnvelopeData = redEnvelopesAdapter.getmRedEnvelopeData().get(position);
                    }else{
                        selectRedEnvelopeData = null;
                    }
                    // Every tap, selecting or not, ends the screen with a result.
                    invoke();
                }
            });
        }
    }


    private void invoke() {
        // The result uses the same extra key as the input list, but it holds a single entry, or
        // null when nothing is selected.
        Intent intent = new Intent();
        //用intent将选中的红包带回上一个界面
        intent.putExtra("RedEnvelopeData", selectRedEnvelopeData);
        //返回结果码5
        setResult(5, intent);
        //关闭这个act
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed on both down and up, but finish runs only on up. One press
        // therefore closes the screen once, and the base class never sees the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
