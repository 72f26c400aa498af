/*
 * Shows one hospital as a map-mode card and opens that hospital on a tap. newInstance stores the
 * hospital, an optional search hit-board id and a position. initView reads the hospital and the
 * board id into fields, and initData then fills the picture, name, address and distance into the
 * shared card layout. The board id comes from the arguments only, so it is fixed for the card's
 * life.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.YMBaseFragment;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.model.bean.HosListData;
import com.nordarel.xinxuan.R;

/**
 * Map mode card of one hospital: picture, name, address and distance; a tap opens the hospital
 * (with the search's board id, when there is one).
 */
public class MapModeFragment3 extends YMBaseFragment {

    private HosListData mHospital;
    /**
     * May be null or empty when the card was not reached from a search with a board id.
     */
    private String mHitBoardId;

    public static MapModeFragment3 newInstance(HosListData hospital, String hitBoardId, String position) {
        MapModeFragment3 fragment = new MapModeFragment3();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", hospital);
        bundle.putString("hit_board_id", hitBoardId);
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
        mHospital = getArguments().getParcelable("data");
        // getString returns null when no "hit_board_id" was put, which the click handler treats as
        // absent.
        mHitBoardId = getArguments().getString("hit_board_id");
    }

    @Override
    protected void initData(View view) {
        Glide.with(mContext).load(mHospital.getImg()).into((ImageView) view.findViewById(R.id.map_mode_card_img));
        ((TextView) view.findViewById(R.id.map_mode_card_title)).setText(mHospital.getHos_name());
        ((TextView) view.findViewById(R.id.map_mode_card_desc)).setText(mHospital.getAddress());
        ((TextView) view.findViewById(R.id.map_mode_card_price)).setText(mHospital.getDistance());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HosDetailActivity.class);
                intent.putExtra("hosid", mHospital.getHos_id());
                // TextUtils.isEmpty is true for both null and "", so only a real id adds the
                // "search_hit_board_id" extra; otherwise the detail page gets just "hosid".
                if (!TextUtils.isEmpty(mHitBoardId)) {
                    intent.putExtra("search_hit_board_id", mHitBoardId);
                }
                startActivity(intent);
            }
        });
    }
}
