/*
 * Drives one screen that adds, edits or shows a saved shipping address, with the mode taken from
 * the "flag" intent extra. initView sets which controls are visible and locks the three text
 * fields until they are tapped. initData builds the delete and call dialogs, then requests the
 * province/city list. Only when that list arrives are the picker and the save, get and delete API
 * objects built. In edit or look mode the stored address is then fetched, so its province and city
 * ids can be turned into names from the loaded list. A successful save or delete leaves through
 * onBackPressed, which sets result code 101.
 */
package com.module.my.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.ui.YMEditText;
import com.module.commonview.view.CommonTopBar;
import com.module.my.model.api.DeladdressApi;
import com.module.my.model.api.GetaddressApi;
import com.module.my.model.api.InitCityDataApi;
import com.module.my.model.api.SaveaddressApi;
import com.module.my.model.bean.City2List;
import com.module.my.model.bean.GetaddressData;
import com.module.my.model.bean.Province2ListData;
import com.module.my.model.bean.SaveaddressData;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.nordarel.entity.ProvinceBean;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.NordaRelDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 地址管理新增/编辑/查看地址
 * <ul>
 * <li>flag == add 新增地址</li>
 * <li>flag == edit 编辑地址</li>
 * <li>flag == look 查看地址</li>
 * </ul>
 */

public class NewAddressActivity extends YMBaseActivity {

    /**
     * Tag for the Log.e output in this class.
     */
    private String TAG = "NewAddressActivity";
    @BindView(R.id.new_addresss_top)
    CommonTopBar mTop;
    @BindView(R.id.new_addresss_prompt)
    TextView mPrompt;
    @BindView(R.id.new_addresss_contact)
    YMEditText mContact;
    @BindView(R.id.new_addresss_mobile_phone)
    YMEditText mMobilePhone;
    @BindView(R.id.new_addresss_city_selection)
    TextView mCitySelection;
    @BindView(R.id.new_addresss_city_choose)
    ImageView mCityChoose;
    @BindView(R.id.new_addresss_address_choose)
    YMEditText mAddressChoose;
    @BindView(R.id.new_addresss_delete_addresss_click)
    LinearLayout mDeleteAddresss;
    @BindView(R.id.new_addresss_submit)
    Button mSubmit;
    /**
     * Delete confirmation dialog; its left button ("确定") sends the delete request.
     */
    private NordaRelDialog nordaRelDialog;

    /**
     * Id of the address being edited or viewed, read from the "address_id" extra in edit and look
     * mode; it stays null in add mode, and onSubmitClicked sends that as "0".
     */
    private String addressId;
    /**
     * These three stay null until the city list has loaded; initCityData then creates only the
     * ones the current mode uses.
     */
    private SaveaddressApi saveaddressApi;
    private GetaddressApi getaddressApi;
    private DeladdressApi deladdressApi;
    /**
     * Call dialog; setPrompt fills in its message once mTel is known.
     */
    private NordaRelDialog nordaRelDialog1;

    /**
     * Ids sent on save, set either by a picker selection or by the fetched address.
     */
    private String provinceId;
    private String cityId;

    /**
     * First picker column, one ProvinceBean per province, in the same order as mCityDatas.
     */
    ArrayList optionsCityItems = new ArrayList();
    /**
     * Second picker column: entry i holds the city names of province i, so picker indices map
     * straight back into mCityDatas.
     */
    ArrayList<ArrayList<String>> optionsCityItems2 = new ArrayList<>();
    /**
     * Null until the city list arrives; onCitySelectionClicked checks for this.
     */
    private OptionsPickerView mCityOptions;
    /**
     * Empty until the city list loads; submit and delete check its size, because the API objects
     * are created in the same callback.
     */
    private List<Province2ListData> mCityDatas = new ArrayList<>();
    private final String PROMPT_TEXT1 = "我们将按照以下收货人信息发送奖品，请认真填写";
    private final String PROMPT_TEXT2 = "若地址有改动请拨打客服电话 ";
    /**
     * Service phone number from the fetched address, used in the prompt text and the tel: URI.
     */
    private String mTel;
    private String mFlag = "add";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    protected void initView() {
        mFlag = getIntent().getStringExtra("flag");
        // Layout per mode. In look mode the prompt is not set here; setPrompt later fills it with
        // the clickable number. A flag with any other value leaves the views as the layout
        // declares them.
        switch (mFlag) {
            case "add":             // 新增地址
                mTop.setCenterText("新增地址");
                mPrompt.setText(PROMPT_TEXT1);
                mDeleteAddresss.setVisibility(View.GONE);
                mSubmit.setVisibility(View.VISIBLE);
                mCityChoose.setVisibility(View.VISIBLE);
                break;
            case "edit":            // 编辑地址
                // Edit and look mode need the id to fetch the stored address.
                addressId = getIntent().getStringExtra("address_id");
                mTop.setCenterText("编辑地址");
                mPrompt.setText(PROMPT_TEXT1);
                mDeleteAddresss.setVisibility(View.VISIBLE);
                mSubmit.setVisibility(View.VISIBLE);
                mCityChoose.setVisibility(View.VISIBLE);
                break;
            case "look":            // 查看地址
                addressId = getIntent().getStringExtra("address_id");
                mTop.setCenterText("查看地址");
                mDeleteAddresss.setVisibility(View.GONE);
                mSubmit.setVisibility(View.GONE);
                mCityChoose.setVisibility(View.GONE);
                break;
        }
        Log.e(TAG, "mFlag === " + mFlag);
        Log.e(TAG, "1111111 -----> addressId === " + addressId);

        mContact.setEditTextState(false);           // 联系人输入框设置成无法输入态
        mMobilePhone.setEditTextState(false);       // 联系人电话输入框设置成无法输入态
        // Like the two fields above, the detail address field starts locked so that a tap goes to
        // onContentEditorClick first.
        mAddressChoose.setEditTextState(false);

        // A tap unlocks a field only when uneditableText allows it (add and edit); onReleaseClick
        // re-runs submitIsClickable so the button tracks whether every field is filled.
        mContact.setClickCallBack(new YMEditText.ClickCallBack() {
            @Override
            public void onContentEditorClick(View view) {
                if (uneditableText()) {
                    mContact.setEditTextState(true);
                }
            }

            @Override
            public void onReleaseClick(int count) {
                submitIsClickable();
            }
        });
        mMobilePhone.setClickCallBack(new YMEditText.ClickCallBack() {
            @Override
            public void onContentEditorClick(View view) {
                if (uneditableText()) {
                    mMobilePhone.setEditTextState(true);
                }
            }

            @Override
            public void onReleaseClick(int count) {
                submitIsClickable();
            }
        });
        mAddressChoose.setClickCallBack(new YMEditText.ClickCallBack() {
            @Override
            public void onContentEditorClick(View view) {
                if (uneditableText()) {
                    mAddressChoose.setEditTextState(true);
                }
            }

            @Override
            public void onReleaseClick(int count) {
                submitIsClickable();
            }
        });

    }

    @Override
    protected void initData() {
        nordaRelDialog = new NordaRelDialog(NewAddressActivity.this, "确定要删除吗？", "确定", "取消");
        nordaRelDialog.setCanceledOnTouchOutside(false);
        nordaRelDialog.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                nordaRelDialog.dismiss();
                // The delete request only runs once the city list has loaded, since deladdressApi
                // is created in that callback. The delete row is only visible in edit mode, and
                // edit mode is the only one that creates deladdressApi.
                if (mCityDatas.size() > 0) {
                    deladdressApi.addData("address_id", addressId);
                    deladdressApi.getCallBack(mContext, deladdressApi.getDeladdressHashMap(), new BaseCallBackListener<ServerData>() {
                        @Override
                        public void onSuccess(ServerData serverData) {
                            mFunctionManager.showShort(serverData.message);
                            // Leaving through onBackPressed also sets result 101 for the caller.
                            onBackPressed();
                        }
                    });
                }
            }

            @Override
            public void rightBtnClick() {
                nordaRelDialog.dismiss();
            }
        });

        // This dialog's message holds the phone number, so it is set in setPrompt rather than
        // here.
        nordaRelDialog1 = new NordaRelDialog(mContext);
        nordaRelDialog1.setmLeftMsg("拨打");
        nordaRelDialog1.setmRightMsg("取消");
        nordaRelDialog1.setCanceledOnTouchOutside(false);
        nordaRelDialog1.setBtnClickListener(new NordaRelDialog.BtnClickListener() {
            @Override
            public void leftBtnClick() {
                nordaRelDialog1.dismiss();
                mFunctionManager.showShort("正在拨打中·····");

                // From API 23 on, CALL_PHONE is a runtime permission and must be granted before
                // dialing; older releases grant it at install time.
                if (Build.VERSION.SDK_INT >= 23) {
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    phoneCall();
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    mFunctionManager.showShort("没有电话权限");
                                }
                            });
                } else {
                    phoneCall();
                }

            }

            @Override
            public void rightBtnClick() {
                nordaRelDialog1.dismiss();
            }
        });

        // Requested last; the picker, the API objects and the address fetch are all set up in its
        // callback.
        initCityData();

    }

    @OnClick(R.id.new_addresss_delete_addresss_click)        // 删除地址
    public void onAddAddresssClicked() {
        nordaRelDialog.show();
    }

    @OnClick(R.id.new_addresss_city_selection_click)         // 城市选择
    public void onCitySelectionClicked() {
        // In look mode, or before the city list has loaded, the tap does nothing.
        if (mCityOptions != null && uneditableText()) {
            // Hides the keyboard so it does not cover the picker.
            Utils.hideSoftKeyboard(mContext);
            mCityOptions.show();
        }
    }

    @OnClick(R.id.new_addresss_submit)                       // 提交
    public void onSubmitClicked() {
        // saveaddressApi exists only after the city list has loaded, and only in add and edit
        // mode.
        if (mCityDatas.size() > 0) {
            // A null or empty id is sent as "0"; add mode, for example, has no address_id extra
            // and sends address_id=0.
            saveaddressApi.addData("address_id", TextUtils.isEmpty(addressId) ? "0" : addressId);
            saveaddressApi.addData("name", mContact.getContent());
            Log.e(TAG, "provinceId === " + provinceId);
            Log.e(TAG, "cityId === " + cityId);
            saveaddressApi.addData("province_id", "" + provinceId);
            saveaddressApi.addData("city_id", "" + cityId);
            saveaddressApi.addData("address", mAddressChoose.getContent());
            saveaddressApi.addData("phone", mMobilePhone.getContent());
            saveaddressApi.getCallBack(mContext, saveaddressApi.getSaveaddressHashMap(), new BaseCallBackListener<ServerData>() {
                @Override
                public void onSuccess(ServerData serverData) {
                    try {
                        mFunctionManager.showShort(serverData.message);
                        // Only code "1" parses the data and closes the screen; any other code just
                        // shows the server message and stays.
                        if ("1".equals(serverData.code)) {
                            // The returned id is only logged.
                            SaveaddressData saveaddressData = JSONUtil.TransformSingleBean(serverData.data, SaveaddressData.class);
                            String savedAddressId = saveaddressData.getAddress_id();
                            Log.e(TAG, "addressId === " + savedAddressId);
                            onBackPressed();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "e == " + e.toString());
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 初始化城市数据
     */
    private void initCityData() {
        // The city list request takes no parameters.
        new InitCityDataApi().getCallBack(mContext, new HashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Province order here fixes the picker indices that onOptionsSelect later
                // resolves.
                mCityDatas = JSONUtil.TransformCity2(serverData.data);
                mCityOptions = new OptionsPickerView(mContext);
                // Builds the two parallel columns; a first province with cities A and B gives
                // ProvinceBean(0, name) and optionsCityItems2[0] = [A, B].
                for (int i = 0; i < mCityDatas.size(); i++) {// 遍历省份
                    optionsCityItems.add(new ProvinceBean(i, mCityDatas.get(i).getName(), "", ""));
                    ArrayList<String> optionsCityItems2Chilren = new ArrayList<>();
                    for (int j = 0; j < mCityDatas.get(i).getList().size(); j++) {// 遍历该省份的所有城市
                        optionsCityItems2Chilren.add(mCityDatas.get(i).getList().get(j).getName());
                    }
                    optionsCityItems2.add(optionsCityItems2Chilren);
                }

                // The true flag links the second column to the first, so changing province swaps
                // the city list.
                mCityOptions.setPicker(optionsCityItems, optionsCityItems2, true);
                mCityOptions.setTitle("选择城市");
                mCityOptions.setCyclic(false, false, true);     // 设置三级滚轮循环
                mCityOptions.setSelectOptions(0, 0, 1);          // 设置选中的城市,第一个参数为省份选中项，第2个参数为城市选中项
                mCityOptions.setCancelable(true);
                mCityOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String province = mCityDatas.get(options1).getName();
                        String city = mCityDatas.get(options1).getList().get(option2).getName();
                        provinceId = mCityDatas.get(options1).get_id();
                        cityId = mCityDatas.get(options1).getList().get(option2).get_id();
                        mCitySelection.setText(province + city);
                        submitIsClickable();
                    }
                });
                // API objects per mode: add needs only save, edit needs save, get and delete, look
                // needs only get. The fetch starts here so getRegionName can resolve names from
                // the list that just loaded.
                switch (mFlag) {
                    case "add":             // 新增地址
                        saveaddressApi = new SaveaddressApi();
                        break;
                    case "edit":            // 编辑地址
                        saveaddressApi = new SaveaddressApi();
                        getaddressApi = new GetaddressApi();
                        deladdressApi = new DeladdressApi();
                        getaddressData();
                        break;
                    case "look":            // 查看地址
                        getaddressApi = new GetaddressApi();
                        getaddressData();
                        break;
                }
            }
        });

    }

    /**
     * 获取地址管理里面的预留地址数据
     */
    private void getaddressData() {
        // Fetches by the id taken from the intent.
        getaddressApi.addData("address_id", addressId);
        getaddressApi.getCallBack(mContext, getaddressApi.getGetaddressHashMap(), new BaseCallBackListener<GetaddressData>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(GetaddressData getaddressData) {
                // The number is needed by setPrompt for the dialog text and later by phoneCall.
                mTel = getaddressData.getTel();
                setPrompt();

                mContact.setText(getaddressData.getName());
                mMobilePhone.setText(getaddressData.getPhone());
                mAddressChoose.setText(getaddressData.getAddress());

                // Stored ids are kept so a save without re-picking sends the same province and
                // city.
                provinceId = getaddressData.getProvince();
                cityId = getaddressData.getCity();

                Log.e(TAG, "provinceId == " + provinceId);
                Log.e(TAG, "cityId == " + cityId);

                // Names come from mCityDatas, which is filled before this request is sent.
                mCitySelection.setText(getRegionName(provinceId, cityId));
            }
        });
    }

    /**
     * 设置提示文案
     */
    private void setPrompt() {
        nordaRelDialog1.setmMessage("拨打" + mTel + "？");
        // The clickable span covers only the phone number, from PROMPT_TEXT2.length() to the end;
        // with a tel of "400" it spans the last three characters.
        SpannableString spannableString = new SpannableString(PROMPT_TEXT2 + mTel);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                nordaRelDialog1.show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Utils.getLocalColor(mContext, R.color.light_blue));       // 设置字体颜色
                ds.setUnderlineText(false);     // 去除下划线
            }
        }, PROMPT_TEXT2.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only look mode shows the number text; add and edit keep PROMPT_TEXT1, though the dialog
        // message is still updated.
        switch (mFlag) {
            case "look":            // 查看地址
                mPrompt.setText(spannableString);
                break;
        }
    }

    /**
     * 提交按钮是否可点击
     */
    private void submitIsClickable() {
        // Enabled only when the three fields are non-empty and the city label is non-blank; the
        // background swaps to match.
        if (mContact.getLength() > 0 && mMobilePhone.getLength() > 0 && mAddressChoose.getLength() > 0 && getCityContent().length() > 0) {
            mSubmit.setEnabled(true);
            mSubmit.setBackgroundResource(R.drawable.renzheng_background);
        } else {
            mSubmit.setEnabled(false);
            mSubmit.setBackgroundResource(R.drawable.shoukuan_save_background);
        }
    }

    /**
     * Trimmed so a whitespace-only label counts as empty.
     */
    private String getCityContent() {
        return mCitySelection.getText().toString().trim();
    }

    /**
     * 点击输入框时，使不可编辑的输入框变为可编辑状态
     */
    private boolean uneditableText() {
        // True for add, edit and any other flag; false only in look mode.
        boolean result = true;
        switch (mFlag) {
            case "add":             // 新增地址
                result = true;
                break;
            case "edit":            // 编辑地址
                result = true;
                break;
            case "look":            // 查看地址
                result = false;
                break;
        }
        return result;
    }

    /**
     * 获取城市名字
     * @param province    数据接口中的省id
     * @param city        数据接口中的城市id
     */
    private String getRegionName(String province, String city) {
        // On the first matching province, appends its name, then the name of any matching city,
        // and stops. It returns "" if the province id is not found, and only the province name if
        // the city id is not found.
        String cityName = "";
        for (int i = 0; i < mCityDatas.size(); i++) {
            Province2ListData data = mCityDatas.get(i);
            if (province.equals(data.get_id())) {               // 省
                cityName += data.getName();
                List<City2List> list = data.getList();
                for (int j = 0; j < list.size(); j++) {
                    City2List list1 = list.get(j);
                    if (city.equals(list1.get_id())) {          // 市
                        cityName += list1.getName();
                    }
                }
                break;
            }
        }
        return cityName;
    }

    @Override
    public void onBackPressed() {
        // Result 101 is set on every exit through here, both the plain back key and after a save
        // or delete.
        setResult(101, new Intent());
        super.onBackPressed();
    }

    /**
     * On API 23+ the caller requests CALL_PHONE first; this method itself does not check the
     * permission.
     */
    @SuppressLint("MissingPermission")
    private void phoneCall() {
        mFunctionManager.showShort("正在拨打中·····");
        // ACTION_CALL places the call directly rather than opening the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTel));
        startActivity(intent);
    }

}
