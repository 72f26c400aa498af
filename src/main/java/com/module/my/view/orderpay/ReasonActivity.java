/*
 * Picker for a refund reason that returns the chosen text to the screen that started it. The type
 * extra picks the list: "1" gives the personal reasons, and any other value gives the hospital
 * ones. The position and message extras restore an earlier choice. MyAdapter holds the single
 * selection, and the last list entry opens a free-text box. The OK button reads the adapter's
 * selection map, builds the reason string and finishes with result code 55 plus the extras str and
 * position.
 */
package com.module.my.view.orderpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.module.base.view.YMBaseActivity;
import com.nordarel.util.KeyBoardUtils;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReasonActivity extends YMBaseActivity {

    public static final String TAG = "ReasonActivity";
    Context mContext;
    @BindView(R.id.order_phone_test_back)
    RelativeLayout mOrderPhoneTestBack;
    @BindView(R.id.order_cancel_title)
    RelativeLayout mOrderCancelTitle;
    @BindView(R.id.backmoney_title_tv)
    TextView mBackmoneyTitleTv;
    @BindView(R.id.person_reason_list)
    RecyclerView mPersonReasonList;
    @BindView(R.id.person_ok_btn)
    Button mPersonOkBtn;
    @BindView(R.id.person_ohter_edt)
    public EditText mPersonOhterEdt;
    @BindView(R.id.message_visorgone)
    public LinearLayout mMessageVisorgone;
    @BindView(R.id.keyboard_container)
    public LinearLayout keyboardContainer;
    @BindView(R.id.reason_scrollview)
    public ScrollView mScrollView;

    /**
     * Starts as the message extra and is replaced by the trimmed free text when OK is pressed with
     * the last entry selected.
     */
    private String mMessage;
    private MyAdapter mResonAdapter;

    private int mPosition;

    String[] personReason = {"使用红包、代金券重新下单", "预约时间不合适，没时间消费", "个人身体原因",
            "距离远，不想做", "订单已过期", "买错了，买多了", "想更换其他医院/医生", "更多不爽？必须吐槽"};
    String[] hospatilReason = {"联系不上医院/医生", "向我推销其他项目", "医院说可直接以启航价到院消费", "医院服务与启航描述不符",
            "更换了医生", "与医院沟通不畅", "医院拒绝提供服务", "医院单方面限购", "对医院/医生不太满意",
            "更多不爽？必须吐槽"};
    List<String> mDataList = new ArrayList<>();

    private String mType;
    private int mPostion;

    /**
     * Index sent back as position. It stays -1 until OK finds a selected entry and is not reset
     * between presses.
     */
    int postion = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        // mContext is set here and is later used to build the layout manager and adapter in
        // initData.
        mContext = ReasonActivity.this;
        return R.layout.activity_person_reason;
    }

    @Override
    protected void initView() {
        Intent mIntent = getIntent();
        mType = mIntent.getStringExtra("type");
        mMessage = mIntent.getStringExtra("message");
        mPosition = mIntent.getIntExtra("position", -1);
        ViewGroup.LayoutParams layoutParams = mOrderCancelTitle.getLayoutParams();
        // The title bar is 50dp tall plus the status bar height.
        layoutParams.height = Utils.dip2px(50)+statusbarHeight;
        mOrderCancelTitle.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        //判断是退个人的还是医院的
        if ("1".equals(mType)) {   //个人
            for (int i = 0; i < personReason.length; i++) {
                mDataList.add(personReason[i]);
            }

        } else {   //医院的
            for (int i = 0; i < hospatilReason.length; i++) {
                mDataList.add(hospatilReason[i]);
            }
        }
        // The free-text state is restored only when the incoming position is the last entry: index
        // 7 for the eight personal reasons, index 9 for the ten hospital ones. The default of -1
        // never matches.
        if (mDataList.size() - 1 == mPosition) {
            mMessageVisorgone.setVisibility(View.VISIBLE);
            mPersonOhterEdt.setText(mMessage);
            if ("2".equals(mType)) {
                // post runs the scroll after the pending layout pass, when the ScrollView has
                // content to scroll.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.scrollTo(0, Utils.dip2px(200));
                    }
                });
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mResonAdapter = new MyAdapter(mContext, mDataList, mPosition);
        mPersonReasonList.setLayoutManager(manager);
        mPersonReasonList.setAdapter(mResonAdapter);
        mResonAdapter.setRecyclerViewOnItemClickListener(new MyAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The tapped index goes to singleSelect. Only the last entry shows the free-text
                // box, opens the keyboard and scrolls 290dp down; any other entry hides the box.
                mResonAdapter.singleSelect(position);
                if (position == mDataList.size() - 1) {
                    mMessageVisorgone.setVisibility(View.VISIBLE);
                    KeyBoardUtils.showKeyBoard(mContext,mPersonOhterEdt);
                        mScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.scrollTo(0, Utils.dip2px(290));
                            }
                        });
                } else {
                    mMessageVisorgone.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.order_phone_test_back, R.id.person_ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_phone_test_back:
                finish();
                break;
            case R.id.person_ok_btn:
                StringBuffer buffer = new StringBuffer();
                // Assumes the map holds a Boolean for every index from 0 to size-1; a missing key
                // would throw when unboxed.
                Map<Integer, Boolean> map = mResonAdapter.getMap();
                for (int i = 0; i < map.size(); i++) {
                    if (map.get(i)) {
                        postion = i;
                        // The last entry contributes the typed text instead of its label.
                        if (i == mDataList.size() - 1) {
                            mMessage = mPersonOhterEdt.getText().toString().trim();
                        } else {
                            buffer.append(mDataList.get(i));
                        }
                    }
                }
                // Example: with no entry selected but a non-empty message extra, this check passes
                // and the old message is returned with the current postion value.
                if (TextUtils.isEmpty(buffer.toString()) && TextUtils.isEmpty(mMessage)) {
                    mFunctionManager.showShort("请选择退款原因");
                } else {
                    Intent intent = new Intent();
                    Log.e(TAG, "str==" + buffer.toString());
                    Log.e(TAG, "message==" + mMessage);
                    // A selected label takes priority; the free text is sent only when no label
                    // was appended.
                    if (TextUtils.isEmpty(buffer.toString())) {
                        intent.putExtra("str", mMessage);
                    } else {
                        intent.putExtra("str", buffer.toString());
                    }
                    intent.putExtra("position", postion);
                    setResult(55, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent();
        setResult(56,intent);
    }
}
