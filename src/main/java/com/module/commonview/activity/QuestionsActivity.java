/*
 * Lets the user post a question of 4 to 60 characters about the item passed in the intent.
 * setRootView sets the layout and mActivity. onCreate then runs initView, which fills the item
 * header from intent extras and wires the emoji popup and a text watcher that enables the post
 * button from 4 characters. Tapping post checks the range, disables the button and calls
 * uploadProblem. Its success callback re-enables the button and closes the screen only when the
 * server answers code "1".
 */
package com.module.commonview.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.module.commonview.chatnet.CookieConfig;
import com.module.commonview.view.ExpressionKeyboardPopupwindows;
import com.module.other.netWork.SignUtils;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.YMHttpParams;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class QuestionsActivity extends BaseActivity {
    private String TAG = "QuestionsActivity";

    @BindView(id = R.id.ll_lord_components)
    private LinearLayout lordComponents;
    @BindView(click = true, id = R.id.question_back)
    private RelativeLayout colseRly;
    @BindView(id = R.id.qiestions_sku_img)
    private ImageView qiestionsSkuImg;
    @BindView(click = true, id = R.id.questions_biaoqing_input_rly)
    private RelativeLayout biaoqingRly;
    @BindView(click = true, id = R.id.question_head_sumbit_rly)
    private RelativeLayout saveRly;
    @BindView(id = R.id.question_head_sumbit_tv)
    private TextView saveTv;

    @BindView(id = R.id.tv_price_discount)
    private TextView priceDiscount;
    @BindView(id = R.id.tv_before_price)
    private TextView beforePrice;
    @BindView(id = R.id.tv_num)
    private TextView tv_num;
    @BindView(id = R.id.tv_xiang_mu)
    private TextView xiangMu;
    @BindView(id = R.id.question_que_content_et)
    private EditText mContent;
    /**
     * Set in setRootView and used as the Context for the emoji popup and Glide in initView.
     */
    private QuestionsActivity mActivity;
    /**
     * Item image URL, discounted price, original price and title, read from the intent extras
     * "img", "priceDiscount", "price" and "title".
     */
    private String img, mPriceDiscount, price, title;
    /**
     * Item id from the "taoid" extra, posted as "tao_id".
     */
    private String taoid;
    /**
     * Emoji keyboard popup tied to mContent; it is created in initView, so the emoji button works
     * only after initView has run.
     */
    private ExpressionKeyboardPopupwindows instance;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_questions);
        mActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses mActivity and the annotated views, so it is called only after
        // super.onCreate.
        initView();
    }

    @Override
    @SuppressLint("NewApi")
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.question_back://返回
                finish();

                break;
            case R.id.questions_biaoqing_input_rly://表情输出框

                // Shows the emoji popup at the bottom of the root layout and hides its trigger.
                // The popup's close listener and a tap on the text box bring the trigger back.
                instance.showAtLocation(lordComponents, Gravity.BOTTOM, 0, 0);
                biaoqingRly.setVisibility(View.GONE);
                break;
            case R.id.question_head_sumbit_rly://公布 上传数据
                // The watcher already enables the button from 4 characters, so in practice this
                // check stops texts over 60. For example, 61 characters leave the button enabled
                // but only show the toast, while 4 to 60 go on to upload.
                if (mContent.getText().toString().length() < 4 || mContent.getText().toString().length() > 60) {
                    MyToast.nordarelToast(this, "文字内容为4-60字").show();
                } else {
                    // Disabling the button and showing 发布中 blocks a second post while the request
                    // is in flight; onSuccess restores both.
                    saveRly.setEnabled(false);
                    saveTv.setText("发布中");
                    uploadProblem(mContent.getText().toString());
                }

                break;
        }
    }

    private void initView() {
        mContent.setFocusable(true);
        mContent.setFocusableInTouchMode(true);
        mContent.requestFocus();
        instance = new ExpressionKeyboardPopupwindows(mActivity, mContent);

        taoid = getIntent().getStringExtra("taoid");
        img = getIntent().getStringExtra("img");
        mPriceDiscount = getIntent().getStringExtra("priceDiscount");
        price = getIntent().getStringExtra("price");
        title = getIntent().getStringExtra("title");
        // Loads the item image with corners rounded by 5 dp converted to pixels.
        Glide.with(mActivity).load(img).transform(new GlideRoundTransform(mActivity, Utils.dip2px(5))).into(qiestionsSkuImg);
        // The button starts disabled because the text box is empty until the user types.
        saveRly.setEnabled(false);
        xiangMu.setText(title);
        priceDiscount.setText("￥" + mPriceDiscount);
        beforePrice.setText("￥" + price);
        // Draws the original price with a strike-through so it reads against the discounted price.
        beforePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        instance.setOnColseBiaoqingClickListener(new ExpressionKeyboardPopupwindows.onColseBiaoqingClickListener() {
            @Override
            public void onColseBiaoqingClick() {
                biaoqingRly.setVisibility(View.VISIBLE);
            }
        });
        mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instance.dismiss();
                biaoqingRly.setVisibility(View.VISIBLE);
            }
        });
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter and button follow the current length. 0 hides the counter; 3 shows
                // 已输入3个字 with the button disabled; 4 or more enables the button.
                int length = mContent.getText().toString().length();
                if (length > 0) {
                    tv_num.setText("已输入" + length + "个字");
                    tv_num.setVisibility(View.VISIBLE);
                } else {
                    tv_num.setText("");
                    tv_num.setVisibility(View.GONE);
                }
                if (length >= 4) {
                    saveRly.setEnabled(true);
                } else {
                    saveRly.setEnabled(false);
                }
            }
        });

    }


    /*填写问题信息*/
    private void uploadProblem(String problem) {
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("tao_id", taoid);
        hashMap.put("content", problem);
        // Params and signing headers are both built from the same map, so any new request field
        // must go into hashMap before these two calls.
        YMHttpParams yMHttpParams = SignUtils.buildHttpParam5(hashMap);
        HttpHeaders headers = SignUtils.buildHttpHeaders(hashMap);
        CookieConfig.getInstance().setCookie("https", "app.example", "app.example");
        PostRequest request = (PostRequest) OkGo.post(FinalConstant.QUESTION_MESSAGE).cacheMode(CacheMode.DEFAULT).params(yMHttpParams).headers(headers);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                Log.e(TAG, "result === " + result);
                // The server message is shown either way. Only code "1" (posted) closes the
                // screen; another code keeps it open with the question text.
                String code = JSONUtil.resolveJson(result, "code");
                String message = JSONUtil.resolveJson(result, "message");
                ViewInject.toast(message);
                saveRly.setEnabled(true);
                saveTv.setText("发布");
                if ("1".equals(code)) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.e(TAG, "call === " + call);
                Log.e(TAG, "response === " + response);
                Log.e(TAG, "e === " + e);


            }
        });
    }

}
