/*
 * Shows a full-screen, swipeable gallery of images taken from a list of CaseFinalPic objects
 * passed in the launching intent. onCreate reads the list and a starting index, copies each
 * entry's image URL into an array, and sets up the shared ImageLoader. It then calls initViews,
 * which builds one page per URL ahead of time and hands the pages to a PagerAdapter. Glide loads
 * each URL into a GestureImageView, and those views are also registered with MyViewPager. Tapping
 * back or the pager finishes the activity, and the resume and pause hooks forward to three
 * analytics SDKs.
 */
package com.module.commonview.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alan.imagebrowser.gestureimage.GestureImageView;
import com.alan.imagebrowser.gestureimage.MyViewPager;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.module.doctor.model.bean.CaseFinalPic;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.aframe.ui.activity.BaseActivity;

public class HosImagShowActivity extends BaseActivity {
    private final String TAG = "CaseFinalPageActivity";

    private Context mContext;
    private TextView page;
    private String posStr;

    /**
     * count is the number of images and sets the sizes of imageArray and mImageViews. position is
     * the page index to show first.
     */
    private int count, position;
    private String[] imageArray;
    private RelativeLayout back;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private MyViewPager viewPager;
    /**
     * The entries are indexed the same way as the pager pages, so the page-change listener can
     * reset the view that has just been selected.
     */
    private GestureImageView[] mImageViews;
    private List<CaseFinalPic> casePic = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.acty_show_hos_img);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        Intent intent = getIntent();
        // The index arrives as a string. If it is absent, the gallery opens at page 0. For
        // example, "2" opens the third image.
        posStr = intent.getStringExtra("pos");
        casePic = (List<CaseFinalPic>) intent.getSerializableExtra("casefinaljson");
        Log.e(TAG, "casePic == " + casePic.toString());
        if (posStr != null) {
            position = Integer.parseInt(posStr);
        } else {
            position = 0;
        }
        // The URLs keep the list order, so page i shows casePic.get(i).
        count = casePic.size();
        imageArray = new String[count];
        for (int i = 0; i < count; i++) {
            imageArray[i] = casePic.get(i).getImg();
        }
        back = (RelativeLayout) findViewById(R.id.photo_final_back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imageLoader = ImageLoader.getInstance();
        // The loader uses three worker threads at below-normal priority. It serves the most
        // recently queued request first (LIFO), names disk-cache files by MD5, and keeps one size
        // per image in memory.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .threadPoolSize(3)
                .memoryCacheSize(getMemoryCacheSize(this))
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        imageLoader.init(configuration);
        // RGB_565 uses two bytes per pixel instead of four for ARGB_8888, which halves the memory
        // each cached bitmap takes.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        initViews();
    }

    private void initViews() {
        page = (TextView) findViewById(R.id.photo_page_number_tv);
        // The counter is hidden when there are zero or one images. Otherwise it is 1-based:
        // position 0 with count 5 shows "1/5".
        if (count <= 1) {
            page.setVisibility(View.GONE);
        } else {
            page.setVisibility(View.VISIBLE);
            // 显示第几页
            page.setText((position + 1) + "/" + count);
        }

        viewPager = (MyViewPager) findViewById(R.id.viewpager_casefinal);
        viewPager.setPageMargin(20);
        // viewPager must already be assigned here, because getWebImageViews calls setGestureImages
        // on it.
        viewPager.setAdapter(new ImagePagerAdapter(getWebImageViews()));
        // The adapter is set first, so the starting index points at a page that exists.
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                page.setText((position + 1) + "/" + count);
                mImageViews[position].reset();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HosImagShowActivity.this.finish();
            }
        });
    }


    /**
     * The cache gets one eighth of the per-app memory class, converted to bytes. Integer division
     * rounds down, so a 100 MB class gives 12 MB (12582912 bytes), and a 64 MB class gives 8388608
     * bytes. Versions below API 5 fall back to a fixed 2 MB.
     */
    private static int getMemoryCacheSize(Context context) {
        int memoryCacheSize;
        if (Build.VERSION.SDK_INT >= 5) {
            int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
            memoryCacheSize = (memClass / 8) * 1024 * 1024;
        } else {
            memoryCacheSize = 2 * 1024 * 1024;
        }

        return memoryCacheSize;
    }

    /**
     * The adapter pages over views that are all built up front. None are created lazily or
     * recycled, so the page count equals the list size.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<View> views;

        public ImagePagerAdapter(List<View> array) {
            this.views = array;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * The prebuilt view for the position is added to the pager and returned as the page key.
         * isViewFromObject then matches pages by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page has changed, so a data-set change
            // would rebuild all pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Builds the page list and fills mImageViews in the same loop, so index i refers to the same
     * page in both.
     */
    private List<View> getWebImageViews() {
        mImageViews = new GestureImageView[count];
        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Inflating with a null parent leaves the view detached until instantiateItem adds it
            // to the pager.
            View view = inflater.inflate(R.layout.web_image_item, null);
            GestureImageView imageView = (GestureImageView) view.findViewById(R.id.image);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
            mImageViews[i] = imageView;


            Log.e(TAG, "imageArray[i] == " + imageArray[i]);
            Log.e(TAG, "i == " + i);
            Log.e(TAG, "count == " + count);

            Log.e("AAAAAAAAAA", "imageArray[i]====" + imageArray[i]);
            // Glide.with(mContext) ties each load to the activity's lifecycle.
            Glide.with(mContext).load(imageArray[i]).into(mImageViews[i]);
            views.add(view);
        }

        viewPager.setGestureImages(mImageViews);
        Log.e("TAG", "views === " + views.toString());
        return views;
    }


    @Override
    protected void onDestroy() {
        if (mImageViews != null) {
            mImageViews = null;
        }

        // The ImageLoader memory cache is cleared before super.onDestroy() runs.
        imageLoader.clearMemoryCache();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each SDK's resume call is matched by a pause call in onPause, which lets the SDKs
        // measure time spent on the screen.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        TCAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        TCAgent.onPause(this);
    }
}
