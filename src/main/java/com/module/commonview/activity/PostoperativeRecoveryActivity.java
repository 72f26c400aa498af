/*
 * Shows one diary's recovery album and, when the signed-in user owns the diary, lets them fill up
 * to three before photos (front, side, other) and pick a before/after pair to save. initData
 * fetches page 1, puts the first data entry into a header and the rest into a paged list. Picking
 * a slot image runs through toXIangce, onActivityResult and upLoadFile, and MyHandler records each
 * finished upload in beforeData. Tapping a header photo sets the before image, the list adapter's
 * callback sets the after image, and the save button sends both, with the uploads and pending
 * deletions, through uploadSaveData. After a save with code "1", or on back, onBackPressed returns
 * the chosen before and after URLs with result code 100.
 */
package com.module.commonview.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.module.api.PostoperativeRecoveryApi;
import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.commonview.adapter.ListSkuTopAdapter;
import com.module.commonview.adapter.PostoperativeAdapter;
import com.module.commonview.module.api.PostoperativeRecoverySaveApi;
import com.module.commonview.module.bean.PostoperativeRecoverBean;
import com.module.commonview.view.CommonTopBar;
import com.module.community.model.bean.ExposureLoginData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.QiNuConfig;
import com.module.other.netWork.netWork.ServerData;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.quicklyack.photo.FileUtils;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.MyUploadImage2;
import com.nordarel.util.Utils;
import com.nordarel.util.XinJsonReader;
import com.nordarel.xinxuan.R;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Slot indices 0, 1 and 2 stand for front, side and other in the picker, upload and handler code;
 * the pic weights and the beforeData keys are those indices plus one.
 */
public class PostoperativeRecoveryActivity extends YMBaseActivity {

    private Activity mContext;
    /**
     * Set in initData when the header entry's user_id equals the signed-in uid; it switches slot
     * taps between editing (pick, delete, choose before image) and opening the photo browser.
     */
    private boolean mIsMyself = false;
    private PostoperativeAdapter mPostoperativeAdapter;
    /**
     * Page number sent to the album API; starts at 1 and is advanced before each load-more
     * request, whatever that request returns.
     */
    private int page = 1;
    /**
     * Paths from the latest image selector result, replaced on each pick; the save button checks
     * its size to decide whether an upload must succeed first, and the photo taps read index 0
     * from it.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Every picked path, appended in onActivityResult.
     */
    private ArrayList<String> mResultsMore = new ArrayList<>();
    /**
     * Uploaded before images keyed "1", "2" or "3", each a JSON object of width, height and upload
     * key. MyHandler fills an entry on SUCCESS, the delete buttons remove their slot's entry, and
     * uploadSaveData sends the whole map as beforeimage.
     */
    HashMap<String, JSONObject> beforeData = new HashMap<>();
    /**
     * Holds "before" and "after" for the compare param; uploadSaveData writes into it and never
     * clears it, so values put there by an earlier attempt stay.
     */
    Map<String, Object> contrastData = new HashMap<>();
    /**
     * Upload key of the most recent upload; the per-slot copy that MyHandler reads lives in
     * mSlotKeys.
     */
    private String mKey;
    /**
     * Comma-separated server pic ids of deleted slots, sent as pic_id and reset to "" when each
     * save request is sent, and restored if the server rejects it. For example, deleting front
     * (id "12") and then side (id "34") gives "12,34".
     */
    private String mPicId = "";
    /**
     * Server pic ids of the images initData loaded into each slot, "" when the slot had none; the
     * delete buttons add them to mPicId.
     */
    private String mPicIdFront = "";
    private String mPicIdSide = "";
    private String mPicIdOther = "";
    /**
     * Set when the selector is launched for that slot and never reset; while set, tapping the slot
     * photo reads the before image from beforeData instead of the server pic list.
     */
    private boolean mFontNew;
    private boolean mSideNew;
    private boolean mOtherNew;
    private String mDiaryId;
    /**
     * Days after surgery of the list item chosen as the after image; sent with the save only when
     * not null.
     */
    private String mSurgeryafterdays;//修复天数
    /**
     * Before and after images as JSON objects of width, height and img key; they go into
     * contrastData under "before" and "after".
     */
    private JSONObject mBeforeAdress;
    private JSONObject mAfterAdress;
    /**
     * beforeData serialized by uploadSaveData; sent as beforeimage unless it equals "{}".
     */
    private String mBeforeImgUrl;
    /**
     * contrastData serialized by uploadSaveData; sent as compare only when that map has entries.
     */
    private String mCompareUrl;
    private String mUid;
    /**
     * Width and height of the last compressed image as FileUtils.getImageWidthHeight returns them;
     * MyHandler reads index 0 as width and index 1 as height.
     */
    private int[] mImageWidthHeight;
    /**
     * Upload key and size recorded per slot index, so a finished upload is stored with its own
     * slot's data even if another slot was picked while it ran.
     */
    private final String[] mSlotKeys = new String[3];
    private final int[][] mSlotSizes = new int[3][];
    /**
     * Path of each image passed to upLoadFile, appended only.
     */
    private ArrayList<String> mResultData = new ArrayList<>();

    /**
     * List entries after the header entry plus every load-more page; the adapter is built on this
     * same list, so addAll followed by notifyDataSetChanged shows new pages.
     */
    ArrayList<PostoperativeRecoverBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * Linked items for the horizontal top list; both the adapter setup and the scroll listener act
     * only when this is non-empty.
     */
    private List<PostoperativeRecoverBean.TaoDataBean> mTaoData;

    /**
     * First data entry of page 1: title, owner id and the pic list whose weights fill the three
     * slots.
     */
    private PostoperativeRecoverBean.DataBean mDataBean;
    /**
     * URLs handed back by onBackPressed; they stay "" unless a before photo was tapped or a list
     * item was chosen.
     */
    private String mBeforeUrl = "";
    private String mAfterUrl = "";
    /**
     * Header with the title and the three slots, inflated in initView and added to the list only
     * when isShowHead holds.
     */
    private View mHeader;
    /**
     * Cleared when the header entry has no pics and the viewer is not the owner, so the empty
     * header is not added.
     */
    private boolean isShowHead = true;
    /**
     * Cleared when a slot pick starts and when an upload begins; set by MyHandler on SUCCESS and
     * after a rejected save. When an image has been picked, the save button sends only while this
     * is true.
     */
    private boolean isClickable = false;//图片上传成功能保存数据
    private String TAG = "PostoperativeRecoveryActivity";

    @BindView(R.id.title_bar)
    CommonTopBar mTitleBar;
    @BindView(R.id.myself_postoperative_suck_top)
    RecyclerView mListSuckTop;
    TextView mMyselfItemTitle;
    TextView mMyselfItemStatus;
    LinearLayout mPostoperativeFrontClick;
    RelativeLayout mPostoperativeFrontRel;
    ImageView mPostoperativePhotoFront;
    LinearLayout mPostoperativeSideClick;
    RelativeLayout mPostoperativeSideRel;
    ImageView mPostoperativeSidePhoto;
    LinearLayout mPostoperativeOtherClick;
    RelativeLayout mPostoperativeOtherRel;
    ImageView mPostoperativeOtherPhoto;
    Button mPostoperativeDeleteFront;
    Button mPostoperativeDeleteSide;
    Button mPostoperativeDeleteOther;
    /**
     * Overlays marking which slot is the chosen before image; tapping a photo shows its own
     * overlay and hides the other two.
     */
    LinearLayout mPostoperativeBeforeCover;//正面翻转
    LinearLayout mPostoperativeBeforeCover2;//侧面翻转
    LinearLayout mPostoperativeBeforeCover3;//其他翻转

    /**
     * Message what values for the upload handler; only SUCCESS is acted on, any other value falls
     * to default.
     */
    public static final int SUCCESS = 11;
    public static final int ERROR = 12;
    /**
     * Request code for the image selector, checked in onActivityResult.
     */
    public static final int FROM_GALLERY = 777;

    @BindView(R.id.myself_postoperative_recyclerview)
    XRecyclerView mMyselfPostoperativeRecyclerview;

    /**
     * Holds the activity through a WeakReference, so a message that arrives after the activity has
     * been collected is dropped by the null check below.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PostoperativeRecoveryActivity> mActivity;

        public MyHandler(PostoperativeRecoveryActivity activity) {
            mActivity = new WeakReference<PostoperativeRecoveryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PostoperativeRecoveryActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case SUCCESS:
                    // arg1 is used as the slot index 0 to 2, the value upLoadFile hands to
                    // MyUploadImage2 together with this handler; it indexes mSlotSizes and
                    // mSlotKeys.
                    int a = msg.arg1;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("width", activity.mSlotSizes[a][0]);
                        object.put("height", activity.mSlotSizes[a][1]);
                        object.put("img", activity.mSlotKeys[a]);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Key is arg1 + 1, so slot 0 is stored as "1", matching the weight strings
                    // "1", "2" and "3" (front, side, other) and the beforeData.get("1"/"2"/"3")
                    // lookups in onClick. Width, height and key are those upLoadFile recorded
                    // for this message's slot.
                    activity.beforeData.put(((a + 1) + ""), object);
                    activity.mFunctionManager.showShort("上传成功");
                    // Re-enables save, which onActivityResult and upLoadFile disabled when the
                    // upload began.
                    activity.mTitleBar.setRightTextEnabled(true);
                    activity.isClickable = true;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Created in the field initializer, so it is bound to the looper of the thread that constructs
     * the activity.
     */
    private Handler mHandler = new MyHandler(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_postoperative_recovery;
    }


    @Override
    protected void initView() {

        mContext = PostoperativeRecoveryActivity.this;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The content view is passed only so the header's layout params resolve; attachToRoot is
        // false, and the header is attached later through addHeaderView in initData.
        mHeader = inflater.inflate(R.layout.postoperatice_head,(ViewGroup)this.findViewById(android.R.id.content),false);

        mMyselfItemTitle = (TextView) mHeader.findViewById(R.id.myself_item_title);
        mMyselfItemStatus = (TextView) mHeader.findViewById( R.id.myself_item_status);

        mPostoperativeFrontClick = (LinearLayout) mHeader.findViewById(R.id.postoperative_front_click);
        mPostoperativeFrontRel = (RelativeLayout) mHeader.findViewById(R.id.postoperative_front_rel);
        mPostoperativePhotoFront = (ImageView) mHeader.findViewById(R.id.postoperative_photo_front);

        mPostoperativeSideClick = (LinearLayout) mHeader.findViewById(R.id.postoperative_side_click);
        mPostoperativeSideRel = (RelativeLayout) mHeader.findViewById(R.id.postoperative_side_rel);
        mPostoperativeSidePhoto = (ImageView) mHeader.findViewById(R.id.postoperative_side_photo);

        mPostoperativeOtherClick = (LinearLayout) mHeader.findViewById(R.id.postoperative_other_click);
        mPostoperativeOtherRel = (RelativeLayout) mHeader.findViewById(R.id.postoperative_other_rel);
        mPostoperativeOtherPhoto = (ImageView) mHeader.findViewById(R.id.postoperative_other_photo);

        mPostoperativeDeleteFront = (Button) mHeader.findViewById(R.id.postoperative_delete_front);
        mPostoperativeDeleteSide = (Button) mHeader.findViewById(R.id.postoperative_delete_side);
        mPostoperativeDeleteOther = (Button) mHeader.findViewById(R.id.postoperative_delete_other);

        mPostoperativeBeforeCover = (LinearLayout) mHeader.findViewById(R.id.postoperative_before_cover);
        mPostoperativeBeforeCover2 = (LinearLayout) mHeader.findViewById(R.id.postoperative_before_cover2);
        mPostoperativeBeforeCover3 = (LinearLayout) mHeader.findViewById(R.id.postoperative_before_cover3);

        //正面、侧面、其他点击事件
        setMultiOnClickListener(mPostoperativeFrontClick, mPostoperativeSideClick, mPostoperativeOtherClick,
                mPostoperativePhotoFront, mPostoperativeSidePhoto, mPostoperativeOtherPhoto, mPostoperativeDeleteFront,
                mPostoperativeDeleteSide, mPostoperativeDeleteOther);

        // The right text is visible to every viewer, but only the owner's path in initData gives
        // it the save label and a listener.
        mTitleBar.setRightTextVisibility(View.VISIBLE);


        mTitleBar.setLeftViewClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Stores the exposure record for this diary under "exposure_login", using whatever
        // mDiaryId holds when initView runs; onDestroy writes "" back.
        ExposureLoginData data = new ExposureLoginData("149",mDiaryId);
        String dataDest = new Gson().toJson(data);
        Cfg.saveStr(mContext,"exposure_login",dataDest);

    }

    /**
     * Each slot has three cases: the empty-slot button picks an image, the photo sets the before
     * image or opens the browser, and the delete button empties the slot.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.postoperative_front_click:
                // Blocks save from this tap on, until an upload reports SUCCESS.
                isClickable = false;
                if (mIsMyself) {
                    // On API 23 and above camera and storage permissions are requested first; a
                    // denial does nothing and the slot stays empty.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        // The new flag is set right after the selector is
                                        // launched, so it stays set even if the pick is cancelled.
                                        toXIangce(0);
                                        mFontNew = true;
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                    }

                                });
                    } else {
                        toXIangce(0);
                        mFontNew = true;
                    }
                } else {
                    // For a viewer the empty slot only turns unclickable after this tap.
                    mPostoperativeFrontClick.setClickable(false);
                }

                break;

            case R.id.postoperative_photo_front:
                if (mIsMyself) {
                    // Marks the front slot as the before image by showing its overlay and hiding
                    // the other two.
                    mPostoperativeBeforeCover.setVisibility(View.VISIBLE);
                    mPostoperativeBeforeCover2.setVisibility(View.GONE);
                    mPostoperativeBeforeCover3.setVisibility(View.GONE);
                    // A newly picked front image takes its before data from the upload record,
                    // which is null until the upload succeeds; mResults.get(0) is the most
                    // recently picked path.
                    if (mFontNew) {
                        mBeforeAdress = beforeData.get("1");
                        mBeforeUrl = mResults.get(0);
                    } else {
                        // Otherwise the server pic at index 0 is used, chosen by position, not
                        // weight. Both branches below replace mBeforeAdress with that pic's width,
                        // height and key; Integer.parseInt throws NumberFormatException on a
                        // non-numeric size, which the JSONException catch does not take.
                        mBeforeUrl = mDataBean.getPic().get(0).getImg();
                        if(mBeforeAdress == null){
                            JSONObject object = new JSONObject();

                            try {
                                object.put("width",Integer.parseInt(mDataBean.getPic().get(0).getWidth()));
                                object.put("height",Integer.parseInt(mDataBean.getPic().get(0).getHeight()));
                                object.put("img",mDataBean.getPic().get(0).getImages());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mBeforeAdress = object;
                        }else {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("width",Integer.parseInt(mDataBean.getPic().get(0).getWidth()));
                                object.put("height",Integer.parseInt(mDataBean.getPic().get(0).getHeight()));
                                object.put("img",mDataBean.getPic().get(0).getImages());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mBeforeAdress = object;
                        }

                    }
                } else {
                    // Viewers open the photo browser on this diary at position 0, with flag 1.
                    Intent i = new Intent(mContext, DiaryPhotoBrowsingActivity.class);
                    i.putExtra("post_id", mDiaryId);
                    i.putExtra("position", 0);
                    i.putExtra("flag",1);
                    startActivity(i);
                }

                break;

            case R.id.postoperative_delete_front:
                // Returns the slot to its empty state, with the pick button clickable again.
                mPostoperativeDeleteFront.setVisibility(View.GONE);
                mPostoperativePhotoFront.setVisibility(View.GONE);
                mPostoperativeFrontClick.setVisibility(View.VISIBLE);
                mPostoperativeFrontClick.setClickable(true);
                // Hides the before overlay only if this slot was the chosen one.
                if (mPostoperativeBeforeCover.getVisibility() == View.VISIBLE) {
                    mPostoperativeBeforeCover.setVisibility(View.GONE);
                }

                // Collects this slot's server pic id for deletion. The first deletion sets it;
                // later deletions append ",id"; if the slot holds a newly picked image the list
                // is left as it is.
                if ("".equals(mPicId)) {
                    mPicId = mPicIdFront;
                } else {
                    if (mFontNew) {
                        // A newly picked image has no server id to add.
                    } else {
                        mPicId += "," + mPicIdFront;
                    }

                }
                // Any chosen before image is dropped, whichever slot it came from, so a save falls
                // back to the rules in uploadSaveData unless a photo is tapped again.
                if (mBeforeAdress != null) {
                    mBeforeAdress = null;
                }
                // Removes this slot's uploaded image so it is not sent as beforeimage.
                beforeData.remove("1");
                break;


            case R.id.postoperative_side_click:
                isClickable = false;
                if (mIsMyself) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        toXIangce(1);
                                        mSideNew = true;
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                    }

                                });
                    } else {
                        toXIangce(1);
                        mSideNew = true;
                    }
                } else {
                    mPostoperativeSideClick.setClickable(false);
                }
                break;
            case R.id.postoperative_side_photo:

                if (mIsMyself) {
                    mPostoperativeBeforeCover.setVisibility(View.GONE);
                    // Marks the side slot as the before image, hiding the other two overlays.
                    mPostoperativeBeforeCover2.setVisibility(View.VISIBLE);
                    mPostoperativeBeforeCover3.setVisibility(View.GONE);
                    if (mSideNew) {
                        mBeforeAdress = beforeData.get("2");
                        mBeforeUrl = mResults.get(0);
                    } else {
                        // Picks the server pic by position: index 0 when the list holds one pic,
                        // else index 1. For example, with pics of weights 1 and 2 the side photo
                        // uses the second one.
                        int a = 0;
                        if (mDataBean.getPic().size() == 1) {
                            a = 0;
                        } else {
                            a = 1;
                        }
                        mBeforeUrl = mDataBean.getPic().get(a).getImg();
                        if(mBeforeAdress == null){
                            JSONObject object = new JSONObject();

                            try {
                                object.put("width",Integer.parseInt(mDataBean.getPic().get(a).getWidth()));
                                object.put("height",Integer.parseInt(mDataBean.getPic().get(a).getHeight()));
                                object.put("img",mDataBean.getPic().get(a).getImages());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mBeforeAdress = object;
                        }else {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("width",Integer.parseInt(mDataBean.getPic().get(a).getWidth()));
                                object.put("height",Integer.parseInt(mDataBean.getPic().get(a).getHeight()));
                                object.put("img",mDataBean.getPic().get(a).getImages());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mBeforeAdress = object;
                        }

                    }
                } else {
                    // Viewers open the photo browser at position 1.
                    Intent i = new Intent(mContext, DiaryPhotoBrowsingActivity.class);
                    i.putExtra("post_id", mDiaryId);
                    i.putExtra("position", 1);
                    i.putExtra("flag",1);
                    startActivity(i);
                }
                break;
            case R.id.postoperative_delete_side:
                mPostoperativeDeleteSide.setVisibility(View.GONE);
                mPostoperativeSidePhoto.setVisibility(View.GONE);
                mPostoperativeSideClick.setVisibility(View.VISIBLE);
                mPostoperativeSideClick.setClickable(true);

                if (mPostoperativeBeforeCover2.getVisibility() == View.VISIBLE) {
                    mPostoperativeBeforeCover2.setVisibility(View.GONE);
                }

                // Same pic id rule as the front slot, applied to the side id.
                if ("".equals(mPicId)) {
                    mPicId = mPicIdSide;
                } else {
                    if (mSideNew) {
                        // A newly picked image has no server id to add.
                    } else {
                        mPicId += "," + mPicIdSide;
                    }

                }
                if (mBeforeAdress != null) {
                    mBeforeAdress = null;

                }
                // Removes the side slot's uploaded image from the beforeimage map.
                beforeData.remove("2");
                break;


            case R.id.postoperative_other_click:
                isClickable = false;
                if (mIsMyself) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .build(),
                                new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        toXIangce(2);
                                        mOtherNew = true;
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                    }

                                });
                    } else {
                        toXIangce(2);
                        mOtherNew = true;
                    }
                } else {
                    mPostoperativeOtherClick.setClickable(false);
                }

                break;
            case R.id.postoperative_other_photo:

                if (mIsMyself) {
                    mPostoperativeBeforeCover.setVisibility(View.GONE);
                    mPostoperativeBeforeCover2.setVisibility(View.GONE);
                    mPostoperativeBeforeCover3.setVisibility(View.VISIBLE);
                    if (mOtherNew) {
                        mBeforeAdress = beforeData.get("3");
                        mBeforeUrl = mResults.get(0);
                    } else {
                        // Index 0 for one pic, 1 for two, 2 for three or more; for example, a list
                        // of three uses its last pic.
                        int a = 2;
                        if (mDataBean.getPic().size() == 1) {
                            a = 0;
                        } else if (mDataBean.getPic().size() == 2) {
                            a = 1;
                        }
                        mBeforeUrl = mDataBean.getPic().get(a).getImg();
                        if(mBeforeAdress == null){
                            JSONObject object = new JSONObject();

                            try {
                                object.put("width",Integer.parseInt(mDataBean.getPic().get(a).getWidth()));
                                object.put("height",Integer.parseInt(mDataBean.getPic().get(a).getHeight()));
                                object.put("img",mDataBean.getPic().get(a).getImages());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mBeforeAdress = object;
                        }else {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("width",Integer.parseInt(mDataBean.getPic().get(a).getWidth()));
                                object.put("height",Integer.parseInt(mDataBean.getPic().get(a).getHeight()));
                                object.put("img",mDataBean.getPic().get(a).getImages());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mBeforeAdress = object;
                        }
                    }
                } else {
                    // Viewers open the photo browser at position 2.
                    Intent i = new Intent(mContext, DiaryPhotoBrowsingActivity.class);
                    i.putExtra("post_id", mDiaryId);
                    i.putExtra("position", 2);
                    i.putExtra("flag",1);
                    startActivity(i);
                }
                break;

            case R.id.postoperative_delete_other:
                mPostoperativeDeleteOther.setVisibility(View.GONE);
                mPostoperativeOtherPhoto.setVisibility(View.GONE);
                mPostoperativeOtherClick.setVisibility(View.VISIBLE);
                mPostoperativeOtherClick.setClickable(true);

                if (mPostoperativeBeforeCover3.getVisibility() == View.VISIBLE) {
                    mPostoperativeBeforeCover3.setVisibility(View.GONE);
                }

                // Same pic id rule as the front slot, applied to the other id.
                if ("".equals(mPicId)) {
                    mPicId = mPicIdOther;
                } else {
                    if (mOtherNew) {
                        // A newly picked image has no server id to add.
                    } else {
                        mPicId += "," + mPicIdOther;
                    }

                }
                if (mBeforeAdress != null) {
                    mBeforeAdress = null;
                }
                // Removes the other slot's uploaded image from the beforeimage map.
                beforeData.remove("3");
                break;

        }
    }

    /**
     * Launches the selector for at most one image with request code FROM_GALLERY; images under
     * 50000 in size are filtered and the camera is offered.
     */
    void toXIangce(int position) {
        Log.e(TAG, "mResults === " + mResults.size());
        Intent intent = new Intent(mContext, ImagesSelectorActivity.class);
        // max number of images to be selected
        intent.putExtra("selector_max_image_number",1);
        // min size of image which will be shown; to filter tiny images (mainly icons)
        intent.putExtra("selector_min_image_size", 50000);
        // show camera or not
        intent.putExtra("selector_show_camera", true);
        // slot position, returned with the result
        intent.putExtra("pos",position);
        // start the selector
        startActivityForResult(intent, FROM_GALLERY);
    }

    /**
     * Reads diary_id from the intent, fetches page 1 and builds the whole screen inside the
     * success callback; if any step there throws, the catch at its end skips everything after it.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        mUid = Utils.getUid();

        Intent a = getIntent();
        mDiaryId = a.getStringExtra("diary_id");

        Log.e(TAG, "mDiaryId == " + mDiaryId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mDiaryId);
        params.put("page", "" + page);
        new PostoperativeRecoveryApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {

            @Override
            public void onSuccess(ServerData serverData) {

                PostoperativeRecoverBean bean =null;
                // Only code "1" is parsed; any other code shows the server message and leaves the
                // list unset.
                if ("1".equals(serverData.code)) {
                    try {

                        // A lenient reader is used so relaxed JSON in data still parses.
                        JsonReader reader =new XinJsonReader( new StringReader(serverData.data));
                        reader.setLenient(true);
                        bean= JSONUtil.TransformSingleBean(reader,PostoperativeRecoverBean.class);

                        List<PostoperativeRecoverBean.DataBean> data = bean.getData();
                        mTaoData =bean.getTaoData();

                        // The first entry becomes the header and the rest fill the list; for
                        // example, 4 entries give a header and 3 list items. An empty list makes
                        // get(0) throw, and the outer catch then skips all later setup.
                        mDataBean = data.get(0);
                        for (int i = 1; i < data.size(); i++) {
                            dataBeans.add(data.get(i));
                        }
                        Log.d(TAG,"size---->" + dataBeans.size());
                        mMyselfItemTitle.setText(mDataBean.getTitle());

                        String user_id = mDataBean.getUser_id();
                        // Ownership: the signed-in uid must equal the header entry's user_id; only
                        // then does the save button get its label and listener.
                        if (mUid.equals(user_id)) {
                            mMyselfItemStatus.setVisibility(View.VISIBLE);
                            mIsMyself = true;
                            mTitleBar.setRightText("保存");
                            mTitleBar.setRightTextClickListener(new CommonTopBar.ClickCallBack() {
                                @Override
                                public void onClick(View view) {

                                    // With a picked image, save waits for upload success. Without
                                    // one it needs a pending deletion or a chosen before or after
                                    // image, otherwise it asks for a cover.
                                    if (mResults.size() > 0) {
                                        if (isClickable) {
                                            uploadSaveData();
                                            // Cleared after sending; uploadSaveData also disables
                                            // the button until the reply.
                                            isClickable = false;
                                        } else {
                                            mFunctionManager.showShort("图片上传中...");
                                        }

                                    } else {
                                        if ("".equals(mPicId)) {
                                            if (mBeforeAdress == null && mAfterAdress == null) {
                                                mFunctionManager.showShort("请选择一张封面");
                                            } else {
                                                uploadSaveData();
                                            }
                                        } else {
                                            uploadSaveData();
                                        }
                                    }
                                }
                            });
                        }


                        // Maps server pics to slots by weight: "1" front, "2" side, "3" other. A
                        // later pic with the same weight replaces an earlier one, and other
                        // weights are ignored.
                        String b_img1 = "";
                        String b_img2 = "";
                        String b_img3 = "";
                        String w_a1 = "";
                        String w_a2 = "";
                        String w_a3 = "";
                        if (mDataBean.getPic().size()>0){
                            for (int i = 0; i < mDataBean.getPic().size(); i++) {
                                if ("1".equals(mDataBean.getPic().get(i).getWeight())) {// 正面
                                    b_img1 = mDataBean.getPic().get(i).getImg();
                                    w_a1 = mDataBean.getPic().get(i).getPic_id();
                                }
                                if ("2".equals(mDataBean.getPic().get(i).getWeight())) {// 侧面
                                    b_img2 = mDataBean.getPic().get(i).getImg();
                                    w_a2 = mDataBean.getPic().get(i).getPic_id();
                                }
                                if ("3".equals(mDataBean.getPic().get(i).getWeight())) {// 其他
                                    b_img3 = mDataBean.getPic().get(i).getImg();
                                    w_a3 = mDataBean.getPic().get(i).getPic_id();
                                }

                            }

                        }else {
                            // With no pics, the header is kept only for the owner, who can still
                            // add images.
                            if (!mIsMyself){
                                isShowHead = false;
                            }
                        }

                        Log.e(TAG, "b_img1==" + b_img1);
                        Log.e(TAG, "b_img2==" + b_img2);
                        Log.e(TAG, "b_img3==" + b_img3);
                        // A filled slot shows its image with 5dp rounded corners and keeps its pic
                        // id for deletion, with delete buttons only for the owner. An empty slot
                        // still shows its container so the pick button is visible.
                        if (!TextUtils.isEmpty(b_img1)) {
                            mPostoperativeFrontRel.setVisibility(View.VISIBLE);
                            mPostoperativeFrontClick.setVisibility(View.GONE);
                            mPostoperativePhotoFront.setVisibility(View.VISIBLE);
                            Glide.with(PostoperativeRecoveryActivity.this)
                                    .load(b_img1)
                                    .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                                    .into(mPostoperativePhotoFront);
                            mPicIdFront = w_a1;
                            if (mIsMyself) {
                                mPostoperativeDeleteFront.setVisibility(View.VISIBLE);
                            }
                        }else {
                            mPostoperativeFrontRel.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(b_img2)) {
                            mPostoperativeSideRel.setVisibility(View.VISIBLE);
                            mPostoperativeSideClick.setVisibility(View.GONE);
                            mPostoperativeSidePhoto.setVisibility(View.VISIBLE);
                            Glide.with(PostoperativeRecoveryActivity.this)
                                    .load(b_img2)
                                    .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                                    .into(mPostoperativeSidePhoto);
                            mPicIdSide = w_a2;
                            if (mIsMyself) {
                                mPostoperativeDeleteSide.setVisibility(View.VISIBLE);
                            }
                        }else {
                            mPostoperativeSideRel.setVisibility(View.VISIBLE);

                        }
                        if (!TextUtils.isEmpty(b_img3)) {
                            mPostoperativeOtherRel.setVisibility(View.VISIBLE);
                            mPostoperativeOtherClick.setVisibility(View.GONE);
                            mPostoperativeOtherPhoto.setVisibility(View.VISIBLE);
                            Glide.with(PostoperativeRecoveryActivity.this)
                                    .load(b_img3)
                                    .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                                    .into(mPostoperativeOtherPhoto);
                            mPicIdOther = w_a3;
                            if (mIsMyself) {
                                mPostoperativeDeleteOther.setVisibility(View.VISIBLE);

                            }
                        }else {
                            mPostoperativeOtherRel.setVisibility(View.VISIBLE);
                        }


                        // The horizontal top list is set up only when linked items exist.
                        if(mTaoData!= null && mTaoData.size()>0){
                            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                                    LinearLayoutManager.HORIZONTAL, false);
                            mListSuckTop.setLayoutManager(linearLayoutManager);
                            final ListSkuTopAdapter skuTopAdapter=new ListSkuTopAdapter(mContext,mTaoData,mDiaryId);
                            mListSuckTop.setAdapter(skuTopAdapter);

                            skuTopAdapter.setOnItemCallBackListener(new ListSkuTopAdapter.ItemCallBackListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    //item 点击
                                    String link_of = mTaoData.get(position).getId();

                                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                                    stringStringHashMap.put("id",mDiaryId);
                                    stringStringHashMap.put("to_page_type","2");
                                    stringStringHashMap.put("to_page_id",link_of);

                                    EventParamData data1 = new EventParamData("album_top_tao","top");
                                    YmStatistics.getInstance().tongjiApp(data1,stringStringHashMap);

                                    //医美详情
                                    Intent intent = new Intent(mContext, TaoDetailActivity.class);
                                    intent.putExtra("id", link_of);
                                    intent.putExtra("source", "0");
                                    intent.putExtra("objid", "0");
                                    startActivity(intent);

                                }

                            });
                        }

                        // Nested scrolling and pull-to-refresh are off; only load-more is used,
                        // and the header scrolls with the list.
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        mMyselfPostoperativeRecyclerview.setHasFixedSize(true);
                        mMyselfPostoperativeRecyclerview.setNestedScrollingEnabled(false);
                        mMyselfPostoperativeRecyclerview.setFocusableInTouchMode(false);
                        mMyselfPostoperativeRecyclerview.setLayoutManager(linearLayoutManager);
                        if (isShowHead){
                            mMyselfPostoperativeRecyclerview.addHeaderView(mHeader);
                        }
                        mPostoperativeAdapter = new PostoperativeAdapter(PostoperativeRecoveryActivity.this, dataBeans, mIsMyself);

                        mMyselfPostoperativeRecyclerview.setPullRefreshEnabled(false);
                        mMyselfPostoperativeRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
                            @Override
                            public void onRefresh() {

                            }

                            @Override
                            public void onLoadMore() {
                                // page is advanced before the request and is not rolled back if it
                                // fails.
                                page++;
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("id", mDiaryId);
                                params.put("page", "" + page);
                                new PostoperativeRecoveryApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {

                                    @Override
                                    public void onSuccess(ServerData serverData) {
                                        // When serverData or its data is null, nothing runs here,
                                        // loadMoreComplete included.
                                        if (serverData != null && serverData.data != null) {
                                            PostoperativeRecoverBean bean = null;
                                            List<PostoperativeRecoverBean.DataBean> data =null;
                                            JsonReader reader =new XinJsonReader(  new StringReader(serverData.data));
                                            reader.setLenient(true);
                                            try {
                                                // A parse failure leaves bean null, which ends
                                                // paging below.
                                                bean = JSONUtil.TransformSingleBean(reader, PostoperativeRecoverBean.class);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (bean != null){
                                                data = bean.getData();
                                            }
                                            // Null data ends paging. A page is appended whole,
                                            // with no header split as on page 1, and an empty page
                                            // also ends paging.
                                            if (data == null){
                                                mMyselfPostoperativeRecyclerview.loadMoreComplete();
                                                mMyselfPostoperativeRecyclerview.setNoMore(true);

                                            }else {
                                                dataBeans.addAll(data);
                                                mPostoperativeAdapter.notifyDataSetChanged();
                                                mMyselfPostoperativeRecyclerview.loadMoreComplete();
                                                if (data.size() == 0) {
                                                    mMyselfPostoperativeRecyclerview.setNoMore(true);
                                                }
                                            }


                                        }
                                    }
                                });
                            }
                        });

                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        // Custom footer: while loading it hides the two separator views and shows
                        // a loading text; on no more it shows them again with the end-of-list
                        // text.
                        View view = inflater.inflate(R.layout.psotopertive_footerview,(ViewGroup)PostoperativeRecoveryActivity.this.findViewById(android.R.id.content),false);
                        final TextView footText = (TextView) view.findViewById(R.id.foot_text);
                        final View view1 = view.findViewById(R.id.view1);
                        final View view2 = view.findViewById(R.id.view2);
                        mMyselfPostoperativeRecyclerview.setFootView(view,new CustomFooterViewCallBack() {
                            @Override
                            public void onLoadingMore(View yourFooterView) {
                                view1.setVisibility(View.GONE);
                                view2.setVisibility(View.GONE);
                              footText.setText("加载中...");
                            }

                            @Override
                            public void onLoadMoreComplete(View yourFooterView) {

                            }

                            @Override
                            public void onSetNoMore(View yourFooterView, boolean noMore) {
                                view1.setVisibility(View.VISIBLE);
                                view2.setVisibility(View.VISIBLE);
                                footText.setText("这是美的底线");
                            }
                        });


                        // The adapter is set after the header and footer have been attached.
                        mMyselfPostoperativeRecyclerview.setAdapter(mPostoperativeAdapter);



                        // A list item chosen by the owner becomes the after image with its days,
                        // upload key, size and URL; width and height must be numeric, as
                        // Integer.parseInt throws otherwise.
                        mPostoperativeAdapter.setItemCallBack(new PostoperativeAdapter.ItemCallBack() {
                            @Override
                            public void onItemCallBack(String surgeryafterdays, String chooseBiginMorePhotoActivityKey, String mImgUrl, String width, String height) {
                                mSurgeryafterdays = surgeryafterdays;
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("width",Integer.parseInt(width));
                                    object.put("height",Integer.parseInt(height));
                                    object.put("img",chooseBiginMorePhotoActivityKey);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mAfterAdress = object;
                                mAfterUrl = mImgUrl;
                                Log.d(TAG,"onItemCallBack=====>" + surgeryafterdays+":"+mAfterAdress);
                            }

                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });


        // Registered outside the callback, so it runs before data arrives. totalDy sums scroll
        // deltas and the top list shows once it passes 70 px; for example, scrolls of 40 and 35
        // give 75 and show it, and scrolling back by 20 to 55 hides it.
        mMyselfPostoperativeRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy += dy;
                if(mTaoData!= null && mTaoData.size()>0){
                    if(totalDy>70){
                        mListSuckTop.setVisibility(View.VISIBLE);
                    }else{
                        mListSuckTop.setVisibility(View.GONE);
                    }
                }


            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful selector result is handled; a cancelled pick changes nothing here,
        // though the slot's new flag was already set at launch.
        if (requestCode ==FROM_GALLERY && resultCode == RESULT_OK) {

            if (data != null) {
                // pos defaults to 0, the front slot.
                int a = data.getIntExtra("pos",0);
                // Replaces mResults, which the save button and the photo taps read.
                mResults = data.getStringArrayListExtra("selector_results");
                Log.e(TAG, "onActivityResult  mResults === " + mResults.size());
                if (mResults != null && mResults.size()>0){
                mResultsMore.add(mResults.get(0));
                // Starts the upload of the first path into slot a; save stays disabled until
                // MyHandler reports SUCCESS.
                upLoadFile(a);
                isClickable = false;
                mTitleBar.setRightTextEnabled(false);
                }

            }
        }

    }

    /**
     * Compresses the picked image into a new file in a fixed folder on external storage, shows it
     * in slot a, then uploads that file under a new key. Slot a must be 0, 1 or 2: other values
     * skip the view update, and mSlotKeys[a] throws outside that range.
     */
    void upLoadFile(int a){
        String ablumPath = Environment.getExternalStorageDirectory().toString() + "/NordaRelImage";// 拍照图片路径
        File paths = new File(ablumPath);
        if (!paths.exists()) {
            paths.mkdirs();
        }
        // A millisecond timestamp names the file, so each pick gets its own path.
        File photoFile = new File(paths, "nordarel_" + System.currentTimeMillis() + ".jpg");

        String newImgPath = photoFile.getPath();
        FileUtils.compressPicture(mResults.get(0), newImgPath);

        // The preview bitmap and the size are read from the compressed file, so both match what is
        // uploaded.
        Bitmap bm = BitmapFactory.decodeFile(newImgPath);
        mImageWidthHeight = FileUtils.getImageWidthHeight(newImgPath);

        switch (a) {
            case 0:
                mPostoperativePhotoFront.setVisibility(View.VISIBLE);
                mPostoperativePhotoFront.setImageBitmap(bm);
                mPostoperativeFrontClick.setVisibility(View.GONE);
                mPostoperativeDeleteFront.setVisibility(View.VISIBLE);

                break;

            case 1:
                mPostoperativeSidePhoto.setVisibility(View.VISIBLE);
                mPostoperativeSidePhoto.setImageBitmap(bm);
                mPostoperativeSideClick.setVisibility(View.GONE);
                mPostoperativeDeleteSide.setVisibility(View.VISIBLE);
                break;

            case 2:
                mPostoperativeOtherPhoto.setVisibility(View.VISIBLE);
                mPostoperativeOtherPhoto.setImageBitmap(bm);
                mPostoperativeOtherClick.setVisibility(View.GONE);
                mPostoperativeDeleteOther.setVisibility(View.VISIBLE);
                break;


        }

        mResultData.add(mResults.get(0));
        isClickable = false;
        mTitleBar.setRightTextEnabled(false);
        // A fresh key per upload; the SUCCESS handler stores the copy kept for the slot as the
        // image's img.
        mKey = QiNuConfig.getKey();
        mSlotKeys[a] = mKey;
        mSlotSizes[a] = mImageWidthHeight;
        // The slot index and this activity's handler are passed along; MyHandler expects arg1 to
        // carry that index.
        MyUploadImage2 myUploadImage2 = MyUploadImage2.getMyUploadImage(mContext, a, mHandler, newImgPath);
        myUploadImage2.uploadImage(mKey);
    }

    /**
     * Builds the save request from beforeData, the before/after pair, the days and the pending
     * deletions, and sends it; the button stays disabled until a reply arrives.
     */
    void uploadSaveData(){
        //正在提交中
        mTitleBar.setRightText("提交中");
        mTitleBar.setRightTextEnabled(false);
        try {
            mBeforeImgUrl = JSONUtil.toJSONString2(beforeData);
            Log.e(TAG, "beforeimage =======> " + mBeforeImgUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Before image order: the tapped photo first; else, if the front slot was picked, its
        // upload record; else the first server pic when it has a key. For example, with nothing
        // tapped and only server pics, pic 0 is used.
        if (mBeforeAdress != null) {
            contrastData.put("before", mBeforeAdress);
        }else {
            if (mFontNew) {
                // beforeData keys are Strings, so this lookup uses the String key "1".
                mBeforeAdress = beforeData.get("1");
            }else {
                if (mDataBean.getPic().size() > 0 && mDataBean.getPic().get(0).getImages() != null){
                    JSONObject object = new JSONObject();
                    try {
                        object.put("width",Integer.parseInt(mDataBean.getPic().get(0).getWidth()));
                        object.put("height",Integer.parseInt(mDataBean.getPic().get(0).getHeight()));
                        object.put("img",mDataBean.getPic().get(0).getImages());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mBeforeAdress = object;
                }
            }

            if (mBeforeAdress != null){
                contrastData.put("before", mBeforeAdress);
            }


        }
        // The after image is sent only when a list item was chosen.
        if (mAfterAdress != null) {
            contrastData.put("after", mAfterAdress);
        }
        Log.e(TAG, "before =======> " + mBeforeAdress);
        Log.e(TAG, "after =======> " + mAfterAdress);
        try {
            mCompareUrl = JSONUtil.toJSONString(contrastData);
        } catch (Exception e) {
            e.printStackTrace();
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("id", mDiaryId);
        params.put("pic_id", mPicId);
        Log.e(TAG, "pic_id--" + mPicId);
        // Cleared as soon as it is put in the request, so deletions are not resent by a later
        // save; restored if the server rejects this request.
        final String sentPicId = mPicId;
        mPicId = "";
        // Days are sent only when a list item has been chosen as the after image.
        if (mSurgeryafterdays != null){
            params.put("surgeryafterdays", mSurgeryafterdays);
            Log.e(TAG, "surgeryafterdays--" + mSurgeryafterdays);
        }
        if (contrastData.size() > 0){
            params.put("compare", mCompareUrl);
            Log.e(TAG, "compare--" + mCompareUrl);
        }
        // The beforeimage param is left out when the serialized map is "{}".
        if ("{}".equals(mBeforeImgUrl)){

        }else {
            params.put("beforeimage", mBeforeImgUrl);
            Log.e(TAG, "beforeimage--" + mBeforeImgUrl);
        }
        new PostoperativeRecoverySaveApi().getCallBack(mContext, params, new BaseCallBackListener<ServerData>() {

            @Override
            public void onSuccess(ServerData serverData) {
                try {
                    Log.e(TAG, "serverData == " + serverData.toString());
                    mFunctionManager.showShort(serverData.message);
                    // Only on code "1" is the screen left. On any other code the pending
                    // deletions are restored and the button is enabled again.
                    if ("1".equals(serverData.code)) {
                        // Each uploaded image is appended to the header's pic list with pic_id "0"
                        // and its beforeData key as weight.
                        List<PostoperativeRecoverBean.DataBean.PicBean> pic = mDataBean.getPic();
                        Log.e(TAG, "pic.size() == " + pic.size());
                        // keys is a snapshot of beforeData's keys, walked by index up to
                        // beforeData.size().
                        List<String> keys = new ArrayList(beforeData.keySet());
                        for (int i = 0; i < beforeData.size(); i++) {
                            String intKey = keys.get(i);//key 位置
                            JSONObject value = beforeData.get(intKey);
                            Log.e(TAG, "value === " + value);
                            PostoperativeRecoverBean.DataBean.PicBean picBean = new PostoperativeRecoverBean.DataBean.PicBean();
                            picBean.setPic_id("0");
                            picBean.setWidth(value.getString("width"));
                            picBean.setHeight(value.getString("height"));
                            picBean.setImg(value.getString("img"));
                            picBean.setIs_video("0");
                            picBean.setWeight(intKey);
                            mDataBean.getPic().add(picBean);
                        }

                        mTitleBar.setRightText("保存");
                        // Leaves through onBackPressed, which returns the before and after URLs.
                        onBackPressed();

                    } else {
                        if (!"".equals(sentPicId)) {
                            // Puts the sent ids back ahead of any deleted since. For example, sent
                            // "12" with a later deletion "34" gives "12,34".
                            mPicId = "".equals(mPicId) ? sentPicId : sentPicId + "," + mPicId;
                        }
                        mTitleBar.setRightText("保存");
                        mTitleBar.setRightTextEnabled(true);
                        isClickable = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every exit, by save or back, passes the chosen before and after URLs with result code 100;
     * each is "" if none was chosen.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("before", mBeforeUrl);
        intent.putExtra("after", mAfterUrl);
        Log.e(TAG, "before ==" + mBeforeUrl);
        Log.e(TAG, "after ==" + mAfterUrl);
        setResult(100, intent);
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        // Clears the exposure record written in initView.
        Cfg.saveStr(mContext,"exposure_login","");
        super.onDestroy();
    }
}
