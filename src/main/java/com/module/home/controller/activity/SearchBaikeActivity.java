/*
 * Runs the encyclopedia search screen. A text field drives one button that either closes the
 * screen or starts a search, and the mode is held in ifCancel, which the tap, text-watcher and
 * clear listeners all update. A search shows the loading dialog and queries LodProjectHotApi on a
 * new thread. A successful callback stores the parsed items in lvGroupData and posts message 1 to
 * mHandler. That handler's main-thread code then builds the list adapter or shows the empty view.
 * Tapping a result opens one of two detail activities chosen by the item's type code.
 */
package com.module.home.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.module.commonview.activity.BaikeFourActivity671;
import com.module.commonview.activity.BaikeTwoActivity;
import com.module.home.controller.adapter.SearchBaikeAdapter;
import com.module.home.model.bean.BaikeSearchItemData;
import com.module.home.view.LoadingProgress;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.constant.FinalConstant;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.ViewInject;
import org.kymjs.aframe.ui.activity.BaseActivity;

/**
 * 百科搜索
 */
public class SearchBaikeActivity extends BaseActivity {
    @BindView(id = R.id.input_edit)
    private EditText inputEt;
    @BindView(id = R.id.ivDeleteText)
    private ImageView searchIv;
    @BindView(id = R.id.search_cancel_or_rly)
    private RelativeLayout cancelOrSearchBt;
    @BindView(id = R.id.search_cancel_or_tv)
    private TextView cancleOrsearchTv;
    private LoadingProgress mDialog;
    @BindView(id = R.id.pop_list_tao_project_list)
    private ListView mlist;
    @BindView(id = R.id.my_collect_post_tv_nodata)
    private LinearLayout nodataTv;

    /**
     * Holds the current results and is replaced as a whole by each successful search. List
     * positions index straight into it when an item is tapped.
     */
    private List<BaikeSearchItemData> lvGroupData = new ArrayList<BaikeSearchItemData>();
    private SearchBaikeAdapter mPart2Adapter;
    private Handler mHandler;
    private SearchBaikeActivity mContext;
    /**
     * Button mode: "1" means the button finishes the screen and "0" means it runs a search. The
     * button label is switched to match it each time it is assigned.
     */
    private String ifCancel = "1";
    private boolean ifdianji = false;

    @Override public void setRootView() {
        setContentView(R.layout.acty_search_baike);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created once and reused by every search. Both the handler and the failed-response branch
        // stop it.
        mDialog = new LoadingProgress(mContext);
    }

    @Override protected void onResume() {
        super.onResume();
        // Listeners are attached here, so they are set again on every resume, and analytics
        // sessions are resumed with the screen.
        setonListner();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    void setonListner() {
        inputEt.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // Tapping the field chooses the mode from the trimmed text. For example, "  "
                // trims to length 0, so the button stays as cancel with ifCancel "1".
                if (inputEt.getText().toString().trim().length() > 0) {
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

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // This uses the untrimmed length, so typing "  " switches to search here even though a
            // later tap would switch back to cancel. The label changes only while the field has
            // focus, but the clear icon follows the length either way.
            @Override public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    if (inputEt.hasFocus()) {
                        cancleOrsearchTv.setText("取消");
                        ifCancel = "1";
                    }
                    searchIv.setVisibility(View.GONE);
                } else {
                    if (inputEt.hasFocus()) {
                        cancleOrsearchTv.setText("搜索");
                        ifCancel = "0";
                    }
                    searchIv.setVisibility(View.VISIBLE);
                }
            }
        });

        // Emptying the text here also fires afterTextChanged, which hides this clear icon.
        searchIv.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                inputEt.setText("");
                cancleOrsearchTv.setText("取消");
                ifCancel = "1";
                inputEt.setCursorVisible(true);
            }
        });

        cancelOrSearchBt.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                if (ifCancel.equals("1")) {
                    finish();
                } else {
                    //搜索
                    Utils.hideSoftKeyboard(mContext);
                    // The keyword is trimmed before it is sent, so leading and trailing spaces
                    // never reach the request.
                    final String keyStr = inputEt.getText().toString().trim();
                    mDialog.startLoading();
                    lodBaikeSearchItemData(keyStr);

                    mHandler = getHandler();
                    // Dropping focus keeps later text changes from flipping the label, because
                    // afterTextChanged only changes it while the field is focused.
                    inputEt.clearFocus();
                    inputEt.setCursorVisible(false);
                    cancleOrsearchTv.setText("取消");
                    ifCancel = "1";
                }
            }
        });

        //搜索结果列表点击，跳转至百科页面
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type code picks the target screen, and codes other than the two compared do
                // nothing. Both branches build the URL from the same base, FinalConstant.VER and
                // the item's link, then close this screen.
                String valueType = lvGroupData.get(position).getType(); //跳转类型
                if (valueType.equals("5902")) {
                    String valueUrl = "https://m.example/" + FinalConstant.VER + lvGroupData.get(position).getLink();
                    String valueUrlName = lvGroupData.get(position).getName();
                    Intent intent = new Intent();
                    intent.putExtra("url", valueUrl);
                    intent.putExtra("name", valueUrlName);
                    intent.setClass(SearchBaikeActivity.this.mContext, BaikeTwoActivity.class);
                    startActivity(intent);
                    finish();
                } else if (valueType.equals("5903")) {
                    String valueName = lvGroupData.get(position).getName();
                    String valueUrl = "https://m.example/" + FinalConstant.VER + lvGroupData.get(position).getLink();
                    String valueId = lvGroupData.get(position).get_id();
                    String valueImage = lvGroupData.get(position).getShareurl();
                    String valueShareTitle = lvGroupData.get(position).getSharetitle();
                    Intent intent = new Intent();
                    intent.putExtra("name", valueName);
                    intent.putExtra("url", valueUrl);
                    intent.putExtra("id", valueId);
                    intent.putExtra("shareurl", valueImage);
                    intent.putExtra("sharetitle", valueShareTitle);
                    intent.setClass(SearchBaikeActivity.this.mContext, BaikeFourActivity671.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    //项目百科搜索
    void lodBaikeSearchItemData(final String keyStr) {
        // The request is started from a worker thread. Results reach the UI only through the
        // message sent to mHandler.
        new Thread(new Runnable() {
            @Override public void run() {
                HashMap<String, Object> maps = new HashMap<String, Object>();
                maps.put("keyword", keyStr);
                maps.put("flag", "1");
                LodProjectHotApi lodhosApi = new LodProjectHotApi();
                lodhosApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
                    @Override public void onSuccess(final ServerData homePageData) {
                        // A code of "1" counts as success. Any other code stops the dialog and
                        // shows the server's message as a toast, leaving the old results on
                        // screen.
                        if (("1").equals(homePageData.code)) {
                            // The list is swapped before the message is posted, so the handler
                            // reads the new results.
                            lvGroupData = JSONUtil.jsonToArrayList(homePageData.data, BaikeSearchItemData.class);
                            mHandler.obtainMessage(1).sendToTarget();
                        } else {
                            mDialog.stopLoading();
                            ViewInject.toast(homePageData.message);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The Handler is built without a Looper argument, so it runs on the thread that calls this
     * method, which here is the click listener on the main thread.
     */
    @SuppressLint("HandlerLeak") private Handler getHandler() {
        return new Handler() {
            @SuppressLint("NewApi") @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // A null or empty result hides the list and shows the no-data view. Either way
                    // the dialog stops. A new adapter is built for each non-empty result.
                    if (lvGroupData != null && lvGroupData.size() > 0) {
                        mDialog.stopLoading();
                        nodataTv.setVisibility(View.GONE);
                        mlist.setVisibility(View.VISIBLE);
                        mPart2Adapter = new SearchBaikeAdapter(mContext, lvGroupData);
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
    }

    /**
     * Pauses the same three analytics sessions that onResume resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
