package com.module.commonview.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.shopping.controller.activity.MakeSureOrderActivity;
import com.nordarel.entity.TaoDetailBean;
import com.nordarel.xinxuan.R;

/**
 * Bottom popup of a group order's product: picture, title, price and how many; "确定" opens the
 * order confirmation as a group order joining the group row set with setNumber.
 */
public class SkuOrdingPopwindow extends PopupWindow {

    private final NumberAddSubView mNumberView;
    private int mGroupIndex;

    /**
     * @param type       the kind of order; the group page passes "2" (join the group it shows)
     * @param buyForCart passed to the order as buy_for_cart
     * @param u          the sharer the order came through ("0": none)
     */
    public SkuOrdingPopwindow(final Context context, final String type, final TaoDetailBean taoDetailBean,
                              final String source, final String objid, final String buyForCart, final String u) {
        View view = View.inflate(context, R.layout.pop_sku_ording, null);
        ImageView image = view.findViewById(R.id.pop_sku_ording_img);
        TextView title = view.findViewById(R.id.pop_sku_ording_title);
        TextView price = view.findViewById(R.id.pop_sku_ording_price);
        mNumberView = view.findViewById(R.id.pop_sku_ording_number);
        Button sure = view.findViewById(R.id.pop_sku_ording_sure);
        // The quantity starts at 1.
        mNumberView.setValue(1);

        // taoDetailBean and its basedata must be non-null.
        final TaoDetailBean.BasedataBean basedata = taoDetailBean.getBasedata();
        title.setText(basedata.getTitle());
        price.setText("¥" + basedata.getPrice_discount());
        // Only the first picture shows; with no pictures the image stays empty.
        if (taoDetailBean.getPic() != null && !taoDetailBean.getPic().isEmpty()) {
            Glide.with(context).load(taoDetailBean.getPic().get(0).getImg()).into(image);
        }

        view.findViewById(R.id.pop_sku_ording_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tao_id", basedata.getId());
                // Sent as text; for example, 3 becomes "3".
                bundle.putString("number", mNumberView.getValue() + "");
                bundle.putString("source", source);
                bundle.putString("objid", objid);
                // Reads group row mGroupIndex at click time, which is 0 unless setNumber ran. The
                // index must fall inside the group list, or the click throws
                // IndexOutOfBoundsException.
                bundle.putString("group_id", taoDetailBean.getGroupInfo().getGroup().get(mGroupIndex).getGroup_id());
                // Always marks the order as a group order.
                bundle.putString("is_group", "1");
                bundle.putString("buy_for_cart", buyForCart);
                bundle.putString("u", u);
                Intent intent = new Intent(context, MakeSureOrderActivity.class);
                // All values travel together in one bundle under the "data" extra.
                intent.putExtra("data", bundle);
                context.startActivity(intent);
                // Closes only after the order page has been started.
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimBottom);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * The group row (index in groupInfo.group) whose group the order joins.
     */
    public void setNumber(int number) {
        // Read when "确定" is pressed, so it may be set at any time before that.
        mGroupIndex = number;
    }
}
