/*
 * Shows a complaint form for one video chat channel and submits it. The channel id comes from the
 * launching intent, and loadData fetches the doctor's card and the list of complaint options. The
 * options list's click handler keeps mSelectedPosition current, and a TextWatcher mirrors typed
 * text into complainMessage. The upload view's startActivityForResult sends picked images back
 * through onActivityResult into complainImg. The confirm button checks the form and asks for
 * confirmation, then posts the complaint and a score of "0" for the same channel.
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.module.api.VideoComplainApi;
import com.module.api.VideoComplainSaveApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.adapter.ComplainAdapter;
import com.module.commonview.module.bean.ComplainMessageBean;
import com.module.commonview.module.bean.ComplaintOption;
import com.module.commonview.module.bean.DoctorInfo;
import com.module.commonview.module.bean.VideoComplainBean;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.ScrollGridLayoutManager;
import com.module.community.model.api.SaveVideoScoreApi;
import com.module.my.controller.other.UploadStatusException;
import com.module.my.view.view.ImageVideoUploadView;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.module.other.other.RequestAndResultCode;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.FlowLayout;
import com.nordarel.view.MyToast;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;

public class VideoChatComplainActivity extends YMBaseActivity {


    @BindView(R.id.title_bar)
    CommonTopBar titleBar;
    @BindView(R.id.complian_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.complain_doctor_img)
    ImageView complainDoctorImg;
    @BindView(R.id.complain_doctor_name)
    TextView complainDoctorName;
    @BindView(R.id.complain_doctor_job)
    TextView complainDoctorJob;
    @BindView(R.id.complain_hos_name)
    TextView complainHosName;
    @BindView(R.id.goods_container)
    FlowLayout goodsContainer;
    @BindView(R.id.complain_list)
    RecyclerView complainList;
    @BindView(R.id.complain_edt_input)
    EditText complainEdtInput;
    @BindView(R.id.complain_text_num)
    TextView complainTextNum;
    @BindView(R.id.complain_img)
    ImageVideoUploadView complainImg;
    @BindView(R.id.complain_sure_btn)
    Button complainSureBtn;
    private Context mContext;
    /**
     * Channel id from the "channel_id" intent extra; it is sent with the option load, the
     * complaint and the score, so all three refer to the same chat.
     */
    String mChannelId;
    /**
     * Options from the last successful load, in adapter order; getSelectTypeData relies on these
     * indexes matching the positions stored in mSelectedPosition to turn positions into ids.
     */
    private List<ComplaintOption> mComplaintOption;
    public static final String TAG = VideoChatComplainActivity.class.getSimpleName();
    /**
     * Stays null until the first option tap; showDialog's CollectionUtils.isEmpty check covers
     * both null and an empty selection.
     */
    private List<Integer> mSelectedPosition;
    /**
     * Latest text of the input box, set by the TextWatcher; null until the first edit, which
     * TextUtils.isEmpty treats as empty.
     */
    private String complainMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.video_chat_complain_layout;
    }


    @Override
    protected void initView() {
        mContext = this;
        mChannelId = getIntent().getStringExtra("channel_id");
        initListener();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void initData() {
        loadData();
        // Allows at most three images; elsewhere this class treats an image JSON of "[]" as
        // meaning that no image was picked.
        complainImg.initView(false);
        complainImg.setMaxImgNum(3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    private void loadData() {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel_id", mChannelId);
        VideoComplainApi videoComplainApi = new VideoComplainApi();
        videoComplainApi.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                // Only code "1" counts as success. Any other code shows the server's message and
                // leaves the form with no options, so nothing can be selected.
                if ("1".equals(code)){
                    VideoComplainBean videoComplainBean = JSONUtil.TransformSingleBean(serverData.data, VideoComplainBean.class);
                    DoctorInfo doctorInfo = videoComplainBean.getDoctorInfo();
                    mComplaintOption = videoComplainBean.getComplaintOption();
                    Glide.with(mContext)
                            .load(doctorInfo.getShow_doctors_avatar())
                            .transform(new GlideCircleTransform(mContext))
                            .into(complainDoctorImg);
                    complainDoctorName.setText(doctorInfo.getShow_doctors_name());
                    complainDoctorJob.setText(doctorInfo.getShow_doctors_job());
                    complainHosName.setText(doctorInfo.getHospital_name());
                    List<String> doctors_good_part = doctorInfo.getDoctors_good_part();
                    // Tags are built only when the list has entries, so an empty or missing list
                    // leaves the container as it was.
                    if (CollectionUtils.isNotEmpty(doctors_good_part)){
                        setTagView(goodsContainer, doctors_good_part);
                    }

                    // Two columns, with scrolling turned off on the layout manager so that the
                    // outer ScrollView does the scrolling.
                    ScrollGridLayoutManager layoutManager = new ScrollGridLayoutManager(mContext,2);
                    layoutManager.setScrollEnable(false);
                    complainList.setLayoutManager(layoutManager);
                    ComplainAdapter adapter = new ComplainAdapter(R.layout.complain_list_item,mComplaintOption);
                    complainList.setAdapter(adapter);

                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                            ComplainAdapter adapter = (ComplainAdapter) adapter1;
                            // multiSelect toggles the tapped position in the adapter. The
                            // adapter's whole selection is read back after every tap, so
                            // showDialog and getSelectTypeData always see the latest state.
                            adapter.multiSelect(position);
                            mSelectedPosition = adapter.getMultiSelectedPosition();
                        }
                    });

                }else {
                    MyToast.makeTextToast2(mContext,serverData.message,0).show();
                }
            }

        });
    }
    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        complainEdtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch down the outer ScrollView jumps to y=200 to bring the input into view;
                // returning false lets the EditText still handle the touch and take focus.
                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mScrollView.scrollTo(0, 200);
                }
                return false;
            }
        });
        complainEdtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                complainMessage = editable.toString();
                // Shows the current length over 200, so 37 characters gives "37/200". This code
                // only displays the figure and does not cut the text.
                complainTextNum.setText(editable.length()+"/200");
            }
        });

        complainImg.setOnEventClickListener(new ImageVideoUploadView.OnEventClickListener() {
            @Override
            public void onVideoCoverClick(int i) {

            }

            @Override
            public void onVideoCoverPathClick(String videoPath, String imagePath) {

            }

            @Override
            public void startFragmentForResult(Intent intent, int requestCode) {
                // Routing the picker's launch through the activity makes its result arrive in
                // onActivityResult below.
                startActivityForResult(intent,requestCode);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the image request with RESULT_OK and non-null data reaches the upload view. An
        // UploadStatusException is logged and that pick is dropped.
        if (requestCode == RequestAndResultCode.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && null != data) {
            try {
                complainImg.setRequestImage(data);
            } catch (UploadStatusException e) {
                Log.e(TAG,"e === " + e.getMsg());
            }
        }
    }

    private void setTagView(FlowLayout container, List<String> tags) {
        // 标签数量未变时不重复创建
        if (container.getChildCount() == tags.size()) {
            return;
        }
        // When the counts differ, every old tag is removed and the container is limited to one
        // line before the rebuild. With equal counts the old tags stay even if their texts differ.
        container.removeAllViews();
        container.setMaxLine(1);

        for (int i = 0; i < tags.size(); i++) {
            String tagString = tags.get(i);
            TextView tag = new TextView(mContext);
            tag.setText(tagString);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tag.setBackgroundResource(R.drawable.complain_doctor_good_shap);
            tag.setTextColor(Utils.getLocalColor(mContext, R.color._33));
            container.addView(tag);
        }
    }
    @OnClick(R.id.complain_sure_btn)
    public void onClick() {
        showDialog();
    }

    private void showDialog() {
        // Two checks run before the dialog: at least one complaint type must be chosen, and then
        // text or at least one image must be present. Each failure shows a toast and stops.
        if (CollectionUtils.isEmpty(mSelectedPosition)) {
            MyToast.makeTextToast2(mContext,"请选择投诉类型",0).show();
            return;
        }

        if (TextUtils.isEmpty(complainMessage) && "[]".equals(complainImg.getImageJson())) {
            MyToast.makeTextToast2(mContext,"内容及图片不能全部空白",0).show();
            return;
        }

        NordaRelDialog nordaRelDialog = new NordaRelDialog(mContext, "确认提交", "确认", "取消");
        nordaRelDialog.setCanceledOnTouchOutside(false);
        nordaRelDialog.show();
        nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                nordaRelDialog.dismiss();
                // The complaint and the score request go out back to back without waiting for each
                // other. Only the complaint's response can close the screen.
                saveComplainData();
                saveVideoScore("0");
            }

            @Override
            public void rightBtnClick() {
                nordaRelDialog.dismiss();
            }
        });

    }

    /**
     * Posts the given score with score_type "1" for this channel; a successful response triggers
     * no action.
     */
    private void saveVideoScore(String score) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel_id", mChannelId);
        hashMap.put("score_type", "1");
        hashMap.put("score", score);
        new SaveVideoScoreApi().getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if ("1".equals(code)) {
                }
            }
        });
    }

    /**
     * Image and content keys are added only when present, while channel, user type "1" and option
     * ids are always sent. On code "1" the activity finishes, and the server message is toasted in
     * every case.
     */
    private void saveComplainData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel_id", mChannelId);
        hashMap.put("complaint_user_type", "1");
        if (!"[]".equals(complainImg.getImageJson())) {
            hashMap.put("image", complainImg.getImageJson());
        }

        if (!TextUtils.isEmpty(complainMessage)) {
            hashMap.put("content", transJsonData());
        }
        hashMap.put("complaint_option_id", getSelectTypeData());

        VideoComplainSaveApi videoComplainSaveApi = new VideoComplainSaveApi();
        videoComplainSaveApi.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                String code = serverData.code;
                if ("1".equals(code)){
                    finish();
                }
                MyToast.makeTextToast2(mContext,serverData.message,0).show();
            }
        });
    }

    /**
     * 封装投诉内容 Json值
     *
     * @return 投诉内容 Json字符串
     */
    private String transJsonData() {
        Gson gson = new Gson();
        ComplainMessageBean complainMessageBean = new ComplainMessageBean(complainMessage);
        return gson.toJson(complainMessageBean);
    }

    /**
     * Maps selected positions to option ids in selection order. For positions [2, 0] over options
     * with ids "5", "8" and "9", data becomes ["9", "5"]. toString gives "[9, 5]" and strip
     * removes the brackets, leaving "9, 5", with a comma and a space between ids. A position with
     * no matching option is skipped.
     */
    private String getSelectTypeData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            for (int i1 = 0; i1 < mComplaintOption.size(); i1++) {
                Integer integer = mSelectedPosition.get(i);
                // The Integer is unboxed here, so values are compared by number, not by reference.
                if (integer == i1){
                    data.add(mComplaintOption.get(i1).getId());
                }
            }
        }


        return StringUtils.strip(data.toString(), "[]");
    }

}
