/*
 * Feeds a ListView with topic cards, each an image and a "new" label. The constructor reads the
 * saved window width once; getView inflates a row only when no recycled view is given, sizes its
 * image to a 690:374 ratio of that width minus 30, and caches the child views in a ViewHolder
 * stored as the view's tag. Each call then loads the entry's image through Glide with 5 dp rounded
 * corners and shows the label only when isnew is "1". The list passed to the constructor is the
 * one add appends to.
 */
package com.module.home.controller.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.home.model.bean.ProjectHotztData;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;

public class ProjectHotztAdapter extends BaseAdapter {
    private final String TAG = "ProjectHotztAdapter";

    private Context mContext;
    /**
     * Holder of the row being bound, reassigned on every getView call rather than kept per row.
     */
    ViewHolder viewHolder;
    /**
     * Replaced by the constructor's list, so add appends to the caller's list object.
     */
    private List<ProjectHotztData> mHotIssues = new ArrayList<ProjectHotztData>();
    private LayoutInflater inflater;

    private Drawable pic;
    /**
     * Window width read from saved config under "windowsWight", 0 when absent; it sets the image
     * height of new rows.
     */
    private int windowsWight;
    private ProjectHotztData hotIsData;
    private Animation ain;
    ImageOptions imageOptions;

    public ProjectHotztAdapter(Context context, List<ProjectHotztData> mh) {
        super();
        this.mContext = context;
        mHotIssues = mh;
        this.inflater = LayoutInflater.from(context);

        this.windowsWight = Cfg.loadInt(context, "windowsWight", 0);
        pic = mContext.getResources().getDrawable(R.drawable.radius_gray80);

        ain = AnimationUtils.loadAnimation(context, R.anim.push_in);

        imageOptions = new ImageOptions.Builder().setCrop(true)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.drawable.radius_gray80).setFailureDrawableId(R.drawable.radius_gray80).build();
    }

    @Override
    public int getCount() {
        return mHotIssues.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotIssues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({"NewApi", "InlinedApi"})
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated and sized only when the ListView has no view to recycle; recycled
        // views keep the height set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_project_zhuanti, null);
            viewHolder = new ViewHolder();
            viewHolder.mHotPic1 = convertView.findViewById(R.id.home_project_item_zhuanti_iv);
            viewHolder.mHotNew = convertView.findViewById(R.id.home_project_item_zhuanti_tv);
            android.view.ViewGroup.LayoutParams linearParams = viewHolder.mHotPic1.getLayoutParams(); // 取图片控件当前的布局参数

            // 按690:374的宽高比计算图片高度
            linearParams.height = (windowsWight - 30) * 374 / 690;

            // With windowsWight 1080 the height is (1080 - 30) * 374 / 690 = 569 after integer
            // division.
            viewHolder.mHotPic1.setLayoutParams(linearParams);    // 使设置好的布局参数应用到图片控件
            // The tag stores the holder, so a recycled view skips the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        hotIsData = mHotIssues.get(position);
        Glide.with(mContext)
                .load(hotIsData.getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .into(viewHolder.mHotPic1);

        // isnew "1" shows the label; both branches set visibility because recycled views keep the
        // last row's state.
        if (hotIsData.getIsnew().equals("1")) {
            viewHolder.mHotNew.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mHotNew.setVisibility(View.GONE);
        }

        return convertView;
    }


    static class ViewHolder {
        public ImageView mHotPic1;
        public TextView mHotNew;
    }


    /**
     * Appends to the backing list without calling notifyDataSetChanged, so the caller has to do
     * that for new entries to appear.
     */
    public void add(List<ProjectHotztData> infos) {
        mHotIssues.addAll(infos);
    }
}
