/*
 * Lets the user enter a number of days after surgery and returns it to the calling screen under
 * the "tiem" extra with result code 666. The field is prefilled from the "afterDay" extra, and the
 * lower bound comes from the "beforemaxday" extra. The back icon and the hardware back key return
 * whatever is typed, unchecked. Only the confirm button validates: an empty field counts as "0",
 * and a value of 9999 or more, or one below the lower bound, shows a dialog and keeps the screen
 * open. The soft keyboard is toggled one second after setup.
 */
package com.module.home.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

	public class SurgeryAfterTimeActivity extends BaseActivity {
		      private String TAG="SurgeryAfterTime";
             private Context mContext;
	            /**
	             * initView uses these annotated views right after super.onCreate, so it relies on
	             * them being bound from these ids by then.
	             */
	            @BindView(id = R.id.surgery_after_et)
	            private EditText surgeryAfter;
	            @BindView(id = R.id.surgery_determine_rly)
	            private RelativeLayout surgeryDetermine;
	            @BindView(id = R.id.after_time_back)
	    		private RelativeLayout afterTimeBack;
				//术前最小时间
	            private String beforeMaxDay;
		@Override
		public void setRootView() {
			// Supplies the layout that holds the three bound views below.
			setContentView(R.layout.activity_surgery_after_time);
		}


		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Set before initView because the delayed keyboard task and the error dialog both use
			// it as their Context.
			mContext=this;
			initView();
		}
		private void initView(){
			String afterDayStr=getIntent().getStringExtra("afterDay");
			beforeMaxDay=getIntent().getStringExtra("beforemaxday");
			if(afterDayStr!=null&&!"".equals(afterDayStr)){
				surgeryAfter.setText(afterDayStr);
				// Puts the cursor after the prefilled text so typing appends.
				surgeryAfter.setSelection(surgeryAfter.length());
			}
			//延时弹出输入法
			Timer timer = new Timer();
			// Runs once on the Timer's own thread after 1000 ms; toggleSoftInput shows the
			// keyboard if it is hidden and hides it if it is shown.
			timer.schedule(new TimerTask() {
				public void run() {
					InputMethodManager inputManager = (InputMethodManager)
					getSystemService(mContext.INPUT_METHOD_SERVICE);
					if (inputManager != null) {
						inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}

			}, 1000);
			
			//返回
			afterTimeBack.setOnClickListener(new View.OnClickListener() {
	    		
	    		@Override
	    		public void onClick(View arg0) {
	    			// The back icon returns the raw text with no range check, so an empty string
	    			// or 9999 can reach the caller this way.
	    			Intent mIntent = new Intent();
	    			String surAfterStr = surgeryAfter.getText().toString();
	    			mIntent.putExtra("tiem", surAfterStr);
	    			// 设置结果，并进行传送
	    			setResult(666, mIntent);
	    			finish();
	    			// Called after finish so that the closing screen plays the slide-out animation
	    			// with no enter animation.
	    			overridePendingTransition(0, R.anim.activity_left_to_right_close);
	    		}
	    	});
			
			
			surgeryDetermine.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String surAfterStr = surgeryAfter.getText().toString();
					Log.e(TAG,"beforeMaxDay== "+beforeMaxDay);
					Log.e(TAG,"surAfterStr== "+surAfterStr);
					// An empty field is treated as zero days; for example, with an empty field and
					// beforeMaxDay "3", 0 < 3 shows the dialog.
					if(surAfterStr.length()==0){
						surAfterStr="0";
					}
					if(Integer.parseInt(surAfterStr)<9999){
						// A bound of "0" disables the minimum check entirely.
						if(!"0".equals(beforeMaxDay)){
							// For example, beforeMaxDay "7" and input "5" show the dialog and
							// return without finishing, while input "7" passes.
							if(Integer.parseInt(surAfterStr)<Integer.parseInt(beforeMaxDay)){
								showDialogExitEdit("术后时间不能小于"+beforeMaxDay+"天，请重新填写");
								return;
							}
						}
						Intent mIntent = new Intent();
		    			mIntent.putExtra("tiem", surAfterStr);
		    			// 设置结果，并进行传送
		    			setResult(666, mIntent);
						finish();
						overridePendingTransition(0, R.anim.activity_left_to_right_close);	
					}else{
						
						// 9999 itself is rejected, because the check above is strictly less than.
						showDialogExitEdit("术后天数不得大于9999");
					}
				}
			});
		}
		
		/**
		 *  输入有误时的提示框
		 * 
		 */
		private void showDialogExitEdit(String test) {
			final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle,
					R.layout.dilog_newuser_yizhuce1);
			// Touching outside does not close it, so only the confirm button dismisses it.
			editDialog.setCanceledOnTouchOutside(false);
			editDialog.show();
			TextView content = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
			content.setText(test);
			Button confirm = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
			confirm.setText("确定");
			// 在退出对话框中给控件赋值
			confirm.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					editDialog.dismiss();
				}
			});
			
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent mkey) {
			// Mirrors the back icon, returning the unchecked text; false is returned after
			// finishing, so the event is not passed to the default back handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Intent mIntent = new Intent();
				String surAfterStr = surgeryAfter.getText().toString();
				mIntent.putExtra("tiem", surAfterStr);
				// 设置结果，并进行传送
				setResult(666, mIntent);
				finish();
				overridePendingTransition(0, R.anim.activity_left_to_right_close);
				return false;
			} else {
				return super.onKeyDown(keyCode, mkey);
			}
		}
		

	
	}
