/*
 * Shows an emoji keyboard in a bottom popup of fixed height that types into a given EditText. The
 * constructor inflates the layout and initView reads three image and name arrays from Expressions.
 * initViewPager then builds a three-page ViewPager of grids. The first grid is filled once at
 * build time, while the second and third get their adapter and click handler from
 * GuidePageChangeListener each time their page is selected, which also moves the page indicator.
 * Tapping a face appends a SpannableString drawn as the face image; the last cell of a 28-cell
 * page sends a delete key instead.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.quicklyack.emoji.Expressions;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

public class ExpressionKeyboardPopupwindows extends PopupWindow {

    private ViewPager viewPager;
    private ImageView page0;
    private ImageView page1;
    private ImageView page2;
    /**
     * Page-one image resource ids, paired by index with the page-one names, so grid position i
     * uses expressionImages[i] and expressionImageNames[i].
     */
    private int[] expressionImages;
    private String[] expressionImageNames;
    /**
     * Page-two images and names, paired by index the same way as page one.
     */
    private int[] expressionImages1;
    private String[] expressionImageNames1;
    /**
     * Page-three images and names, paired by index the same way as page one.
     */
    private int[] expressionImages2;
    private String[] expressionImageNames2;
    /**
     * Root of the popup content; initView finds every child view through it, so it must be
     * inflated before initView runs.
     */
    private final View view;
    private final LayoutInflater inflater;
    private String TAG = "ExpressionKeyboard";
    private Activity mActivity;
    /**
     * Pages two and three are kept as fields because GuidePageChangeListener fills them later,
     * outside initViewPager.
     */
    private GridView gView2;
    private GridView gView3;
    private ImageButton colseBiaoqing;//关闭表情键盘
    /**
     * Receives every inserted face and every delete key; the popup itself never holds the text.
     */
    private EditText mPostContent;
    /**
     * Notified after the close button dismisses the popup; it must be set before the button is
     * tapped because it is called without a null check.
     */
    private onColseBiaoqingClickListener onColseBiaoqingClickListener;

    /**
     * 初始化
     */
    public ExpressionKeyboardPopupwindows(Activity mActivity, EditText mPostContent2) {
        this.mActivity = mActivity;
        this.mPostContent = mPostContent2;
        inflater = LayoutInflater.from(mActivity);
        view = View.inflate(mActivity, R.layout.pop_expression_keyboard, null);
        view.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_ins));

        // 设置视图
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 250 dp converted to pixels, so the keyboard keeps the same physical size
        // across screen densities.
        this.setHeight(DensityUtil.dip2px(250));
        this.setBackgroundDrawable(new BitmapDrawable());
        // Not focusable, so focus stays with the activity window and its EditText, which keeps
        // receiving the inserted text while the popup is open.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setContentView(view);
        this.update();

        // initView must run first: initViewPager reads the image arrays and the viewPager field
        // that initView sets.
        initView();

        initViewPager();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        colseBiaoqing = (ImageButton) view.findViewById(R.id.colse_biaoqingjian_bt);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        page0 = (ImageView) view.findViewById(R.id.page0_select);
        page1 = (ImageView) view.findViewById(R.id.page1_select);
        page2 = (ImageView) view.findViewById(R.id.page2_select);

        // 初始化表情
        expressionImages = Expressions.expressionImgs;
        expressionImageNames = Expressions.expressionImgNames;
        expressionImages1 = Expressions.expressionImgs1;
        expressionImageNames1 = Expressions.expressionImgNames1;
        expressionImages1 = Expressions.expressionImgs1;
        expressionImageNames1 = Expressions.expressionImgNames1;
        // Page-three arrays; that page shows only its first 15 images.
        expressionImages2 = Expressions.expressionImgs2;
        expressionImageNames2 = Expressions.expressionImgNames2;

        // Dismisses first and then notifies the listener, so the listener runs with the popup
        // already closed.
        colseBiaoqing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                onColseBiaoqingClickListener.onColseBiaoqingClick();
            }
        });
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {

        // Holds the three page views by index; the PagerAdapter adds and removes these same
        // instances, so pages are never inflated again.
        ArrayList<View> grids = new ArrayList<View>();// 存放grid
        // 初始化表情viewpager
        GridView gView1 = (GridView) inflater.inflate(R.layout.grid1, null);
        // 表情listitem
        List<Map<String, Object>> listItems = new ArrayList<Map<String, Object>>();
        // Page one always has 28 cells, so expressionImages must hold at least 28 ids; position 27
        // is used as the delete key.
        for (int i = 0; i < 28; i++) {
            Map<String, Object> listItem = new HashMap<String, Object>();
            // SimpleAdapter binds the "image" key to R.id.image, so each cell shows the resource
            // id stored here.
            listItem.put("image", expressionImages[i]);
            listItems.add(listItem);
        }
        // 生成适配器
        SimpleAdapter simpleAdapter = new SimpleAdapter(mActivity, listItems, R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.image});
        gView1.setAdapter(simpleAdapter);
        gView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Position 27, the last cell, acts as backspace: a KEYCODE_DEL down event is
                // passed straight to the EditText, which handles it like a hardware delete key.
                if (arg2 == 27) {
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    mPostContent.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                } else {
                    Log.e(TAG, "第一页");
                    Bitmap bitmap;
                    // The resource index wraps modulo the image array length, while the name below
                    // is read with the raw position.
                    bitmap = BitmapFactory.decodeResource(mActivity.getResources(), expressionImages[arg2 % expressionImages.length]);
                    CenterAlignImageSpan span = new CenterAlignImageSpan(mActivity, bitmap);
                    // The name loses its first and last characters. For example, a 6-character
                    // name gives a 4-character string, and the span covers 0 to length minus 2,
                    // which is 4, so the image covers the whole inserted text.
                    SpannableString face = new SpannableString(expressionImageNames[arg2].substring(1,
                            expressionImageNames[arg2].length() - 1));
                    face.setSpan(span, 0, expressionImageNames[arg2].length() - 2, 1);

                    // append adds the face at the end of the text, not at the cursor.
                    mPostContent.append(face);
                }
            }
        });
        grids.add(gView1);


        // 初始化表情viewpager
        gView2 = (GridView) inflater.inflate(R.layout.grid2, null);
        grids.add(gView2);
        gView3 = (GridView) inflater.inflate(R.layout.grid2, null);
        grids.add(gView3);
        // 填充ViewPager的数据适配器
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Each page is its own key object, so identity is enough.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return grids.size();
            }

            // Removes the view but keeps it in grids, so instantiateItem can add the same instance
            // back later.
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(grids.get(position));

            }

            // Returns the page view as its own key, which matches isViewFromObject.
            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(grids.get(position));
                return grids.get(position);
            }
        };

        viewPager.setAdapter(mPagerAdapter);
        // ViewPager sends no selection event for the first page, which is why page one's grid is
        // filled above rather than in the listener.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * Updates the three indicator dots on each page change and, for pages two and three, rebuilds
     * that page's adapter and click handler.
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {

            // Each time page two or three is selected, a new list and adapter replace the previous
            // ones; selecting page one only updates the dots.
            switch (index) {
                case 0:
                    page0.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_focused));
                    page1.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_unfocused));
                    page2.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_unfocused));

                    break;
                case 1:
                    page1.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_focused));
                    page0.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_unfocused));
                    page2.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_unfocused));
                    // Page two also has 28 cells, so expressionImages1 must hold at least 28 ids,
                    // with position 27 as delete.
                    List<Map<String, Object>> listItems2 = new ArrayList<Map<String, Object>>();
                    for (int i = 0; i < 28; i++) {
                        Map<String, Object> listItem = new HashMap<String, Object>();
                        listItem.put("image", expressionImages1[i]);
                        listItems2.add(listItem);
                    }
                    // 生成适配器
                    SimpleAdapter simpleAdapter2 = new SimpleAdapter(mActivity, listItems2, R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.image});
                    gView2.setAdapter(simpleAdapter2);
                    gView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if (arg2 == 27) {
                                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                mPostContent.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                            } else {
                                Log.e(TAG, "第二页");
                                Bitmap bitmap;
                                // Same insertion steps as page one, using the page-two arrays.
                                bitmap = BitmapFactory.decodeResource(mActivity.getResources(), expressionImages1[arg2 % expressionImages1.length]);
                                CenterAlignImageSpan span = new CenterAlignImageSpan(mActivity, bitmap);
                                SpannableString face = new SpannableString(expressionImageNames1[arg2].substring(1,
                                        expressionImageNames1[arg2].length() - 1));
                                face.setSpan(span, 0, expressionImageNames1[arg2].length() - 2, 1);

                                mPostContent.append(face);
                            }
                        }
                    });

                    break;
                case 2:
                    page0.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_unfocused));
                    page1.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_unfocused));
                    page2.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.page_focused));

                    List<Map<String, Object>> listItems3 = new ArrayList<Map<String, Object>>();
                    // Page three fills only 15 cells, positions 0 to 14.
                    for (int i = 0; i < 15; i++) {
                        Map<String, Object> listItem = new HashMap<String, Object>();
                        listItem.put("image", expressionImages2[i]);
                        listItems3.add(listItem);
                    }
                    // 生成适配器
                    SimpleAdapter simpleAdapter3 = new SimpleAdapter(mActivity, listItems3, R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.image});
                    gView3.setAdapter(simpleAdapter3);
                    gView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            if (arg2 == 27) {
                                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                mPostContent.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);

                            } else {
                                Log.e(TAG, "第三页");
                                Bitmap bitmap;
                                // Same insertion steps as page one, using the page-three arrays.
                                bitmap = BitmapFactory.decodeResource(mActivity.getResources(), expressionImages2[arg2 % expressionImages2.length]);
                                CenterAlignImageSpan span = new CenterAlignImageSpan(mActivity, bitmap);
                                SpannableString face = new SpannableString(expressionImageNames2[arg2].substring(1,
                                        expressionImageNames2[arg2].length() - 1));
                                face.setSpan(span, 0, expressionImageNames2[arg2].length() - 2, 1);

                                mPostContent.append(face);

                            }
                        }
                    });

                    break;
                default:
                    break;
            }

        }
    }

    // 关闭表情键盘的回调接口
    public void setOnColseBiaoqingClickListener(onColseBiaoqingClickListener onColseBiaoqingClickListener) {
        // Stores a single close listener; a later call replaces the earlier one.
        this.onColseBiaoqingClickListener = onColseBiaoqingClickListener;

    }

    /**
     * Callback fired after the close button has dismissed the popup.
     */
    public interface onColseBiaoqingClickListener {
        public void onColseBiaoqingClick();
    }

}
