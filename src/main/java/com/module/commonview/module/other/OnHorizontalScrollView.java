/*
 * Handles clicks on hospital red-packet items. The clicked view's tag holds the item's index into
 * the list passed to the constructor. Clicks from logged-out users do nothing, unbound users are
 * sent to bind a phone, and a coupon status of "0" shows a sold-out toast.
 */
package com.module.commonview.module.other;

import android.util.Log;
import android.view.View;

import com.module.commonview.activity.TaoDetailActivity;
import com.nordarel.entity.TaoDetailData639;
import com.nordarel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.ui.ViewInject;

public class OnHorizontalScrollView implements View.OnClickListener {
    private TaoDetailActivity mActivity;

    private List<TaoDetailData639.Hos_Red_Packet> listRedPacket = new ArrayList<>();
    private String   TAG  = "OnHorizontalScrollView";

    public OnHorizontalScrollView(TaoDetailActivity activity, List<TaoDetailData639.Hos_Red_Packet> hos_red_packet) {

        mActivity = activity;
        // Replaces the empty default list with the caller's list reference, so onClick reads
        // whatever that list holds at click time.
        listRedPacket = hos_red_packet;
    }

    @Override
    public void onClick(View v) {
        if (Utils.isLogin()) {
            if (Utils.isBind()) {
                // The tag must be an Integer set on the item view; any other tag type makes this
                // cast throw.
                int selected = (int) v.getTag();
                Log.e(TAG, "selected === "+selected);
                // Only the index equal to selected is handled. For example, a tag of 5 with a
                // three-item list matches nothing, so nothing happens.
                for (int i = 0; i < listRedPacket.size(); i++) {
                    if (i == selected) {
                        TaoDetailData639.Hos_Red_Packet hos_red_packet = listRedPacket.get(i);

                        Log.e(TAG, "hos_red_packet.getCoupons_status() === "+hos_red_packet.getCoupons_status());
                        if ("0".equals(hos_red_packet.getCoupons_status())) {
                            ViewInject.toast("代金券太抢手已经被抢光了~");
                        } else if ("1".equals(hos_red_packet.getCoupons_status())) {
                        }
                    }
                }
            } else {
                // 去绑定
                Utils.jumpBindingPhone(mActivity);
            }
        }
    }

}
