/*
 * Lets the user search projects by keyword and open one from the results. Listeners are attached
 * in onResume. The ifCancel flag ("1" cancel, "0" search) is set by the text watcher and click
 * handlers and read by the action button. A search runs lodProjectHot on a new thread, whose
 * callback stores results in lvGroupData and posts message 1 to mHandler. The handler, created on
 * the main thread, then shows either the result list or the no-data view. Tapping a row copies
 * that row's ids and titles into projectDetailMap, opens the detail page and finishes.
 */
package com.module;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.module.api.LodProjectHotApi;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.community.controller.adapter.SearchAboutWordsAdapter;
import com.module.community.model.bean.SearchAboutData;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.netWork.ServerData;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.adpter.SearchProAdpter;
import com.nordarel.entity.ProjectHot;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;
import org.kymjs.aframe.utils.SystemTool;

public class SearchProjectActivity extends BaseActivity {
	private static final JoinPoint.StaticPart ON_CREATE_PART;
	private SearchProjectActivity mContext;
	/**
	 * Replaced, not appended to, on each successful search; row clicks index into it, so positions
	 * match the adapter built from this same list.
	 */
	private List<ProjectHot> lvGroupData = new ArrayList<>();
	@BindView(id = R.id.ivDeleteText)
	private ImageView searchIv;
	@BindView(id = R.id.input_edit)
	private EditText inputEt;
	@BindView(id = R.id.pop_list_tao_project_list)
	private ListView mlist;
	private SearchProAdpter mPart2Adapter;
	private LoadingProgress mDialog;
	@BindView(id = R.id.my_collect_post_tv_nodata)
	private LinearLayout nodataTv;
	@BindView(id = R.id.search_cancel_or_rly)
	private RelativeLayout cancelOrSearchBt;
	@BindView(id = R.id.search_cancel_or_tv)
	private TextView cancleOrsearchTv;
	private String ifCancel = "1";
	@BindView(id = R.id.pop_sousuo_about_list)
	private ListView schAboulist;
	private SearchAboutWordsAdapter seaAbAdapter;
	private List<SearchAboutData> lvabwords = new ArrayList<>();
	@BindView(id = R.id.load_search_aboutci_ly)
	private LinearLayout searchContentLy;
	/**
	 * While true, afterTextChanged hides the related-words area; the result handler resets it to
	 * false.
	 */
	private boolean ifdianji = false;
	private Handler mHandler;
	private PageJumpManager pageJumpManager;
	/**
	 * Reused across clicks; each click overwrites the same seven keys before the jump.
	 */
	private Map<String, String> projectDetailMap = new ArrayMap<>();

	// Join point descriptor handed to the statistics aspects
	static {
		Factory factory = new Factory("SearchProjectActivity.java", SearchProjectActivity.class);
		ON_CREATE_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onCreate", "com.module.SearchProjectActivity", "android.os.Bundle",
						"savedInstanceState", "", "void"), 96);
	}


	@Override
	public void setRootView() {
		setContentView(R.layout.acty_search_project);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint point = Factory.makeJP(ON_CREATE_PART, this, this, savedInstanceState);
		AspectJPath.aspectOf().methodCreate(point);
		PushStatistical.aspectOf().methodCreate(point);
		super.onCreate(savedInstanceState);
		//创建对象
		mContext = this;
		pageJumpManager = new PageJumpManager(mContext);
		mDialog = new LoadingProgress(mContext);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume and needs the @BindView fields already filled.
		setonListner();
		MobclickAgent.onResume(this);
		StatService.onResume(this);
		TCAgent.onResume(this);

	}

	void setonListner() {
		inputEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap with non-empty trimmed text switches the button to search mode ("0");
				// blank or whitespace-only text switches it to cancel mode ("1").
				if(inputEt.getText().toString().trim().length() > 0) {
					inputEt.setCursorVisible(true);
					cancleOrsearchTv.setText("搜索");
					ifCancel = "0";
				} else {
					inputEt.setCursorVisible(true);
					cancleOrsearchTv.setText("取消");
					ifCancel = "1";
				}
			}

		});
		inputEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The button text and ifCancel change only while the field has focus, so text
				// changed without focus leaves the mode as it was.
				if(s.length() == 0) {
					if(inputEt.hasFocus()) {
						cancleOrsearchTv.setText("取消");
						ifCancel = "1";
					}
					searchIv.setVisibility(View.GONE);
				} else {
					if(inputEt.hasFocus()) {
						cancleOrsearchTv.setText("搜索");
						ifCancel = "0";
					}
					if(ifdianji) {
						searchContentLy.setVisibility(View.GONE);
					}
					searchIv.setVisibility(View.VISIBLE);
				}
			}
		});
		searchIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text also fires afterTextChanged with length 0, which hides this
				// clear icon.
				inputEt.setText("");
				cancleOrsearchTv.setText("取消");
				ifCancel = "1";
				inputEt.setCursorVisible(true);
			}
		});
		cancelOrSearchBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "1" closes the screen; any other value searches with the trimmed text.
				if(ifCancel.equals("1")) {
					SystemTool.hideKeyBoard(SearchProjectActivity.this);
					finish();
				} else {
					Utils.hideSoftKeyboard(mContext);
					final String keyword = inputEt.getText().toString().trim();
					mDialog.startLoading();
					lodProjectHot(keyword);
					// The handler is built here, on the main thread, so its handleMessage runs
					// there when the worker thread posts to it.
					mHandler = getHandler();
					inputEt.clearFocus();
					inputEt.setCursorVisible(false);
					cancleOrsearchTv.setText("取消");
					// After a search starts, the button returns to cancel mode and the field loses
					// focus.
					ifCancel = "1";
					searchContentLy.setVisibility(View.GONE);
				}
			}
		});

		mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// position indexes lvGroupData, the list that backs the adapter shown in mlist.
				String oneid = lvGroupData.get(position).getOneid();
				String onetitle = lvGroupData.get(position).getOnetitle();
				String twoid = lvGroupData.get(position).getTwoid();
				String twotitle = lvGroupData.get(position).getTwotitle();
				String threeId = lvGroupData.get(position).get_id();
				String t = lvGroupData.get(position).getTitle();
				projectDetailMap.put("oneid", oneid);
				projectDetailMap.put("onetitle", onetitle);
				projectDetailMap.put("twoid", twoid);
				projectDetailMap.put("twotitle", twotitle);
				projectDetailMap.put("threeid", threeId);
				projectDetailMap.put("threetitle", t);
				projectDetailMap.put("medthod", "0");
				pageJumpManager.jumpToProjectDetailActivity550(projectDetailMap);
				SearchProjectActivity.this.finish();
			}
		});
	}


	void lodProjectHot(final String keyStr) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HashMap<String, Object> maps = new HashMap<>();
				// The one-argument URLEncoder.encode uses the platform default charset; for
				// example "a b" becomes "a+b".
				maps.put("key", URLEncoder.encode(keyStr));
				maps.put("flag", "0");
				LodProjectHotApi lodProjectHotApi = new LodProjectHotApi();
				lodProjectHotApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
					@Override
					public void onSuccess(ServerData serverData) {
						// Code "1" means success: the data is parsed into ProjectHot items and
						// message 1 is sent. Any other code only stops the loading dialog.
						if("1".equals(serverData.code)) {
							lvGroupData = JSONUtil.jsonToArrayList(serverData.data, ProjectHot.class);
							mHandler.obtainMessage(1).sendToTarget();
						} else {
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									mDialog.stopLoading();
								}
							});
						}
					}
				});
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler getHandler() {
		Handler mHandler = new Handler() {
			@Override
			@SuppressLint("NewApi")
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(msg.what == 1) {
					// A null or empty result shows the no-data view and hides the list; both
					// branches stop the loading dialog.
					if(lvGroupData != null && lvGroupData.size() > 0) {
						mDialog.stopLoading();
						nodataTv.setVisibility(View.GONE);
						mlist.setVisibility(View.VISIBLE);
						mPart2Adapter = new SearchProAdpter(mContext, lvGroupData);
						mlist.setAdapter(mPart2Adapter);
						ifdianji = false;
					} else {
						mDialog.stopLoading();
						nodataTv.setVisibility(View.VISIBLE);
						mlist.setVisibility(View.GONE);
						ifdianji = false;
					}

				}

			}
		};
		return mHandler;

	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		StatService.onPause(this);
		TCAgent.onPause(this);
	}
}
