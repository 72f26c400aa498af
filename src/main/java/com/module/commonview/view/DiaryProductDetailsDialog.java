/*
 * Shows a bottom sheet that lists the products tied to a diary and handles taps in two ways. A row
 * tap goes to the ItemCallBackListener set by the caller and then closes the sheet. A consult tap
 * inside a row is reported by the adapter; it closes the sheet, applies the login rules, opens
 * chat for that product and sends a statistics event. Both paths index the same product list given
 * to the constructor, and mType picks the event position label sent with the statistics.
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
import com.module.commonview.adapter.ButtomDiaryDialogAdapter;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.DiaryTaoData;
import com.nordarel.util.TongJiParams;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

import org.xutils.common.util.DensityUtil;

public class DiaryProductDetailsDialog extends Dialog {
    private Context mContext;
    private List<DiaryTaoData> mDiaryTaoDatas;
    //跳转到聊天界面的日记id
    private String mDiaryId;
    //跳转到聊天界面的日记来源
    private String mType;
    private String mSelfPageType;
    private String mId;
    private ItemCallBackListener itemCallBackListener;

    /**
     * The list is kept by reference and indexed by positions that come from the list view and the
     * adapter, so it must not shrink while the dialog is showing.
     */
    public DiaryProductDetailsDialog(Context context, List<DiaryTaoData> mDiaryTaoDatas, String diaryId, String type, String selfPageType, String id) {
        super(context, R.style.MyDialog1);
        this.mContext = context;
        this.mDiaryTaoDatas = mDiaryTaoDatas;
        this.mDiaryId = diaryId;
        this.mType = type;
        this.mSelfPageType = selfPageType;
        this.mId = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Builds the content first and then sizes the window: full screen width, a fixed 428 dp
     * height, pinned to the bottom edge.
     */
    private void initView() {
        LayoutInflater flater = LayoutInflater.from(mContext);
        View dialogView = flater.inflate(R.layout.pop_diary_button_dialog1, null, false);
        onClickListener(dialogView);
        setContentView(dialogView);
        setCancelable(false);
        // With this set, a touch outside the window closes the dialog.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // DensityUtil converts dp to pixels for the current screen, so the sheet keeps the same
        // physical height; at a density of 3 it is about 1284 px.
        lp.height = DensityUtil.dip2px(428);
        dialogWindow.setAttributes(lp);
    }

    private void onClickListener(View view) {
        LinearLayout close = view.findViewById(R.id.pop_diary_button_close);
        ListView listView = (ListView) view.findViewById(R.id.pop_diary_button_list);
        // The adapter shows the same list that the chat handler indexes, so a position from either
        // source refers to the same product.
        ButtomDiaryDialogAdapter adapter = new ButtomDiaryDialogAdapter(mContext, mDiaryTaoDatas);
        listView.setAdapter(adapter);
        //列表项点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The listener is read at tap time, so setOnItemCallBackListener must have been
                // called before the first row tap; the caller is told before the dialog closes.
                itemCallBackListener.onItemClick(view, i);
                downDialog();
            }
        });
        //关闭点击
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downDialog();
            }
        });
        //咨询点击
        adapter.setOnItemChatCallListener(new ButtomDiaryDialogAdapter.ItemChatCallListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The sheet closes before the login check, so it is gone even when the check below
                // stops the chat from opening.
                downDialog();
                String directId = mDiaryTaoDatas.get(position).getHos_userid();
                String objId = mDiaryTaoDatas.get(position).getId();
                String title = mDiaryTaoDatas.get(position).getTitle();
                String price = mDiaryTaoDatas.get(position).getPrice_discount();
                String memberPrice = mDiaryTaoDatas.get(position).getMember_price();
                String img = mDiaryTaoDatas.get(position).getList_cover_image();
                // When Utils.noLoginChat() is true, chat opens without a login; otherwise it opens
                // only if Utils.isLoginAndBind returns true. Both calls pass an empty event
                // position, which toChatActivity replaces based on mType.
                if (Utils.noLoginChat()) {
                    toChatActivity(position, "", directId, objId, title, price, memberPrice, img);
                } else {
                    if (Utils.isLoginAndBind(mContext)) toChatActivity(position, "", directId, objId, title, price, memberPrice, img);
                }
            }
        });


    }

    /**
     * mType must not be null, because a switch on a String dereferences it. Values "1", "2" and
     * "3" pick the event position, and any other value keeps the eventPos argument, which the
     * shown callers pass as empty; for example, mType "2" sends share_tao.
     */
    private void toChatActivity(int position, String eventPos, String directId, String objId, String title, String price, String memberPrice, String img) {
        switch (mType) {
            case "1":
                eventPos = "diary_tao";
                break;
            case "2":
                eventPos = "share_tao";
                break;
            case "3":
                eventPos = "text_related_chat";
                break;
        }

        ChatParmarsData chatParmarsData = new ChatParmarsData.ChatParmarsBuilder()
                .setDirectId(directId)
                .setObjId(objId)
                .setObjType("2")
                .setTitle(title)
                .setPrice(price)
                .setImg(img)
                .setMemberPrice(memberPrice)
                .setYmClass("215")
                .setYmId(objId)
                .build();
        // The chat screen opens first. The statistics call then sends the same product's hospital,
        // doctor and product ids, repeats the hospital id as the extra field, and uses the diary
        // id as the record id.
        new PageJumpManager(mContext).jumpToChatBaseActivity(chatParmarsData);

        TongJiParams chatParams = new TongJiParams.TongJiParamsBuilder()
                .setEvent_name("chat_hospital")
                .setEvent_pos(eventPos)
                .setHos_id(mDiaryTaoDatas.get(position).getHospital_id())
                .setDoc_id(mDiaryTaoDatas.get(position).getDoc_id())
                .setTao_id(mDiaryTaoDatas.get(position).getId())
                .setEvent_others(mDiaryTaoDatas.get(position).getHospital_id())
                .setId(mDiaryId)
                .setReferrer("17")
                .setType("2")
                .build();
        Utils.chatTongJi(mContext, chatParams);
    }

    /**
     * Every close path in this dialog goes through this method.
     */
    private void downDialog() {
        dismiss();
    }

    public interface ItemCallBackListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemCallBackListener(ItemCallBackListener listener) {
        itemCallBackListener = listener;
    }


}
