/*
 * Shows one doctor as a map-mode card, using the same shared card layout as the SKU and hospital
 * cards. newInstance puts the doctor under "data", and initView reads it into mDoctor before
 * initData uses it. The title slot joins the username and title with two spaces, for example
 * "name" + "  " + "title". The desc slot holds the hospital name. The slot that other cards use
 * for a price holds the distance string. A tap opens the doctor's details with the user id as
 * docId, the username as docName and an empty partId.
 */
package com.module.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.YMBaseFragment;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.model.bean.DocListData;
import com.nordarel.xinxuan.R;

/**
 * Map mode card of one doctor: picture, name and title, and hospital; a tap opens the doctor.
 */
public class MapModeFragment2 extends YMBaseFragment {

    private DocListData mDoctor;

    public static MapModeFragment2 newInstance(DocListData doctor, String position) {
        MapModeFragment2 fragment = new MapModeFragment2();
        Bundle bundle = new Bundle();
        // initView reads the doctor back under the same "data" key; "position" is stored but
        // unused here.
        bundle.putParcelable("data", doctor);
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
        mDoctor = getArguments().getParcelable("data");
    }

    @Override
    protected void initData(View view) {
        // Glide fetches the picture asynchronously into the card's image view.
        Glide.with(mContext).load(mDoctor.getImg()).into((ImageView) view.findViewById(R.id.map_mode_card_img));
        ((TextView) view.findViewById(R.id.map_mode_card_title)).setText(mDoctor.getUsername() + "  " + mDoctor.getTitle());
        ((TextView) view.findViewById(R.id.map_mode_card_desc)).setText(mDoctor.getHspital_name());
        ((TextView) view.findViewById(R.id.map_mode_card_price)).setText(mDoctor.getDistance());
        // The click target is the root view, so the whole card is tappable.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DoctorDetailsActivity592.class);
                intent.putExtra("docId", mDoctor.getUser_id());
                intent.putExtra("docName", mDoctor.getUsername());
                intent.putExtra("partId", "");
                startActivity(intent);
            }
        });
    }
}
