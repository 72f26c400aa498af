/*
 * Shows one diary's post-operative recovery album: the first entry returned by the server goes
 * into a header, and the remaining entries fill a list. initView builds the header with three
 * UploadImgView slots for front, side and other pictures, each paired with an UploadBean. initData
 * loads page 1 for the diary id and fills those slots, so its callback relies on the views and
 * beans that initView creates. When the first entry belongs to the current user, the header status
 * and the title bar's right text are shown. A picture that comes back to onActivityResult is
 * compressed, measured and uploaded, and the result is reported to MyHandler, which re-enables the
 * right text on SUCCESS.
 */
package com.module.commonview.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.stream.JsonReader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.module.api.PostoperativeRecoveryApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.adapter.PostoperativeAdapter;
import com.module.commonview.module.bean.PostoperativeRecoverBean;
import com.module.commonview.module.bean.UploadBean;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.UploadImgView;
import com.module.other.netWork.netWork.QiNuConfig;
import com.module.other.netWork.netWork.ServerData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.quicklyack.photo.FileUtils;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.MyUploadImage2;
import com.nordarel.util.Utils;
import com.nordarel.util.XinJsonReader;
import com.nordarel.xinxuan.R;

import java.io.File;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecoveryAlbumActivity extends YMBaseActivity {
    public static final String TAG = "RecoveryAlbumActivity";

    /**
     * Message.what codes that MyHandler compares against; SUCCESS is what turns the title bar's
     * right text back on after an upload.
     */
    public static final int SUCCESS = 11;
    public static final int ERROR = 12;
    /**
     * These header views are looked up inside mHeader in initView, not bound by ButterKnife,
     * because the header is inflated separately from the activity layout.
     */
    TextView mMyselfItemTitle;
    TextView mMyselfItemStatus;
    LinearLayout mHeadContainer;
    private View mHeader;
    /**
     * This field and the two below are filled by RecoveryAlbumActivity_ViewBinding from the
     * activity's layout.
     */
    @BindView(R.id.myself_postoperative_recyclerview)
    XRecyclerView myselfPostoperativeRecyclerview;
    @BindView(R.id.recover_album_container)
    RelativeLayout recoverAlbumContainer;
    @BindView(R.id.title_bar)
    CommonTopBar titleBar;

    private Activity mContext;
    private PostoperativeAdapter mPostoperativeAdapter;

    /**
     * Set to true only when the header entry's user id matches Utils.getUid(); the value is then
     * copied into all three UploadBeans.
     */
    private boolean mIsMyself = false;
    /**
     * Element 0 of the server's data list, which feeds the header slots.
     */
    private PostoperativeRecoverBean.DataBean mDataBean;
    private boolean isShowHead = true;

    /**
     * Elements 1..n-1 of the server's data list; this same list instance is handed to
     * PostoperativeAdapter.
     */
    ArrayList<PostoperativeRecoverBean.DataBean> dataBeans = new ArrayList<>();
    private UploadImgView fontUploadView;
    private UploadImgView sideUploadView;
    private UploadImgView otherUploadView;
    /**
     * One bean per header slot, named in initView and filled by setUploadBeanData from the picture
     * whose weight matches the slot.
     */
    private UploadBean fontuploadBean;
    private UploadBean sideuploadBean;
    private UploadBean otheruploadBean;
    /**
     * 上传存储key
     */
    private String mKey;
    /**
     * mResults is replaced by each picker result, while mResultsMore keeps the first path of every
     * pick in the order received.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    private ArrayList<String> mResultsMore = new ArrayList<>();
    /**
     * Upload progress comes back through this handler; MyHandler holds the activity weakly so
     * queued messages do not keep it alive.
     */
    private Handler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mContext = RecoveryAlbumActivity.this;
        //全面屏幕处理
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(mContext);
        // The status bar height becomes the container's top margin, so on full-screen layouts the
        // content starts below the status bar.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) recoverAlbumContainer.getLayoutParams();
        mlp.topMargin = statusbarHeight;
        recoverAlbumContainer.setLayoutParams(mlp);

        // The content view is passed as parent only so the header's layout params resolve; with
        // attach set to false, the header is added to the RecyclerView later as a header view.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.recovery_album_head, (ViewGroup) findViewById(android.R.id.content), false);
        mMyselfItemTitle = mHeader.findViewById(R.id.myself_item_title);
        mMyselfItemStatus = mHeader.findViewById(R.id.myself_item_status);
        mHeadContainer = mHeader.findViewById(R.id.head_container);
        // Slots are added in a fixed order (front, side, other), which is the order they appear in
        // the header container.
        fontUploadView = new UploadImgView(mContext);
        mHeadContainer.addView(fontUploadView);
        sideUploadView = new UploadImgView(mContext);
        mHeadContainer.addView(sideUploadView);
        otherUploadView = new UploadImgView(mContext);
        mHeadContainer.addView(otherUploadView);
        fontuploadBean = new UploadBean();
        fontuploadBean.setName("正面");
        sideuploadBean = new UploadBean();
        sideuploadBean.setName("侧面");
        otheruploadBean = new UploadBean();
        otheruploadBean.setName("其他");
    }


    @Override
    protected void initData() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The diary id comes from the "diary_id" intent extra, and only page 1 is requested.
        hashMap.put("id", getIntent().getStringExtra("diary_id"));
        hashMap.put("page", "1");

        PostoperativeRecoveryApi postoperativeRecoveryApi = new PostoperativeRecoveryApi();
        postoperativeRecoveryApi.getCallBack(mContext, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // A code of "1" counts as success; any other code only shows the server's message.
                if ("1".equals(serverData.code)) {
                    JsonReader reader = new XinJsonReader(new StringReader(serverData.data));
                    // The lenient mode of the JsonReader lets the reader accept JSON that strict
                    // parsing would reject.
                    reader.setLenient(true);
                    PostoperativeRecoverBean postoperativeRecoverBean = JSONUtil.TransformSingleBean(reader, PostoperativeRecoverBean.class);
                    List<PostoperativeRecoverBean.DataBean> data = postoperativeRecoverBean.getData();
                    // The list must hold at least one entry. For example, with 4 entries, entry 0
                    // becomes mDataBean and entries 1, 2 and 3 are appended to dataBeans.
                    mDataBean = data.get(0);
                    for (int i = 1; i < data.size(); i++) {
                        dataBeans.add(data.get(i));
                    }
                    if (mDataBean.getUser_id().equals(Utils.getUid())) {
                        mIsMyself = true;
                        mMyselfItemStatus.setVisibility(View.VISIBLE);
                        titleBar.setRightText("保存");
                        titleBar.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                    }
                    // Ownership is stored on the beans before setUploadBeanData hands them to the
                    // views, so each view receives the flag together with its data.
                    fontuploadBean.setMyself(mIsMyself);
                    sideuploadBean.setMyself(mIsMyself);
                    otheruploadBean.setMyself(mIsMyself);
                    List<PostoperativeRecoverBean.DataBean.PicBean> pic = mDataBean.getPic();
                    // With pictures, the slots are filled. With no pictures, isShowHead is cleared
                    // only when the album belongs to someone else, so an owner still gets the
                    // empty header to add pictures.
                    if (pic.size() > 0) {
                        setUploadBeanData(pic);
                    } else {
                        if (!mIsMyself) {
                            isShowHead = false;
                        }
                    }

                    LinearLayoutManager linearLayoutManagere = new LinearLayoutManager(mContext);
                    myselfPostoperativeRecyclerview.setHasFixedSize(true);
                    // Nested scrolling and touch focus are turned off on the list before its
                    // layout manager and adapter are attached.
                    myselfPostoperativeRecyclerview.setNestedScrollingEnabled(false);
                    myselfPostoperativeRecyclerview.setFocusableInTouchMode(false);
                    myselfPostoperativeRecyclerview.setLayoutManager(linearLayoutManagere);

                    mPostoperativeAdapter = new PostoperativeAdapter(mContext, dataBeans, true);
                    myselfPostoperativeRecyclerview.setAdapter(mPostoperativeAdapter);
                    // The header is added after the adapter is set, so it is placed above the rows
                    // built from dataBeans.
                    myselfPostoperativeRecyclerview.addHeaderView(mHeader);
                } else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_postoperative_recovery;
    }

    /**
     * 是否可以点击完成按钮
     */
    private boolean isClickable = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results for request code 777 with RESULT_OK and a non-null intent are handled;
        // "pos" falls back to 0 when the extra is absent.
        if (requestCode == 777 && resultCode == RESULT_OK && data != null) {
            int pos = data.getIntExtra("pos", 0);
            mResults = data.getStringArrayListExtra("selector_results");
            Log.e(TAG, "onActivityResult  mResults === " + (mResults != null ? mResults.size() : 0));
            if (mResults != null && mResults.size() > 0) {
                // Only the first selected path is uploaded, even when the picker returns several.
                mResultsMore.add(mResults.get(0));
                upLoadFile(pos);
                // The right text stays disabled from this point until MyHandler receives SUCCESS.
                isClickable = false;
                titleBar.setRightTextEnabled(isClickable);
            }
        }
    }

    /**
     * Holds [width, height] of the most recently compressed image, which MyHandler reads when the
     * upload succeeds.
     */
    private int[] mImageWidthHeight;

    /**
     * Compresses the first picked image into "nordarel_<millis>.jpg" under NordaRelImage on external
     * storage, creating the folder if needed. It then records the image size and starts the upload
     * under a new key.
     */
    void upLoadFile(int pos) {
        String filedir = Environment.getExternalStorageDirectory().toString()
                + "/NordaRelImage";
        File file = new File(filedir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The file name uses the current time in milliseconds; a value of 1234 gives
        // NordaRelImage/nordarel_1234.jpg.
        String filecommentupload = file + "/"
                + "nordarel_" + System.currentTimeMillis() + ".jpg";
        File fileLoad = new File(filecommentupload);

        String setOutFile = fileLoad.getPath();//保存新路径
        // The compressed copy, not the original pick, is what gets measured and uploaded.
        FileUtils.compressPicture(mResults.get(0),
                setOutFile);
        BitmapFactory.decodeFile(setOutFile);
        mImageWidthHeight = FileUtils.getImageWidthHeight(setOutFile);
        isClickable = false;
        titleBar.setRightTextEnabled(isClickable);

        // A fresh storage key is taken for each upload. Because MyHandler reads mKey and
        // mImageWidthHeight when SUCCESS arrives, those fields describe the most recently started
        // upload.
        mKey = QiNuConfig.getKey();
        // pos is handed to the uploader along with the handler, and handleMessage reads the slot
        // position back from msg.arg1.
        MyUploadImage2 myUploadImage = MyUploadImage2.getMyUploadImage(mContext, pos, mHandler, setOutFile);
        myUploadImage.uploadImage(mKey);

    }

    /**
     * Runs on the thread whose Looper was current when the activity built it, and turns upload
     * messages into UI updates.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<RecoveryAlbumActivity> mActivity;

        public MyHandler(RecoveryAlbumActivity activity) {
            mActivity = new WeakReference<RecoveryAlbumActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // After the activity has been collected, get() returns null and the message is
            // ignored.
            RecoveryAlbumActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == SUCCESS) {
                    int position = msg.arg1;
                    // Builds a record of the uploaded image from its width, its height and the
                    // storage key it was uploaded under.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("width", activity.mImageWidthHeight[0]);
                        jsonObject.put("height", activity.mImageWidthHeight[1]);
                        jsonObject.put("img", activity.mKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    activity.mFunctionManager.showShort("上传成功");
                    // Both the right text and isClickable are set back to true so that the enabled
                    // state and the flag match.
                    activity.titleBar.setRightTextEnabled(true);
                    activity.isClickable = true;
                }
            }
        }
    }

    /**
     * Copies each picture into the slot chosen by its weight: "1" goes to front, "2" to side and
     * "3" to other, and any other weight is skipped. If two pictures share a weight, the later one
     * overwrites the earlier. For example, weights ["2","1","2"] leave side holding the third
     * picture. Only the front bean is marked as the cover.
     */
    private void setUploadBeanData(List<PostoperativeRecoverBean.DataBean.PicBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if ("1".equals(list.get(i).getWeight())) {
                fontuploadBean.setHeight(list.get(i).getHeight());
                fontuploadBean.setImages(list.get(i).getImages());
                fontuploadBean.setImg(list.get(i).getImg());
                fontuploadBean.setIs_video(list.get(i).getIs_video());
                fontuploadBean.setPic_id(list.get(i).getPic_id());
                fontuploadBean.setWeight(list.get(i).getWeight());
                fontuploadBean.setWidth(list.get(i).getWidth());
                fontuploadBean.setVideo_url(list.get(i).getVideo_url());
                fontuploadBean.setIs_cover(true);
                fontUploadView.setData(fontuploadBean);
            }
            if ("2".equals(list.get(i).getWeight())) {
                sideuploadBean.setHeight(list.get(i).getHeight());
                sideuploadBean.setImages(list.get(i).getImages());
                sideuploadBean.setImg(list.get(i).getImg());
                sideuploadBean.setIs_video(list.get(i).getIs_video());
                sideuploadBean.setPic_id(list.get(i).getPic_id());
                sideuploadBean.setWeight(list.get(i).getWeight());
                sideuploadBean.setWidth(list.get(i).getWidth());
                sideuploadBean.setVideo_url(list.get(i).getVideo_url());
                sideUploadView.setData(sideuploadBean);
            }
            if ("3".equals(list.get(i).getWeight())) {
                otheruploadBean.setHeight(list.get(i).getHeight());
                otheruploadBean.setImages(list.get(i).getImages());
                otheruploadBean.setImg(list.get(i).getImg());
                otheruploadBean.setIs_video(list.get(i).getIs_video());
                otheruploadBean.setPic_id(list.get(i).getPic_id());
                otheruploadBean.setWeight(list.get(i).getWeight());
                otheruploadBean.setWidth(list.get(i).getWidth());
                otheruploadBean.setVideo_url(list.get(i).getVideo_url());
                otherUploadView.setData(otheruploadBean);
            }
        }
    }

}
