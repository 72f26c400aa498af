/*
 * Adapter for a mixed home feed list in which each Tuijshare entry becomes a shared post row, a
 * recommended hospital/doctor card with its own horizontal list, or an advert row. getItemViewType
 * picks the row type from whichever wrapped object is non-null, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder hands the row to one of three setType methods. Most taps
 * go out through OnEventClickListener. The follow button is handled inside the adapter:
 * FocusAndCancel sends the request, writes the returned state back into mDatas and repaints
 * through setFocusView. setFocusView draws on the shared postViewHolder field. addData and
 * setEachFollowing let the host append posts or change a row's follow state from outside.
 */
package com.module.home.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.module.api.FocusAndCancelApi;
import com.module.commonview.module.bean.FocusAndCancelData;
import com.module.community.controller.activity.VideoListActivity;
import com.module.community.model.bean.BBsListData550;
import com.module.community.model.bean.BBsListTag;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.home.model.bean.TaoBean;
import com.module.home.model.bean.TuijHosDoc;
import com.module.home.model.bean.TuijOther;
import com.module.home.model.bean.Tuijshare;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.module.other.netWork.netWork.FinalConstant1;
import com.module.other.netWork.netWork.ServerData;
import com.module.taodetail.model.bean.HomeTaoData;
import com.nordarel.util.Cfg;
import com.nordarel.util.JSONUtil;
import com.nordarel.util.Utils;
import com.nordarel.view.EditExitDialog;
import com.nordarel.xinxuan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kymjs.aframe.ui.ViewInject;

public class HomeFragmetDiaryAdapter extends RecyclerView.Adapter {

   /**
    * Used for inflating, image loading, starting activities, dialogs and toasts, so it must be an
    * Activity and not just any Context.
    */
   private Activity           mContext;
   /**
    * Backing list for every row; position N in the RecyclerView is mDatas.get(N). When the
    * four-argument constructor receives a list, that same list object is kept, so changes the
    * caller makes to it show up here.
    */
   private List<Tuijshare>    mDatas = new ArrayList<>();
   private LayoutInflater     mInflater;

   private String            TAG     = "HomeFragmetDiaryAdapter";
   /**
    * The three view-type codes returned by getItemViewType and switched on in onCreateViewHolder;
    * they must stay distinct from one another.
    */
   private final int         ITEM_TYPE_ONE = 1;//分享贴子任意张数
   private final int         ITEM_TYPE_TOW = 2;//推荐医院医生
   private final int         ITEM_TYPE_THREE = 3;//其他（广告）
   /**
    * Holder of the post row bound most recently. setFocusView has no holder parameter and paints
    * onto this field, so it reflects whichever post row was bound last.
    */
   private PostViewHolder    postViewHolder;//分享贴对象
   /**
    * Screen width in pixels read from Cfg, used to size the single-image and multi-image areas; it
    * falls back to 0 when nothing is stored.
    */
   private int               windowsWight;//手机宽度
   /**
    * Receiver of all forwarded row, SKU, avatar and hospital/doctor clicks; every call site checks
    * it for null, so leaving it unset just ignores those taps.
    */
   private OnEventClickListener onEventClickListener;//点击事件回调
   /**
    * Only used to build the follow-click statistics label in setTypePost1.
    */
   private String mPartId;
   /**
    * Posts-only constructor: passes null as the Tuijshare list so the other constructor wraps each
    * BBsListData550 into a Tuijshare.
    */
   public HomeFragmetDiaryAdapter(Activity context, List<BBsListData550> dataList, String partId) {
      this(context, null, dataList, partId);
   }
   public HomeFragmetDiaryAdapter(Activity context, List<Tuijshare> dataList, List<BBsListData550> datas, String partId) {
      mContext = context;
      mPartId = partId;

      // A non-null Tuijshare list wins and is used as is. Otherwise datas must be non-null,
      // because the loop iterates it to fill the default empty ArrayList.
      if (dataList != null) {
         mDatas = dataList;
      } else {
         for (BBsListData550 bBsListData : datas)
            mDatas.add(new Tuijshare(bBsListData));
      }
      mInflater = LayoutInflater.from(mContext);
      // The "windowsWight" key and default 0 feed windowsWight; the image-height formulas in
      // setTypePost1 depend on this value.
      windowsWight = Cfg.loadInt(mContext,"windowsWight",0);
   }

   /**
    * Checks post first, then hos_doc, then other, so an entry carrying both a post and a hos_doc
    * is shown as a post. An entry with none of the three also falls back to the post type.
    */
   @Override
   public int getItemViewType(int position) {
      Log.e(TAG, "mDatas == " + mDatas);
      Tuijshare tuijshare = mDatas.get(position);
      BBsListData550 post = tuijshare.getPost();//分享贴
      TuijHosDoc hos_doc = tuijshare.getHos_doc();//推荐医生医院
      TuijOther other = tuijshare.getOther();//其他
      if(post != null) {//分享贴子
         return ITEM_TYPE_ONE;
      } else if(hos_doc != null) {//推荐医生医院
         return ITEM_TYPE_TOW;
      } else if(other != null) {//其他
         return ITEM_TYPE_THREE;
      }
      return ITEM_TYPE_ONE;
   }

   /**
    * Maps each type code to its layout. The default branch reuses the post layout, so an unknown
    * code still yields a PostViewHolder.
    */
   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      switch (viewType) {
         case ITEM_TYPE_ONE://分享贴子
            return new PostViewHolder(mInflater.inflate(R.layout.item_home_diaryother, parent, false));
         case ITEM_TYPE_TOW://推荐医院医生
            return new HosDocViewHolder(mInflater.inflate(R.layout.item_home_diary_hosdoc, parent, false));
         case ITEM_TYPE_THREE://其他广告
            return new OtherViewHolder(mInflater.inflate(R.layout.item_home_diary_other, parent, false));
         default:
            return new PostViewHolder(mInflater.inflate(R.layout.item_home_diaryother, parent, false));
      }
   }

   /**
    * Dispatches by holder class rather than by view type. Each branch reads the matching part of
    * mDatas.get(position).
    */
   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
      if(viewHolder instanceof PostViewHolder) {
         // The field must be assigned before setTypePost1 runs, because the follow-state painting
         // inside it goes through setFocusView, which reads this field.
         postViewHolder = (PostViewHolder) viewHolder;
         setTypePost1(postViewHolder, mDatas.get(position).getPost(), position);
      } else if(viewHolder instanceof HosDocViewHolder) {
         setTypeHosDoc(((HosDocViewHolder)viewHolder), mDatas.get(position).getHos_doc(), position);
      } else if(viewHolder instanceof OtherViewHolder) {
         setTypeOther(((OtherViewHolder)viewHolder), mDatas.get(position).getOther());
      }
   }

   /**
    * A null list counts as zero rows.
    */
   @Override
   public int getItemCount() {
      return mDatas != null ? mDatas.size() : 0;
   }

   /**
    * 设置分享贴子
    * @param postViewHolder
    * @param postData
    * @param position
    */
   private void setTypePost1(PostViewHolder postViewHolder, final BBsListData550 postData, final int position) {
      //用户头像
      Glide.with(mContext)
              .load(postData.getUser_img())
              .transform(new GlideCircleTransform(mContext))
              .placeholder(R.drawable.home_other_placeholder)
              .error(R.drawable.home_other_placeholder)
              .dontAnimate()
              .into(postViewHolder.mBBsHeadPic);
      //用户名字
      postViewHolder.mBBsName.setText(postData.getUser_name());
      //更新信息
      postViewHolder.mBBsTime.setText(postData.getTime() + "   " + "共更新" + postData.getShareNum() + "篇");
      //贴子标题
      postViewHolder.mBBsTitle.setText(postData.getTitle().trim());

      //显示认证
      if (null != postData.getTalent() && !"0".equals(postData.getTalent())) {
         // By this point the avatar, name, update line ("time   共更新N篇") and title have been set;
         // the title must be non-null because trim() is called on it. Any talent value other than
         // null or "0" makes the badge visible. Codes 10, 11, 12 and 13 then pick a size and
         // background. Any other non-zero code keeps whatever size and background the recycled
         // view last had.
         postViewHolder.mBBsTalent.setVisibility(View.VISIBLE);
         //0 无认证 10官方发布 11推荐达人 12明星认证 13 蓝V认证   默认0
         if ("10".equals(postData.getTalent())) {
            // Badge for code 10 is sized 46×16 dp; code 11 below uses 15×15 dp, and codes 12 and
            // 13 share 46×16 dp with a different drawable.
            ViewGroup.LayoutParams layoutParams = postViewHolder.mBBsTalent.getLayoutParams();
            layoutParams.width = Utils.dip2px(46);
            layoutParams.height = Utils.dip2px(16);
            postViewHolder.mBBsTalent.setLayoutParams(layoutParams);
            postViewHolder.mBBsTalent.setBackgroundResource(R.drawable.nordarel_officia_listl);
         } else if ("11".equals(postData.getTalent())) {
            ViewGroup.LayoutParams layoutParams = postViewHolder.mBBsTalent.getLayoutParams();
            layoutParams.width = Utils.dip2px(15);
            layoutParams.height = Utils.dip2px(15);
            postViewHolder.mBBsTalent.setLayoutParams(layoutParams);
            postViewHolder.mBBsTalent.setBackgroundResource(R.drawable.talent_list);
         } else if ("12".equals(postData.getTalent()) || "13".equals(postData.getTalent())) {
            ViewGroup.LayoutParams layoutParams = postViewHolder.mBBsTalent.getLayoutParams();
            layoutParams.width = Utils.dip2px(46);
            layoutParams.height = Utils.dip2px(16);
            postViewHolder.mBBsTalent.setLayoutParams(layoutParams);
            postViewHolder.mBBsTalent.setBackgroundResource(R.drawable.renzheng_list);
         }
      } else {
         postViewHolder.mBBsTalent.setVisibility(View.GONE);
      }

      //对比贴
      String picRule = postData.getPicRule();
      // picRule must be non-null, since equals() is called on it directly. Only "1" shows the
      // before/after labels; every other value hides both.
      Log.e(TAG, "picRule == " + picRule);
      if (picRule.equals("1")) {
         postViewHolder.mBBsPicRuleIv1.setVisibility(View.VISIBLE);
         postViewHolder.mBBsPicRuleIv2.setVisibility(View.VISIBLE);
         // After_day "0" gives the plain label "After" with 13/12 dp side padding. Any other
         // value, for example "30", gives "After30天" with narrower 8/7 dp padding so the longer
         // text fits.
         if ("0".equals(postData.getAfter_day())) {
            postViewHolder.mBBsPicRuleIv2.setPadding(Utils.dip2px(mContext, 13), 0, Utils.dip2px(mContext, 12), 0);
            postViewHolder.mBBsPicRuleIv2.setText("After");
         } else {
            postViewHolder.mBBsPicRuleIv2.setPadding(Utils.dip2px(mContext, 8), 0, Utils.dip2px(mContext, 7), 0);
            postViewHolder.mBBsPicRuleIv2.setText("After" + postData.getAfter_day() + "天");
         }

      } else {
         postViewHolder.mBBsPicRuleIv1.setVisibility(View.GONE);
         postViewHolder.mBBsPicRuleIv2.setVisibility(View.GONE);
      }

      //标签行 || sku 复用
      TaoBean taoBean = postData.getTao();
      //id 为0不显示项目,不为0显示项目
      if (!"0".equals(taoBean.getId())) {
         // A tao id other than "0" means the post links to a project. Its SKU box takes the place
         // of the tag row, so the tag row is hidden here. getTao() must return non-null for this
         // check.
         postViewHolder.tagLy.setVisibility(View.GONE);
         String totalAppoint = taoBean.getTotalAppoint();
         String member_price = taoBean.getMember_price();
         // A negative or missing member_price hides the plus-price area.
         double memberPrice = TextUtils.isEmpty(member_price) ? -1 : Double.parseDouble(member_price);
         // A booking count other than "0" uses the first SKU box, which also shows "N人已预订". A
         // count of "0" uses the second box, which has no booking line. In both boxes the plus
         // price shows when memberPrice ≥ 0. For example "1280" parses to 1280.0 and shows "1280",
         // while an empty string gives -1 and hides it. A non-numeric string makes parseDouble
         // throw NumberFormatException.
         if (!"0".equals(totalAppoint)) {
            postViewHolder.mSkuClick.setVisibility(View.VISIBLE);
            postViewHolder.mSkuClick2.setVisibility(View.GONE);
            postViewHolder.mSkuName.setText(taoBean.getTitle());
            postViewHolder.mSkuPrice.setText(taoBean.getPrice());
            postViewHolder.mSkuOrding.setText(totalAppoint + "人已预订");
            if (memberPrice >= 0) {
               postViewHolder.mSkuPlus1Visorgone.setVisibility(View.VISIBLE);
               postViewHolder.mSkuPlus1Price.setText(member_price);
            } else {
               postViewHolder.mSkuPlus1Visorgone.setVisibility(View.GONE);
            }
            postViewHolder.mSkuClick.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  // Only this first SKU box drops rapid repeat taps through
                  // Utils.isFastDoubleClick; the second box below forwards every tap.
                  if (Utils.isFastDoubleClick()) {
                     return;
                  }
                  if(onEventClickListener != null) {
                     // position is the value captured when the row was bound. The tao id is read
                     // from postData at tap time.
                     onEventClickListener.onSkuItemClick(position, postData.getTao().getId());
                  }
               }
            });
         } else {
            postViewHolder.mSkuClick.setVisibility(View.GONE);
            postViewHolder.mSkuClick2.setVisibility(View.VISIBLE);

            postViewHolder.mSkuName2.setText(taoBean.getTitle());
            postViewHolder.mSkuPrice2.setText(taoBean.getPrice());
            if (memberPrice >= 0) {
               postViewHolder.mSkuPlus2Visorgone.setVisibility(View.VISIBLE);
               postViewHolder.mSkuPlus2Price.setText(member_price);
            } else {
               postViewHolder.mSkuPlus2Visorgone.setVisibility(View.GONE);
            }
            postViewHolder.mSkuClick2.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  if(onEventClickListener != null) {
                     onEventClickListener.onSkuItemClick(position, postData.getTao().getId());
                  }
               }
            });
         }
      } else {
         // With tao id "0", both SKU boxes are hidden and the row shows the post's tags, if any.
         postViewHolder.mSkuClick.setVisibility(View.GONE);
         postViewHolder.mSkuClick2.setVisibility(View.GONE);

         List<BBsListTag> biaoqian = postData.getTag();//标签
         if (null != biaoqian && biaoqian.size() > 0) {
            postViewHolder.tagLy.setVisibility(View.VISIBLE);
            // Tags are joined with a leading "#" and no separator. Tags "a" and "b" become "#a#b".
            int szie = postData.getTag().size();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < szie; i++) {
               sb.append("#" + postData.getTag().get(i).getName());
            }
            postViewHolder.mTag.setText(sb);
         } else {
            postViewHolder.tagLy.setVisibility(View.GONE);
         }
      }

      // When getPic() returns null, neither image area is touched, so both keep the visibility
      // left by the previous binding of this recycled view. An empty list hides both areas.
      if (postData.getPic() != null) {
         if (postData.getPic().size() > 0) {
            //单张图片
            if (postData.getPic().size() == 1) {
               postViewHolder.mDuozhangLy.setVisibility(View.GONE);
               postViewHolder.mSingalLy.setVisibility(View.VISIBLE);
               // A single-image post hides both SKU boxes again, even if the tao block above made
               // one visible. Multi-image posts do not do this.
               postViewHolder.mSkuClick.setVisibility(View.GONE);
               postViewHolder.mSkuClick2.setVisibility(View.GONE);

               //素材大小 710*340
               ViewGroup.LayoutParams layoutParams = postViewHolder.mSingalLy.getLayoutParams();
               // Height keeps the 710:340 artwork ratio across the width minus 40 px, using
               // integer math. With windowsWight 1080: (1080−40)×340/710 = 353600/710 = 498 px.
               layoutParams.height = (windowsWight - 40) * 340 / 710;
               postViewHolder.mSingalLy.setLayoutParams(layoutParams);

               Log.e(TAG, "图片url == " + postData.getPic().get(0).getImg());
               // Is_video "1" overlays the video marker on the single image. Any other value hides
               // it.
               if ("1".equals(postData.getIs_video())) {
                  postViewHolder.mSigngaVideo.setVisibility(View.VISIBLE);
               } else {
                  postViewHolder.mSigngaVideo.setVisibility(View.GONE);
               }
               Glide.with(mContext).load(postData.getPic().get(0).getImg())
                       .transform(new GlideRoundTransform(mContext, Utils.dip2px(3)))
                       .placeholder(R.drawable.home_other_placeholder)
                       .error(R.drawable.home_other_placeholder)
                       .dontAnimate()
                       .into(postViewHolder.mSingImg);
               // Tapping the single image always opens VideoListActivity with the post id and flag
               // "1", whether or not the post is marked as a video.
               postViewHolder.mSingalLy.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                     //进入视频列表
                     Intent intent = new Intent(mContext, VideoListActivity.class);
                     intent.putExtra("id", postData.get_id());
                     intent.putExtra("flag", "1");
                     mContext.startActivity(intent);
                  }
               });
            } else if (postData.getPic().size() > 1) {//多张贴图
               postViewHolder.mDuozhangLy.setVisibility(View.VISIBLE);
               postViewHolder.mSingalLy.setVisibility(View.GONE);
               ViewGroup.LayoutParams layoutParams = postViewHolder.mDuozhangLy.getLayoutParams();
               // Two images sit side by side as squares: half of the width left after subtracting
               // 31 dp of spacing. If dip2px(31) returned 93, a 1080 px screen would give
               // (1080−93)/2 = 493 px.
               layoutParams.height = (windowsWight - Utils.dip2px(31)) / 2;
               postViewHolder.mDuozhangLy.setLayoutParams(layoutParams);
               if ("1".equals(postData.getIs_video())) {
                  postViewHolder.mIdentification1.setVisibility(View.VISIBLE);
               } else {
                  postViewHolder.mIdentification1.setVisibility(View.GONE);
               }
               // Only the first two pictures are loaded, however many the list holds. An
               // OutOfMemoryError thrown while setting up these loads is caught and reported with
               // a toast instead of ending the app.
               try {
                  String url1 = postData.getPic().get(0).getImg();
                  String url2 = postData.getPic().get(1).getImg();
                  Glide.with(mContext).load(url1)
                          .transform(new GlideRoundTransform(mContext, Utils.dip2px(3)))
                          .placeholder(R.drawable.home_other_placeholder)
                          .error(R.drawable.home_other_placeholder)
                          .into(postViewHolder.mBBsIv1);

                  Glide.with(mContext).load(url2)
                          .transform(new GlideRoundTransform(mContext, Utils.dip2px(3)))
                          .placeholder(R.drawable.home_other_placeholder)
                          .error(R.drawable.home_other_placeholder)
                          .dontAnimate()
                          .into(postViewHolder.mBBsIv2);
               } catch (OutOfMemoryError e) {
                  ViewInject.toast("内存不足");
               }
            }
         } else {
            postViewHolder.mDuozhangLy.setVisibility(View.GONE);
            postViewHolder.mSingalLy.setVisibility(View.GONE);
         }
      }

      //是否关注
      String is_follow_user = postData.getIs_follow_user();
      Log.e(TAG, is_follow_user);
      // is_follow_user must be non-null because it is logged and then switched on. Values other
      // than "0", "1" and "2" leave status at -1, so the follow button keeps its previous look.
      int status = -1;
      switch (is_follow_user) {
         case "0":// 未关注
            status = 0;
            break;
         case "1":// 已关注
            status = 1;
            break;
         case "2":// 互相关注
            status = 2;
            break;
      }
      // Each case paints the button through setFocusView, which draws on the postViewHolder field
      // set in onBindViewHolder.
      switch (status) {
         case 0://未关注
            setFocusView(R.drawable.focus_plus_sign1, R.drawable.shape_bian_tuoyuan3_ff5c77, "#ff5c77", "关注");
            break;
         case 1://已关注
            setFocusView(R.drawable.focus_plus_sign_yes, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "已关注");
            break;
         case 2:// 互相关注
            setFocusView(R.drawable.each_focus, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "互相关注");
            break;
      }
      //关注
      postViewHolder.mFans.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // A tap first requires login, then a bound phone number. Failing either check sends
            // the user to that screen, and no follow request is sent.
            if (Utils.isLogin()) {
               if (Utils.isBind()) {
                  //添加点击埋点
                  YmStatistics.getInstance().tongjiApp(new EventParamData("home_sharelist_userfollow", "home|share_" + mPartId + "|" + (position + 1) + "|" + FinalConstant1.NORDAREL_MARKET + "|android" + "", "0"), new ActivityTypeData("1"));
                  // is_follow_user is the value captured at bind time. After a successful request,
                  // notifyDataSetChanged rebinds the row, so the next listener captures the
                  // updated value.
                  int status = -1;
                  switch (is_follow_user) {
                     case "0":// 未关注
                        status = 0;
                        break;
                     case "1":// 已关注
                        status = 1;
                        break;
                     case "2":// 互相关注
                        status = 2;
                        break;
                  }
                  // Not following ("0") sends the follow request at once. Following ("1") or
                  // mutual ("2") first asks for confirmation, since the same request cancels the
                  // follow.
                  switch (status) {
                     case 0:// 未关注
                        FocusAndCancel(postData.getUser_id(), is_follow_user, position);
                        break;
                     case 1://已关注
                     case 2://互相关注
                        showDialogExitEdit(postData.getUser_id(), is_follow_user, position);
                        break;
                  }

               } else {
                  //跳转绑定手机号
                  Utils.jumpBindingPhone(mContext);
               }
            } else {
               //跳转登录
               Utils.jumpLogin(mContext);
            }
         }
      });
   }

   /**
    * 显示取消关注弹窗
    *
    * @param id         用户id
    * @param mFolowing  关注状态
    * @param position   位置
    */
   private void showDialogExitEdit(final String id, final String mFolowing, final int position) {
      // Confirmation dialog before unfollowing. It cannot be closed by tapping outside, so the
      // user must choose one of the two buttons.
      final EditExitDialog editDialog = new EditExitDialog(mContext, R.style.mystyle, R.layout.dialog_edit_exit2);
      editDialog.setCanceledOnTouchOutside(false);
      editDialog.show();
      TextView tv = editDialog.findViewById(R.id.dialog_exit_content_tv);
      tv.setText("确定取消关注？");
      tv.setHeight(50);
      // The view ids and labels are crossed. The button with id cancel_btn1_edit is labelled "确认"
      // and performs the unfollow. The one with id confirm_btn1_edit is labelled "取消" and only
      // closes the dialog.
      Button cancel_btn = editDialog.findViewById(R.id.cancel_btn1_edit);
      cancel_btn.setText("确认");
      cancel_btn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Sends the request before dismissing; the result arrives later through the
            // FocusAndCancel callback.
            FocusAndCancel(id, mFolowing, position);
            editDialog.dismiss();
         }
      });

      Button confirm_btn = editDialog.findViewById(R.id.confirm_btn1_edit);
      confirm_btn.setText("取消");
      confirm_btn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            editDialog.dismiss();
         }
      });
   }

   /**
    * 关注与取消关注请求
    *
    * @param id        用户id
    * @param mFolowing 0未关注 1已关注 2互粉
    * @param position  位置
    */
   private void FocusAndCancel(final String id, final String mFolowing, final int position) {
      Log.e(TAG, "id === " + id);
      Log.e(TAG, "mFolowing === " + mFolowing);
      Log.e(TAG, "position === " + position);

      // The same request is used both to follow and to unfollow. It sends only the target id and
      // type "6", and the server's reply says which state now holds. mFolowing is only logged.
      HashMap<String, Object> maps = new HashMap<>();
      maps.put("objid", id);
      maps.put("type", "6");//6用户
      new FocusAndCancelApi().getCallBack(mContext, maps, new BaseCallBackListener<ServerData>() {
         @Override
         public void onSuccess(ServerData serverData) {
            // Only server code "1" is handled. Any other code leaves the model and the screen
            // unchanged, with no message to the user.
            if ("1".equals(serverData.code)) {
               try {
                  FocusAndCancelData mFolowUserData = JSONUtil.TransformSingleBean(serverData.data, FocusAndCancelData.class);
                  // The returned is_following value is written into the post at the captured
                  // position and painted at once. An unrecognised value changes nothing in the
                  // model, but the list is still refreshed and the server message is still shown.
                  switch (mFolowUserData.getIs_following()) {
                     case "0":// 未关注
                        mDatas.get(position).getPost().setIs_follow_user("0");
                        setFocusView(R.drawable.focus_plus_sign1, R.drawable.shape_bian_tuoyuan3_ff5c77, "#ff5c77", "关注");
                        break;
                     case "1":// 已关注
                        mDatas.get(position).getPost().setIs_follow_user("1");
                        setFocusView(R.drawable.focus_plus_sign_yes, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "已关注");
                        break;
                     case "2":// 互相关注
                        mDatas.get(position).getPost().setIs_follow_user("2");
                        setFocusView(R.drawable.each_focus, R.drawable.shape_tuiyuan3_cdcdcd, "#999999", "互相关注");
                        break;
                  }
                  // Rebinds every row from mDatas so each follow button, and the state each click
                  // listener captures, matches the updated model.
                  notifyDataSetChanged();
                  Toast.makeText(mContext, serverData.message, Toast.LENGTH_SHORT).show();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      });
   }

   /**
    * 设置关注状态
    * @param resid          关注图标
    * @param shapeResid     关注背景
    * @param textColor      关注文字颜色
    * @param text           关注 未关注
    */
   private void setFocusView(int resid, int shapeResid, String textColor, String text) {
      // Paints the icon, background, text colour and label of the follow button. The colour string
      // must be a form Color.parseColor accepts, such as "#ff5c77". The target is always the
      // postViewHolder field.
      postViewHolder.mImgageFans.setBackground(ContextCompat.getDrawable(mContext,resid));//关注
      postViewHolder.mFans.setBackground(ContextCompat.getDrawable(mContext,shapeResid));//关注背景
      postViewHolder.mCenterFans.setTextColor(Color.parseColor(textColor));
      postViewHolder.mCenterFans.setText(text);//关注
   }

   /**
    * 设置推送医院医生信息 (展示左右滑动)
    * @param hosDocViewHolder
    * @param tuijHosDoc
    * @param position
    */
   private void setTypeHosDoc(HosDocViewHolder hosDocViewHolder, final TuijHosDoc tuijHosDoc, final int position) {
      // The header shows the image, name, the value from getButton(), booking count and rating as
      // given by the server, without formatting.
      String img = tuijHosDoc.getImg();//医院|医生头像
      String name = tuijHosDoc.getName();//医院|医生名称
      String click = tuijHosDoc.getButton();//点击数
      String rate = tuijHosDoc.getRate();//好评率
      String url = tuijHosDoc.getUrl();//跳转链接
      String yuding = tuijHosDoc.getYuding();//预定数量
      List<HomeTaoData> tao = tuijHosDoc.getTao();

      Glide.with(mContext).load(img)
              .transform(new GlideCircleTransform(mContext))
              .placeholder(R.drawable.home_other_placeholder)
              .error(R.drawable.home_other_placeholder)
              .dontAnimate()
              .into(hosDocViewHolder.diaryHosdocImg);
      hosDocViewHolder.diaryHosdocTitle.setText(name);
      hosDocViewHolder.diaryHosdocExamine.setText(click);
      hosDocViewHolder.diaryHosdocReservation.setText(yuding);
      hosDocViewHolder.diaryHosdocPraise.setText(rate);

      // A new horizontal LayoutManager and HomeHosDocAdapter are created on every bind, so a
      // recycled card never keeps the previous entry's list.
      LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
      hosDocViewHolder.diaryHosdocList.setLayoutManager(layoutManager);
      HomeHosDocAdapter hosDocAdapter = new HomeHosDocAdapter(mContext, tao);
      hosDocViewHolder.diaryHosdocList.setAdapter(hosDocAdapter);
      //推荐医院点击事件回调
      hosDocAdapter.setOnItemClickListener(new HomeHosDocAdapter.OnItemClickListener() {
         @Override
         public void onItemClick(View view, final int pos) {
            // Forwards both indexes: position is the card's row in this list, pos is the tapped
            // item in the inner horizontal list.
            if(onEventClickListener != null) {
               onEventClickListener.onHosDocItemClick(view,  position, pos);
            }
         }
      });
      //点击更多
      hosDocAdapter.setOnItemClickMoreListener(new HomeHosDocAdapter.OnItemClickMoreListener() {
         @Override
         public void onItemClickMore(final int pos) {
            // The "more" tap from the inner list is forwarded with the same pair of indexes: outer
            // row, inner item.
            Log.e(TAG, "pos == " + pos);
            if(onEventClickListener != null) {
               onEventClickListener.onItemMoreClick(position, pos);
            }
         }
      });
   }

   /**
    * 设置广告
    * @param mOtherViewHolder
    * @param mTuijOther
    */
   private void setTypeOther(OtherViewHolder mOtherViewHolder, TuijOther mTuijOther) {
      // The title is always set. The subtitle shows only for a non-null, non-empty desc, so an
      // empty desc collapses its space.
      String title = mTuijOther.getTitle();//标题
      String desc = mTuijOther.getDesc();//简介
      mOtherViewHolder.otherTitle.setText(title);
      if(desc != null && desc.length() > 0) {
         mOtherViewHolder.otherSubtitle.setVisibility(View.VISIBLE);
         mOtherViewHolder.otherSubtitle.setText(mTuijOther.getDesc());
      } else {
         mOtherViewHolder.otherSubtitle.setVisibility(View.GONE);
      }

      String img = mTuijOther.getImg();//图片
      // Advert images use 5 dp rounded corners and their own placeholder, unlike the 3 dp corners
      // on post images.
      Glide.with(mContext)
              .load(img)
              .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
              .placeholder(R.drawable.home_other_placeholder2)
              .error(R.drawable.home_other_placeholder2)
              .dontAnimate()
              .into(mOtherViewHolder.otherImg);
   }


   /**
    * 分享贴
    */
   class PostViewHolder extends RecyclerView.ViewHolder {

      /**
       * Holds the views of a post row. Its constructor attaches the row and avatar listeners once,
       * and these read getLayoutPosition() at tap time rather than a bind-time index.
       */
      LinearLayout mBBsHeadHeadpic;//头像
      ImageView    mBBsHeadPic;//头像
      TextView     mBBsName;//名称
      TextView     mBBsTime;//时间
      TextView     mBBsTitle;//标题
      ImageView    mBBsTalent;//是否认证 0 无认证 10官方发布 11推荐达人 12明星认证 13 蓝V认证
      LinearLayout mFans;//关注状态栏
      ImageView    mImgageFans;//关注图标
      TextView     mCenterFans;//状态文字
      TextView     mFanxian;//返现标题
      RelativeLayout mDuozhangLy;//多张图片
      ImageView      mBBsIv1;
      ImageView      mBBsIv2;
      FrameLayout    mSingalLy;//一张图片
      ImageView      mSingImg;
      ImageView      mSigngaVideo;//是否有视频
      TextView       mBBsPicRuleIv1;//BA图 B图
      TextView       mBBsPicRuleIv2;//BA图 A图
      TextView       mTag;//标签
      LinearLayout   tagLy;//标签
      RelativeLayout mSkuClick;//sku
      TextView       mSkuName;//项目名称
      TextView       mSkuPrice;//项目价格
      TextView       mSkuOrding;//项目预定人数
      RelativeLayout mSkuClick2;//sku点击
      TextView       mSkuName2;//sku名字
      TextView       mSkuPrice2;//sku价格
      ImageView      mIdentification1;//视频播放图标
      View           mFanxianLine;//分割线
      LinearLayout   mFanxianContent;//返现布局
      TextView       mSkuPlus1Price;
      TextView       mSkuPlus2Price;
      LinearLayout   mSkuPlus1Visorgone;
      LinearLayout   mSkuPlus2Visorgone;

      public PostViewHolder(@NonNull View itemView) {
         super(itemView);
         mBBsHeadHeadpic = (LinearLayout) itemView.findViewById(R.id.diary_list_headpic_ly);//用户头像
         mBBsHeadPic = (ImageView) itemView.findViewById(R.id.bbs_list_head_image_iv);//用户头像
         mBBsName = (TextView) itemView.findViewById(R.id.bbs_list_name_tv);//用户名字
         mBBsTime = (TextView) itemView.findViewById(R.id.bbs_list_time_tv);//更新日期
         mBBsTitle = (TextView) itemView.findViewById(R.id.bbs_list_title_tv);//标题
         mBBsTalent = (ImageView) itemView.findViewById(R.id.bbs_list_talent_iv);//是否认证 0 无认证 10官方发布 11推荐达人 12明星认证 13 蓝V认证
         mFans = (LinearLayout) itemView.findViewById(R.id.diary_fans);//关注布局
         mImgageFans = (ImageView) itemView.findViewById(R.id.diary_imgage_fans);//关注图标
         mCenterFans = (TextView) itemView.findViewById(R.id.diary_center_fans);//关注内容
         mDuozhangLy = (RelativeLayout) itemView.findViewById(R.id.bbs_list_duozhang_ly);//多张图片
         mBBsIv1 = (ImageView) itemView.findViewById(R.id.bbs_list_duozhang_iv1);//图片
         mBBsIv2 = (ImageView) itemView.findViewById(R.id.bbs_list_duozhang_iv2);//图片2
         mSingalLy = (FrameLayout) itemView.findViewById(R.id.bbs_list_pic_danzhang_ly);//单张图片
         mSingImg = (ImageView) itemView.findViewById(R.id.bbs_list_pic_img);//单张图片
         mSigngaVideo = (ImageView) itemView.findViewById(R.id.bbs_list_video);//是否有视频
         mBBsPicRuleIv1 = (TextView) itemView.findViewById(R.id.bbs_list_picrule1);//BA图 B图
         mBBsPicRuleIv2 = (TextView) itemView.findViewById(R.id.bbs_list_picrule2);//BA图 A图
         mTag = (TextView) itemView.findViewById(R.id.bbs_list_tag_tv);//标签
         tagLy = (LinearLayout) itemView.findViewById(R.id.tag_ly_550);//标签容器
         mSkuClick = (RelativeLayout) itemView.findViewById(R.id.bbs_item_sku_click);//sku--点击
         mSkuName = (TextView) itemView.findViewById(R.id.bbs_list_sku_name);//sku名称
         mSkuOrding = (TextView) itemView.findViewById(R.id.bbs_list_sku_ording);//sku预定数量
         mSkuPrice = (TextView) itemView.findViewById(R.id.bbs_list_sku_price);//sku 优惠价格
         mSkuClick2 = (RelativeLayout) itemView.findViewById(R.id.bbs_item_sku_click2);//sku点击 (无预定数据时显示)
         mSkuName2 = (TextView) itemView.findViewById(R.id.bbs_list_sku_name2);//sku名称 (无预定数据时显示)
         mSkuPrice2 = (TextView) itemView.findViewById(R.id.bbs_list_sku_price2);//sku优惠价格 (无预定数据时显示)
         mSkuPlus1Visorgone = itemView.findViewById(R.id.sku_plus1_visorgone);//plus会员价格区域
         mSkuPlus2Visorgone = itemView.findViewById(R.id.sku_plus2_visorgone);//plus会员价格区域
         mSkuPlus1Price = itemView.findViewById(R.id.sku_plus_price);//plus会员价格
         mSkuPlus2Price = itemView.findViewById(R.id.sku_plus_price2);//plus会员价格
         mIdentification1 = (ImageView) itemView.findViewById(R.id.iv_video_identification1);//视频图标
         mFanxianLine = itemView.findViewById(R.id.diary_fanxian_line);//返现分割线
         mFanxianContent = itemView.findViewById(R.id.diary_fanxian_content);//返现布局
         mFanxian = itemView.findViewById(R.id.diary_fanxian);//返现标题
         // Whole-row taps report the row's current layout position.
         itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击某一个贴子item
               if(onEventClickListener != null) {
                  onEventClickListener.onDiaryItemClick(v, getLayoutPosition());
               }
            }
         });
         //点击头像（进入用户个人主页）
         mBBsHeadHeadpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Looks up the user id from mDatas at the current layout position, so it follows
               // the model even if rows have moved since binding.
               if(onEventClickListener != null) {
                  onEventClickListener.onItemPersonClick(mDatas.get(getLayoutPosition()).getPost().getUser_id(), getLayoutPosition());
               }
            }
         });
      }
   }
   /**
    * 推荐医院（展示左右滑动的）
    */
   class HosDocViewHolder extends RecyclerView.ViewHolder {

      /**
       * Views of a hospital/doctor card. Only the "more" header gets a listener here; taps on the
       * inner list are wired in setTypeHosDoc.
       */
      LinearLayout     diaryHosdocMore;//推荐医院
      ImageView        diaryHosdocImg;//推荐头像
      TextView         diaryHosdocTitle;//推荐名称
      TextView         diaryHosdocExamine;//多少点击件
      TextView         diaryHosdocPraise;//推荐点赞
      TextView         diaryHosdocReservation;//预定数量
      RecyclerView     diaryHosdocList;//医院/医生 滑动数据

      public HosDocViewHolder(@NonNull View itemView) {
         super(itemView);
         diaryHosdocMore = (LinearLayout) itemView.findViewById(R.id.diary_hosdoc_more);//推荐医院
         diaryHosdocImg = (ImageView) itemView.findViewById(R.id.diary_hosdoc_img);//头像
         diaryHosdocTitle = (TextView) itemView.findViewById(R.id.diary_hosdoc_title);//医院|医生 名称
         diaryHosdocReservation = (TextView) itemView.findViewById(R.id.diary_hosdoc_reservation);//当前有多少人预定
         diaryHosdocPraise = (TextView) itemView.findViewById(R.id.diary_hosdoc_praise);//好评率
         diaryHosdocExamine = (TextView) itemView.findViewById(R.id.diary_hosdoc_examine);//点击数
         diaryHosdocList = (RecyclerView) itemView.findViewById(R.id.diary_hosdoc_list);//医院|医生 轮播
         // Tapping the header forwards the card's current layout position.
         diaryHosdocMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击推荐医院
               if(onEventClickListener != null) {
                  onEventClickListener.onHosDocClick(v, getLayoutPosition());
               }
            }
         });
      }
   }
   /**
    * 广告
    */
   class OtherViewHolder extends RecyclerView.ViewHolder {

      /**
       * Views of an advert row; the whole row is the only tap target.
       */
      ImageView      otherImg;//广告图片
      TextView       otherTitle;//广告标题
      TextView       otherSubtitle;//广告子标题

      public OtherViewHolder(@NonNull View itemView) {
         super(itemView);
         otherTitle = (TextView) itemView.findViewById(R.id.diary_other_title);//广告标题
         otherSubtitle = (TextView) itemView.findViewById(R.id.diary_other_subtitle);//广告子标题
         otherImg = (ImageView) itemView.findViewById(R.id.diary_other_img);//广告图
         // Whole-row taps report the row's current layout position.
         itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击某一个广告item
               if(onEventClickListener != null) {
                  onEventClickListener.onOtherItemClick(v, getLayoutPosition());
               }
            }
         });
      }
   }

   /**
    * 获取内容列表
    * @return
    */
   public List<Tuijshare> getData() {
      // Returns the live backing list, not a copy; changes made through it need a matching notify
      // call to reach the screen.
      return mDatas;
   }
   /**
    * 追加分享贴数据
    */
   public void addData(ArrayList<BBsListData550> list) {
      // Wraps each new post and appends it. The inserted range starts at the old size: with 10
      // rows and 5 new posts, the size becomes 15 and the range is (15−5, 5) = (10, 5). The list
      // must be non-null; an empty one notifies a zero-length range.
      for(BBsListData550 bBsListData : list) {
         mDatas.add(new Tuijshare(bBsListData));
      }
      notifyItemRangeInserted(mDatas.size() - list.size(), list.size());
   }
   /**
    * item点击事件
    * @param onEventClickListener
    */
   public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
      // Replaces any earlier listener; passing null turns all forwarded taps into no-ops.
      this.onEventClickListener = onEventClickListener;
   }

   /**
    * Callbacks for taps the adapter does not handle itself. Parent and child positions are passed
    * separately for the hospital/doctor list.
    */
   public interface OnEventClickListener {
      void onDiaryItemClick(View view, int position);//分享贴点击事件
      void onOtherItemClick(View view, int position);//其他点击事件
      void onSkuItemClick(int position, String tao_id);//sku点击事件
      void onHosDocClick(View view, int position);//点击推荐医院字样
      void onItemPersonClick(String user_id, int position);//点击用户头像
      void onHosDocItemClick(View view, int position, final int pos);//医院|医生 列表点击事件 0父条目的position 1医院子条目在 position
      void onItemMoreClick(int position, final int pos);//医院|医生 更多推荐
   }

   /**
    * 返回某一个item关注状态
    * @param position   当前条目
    * @param isFollow   关注状态 0未关注|1已关注|2相互关注
    */
   public void setEachFollowing(int position, String isFollow) {
      // Lets the host set a row's follow state from outside. The row at position must hold a post,
      // and isFollow must be non-null for the switch. Values other than "0", "1" or "2" leave the
      // model unchanged.
      switch (isFollow) {
         case "0":// 未关注
            mDatas.get(position).getPost().setIs_follow_user("0");
            break;
         case "1":// 已关注
            mDatas.get(position).getPost().setIs_follow_user("1");

            break;
         case "2":// 互相关注
            mDatas.get(position).getPost().setIs_follow_user("2");

            break;
      }
      // Rebinds just this row, so setTypePost1 repaints its follow button from the updated model.
      notifyItemChanged(position);
   }

}
