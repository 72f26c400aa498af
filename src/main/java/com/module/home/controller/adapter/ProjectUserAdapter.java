/*
 * Shows a list of users in a RecyclerView, each row with a circular avatar, name, description, a
 * badge picked from the v code and a follow button whose state comes from each_following. Tapping
 * a row records statistics and opens the row's url. Tapping the follow button sends the row's
 * object id and type through one shared FocusAndCancelApi. When the server answers with code "1",
 * the new is_following value is written back into both the row's data and the button, so a later
 * rebind shows the same state. addData appends rows to the list given to the constructor and
 * notifies only the inserted range.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.commonview.view.FocusButton2;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.my.model.bean.MyFansData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.view.MyToast;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * description：用户列表适配器
 */
public class ProjectUserAdapter extends RecyclerView.Adapter<ProjectUserAdapter.ViewHolder> {

    /**
     * Activity used for inflating rows, loading images, resolving drawables, showing toasts and
     * opening urls.
     */
    private Activity mContext;

    private LayoutInflater mInflater;
    /**
     * The list given to the constructor is kept as is, so addData grows the caller's list too.
     */
    private List<MyFansData> mDatas;
    private String TAG = "ProjectUserAdapter";
    /**
     * One request object serves every follow toggle; objid and type are set on it right before
     * each call.
     */
    private final FocusAndCancelApi mFocusAndCancelApi;

    public ProjectUserAdapter(Activity context, List<MyFansData> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mFocusAndCancelApi = new FocusAndCancelApi();
        mInflater = LayoutInflater.from(mContext);
        // Logging the size dereferences the list, so the constructor needs a non-null list.
        Log.e(TAG, "mDatas === " + mDatas.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ficusImg;
        //v标志
        ImageView ficusV;
        TextView ficusName, ficusDesc;
        FocusButton2 eachFollowing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ficusImg = (ImageView) itemView.findViewById(R.id.item_project_user_img);
            ficusV = (ImageView) itemView.findViewById(R.id.item_project_user_v);
            ficusName = (TextView) itemView.findViewById(R.id.item_project_user_name);
            ficusDesc = (TextView) itemView.findViewById(R.id.item_project_user_desc);
            eachFollowing = (FocusButton2) itemView.findViewById(R.id.item_project_user_focus);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so the row maps to the current
                    // data index rather than the one it was bound with.
                    String url = mDatas.get(getLayoutPosition()).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // Statistics are sent only when the row has a non-empty url, together with
                        // the navigation.
                        YmStatistics.getInstance().tongjiApp(mDatas.get(getLayoutPosition()).getEvent_params());
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @NonNull
    @Override
    public ProjectUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent lets the layout params from the XML apply; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = mInflater.inflate(R.layout.item_project_user_fragment, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        final MyFansData fansData = mDatas.get(position);

        Log.e(TAG, "fansData.getImg() === " + fansData.getImg());
        Log.e(TAG, "fansData.getName() === " + fansData.getName());

        Glide.with(mContext)
                .load(fansData.getImg())
                .transform(new GlideCircleTransform(mContext))
                .into(viewHolder.ficusImg);

        viewHolder.ficusName.setText(fansData.getName());

        viewHolder.ficusDesc.setText(fansData.getDesc());

        //标识显示
        String s = fansData.getV();
        // Code "0" hides the badge, "10" and "11" show their own drawables, and "12" and "13"
        // share one drawable; any other value keeps whatever visibility and background the
        // recycled holder had from its last bind.
        switch (s) {
            case "0":
                viewHolder.ficusV.setVisibility(View.GONE);
                break;
            case "10":
                viewHolder.ficusV.setVisibility(View.VISIBLE);
                viewHolder.ficusV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.official_bottom));
                break;
            case "11":
                viewHolder.ficusV.setVisibility(View.VISIBLE);
                viewHolder.ficusV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.talent_bottom));
                break;
            case "12":
                viewHolder.ficusV.setVisibility(View.VISIBLE);
                viewHolder.ficusV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.renzheng_bottom));
                break;
            case "13":
                viewHolder.ficusV.setVisibility(View.VISIBLE);
                viewHolder.ficusV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.renzheng_bottom));
                break;
        }

        // "0", "1" and "2" map to not following, following and mutual; any other value leaves the
        // button as the recycled holder last had it.
        switch (fansData.getEach_following()) {
            case "0":
                viewHolder.eachFollowing.setFocusType(FocusButton2.FocusType.NOT_FOCUS);
                break;
            case "1":
                viewHolder.eachFollowing.setFocusType(FocusButton2.FocusType.HAS_FOCUS);
                break;
            case "2":
                viewHolder.eachFollowing.setFocusType(FocusButton2.FocusType.EACH_FOCUS);
                break;
        }
        viewHolder.eachFollowing.setFocusClickListener(fansData.getEach_following(), new FocusButton2.ClickCallBack() {
            @Override
            public void onClick(View view) {
                // Looks the row up again using the position captured at bind time, instead of
                // using the outer fansData.
                MyFansData fansData = mDatas.get(position);
                focusAndCancel(viewHolder.eachFollowing, fansData);
            }
        });

    }

    /**
     * 关注/取消
     */
    private void focusAndCancel(final FocusButton2 mFocus, final MyFansData myFansData) {
        // The keys "objid" and "type" carry the row's obj_id and obj_type.
        mFocusAndCancelApi.addData("objid", myFansData.getObj_id());
        mFocusAndCancelApi.addData("type", myFansData.getObj_type());
        mFocusAndCancelApi.getCallBack(mContext, mFocusAndCancelApi.getHashMap(), new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // Only code "1" is handled; any other code leaves the button and the data
                // unchanged and shows no message.
                if ("1".equals(serverData.code)) {
                    try {
                        FocusAndCancelData focusAndCancelData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                        // Example: is_following "0" sets each_following to "0", shows NOT_FOCUS
                        // and a fixed unfollow toast; "1" and "2" set the matching state and show
                        // the server's message.
                        switch (focusAndCancelData.getIs_following()) {
                            case "0":
                                myFansData.setEach_following("0");
                                mFocus.setFocusType(FocusButton2.FocusType.NOT_FOCUS);
                                MyToast.makeTextToast1(mContext, "取关成功", 1000).show();
                                break;
                            case "1":
                                myFansData.setEach_following("1");
                                mFocus.setFocusType(FocusButton2.FocusType.HAS_FOCUS);
                                MyToast.makeTextToast1(mContext, serverData.message, 1000).show();
                                break;
                            case "2":
                                myFansData.setEach_following("2");
                                mFocus.setFocusType(FocusButton2.FocusType.EACH_FOCUS);
                                MyToast.makeTextToast1(mContext, serverData.message, 1000).show();

                                break;
                        }
                    } catch (Exception e) {
                        // A parse failure is only printed, so the button and the data keep their
                        // old state.
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * 后期添加数据
     */
    public void addData(List<MyFansData> list) {
        // Example: with 10 rows, adding 5 gives positionStart 10 and count 15 − 10 = 5, so rows 10
        // to 14 are notified; an empty list notifies a count of 0.
        int positionStart = mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(positionStart, (mDatas.size() - positionStart));
    }

}
