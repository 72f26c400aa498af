/*
 * Lets the user search diary project types by keyword and hands the chosen type back to the
 * calling screen. Typing, or pressing the right-hand button, sends the trimmed keyword to
 * LodProjectHotApi on a worker thread. A response with code "1" is parsed into lvGroupData, and
 * message 1 is posted to mHandler, which on the UI thread shows either the result list or the
 * no-data layout. The listeners share the ifCancel flag, which decides whether that button closes
 * the screen or runs a search. Tapping a result finishes with result code 1 and the item's id and
 * name.
 */
package com.module.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import butterknife.BindView;

import com.module.api.LodProjectHotApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.view.CommonTopBar;
import com.module.home.controller.adapter.SearchBaikeAdapter;
import com.module.home.model.bean.BaikeSearchItemData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 日记 --- 标签选择搜索栏
 */
public class TagSearchActivity extends YMBaseActivity {

    @BindView(R.id.tag_search_top)
    CommonTopBar mTop;
    @BindView(R.id.input_edit)
    EditText inputEt;
    @BindView(R.id.search_cancel_or_rly)
    RelativeLayout cancelOrSearchBt;
    @BindView(R.id.search_cancel_or_tv)
    TextView cancleOrsearchTv;
    @BindView(R.id.ivDeleteText)
    ImageView searchIv;
    @BindView(R.id.pop_list_tao_project_list)
    ListView mlist;
    @BindView(R.id.my_collect_post_tv_nodata)
    LinearLayout nodataTv;

    /**
     * Replaced as a whole by each successful response; the item click handler indexes into it by
     * list position.
     */
    private List<BaikeSearchItemData> lvGroupData = new ArrayList<>();
    /**
     * Recreated after every search is started; the network callback posts to whichever handler
     * this field holds when the response arrives.
     */
    private Handler mHandler;
    private SearchBaikeAdapter mPart2Adapter;

    /**
     * "1" makes the right-hand button close the screen and "0" makes it search; the listeners keep
     * it in step with the button label.
     */
    private String ifCancel = "1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_search;

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // All listeners are wired here, after the layout views have been bound.
        setonListner();
    }

    private void setonListner() {
        // 点击输入框。
        inputEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field shows the cursor again after a search has hidden it; if text
                // is present, the button becomes a search button.
                if (inputEt.getText().toString().trim().length() > 0){
                    inputEt.setCursorVisible(true);
                    cancleOrsearchTv.setText("搜索");
                    ifCancel = "0";
                }else {
                    inputEt.setCursorVisible(true);
                    cancleOrsearchTv.setText("取消");
                    ifCancel = "1";
                }
            }
        });

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable str) {
                // The label only follows the text while the field has focus; after a search clears
                // focus, later edits leave the button label unchanged.
                if (str.length() == 0) {

                    if (inputEt.hasFocus()){
                        cancleOrsearchTv.setText("取消");
                        ifCancel = "1";
                    }

                    searchIv.setVisibility(View.GONE);
                } else {
                    if (inputEt.hasFocus()){
                        cancleOrsearchTv.setText("搜索");
                        ifCancel = "0";
                    }

                    // Each non-empty edit sends a request, so typing "abc" one character at a time
                    // searches for "a", "ab" and "abc".
                    searchIv.setVisibility(View.VISIBLE);
                    //查询网络
                    String keyStr = inputEt.getText().toString().trim();
                    // 获取列表
                    lodBaikeSearchItemData(keyStr);
                    // Created on the UI thread, so handleMessage runs on the main looper, where
                    // views may be changed.
                    mHandler = getHandler();
                    // 清除输入框焦点
                    inputEt.clearFocus();
                    inputEt.setCursorVisible(false);// 不显示光标
                }
            }
        });

        // 清空输入框
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged with length 0, which hides this icon;
                // the label and flag are reset here as well because the field may not have focus.
                inputEt.setText("");
                cancleOrsearchTv.setText("取消");
                ifCancel = "1";
                inputEt.setCursorVisible(true);
            }
        });


        // 点击搜索
        cancelOrSearchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With "1" the screen closes without setting a result.
                if (ifCancel.equals("1")){
                    finish();
                }else {
                    // The keyboard is hidden before searching so it does not cover the result
                    // list.
                    Utils.hideSoftKeyboard(TagSearchActivity.this);
                    String keyStr = inputEt.getText().toString().trim();
                    // 获取列表
                    lodBaikeSearchItemData(keyStr);
                    mHandler = getHandler();
                    // 清除输入框焦点
                    inputEt.clearFocus();
                    inputEt.setCursorVisible(false);// 不显示光标

                    // After a search the button returns to cancel, so a second tap closes the
                    // screen.
                    cancleOrsearchTv.setText("取消");
                    ifCancel = "1";
                }
            }
        });


        //点击选中具体类型。
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos maps directly into lvGroupData because the adapter was built from that same
                // list.
                String id = lvGroupData.get(pos).get_id();
                String name = lvGroupData.get(pos).getName();
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                // The caller receives result code 1 with the extras "id" and "name".
                setResult(1, intent);
                finish();
            }
        });
    }

    // 获取搜索数据。
    void lodBaikeSearchItemData(final String keyStr) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The request carries the trimmed keyword and a fixed flag of "1".
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("keyword", keyStr);
                maps.put("flag", "1");
                new LodProjectHotApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        String code = serverData.code;
                        // Any code other than "1" is ignored, leaving the previous list and view
                        // state unchanged.
                        if ("1".equals(code)) {
                            String data = serverData.data;
                            lvGroupData = JSONUtil.jsonToArrayList(data, BaikeSearchItemData.class);
                            // Message 1 hands the parsed list to the UI thread for display.
                            mHandler.obtainMessage(1).sendToTarget();
                        }
                    }
                });
            }
        }).start();
    }


    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        Handler handler = new Handler() {
            @SuppressLint("NewApi")
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:// 搜索结果列表
                        // An empty or null result changes the title and shows the no-data layout
                        // instead of the list.
                        if (lvGroupData != null && lvGroupData.size() > 0) {
                            mTop.setCenterText("请选择项目日记类型");
                            nodataTv.setVisibility(View.GONE);
                            mlist.setVisibility(View.VISIBLE);
                            // A new adapter is built for each result set rather than updating the
                            // existing one.
                            mPart2Adapter = new SearchBaikeAdapter(mContext, lvGroupData);
                            mlist.setAdapter(mPart2Adapter);
                        } else {
                            mTop.setCenterText("日记项目类型");
                            nodataTv.setVisibility(View.VISIBLE);
                            mlist.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        };
        return handler;
    }
}
