/*
 * Runs a real-name check: the user enters a name and ID card number, confirms in a dialog, and
 * RenZhengApi returns a biz_no and a url. The biz_no is saved through mFunctionManager, the url is
 * opened in the Alipay app, and the screen closes. When the activity is shown with Intent data
 * containing "yuemeischemes", onResume reads the saved biz_no back and confirms it with
 * RenZhengOkApi. On success it stores is_real and caches the server's card_id and real_name
 * through Cfg. When launched with real_name and card_id extras, it only shows them, masked and
 * read-only.
 */
package com.module.my.controller.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.module.api.BBsDetailUserInfoApi;
import com.module.commonview.view.CommonTopBar;
import com.module.community.statistical.AspectJPath;
import com.module.community.statistical.push.PushStatistical;
import com.module.home.view.LoadingProgress;
import com.module.my.model.api.RenZhengApi;
import com.module.my.model.api.RenZhengOkApi;
import com.module.my.model.bean.UserData;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.util.Validator;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class RenZhengNameActivity extends YMBaseActivity {
    public static final String TAG = "RenZhengNameActivity";

    Context mContext;
    @BindView(R.id.wallet_renzheng_title)
    CommonTopBar mWalletMingxiTitle;
    @BindView(R.id.renzheng_tip)
    TextView    mRenzhengTip;
    @BindView(R.id.renzheng_name)
    EditText    mRenzhengName;
    @BindView(R.id.renzheng_cardid)
    EditText    mRenzhengCardid;
    @BindView(R.id.renzheng_btn)
    Button      mRenzhengBtn;
    /**
     * Sent as face_type with each verification request; onCreate sets it to "1" and nothing else
     * changes it.
     */
    private String mFaceType;
    /**
     * Kept in a field so leftBtnClick and rightBtnClick can dismiss the dialog that onViewClicked
     * created; each valid click builds a new one.
     */
    private NordaRelDialog   mNordaRelDialog;
    private LoadingProgress loadingProgress;
    private String          mUid;
    /**
     * Filled from the launching Intent's extras in initData; both must be non-empty to switch the
     * screen to display-only mode.
     */
    private String          mReal_name;
    private String          mCard_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renzhengz_name;
    }

    @Override
    protected void initView() {
        // Kept so anonymous listeners and API callbacks can pass this activity as a Context.
        mContext = this;
        mWalletMingxiTitle.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                //在线客服
                Intent intent = new Intent();
                intent.setClass(mContext, OnlineKefuWebActivity.class);
                intent.putExtra("link", "/service/zxzx/");
                intent.putExtra("title", "在线客服");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mReal_name = intent.getStringExtra("real_name");
        mCard_id = intent.getStringExtra("card_id");
        if (!TextUtils.isEmpty(mReal_name) && !TextUtils.isEmpty(mCard_id)) {
            // Drops the first character so the name shows masked, e.g. "ABC" becomes "*BC"; the
            // isEmpty check above keeps substring(1) from failing, and a one-character name shows
            // as "*".
            String nameophone = mReal_name.substring(1);
            mRenzhengName.setText("*"+nameophone);
            mRenzhengCardid.setText(mCard_id);
            // With the button and tip hidden there is no way to submit in this state, and the
            // fields are made non-focusable so the shown values can't be edited.
            mRenzhengBtn.setVisibility(View.GONE);
            mRenzhengTip.setVisibility(View.GONE);
            setEditTextState(mRenzhengName, false);
            setEditTextState(mRenzhengCardid, false);
        } else {
            // Editable mode; the button's enabled state and background are then driven by
            // TextChange as the user types.
            mRenzhengBtn.setVisibility(View.VISIBLE);
            mRenzhengTip.setVisibility(View.VISIBLE);
            setEditTextState(mRenzhengName, true);
            setEditTextState(mRenzhengCardid, true);
        }
    }

    /**
     * aop切入点
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Builds the static join-point descriptor for onCreate once, when the class loads;
        // onCreate reuses it to make a fresh JoinPoint on each call.
        Factory factory = new Factory("RenZhengNameActivity.java", RenZhengNameActivity.class);
        //切入点方法
        onCreateJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("4", "onCreate", "com.module.my.controller.activity.RenZhengNameActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 116);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both aspects receive the same JoinPoint before super.onCreate runs, so their work
        // happens ahead of the base activity's setup.
        JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
        AspectJPath.aspectOf().methodCreate(joinPoint);
        PushStatistical.aspectOf().methodCreate(joinPoint);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; the listener lines below dereference mRenzhengName and
        // mRenzhengCardid, so they must come after this.
        ButterKnife.bind(this);
        mFaceType = "1";
        // One watcher serves both fields because the button state depends on both lengths
        // together.
        TextChange textChange = new TextChange();
        mRenzhengName.addTextChangedListener(textChange);
        mRenzhengCardid.addTextChangedListener(textChange);
        // Read once here and later sent as the id for the user-info request after a successful
        // confirmation.
        mUid = Utils.getUid();

        loadingProgress = new LoadingProgress(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the same launch Intent data is re-examined
        // each time the activity comes to the front.
        redirectTo();
    }

    private void redirectTo() {
        String scheme = getIntent().getScheme();
        String data = getIntent().getDataString();
        Log.e(TAG, "scheme == " + scheme);
        Log.e(TAG, "data == " + data);
        // Without Intent data nothing happens; with data, the "yuemeischemes" marker decides
        // between confirming and showing a failure toast.
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("yuemeischemes")) {
                // The screen is closed before the request is sent, so the outcome is reported only
                // by toast and stored values.
                finish();
                HashMap<String, Object> fmap = new HashMap<>();
                // Reads the biz_no saved in the RenZhengApi callback of onViewClicked; if none was
                // saved there is nothing to confirm and the method stops.
                String biz_no = mFunctionManager.loadStr("biz_no", "");
                if (TextUtils.isEmpty(biz_no)) {
                    return;
                }
                fmap.put("biz_no", biz_no);
                new RenZhengOkApi().getCallBack(mContext, fmap, new BaseCallBackListener<ServerData>() {
                    @Override
                    public void onSuccess(ServerData serverData) {
                        if ("1".equals(serverData.code)) {
                            // is_real becomes "1" only when the server code is "1"; any other code
                            // gives no toast and leaves it unchanged.
                            mFunctionManager.saveStr("is_real", "1");
                            mFunctionManager.showShort(" 芝麻验证成功");
                            finish();
                            BBsDetailUserInfoApi bbsDetailUserInfoApi = new BBsDetailUserInfoApi();
                            Map<String, Object> stringObjectMap = new HashMap<>();
                            // Fetches this user's profile so the server's card_id and real_name
                            // are saved through Cfg under those same keys.
                            stringObjectMap.put("id", mUid);
                            bbsDetailUserInfoApi.getCallBack(mContext, stringObjectMap, new BaseCallBackListener<ServerData>() {
                                @Override
                                public void onSuccess(ServerData serverData) {
                                    if ("1".equals(serverData.code)) {
                                        final UserData userData = JSONUtil.TransformSingleBean(serverData.data, UserData.class);
                                        String card_id = userData.getCard_id();
                                        String real_name = userData.getReal_name();
                                        Cfg.saveStr(mContext, "card_id", card_id);
                                        Cfg.saveStr(mContext, "real_name", real_name);
                                    } else {
                                        Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // Reached only when data is present but lacks the marker.
                mFunctionManager.showShort(" 芝麻验证失败");
            }
        }
    }

    @OnClick(R.id.renzheng_btn)
    public void onViewClicked() {
        final String name = mRenzhengName.getText().toString().trim();
        final String idCard = mRenzhengCardid.getText().toString().trim();
        // Only the ID number is validated; the name is sent as typed, and an invalid ID shows a
        // toast instead of the dialog.
        if (Validator.isIDCard(idCard)) {
            mNordaRelDialog = new NordaRelDialog(mContext, "我们将使用您的信息进行支付宝芝麻信用实名认证，认证成功后将无法修改，请确保您的信息真实有效",
                    "修改", "继续");
            mNordaRelDialog.setCanceledOnTouchOutside(false);
            mNordaRelDialog.show();
            mNordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
                @Override
                public void leftBtnClick() {
                    mNordaRelDialog.dismiss();
                }

                @Override
                public void rightBtnClick() {
                    // Returns early when Utils.isFastDoubleClick reports a repeat tap, so a double
                    // tap on continue does not send two requests.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    mNordaRelDialog.dismiss();
                    // stopLoading is called in doVerify's app-present branch and when the server
                    // code is not "1".
                    loadingProgress.startLoading();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("card_id", idCard);
                    map.put("real_name", name);
                    map.put("face_type", mFaceType);
                    new RenZhengApi().getCallBack(mContext, map, new BaseCallBackListener<ServerData>() {
                        @Override
                        public void onSuccess(ServerData serverData) {
                            if ("1".equals(serverData.code)) {
                                try {
                                    // getString throws JSONException if biz_no, url or appId is
                                    // absent; that is caught below and only printed, so doVerify
                                    // is not reached.
                                    JSONObject jsonObject = new JSONObject(serverData.data);
                                    String biz_no = jsonObject.getString("biz_no");
                                    // Saved before leaving this screen so redirectTo can read it
                                    // back on the later launch that carries Intent data.
                                    mFunctionManager.saveStr("biz_no", biz_no);
                                    String url = jsonObject.getString("url");
                                    // appId is required in the response even though it is unused
                                    jsonObject.getString("appId");
                                    doVerify(url);
                                    Log.e(TAG, "biz_no==" + biz_no);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                loadingProgress.stopLoading();
                                mFunctionManager.showShort(serverData.message);
                            }
                        }
                    });
                }
            });
        } else {
            mFunctionManager.showShort("请输入有效身份证号");
        }
    }

    private void doVerify(String url) {
        // With the app present the url is opened inside it through the alipays scheme; without it
        // a dialog offers to open the download page in a browser.
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            StringBuilder builder = new StringBuilder();
            builder.append("alipays://platformapi/startapp?");
            builder.append("appId=20000067&url=");
            // Encoding turns the url into one query value, so its own ?, & and = characters don't
            // split the outer query string.
            builder.append(URLEncoder.encode(url));
            Log.e(TAG, "StringBuilder==" + builder);
            action.setData(Uri.parse(builder.toString()));
            startActivity(action);
            // Finishes right after handing off; the result is handled by redirectTo when the
            // activity is launched again with Intent data.
            finish();
            loadingProgress.stopLoading();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 点击去下载支付宝
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(action);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // True only when both fields have at least one character, e.g. name "A" with an empty
            // ID gives false; the non-short-circuit & gives the same result as && here since both
            // sides are plain length checks.
            boolean isClick = (mRenzhengName.getText().length() > 0) & (mRenzhengCardid.getText().length() > 0);
            if (isClick) {
                mRenzhengBtn.setEnabled(true);
                mRenzhengBtn.setBackgroundResource(R.drawable.renzheng_background);
            } else {
                mRenzhengBtn.setEnabled(false);
                mRenzhengBtn.setBackgroundResource(R.drawable.shoukuan_save_background);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 是否安装支付宝
     */
    private boolean hasApplication() {
        // Asks the package manager for activities that handle the bare alipays scheme; any match
        // counts as installed, a null or empty list as not.
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    private void setEditTextState(EditText editText, boolean state) {
        // All three flags are set together: setFocusable(false) also turns off focus in touch mode
        // and setFocusableInTouchMode(true) also turns focusable on, so setting both keeps the
        // pair consistent either way.
        editText.setCursorVisible(state);
        editText.setFocusable(state);
        editText.setFocusableInTouchMode(state);
    }
}
