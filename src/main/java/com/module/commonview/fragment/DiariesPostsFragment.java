/*
 * Hosts a diary or post page in a pull-to-refresh WebView and builds a native bottom bar under it,
 * whose layout and buttons depend on the askorshare value taken from the fragment arguments. Page
 * loads send the diary id, plus askorshare when present, through headMap and paramMap. Links the
 * page raises come back through ymShouldOverrideUrlLoading or the client callback into
 * showWebDetail, which parses their parameters and picks an action by the "type" value. Like,
 * delete and report actions are not handled here but passed to the OnEventClickListener. Results
 * of the comment dialog's picture and visibility pickers and of the enrol page arrive in
 * onActivityResult and go to the dialog or a message box.
 */
package com.module.commonview.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.refresh.refresh.MyPullRefresh;
import com.module.base.view.YMBaseWebViewFragment;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.module.api.WebBottomApi;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryListData;
import com.module.commonview.module.bean.SumbitPhotoData;
import com.module.commonview.module.bean.VideoShareData;
import com.module.commonview.view.DiaryCommentDialogView;
import com.module.commonview.view.webclient.BaseWebViewClientCallback;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.model.bean.BBsButtonData;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.my.controller.activity.BBsFinalWebActivity;
import com.module.my.controller.activity.EnrolPageActivity647;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.quicklyack.constant.FinalConstant;
import com.nordarel.util.ParserPagramsForWebUrl;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.kymjs.aframe.ui.ViewInject;

public class DiariesPostsFragment extends YMBaseWebViewFragment {

	/**
	 * Pull-to-refresh layout that receives the base class's mWebView in initView; its refresh
	 * spinner is stopped in onYmProgressChanged.
	 */
	@BindView(R.id.diary_posts_web_view)
	MyPullRefresh webViewContainer;
	/**
	 * Parent into which initUrlData inflates one of three bottom-bar layouts.
	 */
	@BindView(R.id.fragment_diary_posts_bottom_container)
	FrameLayout bottomContainer;

    /**
     * Set only by the "3" and default branches of initUrlData, so they stay null when askorshare
     * is "0".
     */
    public ImageView likeImg;
    public TextView likeTitle;

	/**
	 * signClick is bound only for askorshare "3"; setPostsData, which uses it, is called only from
	 * that branch.
	 */
	private LinearLayout likeClick, commentsClick, signClick;

	/**
	 * Passed to every urlToApp call; null until setVideoShareData is called.
	 */
	private VideoShareData videoShareData;

	private BaseWebViewClientMessage clientManager;
	/**
	 * Holds the latest comment dialog, from the bottom bar or link type "2"; onActivityResult and
	 * onDestroy act on this one instance.
	 */
	private DiaryCommentDialogView mDiaryCommentDialogView;
	private String TAG = DiariesPostsFragment.class.getSimpleName();
	/**
	 * @Description 要加载的地址
	 */
	private String mUrl;

	/**
	 * Diary author id from the "data" argument; it stays null when no data was passed.
	 */
	private String user_id;
	/**
	 * Called without a null check on like, delete and report actions, so it must be set before the
	 * user can tap the bar or page links.
	 */
	private OnEventClickListener onEventClickListener;

    /**
     * askorshare selects the bottom-bar layout in initUrlData and is sent with each load;
     * initUrlData switches on it, so it must be non-null by then.
     */
    private String askorshare, mDiaryId;
	private WebBottomApi mWebBottomApi;
	/**
	 * Both maps keep their entries between loads; they are cleared only on pull-to-refresh and
	 * link type "415", so a userid added by type "5" stays on later reloads until then.
	 */
	private HashMap<String, Object> headMap = new HashMap<>();
	private HashMap<String, Object> paramMap = new HashMap<>();

	/**
	 * Puts the arguments onCreate reads back: "data", "id" and "url".
	 */
	public static DiariesPostsFragment newInstance(DiaryListData mData, String id, String url) {
		DiariesPostsFragment diariesAndPostsFragment = new DiariesPostsFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", mData);
		bundle.putString("id", id);
		bundle.putString("url", url);
		diariesAndPostsFragment.setArguments(bundle);
		return diariesAndPostsFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Assumes arguments were set, as newInstance does.
		DiaryListData mData = getArguments().getParcelable("data");
		mDiaryId = getArguments().getString("id");
		mUrl = getArguments().getString("url");

		if (mData != null) {
			askorshare = mData.getAskorshare();
			user_id = mData.getUserdata().getId();
		}

		clientManager = new BaseWebViewClientMessage(mContext);
		mWebBottomApi = new WebBottomApi();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_diary_posts;
	}

	@Override
	protected void initView(View view) {
        Log.e(TAG, "mUrl === " + mUrl);
		// The WebView must be inside the container before the first load so pulling it can trigger
		// onRefresh.
		webViewContainer.addView(mWebView);
		initWebVeiw();
		webViewContainer.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
			@Override
			public void onMoveTarget(int offset) {
			}

			@Override
			public void onMoveRefreshView(int offset) {
			}

			@Override
			public void onRefresh() {
				// Clearing first drops any userid filter from link type "5", so the refresh
				// reloads the unfiltered page.
				headMap.clear();
				paramMap.clear();
				initWebVeiw();
			}
		});

		// Links the client manager does not handle itself end up here; a missing key or bad
		// encoding throws inside showWebDetail and is only printed.
		clientManager.setBaseWebViewClientCallback(new BaseWebViewClientCallback() {
			@Override
			public void otherJump(String urlStr) {
				try {
					showWebDetail(urlStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void initData(View view) {
        initUrlData();
	}

	/**
	 * Example: id "42", askorshare "3" gives headMap {id=42, askorshare=3} and paramMap
	 * {askorshare=3}; an empty askorshare sends only the id header.
	 */
	private void initWebVeiw() {
		headMap.put("id", mDiaryId);
		if (!TextUtils.isEmpty(askorshare)) {
			headMap.put("askorshare", askorshare);
			paramMap.put("askorshare", askorshare);
		}

		loadUrl(mUrl, paramMap, headMap);
	}

	private void initUrlData() {
		View view;
		// Case "0" gets an answer bar, "3" a bar with like, comment and sign buttons, and any
		// other value a bar with like and comment only.
		switch (askorshare) {
			case "0":
				view = mInflater.inflate(R.layout.fragment_diary_posts_answer, bottomContainer);
				LinearLayout privateLetterClick = (LinearLayout) view.findViewById(R.id.detail_posts_bottom_page_click);
				commentsClick = (LinearLayout) view.findViewById(R.id.detail_posts_bottom_comments_click);

				// On the user's own diary the comment button replaces the private-letter button;
				// for others the private-letter button shows and commenting is hidden.
				if (isSeeOneself()) {
					privateLetterClick.setVisibility(View.GONE);
					commentsClick.setVisibility(View.VISIBLE);
				} else {
					privateLetterClick.setVisibility(View.VISIBLE);
					commentsClick.setVisibility(View.GONE);
				}

				break;
			case "3":
				view = mInflater.inflate(R.layout.fragment_diary_posts_bottom, bottomContainer);
				likeClick = (LinearLayout) view.findViewById(R.id.detail_posts_bottom_like_click);
				likeImg = (ImageView) view.findViewById(R.id.detail_posts_bottom_like_img);
                likeTitle = (TextView) view.findViewById(R.id.detail_posts_bottom_like_title);
				commentsClick = (LinearLayout) view.findViewById(R.id.detail_posts_bottom_comments_click);
				signClick = (LinearLayout) view.findViewById(R.id.detail_posts_bottom_sign_click);

				// Shows or hides the sign button asynchronously, once the server says whether an
				// enrol form exists.
				setPostsData();

				likeClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A like on the diary itself: flag "1" with is_reply "0", unlike link type
						// "412", which likes a reply with is_reply "1".
						DiariesReportLikeData diariesLikeData = new DiariesReportLikeData();
						diariesLikeData.setId(mDiaryId);
						diariesLikeData.setFlag("1");
						diariesLikeData.setIs_reply("0");

						onEventClickListener.onLikeClick(diariesLikeData);
					}
				});

				break;
			default:
				view = mInflater.inflate(R.layout.fragment_diary_posts_bottom1, bottomContainer);
				likeClick = (LinearLayout) view.findViewById(R.id.detail_posts_bottom_like_click);
				likeImg = (ImageView) view.findViewById(R.id.detail_posts_bottom_like_img);
				likeTitle = (TextView) view.findViewById(R.id.detail_posts_bottom_like_title);
				commentsClick = (LinearLayout) view.findViewById(R.id.detail_posts_bottom_comments_click);

				likeClick.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						DiariesReportLikeData diariesLikeData = new DiariesReportLikeData();
						diariesLikeData.setId(mDiaryId);
						diariesLikeData.setFlag("1");
						diariesLikeData.setIs_reply("0");

						onEventClickListener.onLikeClick(diariesLikeData);
					}
				});
				break;
		}

		// commentsClick is assigned in all three branches, so it is non-null here, even when the
		// "0" layout has hidden it.
		commentsClick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the comment dialog only for a logged-in, bound user; after a submit the
				// page reloads to show the new comment.
				if (Utils.isLoginAndBind(mContext)) {
					SumbitPhotoData sumbitPhotoData = new SumbitPhotoData();
					sumbitPhotoData.setUserid(user_id);
					sumbitPhotoData.setQid(mDiaryId);
					sumbitPhotoData.setAskorshare(askorshare);

					mDiaryCommentDialogView = new DiaryCommentDialogView(mContext, sumbitPhotoData);
					mDiaryCommentDialogView.showDialog();
					mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
						@Override
						public void onSubmitClick(String content, ArrayList<String> picUrl, String replyId) {
							mWebView.reload();
						}
					});
				}
			}
		});
	}

	/**
	 * Asks WebBottomApi about this diary id; a moban of "0" hides the sign button, and any other
	 * value shows it and opens the enrol page with moban.
	 */
	private void setPostsData() {
		Map<String, Object> map = new HashMap<>();
		map.put("id", mDiaryId);

		mWebBottomApi.getCallBack(mContext, map, new BaseCallBackListener<BBsButtonData>() {
			@Override
			public void onSuccess(BBsButtonData bBsButtonData) {
				// Final so the click listener below can capture it for the intent.
				final String moban = bBsButtonData.getMoban();

				if ("0".equals(moban)) {
					signClick.setVisibility(View.GONE);
				} else {
					signClick.setVisibility(View.VISIBLE);

					signClick.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (Utils.isLoginAndBind(mContext)) {
								Intent it = new Intent();
								it.putExtra("cateid", mDiaryId);
								it.putExtra("moban", moban);
								it.setClass(mContext, EnrolPageActivity647.class);
								startActivityForResult(it, ENROL_CODE);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Request code for the enrol page; onActivityResult also checks that the result code equals
	 * EnrolPageActivity647.ENROL_CODE.
	 */
	final private int ENROL_CODE = 100;

	@Override
	protected void onYmLoadResource(WebView view, String url) {
		// Every resource whose URL contains this host is also passed to urlToApp with source "10",
		// as well as loading in the page.
		if (url.contains("m.nordarel.com")) {//外部页面可以打开时进行拦截到app页面显示
			WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "10", mDiaryId, videoShareData);
		}
	}

	@Override
	protected boolean ymShouldOverrideUrlLoading(WebView view, String url) {
		WebView.HitTestResult hitTestResult = view.getHitTestResult();
		int hitType = hitTestResult.getType();
		Log.e(TAG, "hitTestResult == " + hitTestResult);
		Log.e(TAG, "hitType == " + hitType);
		Log.e(TAG, "url == " + url);
		// A known hit type means the user tapped a page element: "type..." links go to the client
		// manager, the rest to urlToApp, and returning true stops the WebView from loading them;
		// other navigations use the base handling.
		if (hitType != WebView.HitTestResult.UNKNOWN_TYPE) {
			if (url.startsWith("type")) {
				clientManager.showWebDetail(url);
			} else {
				WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "10", mDiaryId, videoShareData);
			}
			return true;
		} else {
			return super.ymShouldOverrideUrlLoading(view, url);
		}
	}

	@Override
	protected void onYmPageFinished(WebView view, String url) {
		// Reads the content attribute of the page's reply_info meta tag and passes it to the
		// getShareData JavaScript interface; with no such tag the getAttribute call fails in the
		// page and nothing is sent.
		String javascript = "javascript:window.getShareData.OnGetShareData(document.querySelector('meta[name=\"reply_info\"]')" +
				".getAttribute('content'));";
		view.loadUrl(javascript);

		super.onYmPageFinished(view, url);
	}

	@Override
	protected void onYmReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// On API 21 and above this only lets later loads mix HTTP content into HTTPS pages; on
		// older versions nothing changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
	}

	@Override
	protected void onYmReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		// Replaces the failed page with an almost empty document so no error page shows, then
		// shows a network toast.
		view.loadData("<html><body><h1>  </h1></body></html>", "text/html", "UTF-8");
		ViewInject.toast("请检查您的网络");
	}

	@Override
	protected boolean onYmJsAlert(WebView view, String url, String message, final JsResult result) {
		// The line count sizes the dialog text; "a\nb\nc" gives 3.
		String str[] = message.split("\n");
		int m = str.length;
		showDialogJsAlert(message, result, m);
		// Returning true means the app owns the alert, so the dialog must confirm the JsResult or
		// the page's script stays blocked.
		return true;
	}

	@Override
	protected boolean onYmJsConfirm(WebView view, String url, final String message, final JsResult result) {
		String fff[] = message.split("\n");
		int m = fff.length;
		showDialogConfirm(message, result, m);
		return true;
	}

	@Override
	protected void onYmProgressChanged(WebView view, int newProgress) {
		// A pull-to-refresh ends when the reloaded page is done.
		if (newProgress == 100) {
			webViewContainer.finishRefresh();
		}
		super.onYmProgressChanged(view, newProgress);
	}

	/**
	 * 实现提示框
	 */
	private void showDialogJsAlert(String message, final JsResult result, int m) {
		// The key listener consumes every key, Back included, and the dialog cannot be cancelled,
		// so only the button can end it and confirm the JsResult.
		AlertDialog.Builder alertExitApp = new AlertDialog.Builder(mContext, R.style.mystyle);
		alertExitApp.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
				return true;
			}
		});

		alertExitApp.setCancelable(false);
		final AlertDialog dialog = alertExitApp.create();
		dialog.show();

		dialog.getWindow().setContentView(R.layout.dilog_newuser_yizhuce1);
		TextView tvShow = (TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv);
		tvShow.setText(message);
		// Text height is one 17sp line per message line plus 10dp; for m = 3 that is 3 × sp2px(17)
		// + dip2px(10).
		int h = Utils.sp2px(17) * m;
		h += Utils.dip2px(mContext, 10);
		tvShow.setHeight(h);

		Button btn = (Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit);
		btn.setText("确定");
		btn.setTextColor(0xFF1E90FF);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				result.confirm();
				dialog.dismiss();
			}
		});
	}

	/**
	 * 实现提示框
	 */
	private void showDialogConfirm(String message, final JsResult result, int m) {
		AlertDialog.Builder alertExitApp = new AlertDialog.Builder(mContext, R.style.mystyle);
		alertExitApp.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
				return true;
			}
		});

		alertExitApp.setCancelable(false);
		final AlertDialog dialog = alertExitApp.create();
		dialog.show();

		// Unlike the alert, this layout has two buttons, one confirming and one cancelling the
		// JsResult.
		dialog.getWindow().setContentView(R.layout.dialog_edit_exit2);
		TextView tvShow = (TextView) dialog.getWindow().findViewById(R.id.dialog_exit_content_tv);
		tvShow.setText(message);
		int h = Utils.sp2px(17) * m;
		h += Utils.dip2px(mContext, 10);
		tvShow.setHeight(h);


		// The button with id cancel_btn1_edit gets the confirm label and calls confirm(), and the
		// one with id confirm_btn1_edit gets the cancel label and calls cancel().
		Button btn = (Button) dialog.getWindow().findViewById(R.id.cancel_btn1_edit);
		final String s = "确定";
		btn.setText(s);
		btn.setTextColor(0xFF1E90FF);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mFunctionManager.showShort("取关成功");

				result.confirm();
				dialog.dismiss();
			}
		});

		Button btnCancel = (Button) dialog.getWindow().findViewById(R.id.confirm_btn1_edit);
		String s1 = "取消";
		btnCancel.setText(s1);
		btnCancel.setTextColor(0xFF1E90FF);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e(TAG, "bbbbb");
				result.cancel();
				dialog.dismiss();
			}
		});
	}

	public void setVideoShareData(VideoShareData videoShareData) {
		this.videoShareData = videoShareData;
	}

	/**
	 * 判断是不是查看自己日记
	 */
	private boolean isSeeOneself() {
		// Throws if user_id is null, so it relies on the "data" argument having been passed.
		return user_id.equals(Utils.getUid());
	}

	public WebView getWebView() {
		return mWebView;
	}

	@Override
	public void onDestroy() {
		// Dismisses the dialog only while the hosting activity is still alive.
		if (mContext != null && !mContext.isFinishing() && mDiaryCommentDialogView != null) {
			mDiaryCommentDialogView.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The picture and visibility results are forwarded to mDiaryCommentDialogView, the dialog opened by
		// the comment button or link type "2".
		switch (requestCode) {
			// Reads the chosen images only on RESULT_OK with data, then redraws the dialog's
			// picture grid.
			case DiaryCommentDialogView.REQUEST_PICTURES:
				if (resultCode == Activity.RESULT_OK && data != null) {
					//回调,拿到用户所选的图片
					ArrayList<String> results = data.getStringArrayListExtra("selector_results");
					mDiaryCommentDialogView.setmResults(results);
					mDiaryCommentDialogView.gridviewInit();
				}
				break;
			// Applies the choice for any result code with data present; the "type" extra must
			// exist, where "1" sets private and anything else public.
			case DiaryCommentDialogView.REQUEST_PUBLIC:
				if (data != null) {
					String type = data.getStringExtra("type");
					if (type.equals("1")) {
						//私密
						mDiaryCommentDialogView.setIsPublic("私密", "1");
					} else {
						//公开
						mDiaryCommentDialogView.setIsPublic("公开", "0");
					}
				}
				break;
			// A message dialog is shown only for the enrol page's ENROL_CODE result with data present.
			case ENROL_CODE://点击报名按钮进入报名页返回
				if (data != null) {
					// The request code alone is not enough: the enrol page must also return its
					// own ENROL_CODE result before a message shows.
					if (resultCode == EnrolPageActivity647.ENROL_CODE) {
						String message = data.getStringExtra("textMessage");
						String button = "我知道了";
						showDialogExitEdit(message, button);
					}

				}
				break;
			default:
				break;
		}
	}

	/**
	 * 处理跳转
	 */
	private void showWebDetail(String urlStr) throws Exception {
		// The parsed link parameters are read with JSONObject.getString, which throws on a missing
		// key; the otherJump callback catches it.
		ParserPagramsForWebUrl parserPagramsForWebUrl = new ParserPagramsForWebUrl();
		parserPagramsForWebUrl.parserPagrms(urlStr);
		JSONObject jsonObject = parserPagramsForWebUrl.jsonObject;

		Intent it;
		String docname;
		String link;
		String id;
		String recovery;
		String qid;
		String replyid;
		String userid;
		String cid;
		// This local askorshare hides the field, so case "2" sends the link's value, not the
		// fragment's.
		String askorshare;
		String type = jsonObject.getString("type");
		DiariesReportLikeData diariesLikeData;
		switch (type) {
			case "1":// 跳转到医生详情
				id = jsonObject.getString("id");
				docname = URLDecoder.decode(jsonObject.getString("docname"), "utf-8");
				it = new Intent();
				it.setClass(mContext, DoctorDetailsActivity592.class);
				it.putExtra("docId", id);
				it.putExtra("docName", docname);
				it.putExtra("partId", "");
				startActivity(it);
				break;
			// Replies to a comment: the link's qid goes into _id, the diary id into Qid, and
			// picture insertion is turned off.
			case "2":// 评论回复，不能插入图片
				if (Utils.isLoginAndBind(mContext)) {
					cid = jsonObject.getString("cid");
					qid = jsonObject.getString("qid");
					askorshare = jsonObject.getString("askorshare");

					SumbitPhotoData sumbitPhotoData = new SumbitPhotoData();
					sumbitPhotoData.setUserid(user_id);
					sumbitPhotoData.set_id(qid);
					sumbitPhotoData.setQid(mDiaryId);
					sumbitPhotoData.setCid(cid);
					sumbitPhotoData.setAskorshare(askorshare);

					mDiaryCommentDialogView = new DiaryCommentDialogView(mContext, sumbitPhotoData);
					mDiaryCommentDialogView.showDialog();
					mDiaryCommentDialogView.setPicturesChooseGone(true);//去除插入图片功能
					mDiaryCommentDialogView.setOnSubmitClickListener(new DiaryCommentDialogView.OnSubmitClickListener() {
						@Override
						public void onSubmitClick(String content, ArrayList<String> picUrl, String replyId) {
							mWebView.reload();
						}
					});
				}
				break;
			case "3":
				mFunctionManager.showShort("补充几句 需要上传照片");
				break;
			// Deletes a reply to the main post: commentsOrReply 0 with zhuTie true; "5442" sends 0
			// without zhuTie and "414" sends 1.
			case "4":// 删除主贴回复
				id = jsonObject.getString("id");
				String query = jsonObject.getString("reply");
				DiariesDeleteData diaryDeleteData = new DiariesDeleteData();
				diaryDeleteData.setId(id);
				diaryDeleteData.setReplystr(query);
				diaryDeleteData.setCommentsOrReply(0);
				diaryDeleteData.setZhuTie(true);
				onEventClickListener.onItemDeleteClick(diaryDeleteData);
				break;
			// Adds userid to both maps and reloads; it remains on every load until a refresh
			// clears the maps.
			case "5":// 按用户重新加载页面
				userid = jsonObject.getString("userid");
				headMap.put("userid", userid);
				paramMap.put("userid", userid);
				loadUrl(mUrl, paramMap, headMap);

				break;
			case "6":// 打开楼层页面
				link = jsonObject.getString("link");
				recovery = jsonObject.getString("louc");
				userid = jsonObject.getString("userid");
				it = new Intent();
				it.setClass(mContext, BBsFinalWebActivity.class);
				it.putExtra("url", link);
				it.putExtra("louc", recovery);
				it.putExtra("qid", "0");
				it.putExtra("userid", userid);
				it.putExtra("typeroot", "0");
				startActivity(it);
				break;
			// Likes a reply: is_reply "1", its replyid as the id, flag "1".
			case "412": //点击点赞和取消点赞
				replyid = jsonObject.getString("replyid");

				diariesLikeData = new DiariesReportLikeData();
				diariesLikeData.setIs_reply("1");
				diariesLikeData.setId(replyid);
				diariesLikeData.setFlag("1");

				onEventClickListener.onLikeClick(diariesLikeData);
				break;
			case "414": // 删除回复
				id = jsonObject.getString("id");
				String reply = jsonObject.getString("reply");

				DiariesDeleteData diariesDeleteData = new DiariesDeleteData();
				diariesDeleteData.setId(id);
				diariesDeleteData.setReplystr(reply);
				diariesDeleteData.setCommentsOrReply(1);

				onEventClickListener.onItemDeleteClick(diariesDeleteData);
				break;
			case "5411":// 回复问题
				mFunctionManager.showShort("回复问题");
				break;
			// Same as pull-to-refresh: clears the maps and reloads with only id and askorshare.
			case "415":// 刷新页面内容
				headMap.clear();
				paramMap.clear();
				initWebVeiw();
				break;
			case "5442": // 删除评论
				id = jsonObject.getString("id");
				String replystr = jsonObject.getString("reply");

				DiariesDeleteData diariesCommentsDeleteData = new DiariesDeleteData();
				diariesCommentsDeleteData.setId(id);
				diariesCommentsDeleteData.setReplystr(replystr);
				diariesCommentsDeleteData.setCommentsOrReply(0);

				onEventClickListener.onItemDeleteClick(diariesCommentsDeleteData);
				break;
			case "6013": // 补充
				mFunctionManager.showShort("补充更新");
				break;
			// Opens the target diary in a new activity; its URL is a fixed base address, then
			// FinalConstant.VER, then the link's path.
			case "516": //打开另一篇日记或帖子
				Intent intent = new Intent();
				String qid_ = jsonObject.getString("id");
				String url_ = jsonObject.getString("link");
				String url$ = "https://xin.nordarel.com/" + FinalConstant.VER + url_;
				intent.setClass(mContext, DiariesAndPostsActivity.class);
				intent.putExtra("qid", qid_);
				intent.putExtra("url", url$);

				startActivity(intent);
				break;
			// Reports use flag "2" in the data, while the link's own flag picks the target: "2"
			// gives is_reply "0", any other value "1".
			case "515": //日志举报
				replyid = jsonObject.getString("replyid");
				String flag = jsonObject.getString("flag");//flag为1是回复的举报，flag为2时是文章举报

				diariesLikeData = new DiariesReportLikeData();
				diariesLikeData.setFlag("2");
				diariesLikeData.setId(replyid);

				if ("2".equals(flag)) {
					diariesLikeData.setIs_reply("0");
				} else {
					diariesLikeData.setIs_reply("1");
				}

				onEventClickListener.onItemReportClick(diariesLikeData);
				break;
			case "6021": //指示
				mFunctionManager.showShort("指示");
				break;
			default:
				break;
		}
	}

	/**
	 * A one-button message box that cannot be closed by a tap outside; the button only dismisses
	 * it.
	 */
	private void showDialogExitEdit(String content, String button) {

		EditExitDialog exitDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dilog_newuser_yizhuce);
		exitDialog.setCanceledOnTouchOutside(false);
		exitDialog.show();

		TextView contentTV = exitDialog.findViewById(R.id.dialog_exit_content_tv);
		contentTV.setText(content);

		Button but = exitDialog.findViewById(R.id.confirm_btn1_edit);
		but.setText(button);

		but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				exitDialog.dismiss();
			}
		});
	}

	/**
	 * Must be called before the user taps like, delete or report actions, as their handlers call
	 * it without a null check.
	 */
	public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
		this.onEventClickListener = onEventClickListener;
	}

	/**
	 * Implemented by the host so like, report and delete requests are carried out outside this
	 * fragment.
	 */
	public interface OnEventClickListener {
		void onItemReportClick(DiariesReportLikeData reportLikeData);

		void onLikeClick(DiariesReportLikeData reportLikeData);

		void onItemDeleteClick(DiariesDeleteData deleteData);
	}
}
