/*
 * Shows a full-screen, focusable popup that lists cashback requirements and whether each one is
 * met. All the work happens in the constructor. The popup is shown centred over parent, and one
 * row per CashBackData item is inflated into the content list. The description gets a rules suffix
 * and opens DiariesAndPostsActivity when tapped, and the acknowledge button dismisses the popup.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.module.bean.CashBackD;
import com.module.commonview.module.bean.CashBackData;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.xinxuan.R;

import java.util.List;

public class FanxianPopupWindows extends PopupWindow {

    /**
     * Rows read from fanxianD; the list must be non-null because its size sets the length of the
     * view arrays.
     */
    private List<CashBackData> cashList;

    public FanxianPopupWindows(final Activity mActivity, View parent, CashBackD fanxianD) {

        View view = View.inflate(mActivity, R.layout.pop_fanxian, null);
        view.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_ins));
        // 设置视图
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, so the popup takes key and touch focus from the activity while it is open.
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setContentView(view);
        // Shown before the rows are built; the content view is already set, so rows added below
        // appear in the visible popup.
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        this.update();

        /** 返现说明*/
        String desc = fanxianD.getDesc();
        cashList = fanxianD.getData();

        // One slot per requirement; an empty list gives zero-length arrays and no rows.
        ImageView[] fx_check_iv = new ImageView[cashList.size()];
        TextView[] fx_check_tv = new TextView[cashList.size()];
        TextView[] fx_check_if_tv = new TextView[cashList.size()];

        LayoutInflater li = mActivity.getLayoutInflater();
        LinearLayout view_linear_part = (LinearLayout) view.findViewById(R.id.fanxian_item_cotent_ly);
        for (int i = 0; i < cashList.size(); i++) {

            View convertView = li.inflate(R.layout.item_fanxian_yaoqiu, null);
            fx_check_iv[i] = (ImageView) convertView.findViewById(R.id.fx_check_iv1);
            fx_check_tv[i] = (TextView) convertView.findViewById(R.id.fx_check_tv1);
            fx_check_if_tv[i] = (TextView) convertView.findViewById(R.id.fx_check_if_tv1);

            fx_check_tv[i].setText(cashList.get(i).getCashback_require_desc());
            // Only the exact string "1" counts as complete. Any other value, including empty,
            // shows the unfinished icon and text in red, and a null value here would throw.
            if (cashList.get(i).getIs_complete().equals("1")) {
                fx_check_iv[i].setBackgroundResource(R.drawable.xuanzhong_2x);
                fx_check_if_tv[i].setText("已完成");
                fx_check_if_tv[i].setTextColor(Color.parseColor("#999999"));
            } else {
                fx_check_iv[i].setBackgroundResource(R.drawable.raido_cuo3x);
                fx_check_if_tv[i].setText("未完成");
                fx_check_if_tv[i].setTextColor(Color.parseColor("#ff6666"));
            }
            view_linear_part.addView(convertView);
        }

        //-------------------知道了按钮--------------------------------
        Button fx_iknwn_bt = (Button) view.findViewById(R.id.fx_iknwn_bt);
        TextView fx_desc = (TextView) view.findViewById(R.id.fx_desc);
        // desc is placed before an HTML suffix whose bold, underlined, coloured words mark the
        // rules link; a null desc shows as the text null.
        fx_desc.setText(Html.fromHtml(desc + "  更多规则点击“<b><u><font color='#4d7bbc'>详细规则</font></u></b>”"));
        // The whole description view is clickable, not just the styled words; it opens
        // DiariesAndPostsActivity with a url built from FinalConstant.VER and the matching post id
        // passed as qid.
        fx_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("url", "https://app.example/" + FinalConstant.VER + "/forum/postinfo/id/939555/");
                intent.putExtra("qid", "939555");
                intent.setClass(mActivity, DiariesAndPostsActivity.class);
                mActivity.startActivity(intent);
            }
        });

        fx_iknwn_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


}
