/*
 * Handles link jumps from a web page shown in SpeltActivity. otherJump parses the URL's parameters
 * into JSON and branches on its "type" value. For type "6353" with a uid present, it dims the
 * window to 0.7 alpha and opens the activity's SKU ordering popup at the bottom of the root
 * layout, using the quantity given to the constructor. A dismiss listener restores full opacity.
 * Without a uid, the user is sent to login instead.
 */
package com.module.commonview.module.other;

import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.module.commonview.activity.SpeltActivity;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.nordarel.entity.TaoDetailBean;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.json.JSONObject;

public class SpeltWebViewClient implements BaseWebViewClientCallback {

    private final SpeltActivity mActivity;
    private final Intent intent;
    private int mNum;
    private TaoDetailBean mTaoDetailBean;
    private String mSource;
    private String mObjid;

    public SpeltWebViewClient(SpeltActivity speltActivity, int num, TaoDetailBean taoDetailBean, String source, String objid) {
        mActivity = speltActivity;
        intent = new Intent();
        mNum = num;
        mTaoDetailBean = taoDetailBean;
        mSource = source;
        mObjid = objid;
    }


    @Override
    public void otherJump(String url) throws Exception {
        showWebDetail(url);
    }

    private void showWebDetail(String url) throws Exception {
        String uid = Utils.getUid();
        ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
        parserPagramsForWebUrl.parserPagrms(url);
        JSONObject jsonObject = parserPagramsForWebUrl.jsonObject;
        // getString throws JSONException when the URL carries no type parameter, and the exception
        // propagates out of otherJump.
        String type = jsonObject.getString("type");
        // Any type other than "6353" falls through with no action.
        switch (type) {
            case "6353"://立即购买
                // A null or empty uid counts as logged out.
                if (uid != null && !"".equals(uid)) {
                    // The listener is registered before the window is dimmed, so any later
                    // dismissal of the popup restores the alpha.
                    mActivity.mSkuOrdingPopwindow.setOnDismissListener(new OnPopupDismissListener());
                    WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
                    attributes.alpha = 0.7f;
                    mActivity.getWindow().setAttributes(attributes);
                    // The popup orders into the group row num (its quantity starts at 1).
                    mActivity.mSkuOrdingPopwindow.setNumber(mNum);
                    mActivity.mSkuOrdingPopwindow.showAtLocation(
                            // set layout to root view
                            (android.view.View) mActivity.findViewById(R.id.llytRootParentGroup),
                            Gravity.BOTTOM, // set layout bottom of root view
                            0, 0);
                } else {
                    Utils.jumpLogin(mActivity);
                }
                break;

        }
    }

    private class OnPopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams attributes = mActivity.getWindow().getAttributes();
            // Undoes the 0.7 alpha set just before the popup was shown.
            attributes.alpha = 1;
            mActivity.getWindow().setAttributes(attributes);

        }
    }
}
