/*
 * Shows home-page activity entries as a list of groups, each pairing a left and a right entry with
 * a title, an image flipper and an optional top strip. The constructor flattens the incoming list
 * of lists into left/right pairs once. onBindViewHolder sizes each group from the screen width and
 * fills the top strip with a left image, a right image or a seckill countdown. It then hands both
 * halves to setTitleColor and setnNewReportsData. Clicks in the ViewHolder look the pair up again
 * by layout position, report its event parameters to YmStatistics and open its URL through
 * WebUrlTypeUtil when one is present.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.module.base.view.FunctionManager;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.HomeActivityData;
import com.module.home.model.bean.HomeActivityImgData;
import com.module.home.model.bean.HomeFourColumnData;
import com.module.home.view.HomeColumnCountDownView;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class HomeFourColumnAdapter extends RecyclerView.Adapter<HomeFourColumnAdapter.ViewHolder> {

    private final String TAG = "HomeFourColumnAdapter";
    private final Activity mContext;
    private final FunctionManager functionManager;
    private final LayoutInflater mInflater;
    /**
     * Screen width in pixels, read once in the constructor; every group width and gap in
     * onBindViewHolder is derived from it.
     */
    private final int windowWidth;
    private final List<HomeFourColumnData> mDatas;
    private final int imageW = Utils.dip2px(68);//单张图片的宽度
    private final int spacing = Utils.dip2px(9);//第一个和最后一个的margin
    /**
     * Used only when an entry does not swipe, to pick one of its recommend images at random on
     * each bind.
     */
    private final Random mRandom;

    public HomeFourColumnAdapter(Activity context, List<List<HomeActivityData>> data) {
        mContext = context;
        // The pairs are built once here, so later changes to the caller's nested list are not seen
        // by this adapter.
        mDatas = refactoringData(data);
        functionManager = new FunctionManager(mContext);
        mInflater = LayoutInflater.from(mContext);
        int[] windowSize = Utils.getScreenSize(mContext);
        windowWidth = windowSize[0];
        mRandom = new Random();
    }

    /***重组数据 转化成 HomeFourColumnData 两个一对
     *
     * @param data：未重组数据
     */
    private ArrayList<HomeFourColumnData> refactoringData(List<List<HomeActivityData>> data) {
        ArrayList<HomeActivityData> left = new ArrayList<>();
        ArrayList<HomeActivityData> right = new ArrayList<>();

        // Only the first two entries of each inner list are used, and lists with fewer than two
        // are dropped. For example, [[A,B],[C],[D,E,F]] yields the pairs (A,B) and (D,E).
        for (int i = 0; i < data.size(); i++) {
            List<HomeActivityData> bean = data.get(i);
            if (bean.size() < 2) {
                continue;
            }
            left.add(bean.get(0));
            right.add(bean.get(1));
        }

        ArrayList<HomeFourColumnData> fourColumnDatas = new ArrayList<>();
        // Both lists grow together in the loop above, so this size equals the number of inner
        // lists that had at least two entries.
        int size = left.size() >= right.size() ? right.size() : left.size();
        for (int i = 0; i < size; i++) {
            HomeFourColumnData dataBean = new HomeFourColumnData();
            dataBean.setLeftData(left.get(i));
            dataBean.setRightData(right.get(i));
            fourColumnDatas.add(dataBean);
        }

        return fourColumnDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.item_home_four_column_view, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        /*
         * 两张图为一组，屏幕宽度去掉左右两侧间距，剩下四张图片，再分别加left和right对应的间距
         * 这样得到的剩余距离即为中间间隔，两边各占中间间隔的一半
         */
        int imageSpacing = (windowWidth - imageW * 4 - spacing * 2 - Utils.dip2px(1)) / 3;

        /*
         *  设置每一组的大小和间距
         */
        LinearLayout fourColumnView = holder.fourColumnView;
        // Worked example for imageSpacing with imageW 204 px, spacing 27 px, 1 dp = 3 px and a
        // 1080 px screen: (1080 - 816 - 54 - 3) / 3 = 69. The group width is then 204 * 2 + 69 =
        // 477.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fourColumnView.getLayoutParams();
        // With the existing worked example's numbers, the group is 477 px wide and half the gap is
        // 69 / 2 = 34 px after integer division.
        layoutParams.width = imageW * 2 + imageSpacing;//每一组的总宽度大小：左右图片的宽 + 中间间隔
        // Even positions put the outer spacing on the left and half a gap on the right, and odd
        // positions mirror that. With the worked numbers, each group then takes 27 + 477 + 34 =
        // 538 px, so an even and an odd group use 1076 of 1080 px. The other 4 px are the 1 dp
        // subtracted in the formula plus 1 px lost when halving 69.
        if (position % 2 == 0) {
            layoutParams.leftMargin = spacing;
            layoutParams.rightMargin = imageSpacing / 2;
        } else {
            layoutParams.leftMargin = imageSpacing / 2;
            layoutParams.rightMargin = spacing;
        }
        fourColumnView.setLayoutParams(layoutParams);

        /*
         * 设置组内左右两张图之间的间距
         */
        ViewGroup.MarginLayoutParams leftParams = (ViewGroup.MarginLayoutParams) holder.leftView.getLayoutParams();
        ViewGroup.MarginLayoutParams rightParams = (ViewGroup.MarginLayoutParams) holder.rightView.getLayoutParams();
        // Each image gets half the gap on its inner side, so together the two halves make up the
        // gap that is already counted in the group width.
        leftParams.rightMargin = imageSpacing / 2;
        rightParams.leftMargin = imageSpacing / 2;
        holder.leftView.setLayoutParams(leftParams);
        holder.rightView.setLayoutParams(rightParams);

        //设置图片和文字
        HomeFourColumnData homeFourColumnData = mDatas.get(position);
        HomeActivityData leftData = homeFourColumnData.getLeftData();
        HomeActivityData rightData = homeFourColumnData.getRightData();

        // 倒计时的结束时间和秒杀标识取自leftData
        String leftImg = leftData.getImg();
        String rightImg = rightData.getImg();
        String endTime = leftData.getEndTime();
        String miaosha = leftData.getMiaosha();

        // The strip is hidden only when there is no left image, no right image and no active
        // seckill. INVISIBLE keeps its space, so groups with and without a strip stay the same
        // height.
        if (TextUtils.isEmpty(leftImg) && TextUtils.isEmpty(rightImg)
                && (TextUtils.isEmpty(endTime) || !"1".equals(miaosha))) {
            holder.columnTopView.setVisibility(View.INVISIBLE);
        } else {
            holder.columnTopView.setVisibility(View.VISIBLE);

            // A missing left image removes the left slot with GONE, so the right slot is not
            // pushed aside.
            if (!TextUtils.isEmpty(leftImg)) {
                holder.leftTopView.setVisibility(View.VISIBLE);
                functionManager.setImageSrc(holder.leftTopImage, leftImg);
            } else {
                holder.leftTopView.setVisibility(View.GONE);
            }

            // The right slot is shown either for a right image or for a countdown. A countdown
            // needs both a non-empty endTime and miaosha equal to "1".
            if (!TextUtils.isEmpty(rightImg) || (!TextUtils.isEmpty(endTime)
                    && "1".equals(miaosha))) {
                holder.rightTopView.setVisibility(View.VISIBLE);
                // The countdown wins over rightImg: when both are present, the right image view is
                // hidden.
                if (!TextUtils.isEmpty(endTime) &&"1".equals(miaosha)) {
                    holder.rightTopCountdown.setVisibility(View.VISIBLE);
                    holder.rightTopImage.setVisibility(View.GONE);
                    // The current time in seconds is turned into a string so that it goes through
                    // the same stampToJavaAndPhpDate conversion as endTime before the two are
                    // subtracted.
                    long nowTime = Utils.getSecondTimestamp();
                    String nowStr = "" + nowTime;
                    long[] time = Utils.getTimeSub(Utils.stampToJavaAndPhpDate(nowStr),
                            Utils.stampToJavaAndPhpDate(endTime));
                    // Only elements 1 to 3 of the difference returned by Utils.getTimeSub are
                    // handed to the countdown view.
                    long[] countdownTime = new long[]{time[1], time[2], time[3]};
                    holder.rightTopCountdown.setTimes(countdownTime);
                    // Rebinding a holder whose countdown is already running only updates its times
                    // and does not start it a second time.
                    if (!holder.rightTopCountdown.isRun()) {
                        holder.rightTopCountdown.beginRun();
                    }
                } else if (!TextUtils.isEmpty(rightImg)) {
                    holder.rightTopCountdown.setVisibility(View.GONE);
                    holder.rightTopImage.setVisibility(View.VISIBLE);
                    // When a right image is shown, the left slot is fixed to one image width and
                    // the right slot is pushed one full gap away from it.
                    ViewGroup.LayoutParams layoutLeftTopParams = holder.leftTopView.getLayoutParams();
                    layoutLeftTopParams.width = imageW;
                    holder.leftTopView.setLayoutParams(layoutLeftTopParams);

                    ViewGroup.MarginLayoutParams layoutRightTopParams = (ViewGroup.MarginLayoutParams) holder.rightTopView.getLayoutParams();
                    layoutRightTopParams.leftMargin = imageSpacing ;
                    holder.rightTopView.setLayoutParams(layoutRightTopParams);

                    functionManager.setImageSrc(holder.rightTopImage, rightImg);
                } else {
                    holder.rightTopCountdown.setVisibility(View.GONE);
                    holder.rightTopImage.setVisibility(View.GONE);
                }
            } else {
                holder.rightTopView.setVisibility(View.GONE);
            }


        }
        // Titles and flippers are filled for both halves whether or not the top strip is shown.
        setTitleColor(holder.leftTitle,leftData);
        holder.leftTitle.setText(leftData.getTitle());
        setnNewReportsData(holder.leftimage, leftData);

        setTitleColor(holder.rightTitle,rightData);
        holder.rightTitle.setText(rightData.getTitle());
        setnNewReportsData(holder.rightimage, rightData);

    }
    /**
     * Colors the title from the entry's two color fields, preferring color_value and falling back
     * to colour_value. A value counts only if it starts with "#".
     */
    private void setTitleColor(TextView titleView, HomeActivityData bean) {
        String color_value = bean.getColor_value();
        String colour_value = bean.getColour_value();

        // If either field is empty, the text color is left as it already is.
        if (!TextUtils.isEmpty(color_value) && !TextUtils.isEmpty(colour_value)) {
            try {
                if (color_value.startsWith("#")) {
                    titleView.setTextColor(Utils.setCustomColor(color_value));
                } else if (colour_value.startsWith("#")) {
                    titleView.setTextColor(Utils.setCustomColor(colour_value));
                } else {
                    titleView.setTextColor(Utils.getLocalColor(mContext,  R.color._33));
                }
            } catch (Exception e) {
                titleView.setTextColor(Utils.getLocalColor(mContext,  R.color._33));
            }
        }
    }

    /**
     * 最新报告图片
     */
    private void setnNewReportsData(ViewFlipper viewFlipper, HomeActivityData homeMiaoshaData) {
        // The holder is reused across positions, so the old images are removed first; otherwise
        // each bind would add more children to the flipper.
        viewFlipper.removeAllViews();
        List<HomeActivityImgData> recommend_img = homeMiaoshaData.getRecommend_img();
        // With swiper "1", every recommend image is added and the flipper switches between them
        // every 3000 ms. Otherwise a single randomly chosen image is shown and the flipper does
        // not flip.
        if ("1".equals(homeMiaoshaData.getSwiper())) {
            for (HomeActivityImgData bean : recommend_img) {
                setImageView(viewFlipper, bean);
            }
            viewFlipper.setFlipInterval(3000);
            viewFlipper.startFlipping();
        } else {
            // An empty list leaves the flipper with no child, so no image is shown for that half.
            if (recommend_img.size() > 0) {
                setImageView(viewFlipper, recommend_img.get(mRandom.nextInt(recommend_img.size())));
            }
        }

    }

    /**
     * Each image is a new ImageView stretched to the flipper with FIT_XY and loaded through
     * FunctionManager with 4 dp rounded corners.
     */
    private void setImageView(ViewFlipper viewFlipper, HomeActivityImgData bean) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        functionManager.setRoundImageSrc(imageView, bean.getImg(),Utils.dip2px( 4));
        viewFlipper.addView(imageView);
    }

    @Override
    public int getItemCount() {
        // Counts pairs, not inner lists, so inner lists dropped in refactoringData do not appear.
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout fourColumnView;//一个组合图（左图+右图）子布局
        LinearLayout columnTopView;//左右按钮的父布局
        FrameLayout leftTopView;//左侧最上面按钮的父布局
        ImageView leftTopImage;
        FrameLayout rightTopView;//右侧最上面按钮切换的父布局
        HomeColumnCountDownView rightTopCountdown;//右侧最上面倒计时布局
        ImageView rightTopImage;//右侧最上面正常显示的图片

        LinearLayout leftView;//左边子布局
        TextView leftTitle;
        ViewFlipper leftimage;
        LinearLayout rightView;//右边子布局
        TextView rightTitle;
        ViewFlipper rightimage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fourColumnView = itemView.findViewById(R.id.home_four_column_view);
            columnTopView = itemView.findViewById(R.id.four_column_top_view);
            leftTopView = itemView.findViewById(R.id.four_column_left_top);
            leftTopImage = itemView.findViewById(R.id.four_column_left_top_image);
            rightTopView = itemView.findViewById(R.id.four_column_right_top);
            rightTopCountdown = itemView.findViewById(R.id.four_column_right_top_countdown);
            rightTopImage = itemView.findViewById(R.id.four_column_right_top_image);

            leftView = itemView.findViewById(R.id.four_column_left_view);
            leftTitle = itemView.findViewById(R.id.four_column_left_title);
            leftimage = itemView.findViewById(R.id.four_column_left_image);
            rightView = itemView.findViewById(R.id.four_column_right_view);
            rightTitle = itemView.findViewById(R.id.four_column_right_title);
            rightimage = itemView.findViewById(R.id.four_column_right_image);

            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pair is looked up by layout position at click time, not by the position
                    // the holder was bound with.
                    HomeFourColumnData homeFourColumnData = mDatas.get(getLayoutPosition());
                    HomeActivityData leftData = homeFourColumnData.getLeftData();
                    String url = leftData.getUrl();
                    HashMap<String, String> event_params = leftData.getEvent_params();
                    // The statistics event is sent before the URL check, so a tap is counted even
                    // when the entry has no URL to open.
                    YmStatistics.getInstance().tongjiApp(event_params);
                    if (!TextUtils.isEmpty(url)) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });

            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the left listener using the pair's right entry.
                    HomeFourColumnData homeFourColumnData = mDatas.get(getLayoutPosition());
                    HomeActivityData rightData = homeFourColumnData.getRightData();
                    String url = rightData.getUrl();
                    HashMap<String, String> event_params = rightData.getEvent_params();
                    YmStatistics.getInstance().tongjiApp(event_params);
                    if (!TextUtils.isEmpty(url)) {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });
        }
    }
}
