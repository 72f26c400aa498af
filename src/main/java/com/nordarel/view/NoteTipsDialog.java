/*
 * A dialog that offers a "write diary" button and a close area. The button's target depends on
 * type and on which of the two NoteBookListData objects is present. With type "1" it opens
 * SelectNoteActivity filled from nnn, or with placeholder values when nnn is null. Otherwise, if
 * noteData is present it first fetches the user's profile and picks a writing page from the
 * result. If noteData is null it opens SelectNoteActivity with the same placeholders. The context
 * must be an Activity, because the constructor casts it.
 */
package com.nordarel.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.my.controller.activity.PostingMessageActivity;
import com.module.my.controller.activity.SelectNoteActivity;
import com.module.my.model.bean.NoteBookListData;
import com.module.my.model.bean.UserData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

public class NoteTipsDialog extends Dialog {
    private final Context mContext;
    private RelativeLayout colsely;
    private Button popGoonBt;
    private NoteBookListData noteData;
    private String type;
    private NoteBookListData nnn;

    private PageJumpManager pageJumpManager;

    /**
     * The cast to Activity throws a ClassCastException for any other Context; PageJumpManager
     * needs the Activity for later navigation.
     */
    public NoteTipsDialog(Context context, NoteBookListData noteData, String type, NoteBookListData nnn) {
        super(context, R.style.mystyle);
        this.mContext = context;
        this.noteData = noteData;
        this.type = type;
        this.nnn = nnn;
        pageJumpManager = new PageJumpManager((Activity) mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.pop_note_tips);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        colsely = (RelativeLayout) findViewById(R.id.pop_close_rly);
        popGoonBt = (Button) findViewById(R.id.zixun_bt);
        // The label is set here in code, overriding whatever text the layout gives zixun_bt.
        popGoonBt.setText("写日记");
        initMthod();
    }

    /**
     * Filled from the profile response in getUserData, and read right after to choose the target
     * page.
     */
    private String full_name = "";
    private String mobile = "";

    private void initMthod() {
        colsely.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popGoonBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written as a constant-first comparison, so a null type falls through to the else
                // branch.
                if ("1".equals(type)) {
                    if (nnn != null) {
                        Log.e("SelectNoteActivity", "111111");
                        Intent intent = new Intent();
                        intent.setClass(mContext, SelectNoteActivity.class);
                        intent.putExtra("cateid", "1090");// 日记
                        // The "userid" extra carries nnn's doc id.
                        intent.putExtra("userid", nnn.getDoc_id());
                        intent.putExtra("hosid", nnn.getHos_id());
                        intent.putExtra("hosname", nnn.getHosname());
                        intent.putExtra("docname", nnn.getDocname());
                        intent.putExtra("fee", nnn.getPrice());
                        intent.putExtra("taoid", nnn.get_id());
                        intent.putExtra("server_id", nnn.getServer_id());
                        mContext.startActivity(intent);
                        dismiss();
                    } else {
                        Log.e("SelectNoteActivity", "2222222");
                        Intent intent = new Intent();
                        intent.setClass(mContext, SelectNoteActivity.class);
                        intent.putExtra("cateid", "1090");// 日记
                        // Placeholder values: "0" for ids and empty strings for names and fee; the
                        // branch with type other than "1" and no noteData sends exactly the same
                        // set.
                        intent.putExtra("userid", "0");
                        intent.putExtra("hosid", "0");
                        intent.putExtra("hosname", "");
                        intent.putExtra("docname", "");
                        intent.putExtra("fee", "");
                        intent.putExtra("taoid", "0");
                        intent.putExtra("server_id", "0");
                        mContext.startActivity(intent);
                        dismiss();
                    }
                } else {
                    if (noteData != null) {
                        // The request is asynchronous, so the dialog stays open until the response
                        // arrives and the callback dismisses it.
                        getUserData();
                    } else {
                        Log.e("SelectNoteActivity", "33333");
                        Intent intent = new Intent();
                        intent.setClass(mContext, SelectNoteActivity.class);
                        intent.putExtra("cateid", "1090");// 日记
                        intent.putExtra("userid", "0");
                        intent.putExtra("hosid", "0");
                        intent.putExtra("hosname", "");
                        intent.putExtra("docname", "");
                        intent.putExtra("fee", "");
                        intent.putExtra("taoid", "0");
                        intent.putExtra("server_id", "0");
                        mContext.startActivity(intent);
                        dismiss();
                    }
                }

            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getUserData() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The profile requested is the current user's, keyed by Utils.getUid().
        stringObjectMap.put("id", Utils.getUid());
        new BBsDetailUserInfoApi().getCallBack(mContext, stringObjectMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only code "1" leads to navigation; any other code shows the server's message in
                // a toast and leaves the dialog open.
                if ("1".equals(serverData.code)) {
                    UserData userData = JSONUtil.TransformSingleBean(serverData.data, UserData.class);
                    full_name = userData.getFull_name();
                    mobile = userData.getMobile();
                    // Both name and mobile must be non-empty to use the PageJumpManager route; if
                    // either is empty the user is sent to PostingMessageActivity instead.
                    if (full_name.length() > 0 && mobile.length() > 0) {
                        HashMap<String, String> stringMap = new HashMap<>();
                        stringMap.put("cateid", "1090");// 日记
                        stringMap.put("userid", noteData.getDoc_id());
                        stringMap.put("hosid", noteData.getHos_id());
                        stringMap.put("hosname", noteData.getHosname());
                        stringMap.put("docname", noteData.getDocname());
                        stringMap.put("fee", noteData.getPrice());
                        stringMap.put("taoid", noteData.get_id());
                        stringMap.put("server_id", noteData.getServer_id());
                        stringMap.put("sharetime", noteData.getSharetime());
                        stringMap.put("type", "2");
                        stringMap.put("noteid", noteData.getT_id());
                        stringMap.put("notetitle", noteData.getTitle());
                        // The map route adds consumer_certificate "0", while the intent route adds
                        // tiaozhuan "8" instead; the other keys match between the two routes.
                        stringMap.put("consumer_certificate", "0");
                        pageJumpManager.jumpToWriteNoteActivity(-100, stringMap);
                        dismiss();
                    } else {
                        Intent intent = new Intent(mContext, PostingMessageActivity.class);
                        intent.putExtra("cateid", "1090");// 日记
                        intent.putExtra("userid", noteData.getDoc_id());
                        intent.putExtra("hosid", noteData.getHos_id());
                        intent.putExtra("hosname", noteData.getHosname());
                        intent.putExtra("docname", noteData.getDocname());
                        intent.putExtra("fee", noteData.getPrice());
                        intent.putExtra("taoid", noteData.get_id());
                        intent.putExtra("server_id", noteData.getServer_id());
                        intent.putExtra("sharetime", noteData.getSharetime());
                        intent.putExtra("type", "2");
                        intent.putExtra("noteid", noteData.getT_id());
                        intent.putExtra("notetitle", noteData.getTitle());
                        intent.putExtra("tiaozhuan", "8");
                        mContext.startActivity(intent);
                        dismiss();
                    }
                } else {
                    Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
