/*
 * Shows a full-screen popup that lists new-user coupons in a vertical RecyclerView. The title
 * shows a coupon count derived from the list size. Tapping any list item or the button opens the
 * same fixed page through WebUrlTypeUtil, and neither of those dismisses the popup; the close icon
 * is the one control here that calls dismiss.
 */
package com.nordarel.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.home.model.bean.NewZtCouponsBean;
import com.nordarel.adpter.NewuserConponsAdapter;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.List;

public class NewuserConponsPop extends PopupWindow {
    /**
     * Shared by the item click and the button click, so changing it moves both.
     */
    public static final String jumpUrl = "https://m.mall.example/tao_zt/7483.htm";

    public NewuserConponsPop(final Context context, List<NewZtCouponsBean> lists) {
        View view = View.inflate(context, R.layout.newuser_conpons, null);
        // 设置弹框的宽度和高度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹框的布局
        setContentView(view);
        // 刷新
        update();

        TextView title_tv = (TextView) view.findViewById(R.id.newuser_conpons_title);
        RecyclerView list_rv = (RecyclerView) view.findViewById(R.id.newuser_conpons_list);
        Button btn = (Button) view.findViewById(R.id.newuser_conpons_btn);
        ImageView close_iv = (ImageView) view.findViewById(R.id.newuser_conpons_close);
        // The count shown is three times the number of list entries: 2 entries show 6. lists must
        // not be null, since size() is called directly.
        title_tv.setText("恭喜获得" + lists.size() * 3 + "张新人券");
        list_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        NewuserConponsAdapter conponsAdapter = new NewuserConponsAdapter(R.layout.newuser_conpons_list_item, lists);
        list_rv.setAdapter(conponsAdapter);
        // The clicked position is ignored; every row leads to jumpUrl.
        conponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WebUrlTypeUtil.getInstance(context).urlToApp(jumpUrl);
            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebUrlTypeUtil.getInstance(context).urlToApp(jumpUrl);
            }
        });
    }
}
