/*
 * Shows one SKU as a map-mode card. newInstance stores the SKU under "data" and a "position"
 * string in the arguments. initView reads the SKU back into mTao, and initData, which depends on
 * it, fills the picture, title, hospital name and price. initData also makes the whole card open
 * the SKU's detail page.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.xinxuan.R;

/**
 * Map mode card of one SKU: picture, title, hospital and price; a tap opens the SKU.
 */
public class MapModeFragment1 extends YMBaseFragment {

    private HomeTaoData mTao;

    public static MapModeFragment1 newInstance(HomeTaoData tao, String position) {
        MapModeFragment1 fragment = new MapModeFragment1();
        Bundle bundle = new Bundle();
        // The "data" key must match the one initView reads back; the "position" value is stored
        // but not read in this class.
        bundle.putParcelable("data", tao);
        bundle.putString("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_mode_card;
    }

    @Override
    protected void initView(View view) {
        // getArguments() is only filled when the fragment was built through newInstance.
        mTao = getArguments().getParcelable("data");
    }

    @Override
    protected void initData(View view) {
        // Glide loads the picture asynchronously, so the card can appear before its image does.
        Glide.with(mContext).load(mTao.getImg()).into((ImageView) view.findViewById(R.id.map_mode_card_img));
        ((TextView) view.findViewById(R.id.map_mode_card_title)).setText(mTao.getTitle());
        ((TextView) view.findViewById(R.id.map_mode_card_desc)).setText(mTao.getHos_name());
        ((TextView) view.findViewById(R.id.map_mode_card_price)).setText("¥" + mTao.getPrice_discount());
        // The listener sits on the card's root view, so a tap anywhere on the card opens the SKU
        // with its _id, plus "0" for both source and objid.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TaoDetailActivity.class);
                intent.putExtra("id", mTao.get_id());
                intent.putExtra("source", "0");
                intent.putExtra("objid", "0");
                startActivity(intent);
            }
        });
    }
}
