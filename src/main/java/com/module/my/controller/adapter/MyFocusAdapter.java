/*
 * Binds a list of followed or follower accounts to rows showing an avatar, name, description, a
 * badge and a follow button, and lets the user toggle the follow state. getView fills a row and
 * draws the button from the item's stored code with initFocus1; a tap goes through initFocus2,
 * which either sends the toggle request at once or asks for confirmation first. When the server
 * answers, FocusAndCancel redraws the button from the returned code, stores it back into the item
 * in the list's own code scheme, and refreshes the list. mType picks one of three code schemes, so
 * the same stored value can mean different button states in different lists.
 */
package com.module.my.controller.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.my.model.bean.MyFansData;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.HashMap;
import java.util.List;

public class MyFocusAdapter extends BaseAdapter {
    private Activity mContext;
    /**
     * The caller's list, stored without copying, so addData and initFocus4 change the caller's
     * list too.
     */
    private List<MyFansData> mFansDatas;
    /**
     * Compared only with "1" and "0"; any other value, null included, takes the third branch in
     * each initFocus method.
     */
    private String mType;
    private String TAG = "MyFocusAdapter";
    /**
     * The shared holder that setFocusView draws into; getView points it at the row being bound
     * before using it.
     */
    private LayoutInflater mInflater;

    /**
     * The list must not be null, because its size is read here at once.
     */
    public MyFocusAdapter(Activity mContext, List<MyFansData> mFansDatas, String
            type) {
        this.mContext = mContext;
        this.mFansDatas = mFansDatas;
        this.mType = type;
        Log.e(TAG, "mFansDatas === " + mFansDatas.size());
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mFansDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mFansDatas.get(position);
    }

    /**
     * The position is the id, so ids are not stable across insertions.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e(TAG, "position === " + position);
        // A recycled row already carries its ViewHolder as a tag, so the child views are looked up
        // only once per inflated row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with no parent means the layout's root layout params are not applied until
            // the ListView attaches the row.
            convertView = mInflater.inflate(R.layout.item_my_focus, null);

            viewHolder.ficusImg = (ImageView) convertView.findViewById(R.id.item_ficus_img);
            viewHolder.ficusV = (ImageView) convertView.findViewById(R.id.item_ficus_v);
            viewHolder.ficusName = (TextView) convertView.findViewById(R.id.item_ficus_name);
            viewHolder.ficusDesc = (TextView) convertView.findViewById(R.id.item_ficus_desc);
            viewHolder.eachFollowing = (LinearLayout) convertView.findViewById(R.id.ficus_each_following);
            viewHolder.imgageFans = (ImageView) convertView.findViewById(R.id.following_imgage_fans);
            viewHolder.centerFans = (TextView) convertView.findViewById(R.id.following_center_fans);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final MyFansData fansData = mFansDatas.get(position);
        Log.e(TAG, "fansData.getImg() === " + fansData.getImg());

        // Loads the avatar cropped to a circle; the placeholder is shown while it loads and also
        // when the load fails.
        Glide.with(mContext).load(fansData.getImg()).transform(new GlideCircleTransform(mContext)).placeholder(R
                .drawable.ten_ball_placeholder).error(R.drawable.ten_ball_placeholder).into(viewHolder.ficusImg);
        viewHolder.ficusName.setText(fansData.getName());
        viewHolder.ficusDesc.setText(fansData.getDesc());

        // Badge codes: "10", "11", "12" and "13" show one of three badge drawables ("12" and "13"
        // share one), and "0" hides it. Any other value leaves the visibility a recycled row
        // already had. A null value throws, since switching on a null String throws
        // NullPointerException.
        switch (fansData.getV()) {
            case "10":
                viewHolder.ficusV.setVisibility(View.VISIBLE);
                viewHolder.ficusV.setBackground(ContextCompat.getDrawable(mContext, R.drawable.official_bottom));
                break;
            case "11": {
                viewHolder.ficusV.setVisibility(View.VISIBLE);
                viewHolder.ficusV.setBackground(ContextCompat.getDrawable(mContext, R
                        .drawable.talent_bottom));
            }
            break;
            case "0": {
                viewHolder.ficusV.setVisibility(View.GONE);
            }
            break;
            case "12": {
                viewHolder.ficusV.setVisibility(View.VISIBLE);
                viewHolder.ficusV.setBackground(ContextCompat.getDrawable(mContext, R.drawable
                        .renzheng_bottom));
            }
            break;
            case "13": {
                viewHolder.ficusV.setVisibility(View.VISIBLE);
                viewHolder.ficusV.setBackground(ContextCompat.getDrawable(mContext, R.drawable
                        .renzheng_bottom));
            }
            break;
        }
        // Captured when the row is bound; after a toggle, notifyDataSetChanged rebinds the row, so
        // the next click sees the updated value.
        final String eachFollowing = fansData.getEach_following();
        initFocus1(eachFollowing);

        // A new listener is set on every bind, replacing the one a recycled row held for its
        // earlier position.
        viewHolder.eachFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFocus2(eachFollowing, position);
            }
        });

        return convertView;
    }


    /**
     * Sends the same toggle request whether the user is following or unfollowing; the server's
     * reply alone decides the new state. It posts the item's objid and type. Only a reply with
     * code "1" changes anything: the data is parsed into FocusAndCancelData, and its is_following
     * value drives both the redraw and the stored update.
     */
    private void FocusAndCancel(final int position) {
        HashMap<String, Object> maps = new HashMap<>();
        Log.e(TAG, "objid === " + mFansDatas.get(position).getObj_id());
        Log.e(TAG, "type === " + mFansDatas.get(position).getObj_type());
        maps.put("objid", mFansDatas.get(position).getObj_id());
        maps.put("type", mFansDatas.get(position).getObj_type());

        new FocusAndCancelApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // Other reply codes are ignored without feedback, and a parse failure is only
                // printed, so the toast appears only after a successful update.
                if ("1".equals(data.code)) {
                    try {
                        FocusAndCancelData focusAndCancelData = JSONUtil
                                .TransformSingleBean(data.data, FocusAndCancelData.class);
                        Log.e(TAG, "focusAndCancelData.getIs_following() == " + focusAndCancelData
                                .getIs_following());
                        String eachFollowing1 = focusAndCancelData.getIs_following();
                        // initFocus3 reads the server's code, which uses one scheme for every
                        // list. initFocus4 turns it into this list's scheme. For example, with
                        // mType "1", a reply of "1" is drawn as the grey three-character label and
                        // stored as "0", and initFocus1 then draws "0" the same way on rebind.
                        initFocus3(eachFollowing1, position);
                        initFocus4(eachFollowing1, position);
                        // Rebinding every visible row makes getView redraw this row through
                        // initFocus1 from the newly stored code.
                        notifyDataSetChanged();

                        Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Draws the button from the stored code, read in this list's scheme. Red outline with "关注":
     * "2" when mType is "1", otherwise "0". Grey with the check icon and "已关注": "0", "1" and "2"
     * respectively for mType "1", "0" and other. Grey with the mutual icon and "互相关注": the
     * remaining code. A code outside 0 to 2 leaves the recycled button unchanged.
     */
    private void initFocus1(String eachFollowing) {
        if ("1".equals(mType)) {
            switch (eachFollowing) {
                case "0": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .focus_plus_sign_yes, R.color._99, "已关注");
                    break;
                }
                case "1": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .each_focus, R.color._99, "互相关注");
                }
                break;
                case "2": {
                    setFocusView(R.drawable.shape_bian_tuoyuan3_ff5c77, R.drawable
                            .focus_plus_sign1, R.color.red_ff4965, "关注");
                }
                break;
            }
        } else if ("0".equals(mType)) {
            switch (eachFollowing) {
                case "0": {
                    setFocusView(R.drawable.shape_bian_tuoyuan3_ff5c77, R.drawable
                            .focus_plus_sign1, R.color.red_ff4965, "关注");
                    break;
                }
                case "1": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .focus_plus_sign_yes, R.color._99, "已关注");
                }
                break;
                case "2": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .each_focus, R.color._99, "互相关注");
                }
                break;
            }
        } else {
            switch (eachFollowing) {
                case "0": {
                    setFocusView(R.drawable.shape_bian_tuoyuan3_ff5c77, R.drawable
                            .focus_plus_sign1, R.color.red_ff4965, "关注");
                    break;
                }
                case "1": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .each_focus, R.color._99, "互相关注");
                }
                break;
                case "2": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .focus_plus_sign_yes, R.color._99, "已关注");
                }
                break;
            }
        }
    }

    /**
     * The red "关注" state sends the request immediately: code "2" when mType is "1", otherwise "0".
     * The two grey states open the confirmation dialog first. Unknown codes do nothing.
     */
    private void initFocus2(String eachFollowing, int position) {
        if ("1".equals(mType)) {
            switch (eachFollowing) {
                case "0":
                case "1": {
                    showDialogExitEdit(position);
                }
                break;

                case "2": {
                    FocusAndCancel(position);

                }
                break;
            }
        } else if ("0".equals(mType)) {
            switch (eachFollowing) {
                case "0": {
                    FocusAndCancel(position);
                    break;
                }
                case "1":
                case "2": {
                    showDialogExitEdit(position);
                }
                break;
            }
        } else {
            switch (eachFollowing) {
                case "0": {
                    FocusAndCancel(position);
                    break;
                }
                case "1":
                case "2": {
                    showDialogExitEdit(position);
                }
                break;
            }

        }
    }

    /**
     * Unlike initFocus1, it reads the server's code, so all three mType branches agree: "0" red
     * "关注", "1" grey "已关注", "2" grey "互相关注". position is unused here.
     */
    private void initFocus3(String eachFollowing, int position) {
        if ("1".equals(mType)) {
            switch (eachFollowing) {
                case "0": {
                    setFocusView(R.drawable.shape_bian_tuoyuan3_ff5c77, R.drawable
                            .focus_plus_sign1, R.color.red_ff4965, "关注");
                    break;
                }
                case "1": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .focus_plus_sign_yes, R.color._99, "已关注");
                }
                break;
                case "2": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .each_focus, R.color._99, "互相关注");
                }
                break;
            }
        } else if ("0".equals(mType)) {
            switch (eachFollowing) {
                case "0": {
                    setFocusView(R.drawable.shape_bian_tuoyuan3_ff5c77, R.drawable
                            .focus_plus_sign1, R.color.red_ff4965, "关注");
                }
                break;
                case "1": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .focus_plus_sign_yes, R.color._99, "已关注");
                }
                break;
                case "2": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .each_focus, R.color._99, "互相关注");
                }
                break;
            }
        } else {
            switch (eachFollowing) {
                case "0": {
                    setFocusView(R.drawable.shape_bian_tuoyuan3_ff5c77, R.drawable
                            .focus_plus_sign1, R.color.red_ff4965, "关注");
                }
                break;
                case "1": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .focus_plus_sign_yes, R.color._99, "已关注");
                }
                break;
                case "2": {
                    setFocusView(R.drawable.shape_tuiyuan3_cdcdcd, R.drawable
                            .each_focus, R.color._99, "互相关注");
                }
                break;
            }
        }
    }

    /**
     * Converts a server code into this list's stored code. For mType "1" it maps 0 to 2, 1 to 0
     * and 2 to 1. For mType "0" codes are kept as they are. Otherwise it maps 0 to 0, 1 to 2 and 2
     * to 1. For example, in the third scheme, server "1" is stored as "2", which initFocus1 draws
     * as "已关注", the same state initFocus3 drew.
     */
    private void initFocus4(String eachFollowing, int position) {
        if ("1".equals(mType)) {
            switch (eachFollowing) {
                case "0": {
                    mFansDatas.get(position).setEach_following("2");
                }
                break;
                case "1": {
                    mFansDatas.get(position).setEach_following("0");
                }
                break;
                case "2": {
                    mFansDatas.get(position).setEach_following("1");
                }
                break;
            }
        } else if ("0".equals(mType)) {
            switch (eachFollowing) {
                case "0": {
                    mFansDatas.get(position).setEach_following("0");
                }
                break;
                case "1": {
                    mFansDatas.get(position).setEach_following("1");
                }
                break;
                case "2": {
                    mFansDatas.get(position).setEach_following("2");
                }
                break;
            }
        } else {
            switch (eachFollowing) {
                case "0": {
                    mFansDatas.get(position).setEach_following("0");
                }
                break;
                case "1": {
                    mFansDatas.get(position).setEach_following("2");
                }
                break;
                case "2": {
                    mFansDatas.get(position).setEach_following("1");
                }
                break;
            }
        }
    }


    /**
     * Writes into whatever row viewHolder last pointed at; the parameters are a background
     * drawable, an icon drawable, a text colour resource and the label.
     */
    private void setFocusView(int color, int image, int text_color, String content) {
        viewHolder.eachFollowing.setBackground(ContextCompat.getDrawable(mContext, color));
        viewHolder.imgageFans.setBackground(ContextCompat.getDrawable(mContext, image));
        viewHolder.centerFans.setTextColor(ContextCompat.getColor(mContext, text_color));
        viewHolder.centerFans.setText(content);

        ViewGroup.LayoutParams params = viewHolder.eachFollowing.getLayoutParams();
        // The button width follows the label length: "关注" (2 chars) gets 68dp, "已关注" (3) gets 78dp
        // and "互相关注" (4) gets 90dp. Any other length keeps the current width.
        switch (content.length()) {
            case 2:
                params.width = Utils.dip2px(mContext, 68);
                break;
            case 3:
                params.width = Utils.dip2px(mContext, 78);
                break;
            case 4:
                params.width = Utils.dip2px(mContext, 90);
                break;
        }
        viewHolder.eachFollowing.setLayoutParams(params);
    }

    /**
     * Confirmation shown before any toggle from a grey state; only the button wired to
     * FocusAndCancel sends the request.
     */
    private void showDialogExitEdit(final int position) {
        final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout
                .dialog_edit_exit2);
        // Touching outside cannot close the dialog, so it closes only through one of its two
        // buttons.
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.show();

        // Views are looked up after show(), once the dialog's layout exists; setHeight takes
        // pixels.
        TextView dialog_content = (TextView) editDialog.findViewById(R.id.dialog_exit_content_tv);
        dialog_content.setText("确定取消关注？");
        dialog_content.setHeight(50);

        // The view with id cancel_btn1_edit is labelled "确认" here and runs the request before
        // dismissing.
        Button cancel_btn = (Button) editDialog.findViewById(R.id.cancel_btn1_edit);
        cancel_btn.setText("确认");
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FocusAndCancel(position);
                editDialog.dismiss();
            }
        });

        // The view with id confirm_btn1_edit is labelled "取消" and only dismisses.
        Button confirm_btn = (Button) editDialog.findViewById(R.id.confirm_btn1_edit);
        confirm_btn.setText("取消");
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
    }

    /**
     * Appends a page of items to the shared list and redraws.
     */
    public void addData(List<MyFansData> list) {
        mFansDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so edits made through it show up after the next refresh.
     */
    public List<MyFansData> getmFansDatas() {
        return mFansDatas;
    }



    /**
     * The eachFollowing argument must be a server-scheme code, since initFocus4 translates it into
     * this list's scheme before the refresh redraws the row.
     */
    public void setEachFollowing(int position, String eachFollowing) {
        initFocus4(eachFollowing, position);
        notifyDataSetChanged();
    }

    /**
     * Reassigned in every getView call, so it always refers to the last row bound.
     */
    private ViewHolder viewHolder = null;

    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    static class ViewHolder {
        ImageView ficusImg;
        ImageView ficusV;
        TextView ficusName;
        TextView ficusDesc;
        LinearLayout eachFollowing;
        ImageView imgageFans;
        TextView centerFans;
    }
}
