/*
 * Shows a list of project categories beside a ProjectGridFragment for the selected category. Every
 * onResume calls findView, which wires the search box, starts lodPart1Data and resets the
 * selection to the first item. lodPart1Data calls LodPart1DataApi on a new thread; on code "1" it
 * stores the parsed list in lvGroupData and sends message 1 to mHandler. The handler builds
 * strName, sets the adapter and puts a fragment for the item at mPosition into fragment_container.
 * Item clicks repeat that fragment swap for the clicked row, and the refresh button rechecks the
 * network after two seconds and reloads.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.module.SearchProjectActivity;
import com.module.api.LodPart1DataApi;
import com.module.base.api.BaseCallBackListener;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.home.controller.adapter.MyAdapter;
import com.module.home.view.LoadingProgress;
import com.module.other.activity.ProjectGridFragment;
import com.module.other.module.bean.TaoPopItemData;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.view.CustomDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.utils.SystemTool;

public class TabProjectActivity extends FragmentActivity{
	
	private final String TAG="TabProjectActivity";
	
	private ListView mlist;
	private Handler mHandler;
	/**
	 * Public and static, so it is one value for the whole class; findView resets it to 0, and item
	 * clicks set it to the clicked row.
	 */
	public static int mPosition;
	/**
	 * Built in the same order as lvGroupData, so one position indexes both the shown name and its
	 * id.
	 */
	public String[] strName;
	private MyAdapter adapter;
	private ProjectGridFragment mFragment;
	
    private LinearLayout nowifiLy;
    private Button refreshBt;
    public LoadingProgress mDalog;
    
    private TabProjectActivity mContext;
    private EditText searchEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_acty_project);
		mContext=this;
		nowifiLy = (LinearLayout) findViewById(R.id.no_wifi_ly1);
		refreshBt = (Button) findViewById(R.id.refresh_bt);
		mDalog=new LoadingProgress(mContext);
	}
	 /**
	  * Starts empty and is replaced wholesale by the network callback, never appended to.
	  */
	 private List<TaoPopItemData> lvGroupData = new ArrayList<TaoPopItemData>();
	@Override
	protected void onResume() {
		super.onResume();
		// Running on every resume means returning to this screen re-requests the categories and
		// jumps back to the first one.
		findView();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		TCAgent.onResume(this);
		if (SystemTool.checkNet(mContext)) {
			nowifiLy.setVisibility(View.GONE);
		}else{
			nowifiLy.setVisibility(View.VISIBLE);
		}
		// Reassigned on each resume, so only the latest listener is attached.
		refreshBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDalog.startLoading();
				// Total 2000 ms with ticks every 1000 ms; onTick does nothing, so this is a plain
				// two-second wait before rechecking the network.
				new CountDownTimer(2000, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {
						
					}
					@Override
					public void onFinish() {
						if(SystemTool.checkNet(mContext)){
							mDalog.stopLoading();
							nowifiLy.setVisibility(View.GONE);
							// Once the network is back, this reloads the list exactly as a resume
							// would.
							findView();
						}else{
							mDalog.stopLoading();
							nowifiLy.setVisibility(View.VISIBLE);
							ViewInject.toast(TabProjectActivity.this.getResources().getString(R.string.no_wifi_tips));
						}
					
					}
				}.start();
			}
		});
	}
	
	void findView(){
		mlist = (ListView) findViewById(R.id.tab_project_listview);
		searchEdit=(EditText) findViewById(R.id.project_input_edit);
		// With focus cleared and the cursor hidden, the box acts as a button that opens
		// SearchProjectActivity rather than taking input here.
		searchEdit.clearFocus();
		searchEdit.setCursorVisible(false);//隐藏光标  
		searchEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent();
        		intent.setClass(TabProjectActivity.this, SearchProjectActivity.class);
				startActivity(intent);
			}
		});
		// Created on the main thread here, so handleMessage runs there; it must exist before
		// lodPart1Data because the callback posts to it.
		mHandler = getHandler();
		lodPart1Data();
		// Safe to set after starting the request, because message 1 is handled on this same thread
		// only after findView returns, so the handler sees 0.
		mPosition=0;
		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterview, View view,
					int position, long arg3) {
				mPosition=position;
				// The adapter is rebuilt after mPosition changes so the list is redrawn with the
				// new selection.
				adapter = new MyAdapter(TabProjectActivity.this,strName);
				mlist.setAdapter(adapter);
				mlist.setSelection(position);
				adapter.notifyDataSetChanged();
				mFragment = new ProjectGridFragment();
				FragmentManager FragmentManager = getSupportFragmentManager();  
				FragmentTransaction fragmentTransaction = FragmentManager.beginTransaction(); 
				fragmentTransaction.replace(R.id.fragment_container, mFragment);
				Bundle args = new Bundle();
				 // Takes the id from lvGroupData at the row index, which matches strName's order.
				 String _id = lvGroupData.get(position).get_id();
				 args.putString("id", _id);
				 mFragment.setArguments(args);

				// Lets the replacement go through even if the activity state has already been
				// saved.
				fragmentTransaction.commitAllowingStateLoss();	
				
			}
		});
	}
	  /*********获取分类数据=====请求网络*******/
	  void lodPart1Data(){  
			// Runs the request off the main thread; all list and fragment work is done later
			// through mHandler.
			new Thread(new Runnable() {    
			        public void run() {  
				        Map<String,Object> map = new HashMap<String,Object>();
				        new LodPart1DataApi().getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
		              		  @Override
		              		  public void onSuccess(ServerData serverData) {
		              			  // Responses with any other code are ignored, so no message is
		              			  // sent and the screen keeps its previous content.
		              			  if("1".equals(serverData.code)){
									  lvGroupData = JSONUtil.jsonToArrayList(serverData.data, TaoPopItemData.class);
									  Message msg =mHandler.obtainMessage(1);
									  msg.sendToTarget();
		              			  }
		              		  }
		              	});
		              	  
			         	  
			        }  
			  
			   }).start(); 
	  }
		
		 
		
		
		  private Handler getHandler(){     
		        return new Handler(){
		  	         @SuppressLint("NewApi") 
		  	         @Override      
		  	         public void handleMessage(Message msg) {     
		  	           super.handleMessage(msg);     
		  	           if(msg.what == 1){ 
		  	        	   // A null parse result falls through to the no-network toast instead of
		  	        	   // building the list.
		  	        	   if(lvGroupData!=null){
				   	        	 int len=lvGroupData.size();
					  	         strName=new String[len];
					  	         for(int i=0;i<len;i++){
					  	        	 String Name= lvGroupData.get(i).getName();
					  	        	 strName[i]=Name;
					  	         }
					  	         adapter = new MyAdapter(TabProjectActivity.this,strName);
					  	         mlist.setAdapter(adapter);
					  	        mFragment = new ProjectGridFragment();
					  	         FragmentManager FragmentManager = getSupportFragmentManager();  
								 FragmentTransaction fragmentTransaction = FragmentManager.beginTransaction(); 
								 fragmentTransaction.replace(R.id.fragment_container, mFragment);
								 Bundle args = new Bundle();
								 // On a fresh load mPosition is 0, so the fragment shows the first
								 // category's id.
								 String _id = lvGroupData.get(mPosition).get_id();
								 args.putString("id", _id);
								 mFragment.setArguments(args);

								fragmentTransaction.commitAllowingStateLoss();	
		  	        	   }else{
								ViewInject.toast(TabProjectActivity.this.getResources().getString(R.string.no_wifi_tips));
								
		  	        	    }
		  	         }  
		  	        
		  	         }     
		  	     };     
		  	 }
		/**
		 *  点击返回键弹出的对话框
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Only the press, not the release, opens the exit dialog; returning false without
			// finishing keeps the activity open behind the dialog.
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
				CustomDialog exitDialog = new CustomDialog(this, R.style.mystyle, R.layout.customdialog);
				exitDialog.setCanceledOnTouchOutside(false);
				exitDialog.show();
			} else {
				return super.onKeyDown(keyCode, event);
			}
			return false;
		}

		@Override
		public void onPause() {
			super.onPause();
			// Pairs with the three analytics onResume calls so each tool records the session end.
			MobclickAgent.onPause(this);
			StatService.onPause(this);
			TCAgent.onPause(this);
		}
		
}
