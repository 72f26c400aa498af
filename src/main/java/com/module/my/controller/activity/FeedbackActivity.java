/*
 * Shows a complaint form and sends its text through TuCaoApi. Clicks on the back and submit views
 * reach widgetClick through the click flag on their BindView annotations. Submission is refused
 * when the text has a character in the emoji pattern's ranges or when it is empty. Otherwise a
 * loading dialog covers the request, and the page closes after a successful reply. Resume and
 * pause are forwarded to three analytics agents.
 */
package com.module.my.controller.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.module.base.api.BaseCallBackListener;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.TuCaoApi;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 在线投诉页面
 */
public class FeedbackActivity extends BaseActivity {
    private final String TAG=FeedbackActivity.class.getSimpleName();
    @BindView(id = R.id.feedback_back,click = true)
    private RelativeLayout feedback;
    @BindView(id = R.id.feedback_submit,click = true)
    private TextView submit;
    @BindView(id = R.id.feedback_content)
    private EditText content;
    /**
     * Created in onCreate and shown only while a submission request runs.
     */
    private LoadingProgress mDialog;
    private FeedbackActivity mContext;

	@Override
	public void setRootView() {
		setContentView(R.layout.acty_feedback);
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// content is used right after this call, so it relies on being bound by the time
		// super.onCreate returns.
		super.onCreate(savedInstanceState);
		mContext = this;
		mDialog = new LoadingProgress(mContext);
    	content.addTextChangedListener(new TextWatcher() {
            // 编辑框的内容发生改变之前的回调方法  
            @Override  
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {               
            }
            // 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
            @Override  
            public void onTextChanged(CharSequence s, int start, int before, int count) {               
            }  
            // 编辑框的内容改变以后,用户没有继续输入时 的回调方法
            @Override  
            public void afterTextChanged(Editable s) {               
            }  
        });
	}
	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.feedback_back://返回
			finish();
			break;
		case R.id.feedback_submit://提交
            String contentEdit = content.getText().toString();
            // The emoji check runs before the empty check. find() rejects the text if any single
            // character matches, wherever it appears.
            if(emoji.matcher(contentEdit).find()){
                Toast.makeText(this,"暂不支持表情输入", Toast.LENGTH_SHORT).show();
            }else{
                // Loading starts before the empty check, and the empty branch stops it again at
                // once with a toast.
                mDialog.startLoading();
                if (contentEdit.length()>0) {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("content", contentEdit);
                    new TuCaoApi().getCallBack(mContext, maps, new BaseCallBackListener<String>() {
                        @Override
                        public void onSuccess(String bean) {
                            // Only the success callback stops loading and closes the page. No
                            // failure handling is shown here.
                            mDialog.stopLoading();
                            ViewInject.toast("提交成功！");
                            FeedbackActivity.this.finish();
                        }
                    });
                } else {
                    mDialog.stopLoading();
                    ViewInject.toast(mContext, "输入的内容不能为空");
                }
            }

			break;
		default:
			break;
		}
	}
	
    //不支持表情
    Pattern emoji = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    private String tmp;
    private boolean resetText;
    private int cursorPos;


    @Override
    public void onResume() {
        super.onResume();
        //页面统计
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面统计
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }

}
