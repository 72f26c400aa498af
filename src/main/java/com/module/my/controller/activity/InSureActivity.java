/*
 * Collects an insured person's name, phone, ID number and sex for an insurance authorization page
 * and hands them back to the calling screen as an activity result. Values in the launch intent
 * prefill the form and put the page into edit mode. Submitting checks the fields in a fixed order
 * and then shows a confirmation dialog. In edit mode, confirming returns at once; otherwise a
 * second acknowledgement dialog appears first. Each exit that goes through onBackPressed packs the
 * current field values into the result.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.commonview.view.CommonTopBar;
import com.module.my.view.orderpay.OrderWriteMessageActivity639;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.Utils;
import com.nordarel.view.BaoxianPopWindow;
import com.nordarel.view.EditExitDialog;
import com.nordarel.wheel.widget.SildingFinishLayout;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.Map;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class InSureActivity extends BaseActivity  {
	private final String TAG=InSureActivity.class.getSimpleName();
	private InSureActivity mContex;
	@BindView(id = R.id.insure_tow_top)
	private CommonTopBar mTop;
	private BaoxianPopWindow baoxianPop; 
	
	@BindView(id = R.id.reg_username)
	private EditText insureNameEt;
	/**
	 * Hold the last values read from the intent or the form; onBackPressed returns exactly these,
	 * so they must be refreshed before any exit that should report new input. insure_sex uses "1"
	 * for male and "2" for female.
	 */
	private String insure_name,insure_phone,insure_card,insure_sex;
	@BindView(id = R.id.reg_phone)
	private EditText insurePhoneEt;
	@BindView(id = R.id.reg_sfz)
	private EditText insureSFZEt;
	/**
	 * Display label for the chosen sex, used only in the confirmation dialog text; every branch
	 * that changes insure_sex updates it too.
	 */
	private String sexS="女";
	
	@BindView(id = R.id.insure_baoxina_tv)
	private TextView insureTitleTv;
	
	@BindView(click = true, id = R.id.insure_skip_bt)
	private Button skipBt;
	@BindView(click = true, id = R.id.insure_tijiao_bt)
	private Button sumbitBt;
	
	@BindView(click = true, id = R.id.insure_nan_iv)
	private ImageView nanIv;
	@BindView(click = true, id = R.id.insure_nv_iv)
	private ImageView nvIv;
	
	private String taoid;
	/**
	 * Set in onCreate when a non-empty name arrives in the intent; decides whether confirming a
	 * submission returns right away or shows the authorization dialog.
	 */
	private boolean isModiy=false;
	
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_insure);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard closed on entry, even though the form opens with editable fields.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mContex=InSureActivity.this;
		mTop.setCenterText("保险授权页");
		
		Intent intent=getIntent();
		insure_name=intent.getStringExtra("insure_name");
		insure_phone=intent.getStringExtra("insure_phone");
		insure_card=intent.getStringExtra("insure_card");
		insure_sex=intent.getStringExtra("insure_sex");
		taoid=intent.getStringExtra("taoid");
		// Only the name decides edit mode; phone, card and sex are copied as given.
		if(!TextUtils.isEmpty(insure_name)){
			insureNameEt.setText(insure_name);
			insurePhoneEt.setText(insure_phone);;
			insureSFZEt.setText(insure_card);;
			
			isModiy=true;
			
			// Any sex value other than "1" is set to "2" here, so the toggle handlers below find a
			// known value.
			if("1".equals(insure_sex)){
				nanIv.setBackgroundResource(R.drawable.insure_nan_yes);
				nvIv.setBackgroundResource(R.drawable.insure_nv_no);
				insure_sex="1";
				sexS="男";
			}else{
				nanIv.setBackgroundResource(R.drawable.insure_nan_no);
				nvIv.setBackgroundResource(R.drawable.insure_nv_yes);
				insure_sex="2";
				sexS="女";
			}
		}
		
		// Swipe-to-close calls finish() directly, so this path leaves without the result that
		// onBackPressed would set.
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				InSureActivity.this.finish();
			}
		});
		
		mTop.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		
		insureTitleTv.setText( Html.fromHtml("本页所填写的内容仅用于投保“悦美医美·平安安心整形险<u><font color=\"#ff5c77\"> (详细条款) </font> </u>之用,不会泄露给第三方。如您同意此条款之内容并申请投保，请填写并提交一下信息："));
		// Tapping the notice text opens a popup for the insurance terms, built from a fixed URL
		// constant with tao_id as its only parameter and centred over the root layout.
		insureTitleTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					String urlCode = FinalConstant.TAO_BAOXIAN;

					Map<String,Object> map=new HashMap<String,Object>();
					map.put("tao_id", taoid);
					
					baoxianPop = new BaoxianPopWindow(mContex,urlCode, map);
					baoxianPop
							.showAtLocation((View) findViewById(R.id.sildingFinishLayout),
									Gravity.CENTER, 0, 0);
			}
		});
	};
	
	@SuppressLint("NewApi")
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.insure_skip_bt:
			onBackPressed();
			break;
		case R.id.insure_tijiao_bt://提交信息
			// Re-read the form so the values checked, confirmed and later returned are what the
			// user typed just now, trimmed of spaces at both ends.
			insure_name=insureNameEt.getText().toString().trim();
			insure_phone=insurePhoneEt.getText().toString().trim();
			insure_card=insureSFZEt.getText().toString().trim();
			
			// Checks run in this order: name present, phone present, phone format, ID number; only
			// the first failing check shows a toast, and all four must pass to reach the
			// confirmation dialog.
			if(!TextUtils.isEmpty(insure_name)){
				if(!TextUtils.isEmpty(insure_phone)){
					if(judgeEmailAndPhone(insure_phone)){
						if(personIdValidation(insure_card)){
							
							showDialogModiyMessage();
							
						}else{
							ViewInject.toast("请输入正确的身份证号");
						}
					}else{
						ViewInject.toast("请正确填写您手机号");
					}
				}else{
					ViewInject.toast("请填写您的手机号");
				}
			}else{
				ViewInject.toast("请填写被保人姓名");
			}
			
			break;
		case R.id.insure_nv_iv://女
			// Each icon acts only when the other sex is currently selected, so tapping the icon
			// already selected changes nothing.
			if("1".equals(insure_sex)){
				nanIv.setBackgroundResource(R.drawable.insure_nan_no);
				nvIv.setBackgroundResource(R.drawable.insure_nv_yes);
				insure_sex="2";
				sexS="女";
			}
			break;
		case R.id.insure_nan_iv:// 男
			if("2".equals(insure_sex)){
				nanIv.setBackgroundResource(R.drawable.insure_nan_yes);
				nvIv.setBackgroundResource(R.drawable.insure_nv_no);
				insure_sex="1";
				sexS="男";
			}
			break;
		}
	}
	
	
	/**
	 * 点击提交时 请先二次确认下姓名、身份证号、性别、手机号
	 */
	void showDialogModiyMessage() {
		// The dialog cannot be closed by an outside touch; cancel only dismisses it and leaves the
		// form as it is.
		final EditExitDialog editDialog = new EditExitDialog(mContex,
				R.style.mystyle, R.layout.dialog_baoxian_suremessage);
		editDialog.setCanceledOnTouchOutside(false);
		editDialog.show();
		
		TextView dialogContentTv=(TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
		
		dialogContentTv.setText("姓名："+insure_name+"；身份证号："+insure_card+"；性别："+sexS+"；手机号："+insure_phone);
		
		Button cancel = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				editDialog.dismiss();
			}
		});
		
		Button confirm = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
		confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			
				// Ignores a second tap that comes too soon, so the follow-up step cannot run
				// twice.
				if (Utils.isFastDoubleClick()) {
					return;
				}	
				
				editDialog.dismiss();
				
				// In edit mode the fields are returned at once through onBackPressed; otherwise
				// the user first has to acknowledge the authorization dialog.
				if(isModiy){
					ViewInject.toast("修改成功");
					onBackPressed();
				}else{
					showDialogLingquSuecss(insure_name,insure_phone,insure_card);
				}
			}
		});
	}
	
	/**
	 *保险领取授权成功 二次确认
	 */
	void showDialogLingquSuecss(final String name,final String phone,final String card) {
		final EditExitDialog editDialog = new EditExitDialog(mContex,
				R.style.mystyle, R.layout.dialog_baoxian_shouquan);
		editDialog.setCanceledOnTouchOutside(false);
		editDialog.show();
		
		Button confirm = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
		confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			
				if (Utils.isFastDoubleClick()) {
					return;
				}	
				
				// The result comes from the fields captured at submit time; the name, phone and
				// card parameters play no part in it.
				onBackPressed();
				
				editDialog.dismiss();
			}
		});
	}
	
	/**
	 * 校验用户填写的邮箱或手机号格式
	 */

	private boolean judgeEmailAndPhone(String emailAndPhone) {

		boolean result = false;

		// Any input containing "@" is checked only as an email address and anything else only as a
		// mobile number, so a well-formed email also passes the phone check.
		if (emailAndPhone.contains("@")) {
			boolean isEmail = Utils.emailFormat(emailAndPhone);
			if (isEmail) {
				result = true;
			}
		} else {
			boolean isPhone = Utils.isMobile(emailAndPhone);
			if (isPhone) {
				result = true;
			}
		}
		return result;

	}
	
	 //验证身份证正确性
	public boolean personIdValidation(String text) {
		// Accepted forms are 15 digits, 18 digits, or 17 digits followed by an x or X.
		// matches() needs the whole string.
		String reg ="[0-9]{17}[xX]";
		String reg1 ="[0-9]{15}";
		String reg2 ="[0-9]{18}";
		// For example, 15 digits pass reg1, "12345678901234567X" passes reg, and 16 digits or an x
		// in any other position fail all three.
		if (text.matches(reg) || text.matches(reg1) || text.matches(reg2)) {
			return true;
		}
		return false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Starts the three analytics sessions; onPause ends the same three.
		MobclickAgent.onResume(mContex);
		StatService.onResume(mContex);
		TCAgent.onResume(mContex);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(mContex);
		StatService.onPause(mContex);
		TCAgent.onPause(mContex);
	}
	
	@Override
	public void onBackPressed() {
		// Packs the current fields under the keys name, phone, card and sex; a field never set
		// stays null in the result.
		Intent backIntent=new Intent();
		
		backIntent.putExtra("name", insure_name);
		backIntent.putExtra("phone", insure_phone);
		backIntent.putExtra("card", insure_card);
		backIntent.putExtra("sex", insure_sex);
		
		backIntent.setClass(mContex, OrderWriteMessageActivity639.class);
		// Result code 99 is what the caller receives, whether or not the user submitted anything.
		setResult(99, backIntent);
		
		super.onBackPressed();
		// Replaces the default exit animation with a slide to the right.
		this.overridePendingTransition(0, R.anim.base_slide_right_out);
	}
	
	
}
