/*
 * Follow button for the author whose id is given as "userId". initData asks IsFocuApi for the
 * current state, and a tap sends FocusAndCancelApi. Both use the same params, and setFocusView
 * draws the state each reply returns. The button's look therefore changes only when a reply
 * arrives, never on the tap alone.
 */
package com.module.commonview.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.api.IsFocuApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.commonview.module.bean.IsFocuData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;

import butterknife.BindView;

/**
 * The follow button under a diary or post: shows whether the user follows its author and follows
 * or unfollows on a tap.
 */
public class PostBottomFragment extends YMBaseFragment {

    @BindView(R.id.adiary_list_bootton_focus)
    LinearLayout mBoottonFocus;
    @BindView(R.id.adiary_list_bootton_focus_image)
    ImageView mBoottonFocusImage;
    @BindView(R.id.adiary_list_bootton_focus_title)
    TextView mBoottonFocusTitle;

    /**
     * Read from the arguments in initView, before initData builds any request with it.
     */
    private String mUserId;

    /**
     * @param userId the author
     */
    public static PostBottomFragment newInstance(String userId) {
        PostBottomFragment fragment = new PostBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_bottom;
    }

    @Override
    protected void initView(View view) {
        mUserId = getArguments().getString("userId");
        mBoottonFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, and the request is sent only when
                // Utils.isLoginAndBind accepts the user.
                if (!Utils.isFastDoubleClick() && Utils.isLoginAndBind(mContext)) {
                    focusAndCancel();
                }
            }
        });
    }

    @Override
    protected void initData(View view) {
        new IsFocuApi().getCallBack(mContext, params(), new BaseCallBackListener<IsFocuData>() {
            @Override
            public void onSuccess(IsFocuData data) {
                // The state reply may arrive after the view is destroyed; it is then dropped.
                if (getView() != null) {
                    setFocusView(data.getFolowing());
                }
            }
        });
    }

    /**
     * A fresh map each call, holding objid and type for both requests.
     */
    private HashMap<String, Object> params() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("objid", mUserId);
        maps.put("type", "6");
        return maps;
    }

    /**
     * The server follows or unfollows, whichever the user's state calls for.
     */
    private void focusAndCancel() {
        new FocusAndCancelApi().getCallBack(mContext, params(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // A reply with any code but "1" changes nothing and shows no message; a reply
                // after the view is gone is dropped too.
                if ("1".equals(data.code) && getView() != null) {
                    // The reply's data is parsed into FocusAndCancelData, and its is_following
                    // value is drawn the same way as the first state.
                    FocusAndCancelData focusData = JSONUtil.TransformSingleBean(data.data, FocusAndCancelData.class);
                    setFocusView(focusData.getIs_following());
                    mFunctionManager.showShort(data.message);
                }
            }
        });
    }

    /**
     * @param following "0" not followed, "1" followed, "2" following each other
     */
    private void setFocusView(String following) {
        // "1" and "2" share the grey look and differ only in icon and text. Any other value, null
        // included, gets the "关注" look.
        if ("1".equals(following) || "2".equals(following)) {
            mBoottonFocus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_focu_gradient_fffff));
            mBoottonFocusImage.setImageResource("1".equals(following) ? R.drawable.focus_plus_sign_yes : R.drawable.each_focus);
            mBoottonFocusTitle.setTextColor(Color.parseColor("#999999"));
            mBoottonFocusTitle.setText("1".equals(following) ? "已关注" : "互相关注");
        } else {
            mBoottonFocus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_focu_gradient_ff5c77));
            mBoottonFocusImage.setImageResource(R.drawable.focus_plus_sign);
            mBoottonFocusTitle.setTextColor(Color.parseColor("#ffffff"));
            mBoottonFocusTitle.setText("关注");
        }
    }
}
