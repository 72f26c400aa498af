/*
 * Shows a full-width bottom dialog listing the recommended doctors of a PostListData through
 * ButtomDoctorDialogAdapter. The view is built in onCreate, so the listeners are attached on first
 * show. Tapping a row passes the row view and position to the registered ItemCallBackListener and
 * then dismisses. The chat button in a row opens the chat page for that doctor and sends a
 * statistics event, subject to a login check.
 */
package com.module.commonview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.module.commonview.PageJumpManager;
import com.module.commonview.adapter.ButtomDoctorDialogAdapter;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiaryTaoData;
import com.module.commonview.module.bean.PostListData;
import com.module.commonview.module.bean.PostRecommendDoctor;
import com.nordarel.util.TongJiParams;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class AnswerDoctorDialog extends Dialog {
    private Context mContext;
    private List<DiaryTaoData> mDiaryTaoDatas;
    private String mDiaryId;
    private String mType;
    private PostListData mPostListData;

    /**
     * The dialog takes the theme R.style.MyDialog1. The list data comes only from postListData,
     * which must be non-null before onCreate runs.
     */
    public AnswerDoctorDialog(Context context, List<DiaryTaoData> mDiaryTaoDatas, String diaryId, String type, PostListData postListData) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        this.mDiaryTaoDatas = mDiaryTaoDatas;
        this.mDiaryId = diaryId;
        this.mType = type;
        this.mPostListData = postListData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_doctor_button_dialog, null, false);

        onClickListener(view);
        setContentView(view);
        // The order here matters. setCanceledOnTouchOutside(true) on a non-cancelable dialog also
        // makes it cancelable, so back and outside touches both close it. Calling these two lines
        // the other way round would leave the dialog unable to be cancelled.
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        //获取window 对象
        Window window = this.getWindow();
        // The window is pinned to the bottom edge at full screen width with a fixed height of
        // 428dp.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DensityUtil.dip2px(428);
        window.setAttributes(lp);
    }

    private void onClickListener(View view) {
        LinearLayout closeLy = (LinearLayout) view.findViewById(R.id.pop_diary_button_close);
        ListView listView = (ListView) view.findViewById(R.id.pop_diary_button_list);
        ButtomDoctorDialogAdapter diaryButtomDialogAdapter = new ButtomDoctorDialogAdapter(mContext, mPostListData);
        listView.setAdapter(diaryButtomDialogAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is optional. The dialog is dismissed after a row tap whether or not
                // one is set.
                if (null != itemCallBackListener) {
                    itemCallBackListener.onItemClick(view, position);
                }

                downDialog();
            }
        });


        closeLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downDialog();
            }
        });

        diaryButtomDialogAdapter.setOnItemChatCallListener(new ButtomDoctorDialogAdapter.ItemChatCallListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // Chat opens straight away when Utils.noLoginChat() is true. Otherwise it opens
                // only if Utils.isLoginAndBind(mContext) returns true.
                if (Utils.noLoginChat()) {
                    toChatActivity(postion);
                } else {
                    if (Utils.isLoginAndBind(mContext)) {
                        toChatActivity(postion);
                    }
                }
            }
        });
    }

    /**
     * postion indexes getRecommend_doctor_list() and must be within its range. Each builder reads
     * the doctor entry again at the same index. The chat page is opened first and the statistics
     * event is sent afterwards, with mType as its type.
     */
    private void toChatActivity(int postion) {
        ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(mPostListData.getRecommend_doctor_list().get(postion).getHos_userid())
                .setObjId(mPostListData.getRecommend_doctor_list().get(postion).getDoctor_id())
                .setObjType("3")
                .setTitle(mPostListData.getRecommend_doctor_list().get(postion).getName())
                .setImg(mPostListData.getRecommend_doctor_list().get(postion).getAvatar())
                .setYmClass("108")
                .setYmId(mPostListData.getRecommend_doctor_list().get(postion).getId())
                .build();
        new PageJumpManager(mContext).jumpToChatBaseActivity(chatParmarsData);
        TongJiParams tongJiParams = new TongJiParams.TongJiParamsBuilder()
                .setEvent_name("chat_hospital")
                .setEvent_pos("related_doctors")
                .setHos_id(mPostListData.getRecommend_doctor_list().get(postion).getHospital_id())
                .setDoc_id(mPostListData.getRecommend_doctor_list().get(postion).getDoctor_id())
                .setEvent_others(mPostListData.getRecommend_doctor_list().get(postion).getHospital_id())
                .setId(mPostListData.getRecommend_doctor_list().get(postion).getId())
                .setType(mType)
                .build();
        Utils.chatTongJi(mContext, tongJiParams);
    }

    private void downDialog() {
        dismiss();
    }

    /**
     * Stays null until setOnItemCallBackListener is called. Row taps then only dismiss the dialog.
     */
    private ItemCallBackListener itemCallBackListener;

    public void setOnItemCallBackListener(ItemCallBackListener itemCallBackListener) {
        this.itemCallBackListener = itemCallBackListener;
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, int postion);
    }
}
