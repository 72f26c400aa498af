/*
 * Shows an encyclopedia topic page as a title bar over a tab strip with seven pages: web detail,
 * diaries, questions, packages, doctors, hospitals and posts. initView reads the intent extras,
 * builds the fragments and binds them to the pager and tabs. initData then wires the share and
 * collect buttons and asks the server whether the topic is collected. The collect, cancel and
 * check requests all send the same objid/type pair, and each successful reply goes through
 * setCollect. That keeps the isCollect flag and the star icon in step.
 */
package com.module.commonview.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.module.base.api.BaseCallBackListener;
import com.module.base.view.YMBaseActivity;
import com.module.base.view.YMBaseFragment;
import com.module.commonview.adapter.BaikeFourPagerAdapter;
import com.module.commonview.fragment.BaikeAnswerFragment;
import com.module.commonview.fragment.BaikeDailyFragment;
import com.module.commonview.fragment.BaikeDocFragment;
import com.module.commonview.fragment.BaikeHosFragment;
import com.module.commonview.fragment.BaikePostFragment;
import com.module.commonview.fragment.BaikeTaoFragment;
import com.module.commonview.fragment.BaikeWebFragment671;
import com.module.commonview.module.api.BaikeFourApi;
import com.module.commonview.module.api.CancelCollectApi;
import com.module.commonview.module.api.IsCollectApi;
import com.module.commonview.module.bean.VideoShareData;
import com.module.commonview.view.CommonTopBar;
import com.module.commonview.view.share.BaseShareView;
import com.module.commonview.view.share.MyUMShareListener;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.view.NoScrollViewPager1;
import com.module.other.netWork.netWork.ServerData;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 百科四级页面
 */
public class BaikeFourActivity671 extends YMBaseActivity {

    /**
     * Title bar. Its centre text shows the topic name, its first right image starts sharing and
     * its second right image toggles collecting.
     */
    @BindView(R.id.baike_four_top)
    CommonTopBar mTop;
    @BindView(R.id.baike_four_latoyt)
    TabLayout mTabLatoyt;
    @BindView(R.id.baike_four_page)
    NoScrollViewPager1 mViewPager;

    private String TAG = "BaikeFourActivity671";

    private String id;     //四级id ==  三级parentId
    private String parentId;  // 三级parentId  ==  2 级 id
    private String name;   //标题
    private String fourUrl;  //百科三级或四级界面URL

    private String shareUrl;  //原生分享界面需要
    private String shareTitle;
    private String shareContent;
    private String shareImgUrl;

    /**
     * Tab to open first, taken from the "page_index" extra. It falls back to 0 when the extra is
     * missing or not a number.
     */
    private int pageIndex;

    private IsCollectApi mIsCollectApi;  //判断是否收藏
    private BaikeFourApi mBaikeFourApi;    //收藏
    private CancelCollectApi mCancelCollectApi; //取消收藏

    private ArrayList<YMBaseFragment> mFragmentList = new ArrayList<>();

    private VideoShareData videoShareData;
    /**
     * Starts false, so the first star-button tap before the server's answer arrives sends a
     * collect request.
     */
    private boolean isCollect = false;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_baike_four;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        parentId = intent.getStringExtra("parentId");
        name = intent.getStringExtra("name");
        shareUrl = intent.getStringExtra("shareurl");
        shareTitle = intent.getStringExtra("sharetitle");
        fourUrl = intent.getStringExtra("url");

        shareContent = intent.getStringExtra("sharecontent");
        shareImgUrl = intent.getStringExtra("sharepic");

        String pageStr = intent.getStringExtra("page_index");
        Log.e(TAG, "page_index111==" + pageStr);
        // For example, "3" opens the package tab, while "" or "abc" opens the web detail tab.
        if(TextUtils.isEmpty(pageStr)){
            pageIndex = 0;
        }else{
            try {
                pageIndex = Integer.parseInt(pageStr);
            }catch (NumberFormatException numberFormatException){
                pageIndex = 0;
            }
        }

        Log.e(TAG, "id==" + id);
        Log.e(TAG, "page_index==" + pageStr);
        Log.e(TAG, "parentId==" + parentId);
        Log.e(TAG, "name==" + name);
        Log.e(TAG, "shareUrl==" + shareUrl);
        Log.e(TAG, "shareTitle==" + shareTitle);
        Log.e(TAG, "fourUrl==" + fourUrl);
        Log.e(TAG, "shareContent==" + shareContent);
        Log.e(TAG, "shareImgUrl==" + shareImgUrl);

        mTop.setCenterText(name);

        // Only the web detail fragment receives this share data. Its weixin image and askorshare
        // fields are set to empty strings.
        videoShareData = new VideoShareData();
        videoShareData.setUrl(shareUrl);
        videoShareData.setTitle(shareTitle);
        videoShareData.setContent(shareContent);
        videoShareData.setImg_weibo(shareImgUrl);
        videoShareData.setImg_weix("");
        videoShareData.setAskorshare("");

        // 标签顺序：图文详情/日记/问题/套餐/医生/医院/帖子
        //图文详情
        mFragmentList.add(BaikeWebFragment671.newInstance(id, fourUrl, videoShareData));
        //百科日记页
        mFragmentList.add(BaikeDailyFragment.newInstance(name,id,parentId));
        //百科问题页
        mFragmentList.add(BaikeAnswerFragment.newInstance(name,id,parentId));
        //百科套餐页
        mFragmentList.add(BaikeTaoFragment.newInstance(name,id,parentId));
        //百科医生页
        mFragmentList.add(BaikeDocFragment.newInstance(name,id,parentId));
        //百科医院页
        mFragmentList.add(BaikeHosFragment.newInstance(name,id,parentId));
        //百科帖子页
        mFragmentList.add(BaikePostFragment.newInstance(name,id,parentId));

        mViewPager.setScroll(false);
        BaikeFourPagerAdapter adapter = new BaikeFourPagerAdapter(mContext,getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        // Creates one tab per adapter page, so tab i matches mFragmentList.get(i).
        mTabLatoyt.setupWithViewPager(mViewPager);
        // TabLayout returns null for an index outside 0..6, such as page_index "9". The first tab
        // then stays selected.
        TabLayout.Tab selectedTab = mTabLatoyt.getTabAt(pageIndex);
        if (selectedTab != null) {
            selectedTab.select();
        }

        // Each tab gets its custom view from the adapter. The parent tab view is tagged with its
        // position so click handling can read the index back.
        for(int i = 0; i< mTabLatoyt.getTabCount();i++) {
            TabLayout.Tab tab = mTabLatoyt.getTabAt(i);
            if(tab != null) {
                tab.setCustomView(adapter.getTabView(i));
                if(tab.getCustomView() != null) {
                    View tabView = (View) tab.getCustomView().getParent();
                    tabView.setTag(i);
                }
            }
        }
    }

    @Override
    protected void initData() {

        // The APIs must exist before the calls below use them. initView runs first, so id is
        // already read from the intent.
        mIsCollectApi = new IsCollectApi();
        mBaikeFourApi = new BaikeFourApi();
        mCancelCollectApi = new CancelCollectApi();

        setShareAndCollection();
        isCollectApi();
    }

    /**
     * 判断是否收藏url
     */
    private void isCollectApi() {

        Map<String,Object> maps = new HashMap<>();
        maps.put("objid", id);
        // Type "5" marks the objid as a fourth-level encyclopedia entry. The collect and cancel
        // requests reuse the same pair.
        maps.put("type", "5");  //百科四级 == 5
        mIsCollectApi.getCallBack(mContext, maps, new BaseCallBackListener<String>() {
            @Override
            public void onSuccess(String s) {

                // Only the reply "1" counts as collected. Any other string shows the black star
                // and keeps isCollect false.
                setCollect("1".equals(s));
            }
        });
    }

    /**
     * 收藏
     */
    private void collectionApi(){
        Map<String,Object> maps = new HashMap<>();
        maps.put("objid", id);
        maps.put("type", "5");

        mBaikeFourApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                // Code "1" means the collect succeeded. Any other code shows the server's message
                // and leaves the star unchanged.
                if ("1".equals(serverData.code)) {
                    Log.e(TAG, "收藏成功");
                    setCollect(true);
                } else {
                    Log.e(TAG, "收藏失败");
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollection(){

        Map<String, Object> maps = new HashMap<>();
        maps.put("objid", id);
        maps.put("type", "5");

        mCancelCollectApi.getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {

                // A failed cancel keeps isCollect true, so the next tap tries to cancel again.
                if ("1".equals(serverData.code)) {
                    Log.e(TAG, "取消收藏成功");
                    setCollect(false);
                } else {
                    Log.e(TAG, "取消收藏失败");
                    mFunctionManager.showShort(serverData.message);
                }
            }
        });
    }


    //设置是否收藏
    private void setCollect(boolean isCollect) {

        // The one place that changes isCollect, always together with the star image, so the
        // button's next action matches what the user sees.
        this.isCollect = isCollect;
        if(isCollect) {
            mTop.setRightImgSrc2(R.drawable.start_pink);

        }else {
            mTop.setRightImgSrc2(R.drawable.start_black);
        }
    }


    // 分享和收藏
    private void setShareAndCollection(){

        /* 分享 */
        mTop.setRightImageClickListener(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {

                // Each platform gets its own text: Sina gets the content plus the link, SMS gets
                // the title plus the link, and Tencent gets the title, description and image.
                BaseShareView shareView = new BaseShareView(mContext);
                shareView.setShareContent(shareContent).ShareAction();
                shareView.getShareBoardlistener()
                        .setSinaText(shareContent + " " + shareUrl)
                        .setSinaThumb(new UMImage(mContext, shareImgUrl))
                        .setSmsText(shareTitle + "，" + shareUrl)
                        .setTencentUrl(shareUrl)
                        .setTencentTitle(shareContent)
                        .setTencentThumb(new UMImage(mContext, shareImgUrl))
                        .setTencentDescription(shareContent)
                        .setTencentText(shareContent)
                        .getUmShareListener().setOnShareResultClickListener(new MyUMShareListener.OnShareResultClickListener() {
                    @Override
                    public void onShareResultClick(SHARE_MEDIA platform) {
                        // No success toast is shown for SMS.
                        if (!platform.equals(SHARE_MEDIA.SMS)) {
                            mFunctionManager.showShort("分享成功");
                        }
                    }

                    @Override
                    public void onShareErrorClick(SHARE_MEDIA platform, Throwable t) {
                        mFunctionManager.showShort("分享失败");
                    }
                });
                //item埋点
                EventParamData sensorsData = new EventParamData("baike_share_click", "1");
                HashMap<String, String> sensorsMap = new HashMap<>();
                sensorsMap.put("id", id);
                // Records the share tap with the topic id under activity type "64".
                YmStatistics.getInstance().tongjiApp(sensorsData, sensorsMap, new ActivityTypeData("64"));
            }
        });

        /* 收藏 */
        mTop.setRightImageClickListener2(new CommonTopBar.ClickCallBack() {
            @Override
            public void onClick(View v) {

                // The request depends on the last state the server confirmed, not on whether an
                // earlier request is still pending.
                if(isCollect) {
                    cancelCollection();

                }else {
                    collectionApi();
                }
            }
        });
    }

}
