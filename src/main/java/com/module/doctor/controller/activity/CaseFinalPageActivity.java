/*
 * Shows one case page built from a JSON string passed in the launching Intent. initView reads the
 * hospital id and decides whether the hospital entry is shown. initData parses the JSON into a
 * title, body text and a vertical column of images. Each image URL is kept in mPics in the same
 * order as the image views, so a tapped image's loop index also indexes that list when the whole
 * list is handed to the full-screen image viewer. Tapping the hospital entry opens the hospital
 * page with the stored id.
 */
package com.module.doctor.controller.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.activity.HosImagShowActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.doctor.model.bean.CaseFinalPic;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 案例详情：CaseDetailApi（usernew/share）原样给的 "casefinaljson"（title、content、pic[{img}]），
 * 案例 "id"、医院 "hosid"。图片点开看大图，底部进医院主页
 */
public class CaseFinalPageActivity extends YMBaseActivity {

    private static final String TAG = "CaseFinalPageActivity";
    /**
     * One entry per image view, in display order; the list is sent whole to the viewer, so its
     * index must match the view position.
     */
    private final List<CaseFinalPic> mPics = new ArrayList<>();
    private String mHosId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_final_page;
    }

    @Override
    protected void initView() {
        CommonTopBar top = findViewById(R.id.case_final_top);
        top.setCenterText("案例详情");
        mHosId = getIntent().getStringExtra("hosid");
        View hos = findViewById(R.id.case_final_hos);
        // Hidden when the id is null, empty or "0", so onClick is only reached for this view when
        // an id other than those is stored.
        hos.setVisibility(TextUtils.isEmpty(mHosId) || "0".equals(mHosId) ? View.GONE : View.VISIBLE);
        setMultiOnClickListener(hos);
    }

    @Override
    protected void initData() {
        String json = getIntent().getStringExtra("casefinaljson");
        // Without JSON nothing is parsed, and the title, content and image area stay as inflated.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(json);
            ((TextView) findViewById(R.id.case_final_title)).setText(obj.optString("title"));
            ((TextView) findViewById(R.id.case_final_content)).setText(obj.optString("content"));
            // optJSONArray returns null when "pic" is missing or not an array; the loop condition
            // then skips all images.
            JSONArray pic = obj.optJSONArray("pic");
            LinearLayout container = findViewById(R.id.case_final_pics);
            for (int i = 0; pic != null && i < pic.length(); i++) {
                // getJSONObject throws if an element is not an object; the catch below then ends
                // the loop, and images already added stay.
                mPics.add(new CaseFinalPic(pic.getJSONObject(i).optString("img")));
                // Copied into a final local so each listener captures its own index, e.g. the
                // third image keeps 2.
                final int pos = i;
                ImageView image = new ImageView(mContext);
                image.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 8 dp converted to pixels puts the same gap above every image.
                params.topMargin = Utils.dip2px(8);
                container.addView(image, params);
                Glide.with(mContext).load(mPics.get(i).getImg()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, HosImagShowActivity.class);
                        // mPics is an ArrayList, which implements Serializable, so the cast holds;
                        // the key "casefinaljson" is reused here for the picture list.
                        intent.putExtra("casefinaljson", (Serializable) mPics);
                        // The viewer gets the start index as a string, e.g. "2" for the third
                        // image.
                        intent.putExtra("pos", String.valueOf(pos));
                        startActivity(intent);
                    }
                });
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; text set before the failure stays on screen.
            Log.e(TAG, "e == " + e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.case_final_hos) {
            Intent intent = new Intent(mContext, HosDetailActivity.class);
            intent.putExtra("hosid", mHosId);
            startActivity(intent);
        }
    }
}
