/*
 * Drops a footprint panel from the top of the screen and fills a paged carousel with the products
 * fetched for the given product id and the current user. onCreate sizes the window, installs the
 * page transformer and the touch handling, and then starts the request. When the request returns
 * code "1", one card is built per product, the position counter is shown on the selected card, and
 * the pager gets its adapter. Taps are split into thirds by x position: the left third goes back a
 * page, the middle third reports the current product to the item-click listener, and the right
 * third goes forward.
 */
package com.module.commonview.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.UserBrowsetaoApi;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.entity.UserBrowseTao;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint({"SetTextI18n", "InflateParams"})
public class DropDownMultiPagerView extends Dialog {
    private MultiViewPager pager;
    private ArrayList<UserBrowseTao> mUserBrowseTaos;
    private List<View> mList;
    private Context context;
    private String mSkuId;
    // Index of the card that currently shows the counter; it starts at 0 because the first card
    // gets the counter when it is built.
    private int currentPos;
    // True while the current touch still counts as a tap; it is set on down and recomputed on
    // every move.
    private boolean clickable;
    // Width of one tap third in pixels, taken from the stored window width.
    private int mLeftRegion;

    public interface OnDropDownMultiPagerViewItemClick {
        void onItemClick(int pos, String skuId, HashMap<String, String> maps);
    }

    private OnDropDownMultiPagerViewItemClick onDropDownMultiPagerViewItemClick;

    public void setOnDropDownMultiPagerViewItemClick(OnDropDownMultiPagerViewItemClick onDropDownMultiPagerViewItemClick) {
        this.onDropDownMultiPagerViewItemClick = onDropDownMultiPagerViewItemClick;
    }

    public DropDownMultiPagerView(Context context, String skuId) {
        super(context, R.style.DropDown);
        currentPos = 0;
        clickable = false;
        this.context = context;
        mSkuId = skuId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_dropdownfootprint, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window dialogWindow =getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the full display width in pixels, and the height is 290 dp converted with
        // the local dip2px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        Cfg.loadInt(context, "windowsHight", 0);
        int windowW;
        windowW = Cfg.loadInt(context, "windowsWight", 0);
        // With a stored width of 1080, mLeftRegion is 360: a release below x 360 goes back, one
        // strictly between 360 and 720 opens the item, and any other goes forward.
        mLeftRegion = windowW/3;
        Utils.px2dip(1920);
        lp.height = dip2px(context, 290);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.setWindowAnimations(R.style.DropDown);
        pager = dialogView.findViewById(R.id.pager);
        pager.setPageTransformer(true, new ZoomPageTransformer());
        // The device's paging touch slop in pixels, used to decide when a move stops counting as a
        // tap.
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        onclick();
        // The data arrives asynchronously, so the pager has no adapter until the request succeeds.
        setTopRefreshData();
    }

    private void setTopRefreshData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request sends the product id given to the constructor and the current user's uid.
        hashMap.put("tao_id",mSkuId);
        hashMap.put("uid",Utils.getUid());
        UserBrowsetaoApi userBrowsetaoApi = new UserBrowsetaoApi();
        userBrowsetaoApi.getCallBack(context, hashMap, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Responses with any other code are ignored and the pager stays as it is.
                if ("1".equals(serverData.code)) {
                    // Any earlier list is dropped and replaced by the newly parsed one.
                    if (mUserBrowseTaos != null){
                        mUserBrowseTaos = null;
                    }
                    mUserBrowseTaos = JSONUtil.jsonToArrayList(serverData.data, UserBrowseTao.class);

                    if (mUserBrowseTaos != null) {
                        mList = new ArrayList<>();

                        for (int i = 0; i < mUserBrowseTaos.size(); i++) {
                            // Each card gets the whole list and its own index. Only the first card
                            // starts with the counter, a label followed by (position/total),
                            // because page 0 is selected when the adapter is set; with three
                            // products it reads 1/3.
                            DropDownMultiPagerItem item = new DropDownMultiPagerItem(context, i, mUserBrowseTaos);
                            if (i == 0) {
                                item.setTextNum("\u6211\u7684\u8db3\u8ff9\uff08" + (i + 1) + "/" + mUserBrowseTaos.size() + ")");
                            }
                            mList.add(item);

                        }

                        DropDownMultiPagerAdapter adapter = new DropDownMultiPagerAdapter(mList);
                        pager.setAdapter(adapter);

                        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            @Override
                            public void onPageScrollStateChanged(int arg0) {

                            }

                            @Override
                            public void onPageScrolled(int arg0, float arg1, int arg2) {
                            }

                            // The newly selected card gets its counter first; for example,
                            // selecting index 2 of 5 shows 3/5. The card at the old currentPos is
                            // then cleared, and currentPos moves to the new index.
                            @Override
                            public void onPageSelected(int i) {
                                ((DropDownMultiPagerItem) mList.get(i)).setTextNum("\u6211\u7684\u8db3\u8ff9\uff08" + (i + 1) + "/" + mList.size() + ")");
                                ((DropDownMultiPagerItem) mList.get(currentPos)).setTextNum("");
                                currentPos = i;

                            }

                        });
                        adapter.notifyDataSetChanged();
                    } else {
                        // When the parse gives no list, the server message is shown only to
                        // logged-in users; other users see nothing.
                        if (Utils.isLogin()){
                            MyToast.makeTextToast2(context, serverData.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    // Converts dp to pixels and rounds to the nearest value; at a density of 3, 290 dp gives 870.
    // If reading the density throws, a scale of 1 is used, so the result is the dp value rounded.
    private int dip2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scale = 1f;
        return (int) (dpValue * scale + 0.5f);
    }

    private int mTouchSlop;

    @SuppressLint("ClickableViewAccessibility")
    private void onclick() {
        // The listener returns false for every event, so the ViewPager still receives all touches
        // and swipes keep working; the listener only tracks whether a touch was a tap.
        pager.setOnTouchListener(new View.OnTouchListener() {
            float x = 0;
            float y = 0;
            float offsetx = 0;
            float offsety = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Every touch starts out as a tap and records its start point for the move
                        // test.
                        clickable = true;
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (clickable){
                            // The page shown at release time is used, and the edge checks keep the
                            // new index between 0 and size - 1.
                            int currentItem = pager.getCurrentItem();
                            offsetx = event.getX();
                            if (offsetx < mLeftRegion) {
                                if (currentItem != 0){
                                    pager.setCurrentItem(currentItem - 1);
                                }
                            } else if (offsetx > mLeftRegion && offsetx < mLeftRegion*2){
                                String id = mUserBrowseTaos.get(currentItem).getId();
                                HashMap<String, String> map = mUserBrowseTaos.get(currentItem).getEvent_params();
                                // The middle third passes the listener the page index, that
                                // product's id and its event parameters, so a listener must be set
                                // and the data loaded before this runs.
                                onDropDownMultiPagerViewItemClick.onItemClick(currentItem,id,map);
                            } else {
                                if (currentItem < mUserBrowseTaos.size()-1){
                                    pager.setCurrentItem(currentItem + 1);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // During moves, offsetx and offsety hold distances from the down point; on
                        // release, offsetx holds the release x position.
                        offsetx = Math.abs(event.getX() - x);
                        offsety = Math.abs(event.getY() - y);
                        // 误差控制：x轴的滚动小于系统的最小触发距离，且x轴的位移大于y轴的位移
                        if (!(offsetx < mTouchSlop && offsetx >= offsety)) {
                            clickable = false;
                        } else {
                            clickable = true;
                        }
                }

                return false;
            }
        });

    }
}
