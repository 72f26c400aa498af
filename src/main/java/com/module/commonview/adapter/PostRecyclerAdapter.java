/*
 * Renders a post body as a vertical list in which each PostContentList entry becomes one row of a
 * single kind: HTML text, image, video thumbnail, nested product list, or a swipeable pager of
 * articles, doctors or hospitals. getItemViewType picks the kind from the first non-null field,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches by holder class
 * to a set...View method that fills it and installs click handlers. Every bind path shares the
 * hosting Activity and the post id and page type given at construction, which feed navigation
 * extras and statistics events. Taps lead either to activities started by Intent or to URL routing
 * through BaseWebViewClientMessage and WebUrlTypeUtil.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.module.commonview.PageJumpManager;
import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.DiaryPhotoBrowsingActivity;
import com.module.commonview.activity.TaoDetailActivity;
import com.module.commonview.module.bean.ChatParmarsData;
import com.module.commonview.module.bean.PostContentImage;
import com.module.commonview.module.bean.PostContentList;
import com.module.commonview.module.bean.PostContentText;
import com.module.commonview.module.bean.PostContentVideo;
import com.module.commonview.view.Expression;
import com.module.commonview.view.MyURLSpan;
import com.module.commonview.view.ScrollLayoutManager;
import com.module.commonview.view.UnderlinePageIndicator;
import com.module.commonview.view.webclient.BaseWebViewClientMessage;
import com.module.community.controller.activity.VideoListActivity;
import com.module.community.model.bean.BBsListData550;
import com.module.community.statistical.statistical.ActivityTypeData;
import com.module.community.statistical.statistical.EventParamData;
import com.module.community.statistical.statistical.YmStatistics;
import com.module.doctor.controller.activity.DoctorDetailsActivity592;
import com.module.doctor.controller.activity.HosDetailActivity;
import com.module.doctor.model.bean.DocListData;
import com.module.doctor.model.bean.HosListData;
import com.module.doctor.view.MzRatingBar;
import com.module.other.netWork.imageLoaderUtil.GlideCircleTransform;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.util.WebUrlTypeUtil;
import com.nordarel.xinxuan.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct view-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * any new kind needs a value here, a branch in both methods and a holder check in
     * onBindViewHolder.
     */
    private final int ITEM_TYPE_TEXT = 0x01;
    private final int ITEM_TYPE_IMAGE = 0x02;
    private final int ITEM_TYPE_VIDEO = 0x03;
    private final int ITEM_TYPE_TAO = 0x04;
    private final int ITEM_TYPE_POST = 0x05;
    private final int ITEM_TYPE_DOCTOR = 0x06;
    private final int ITEM_TYPE_HOSPITAL = 0x07;
    private final int ITEM_TYPE_NULL = 0x08;

    private String TAG = "PostRecyclerAdapter";
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here only
     * after the usual notify calls on the adapter.
     */
    private List<PostContentList> mDatas;
    private Activity mContext;
    private LayoutInflater mInflater;

    /**
     * Screen width in pixels, read once in the constructor; the image and video rows size
     * themselves from it, so a later change in display width is not picked up by this adapter.
     */
    private final int windowsWight;
    /**
     * Routes tapped URLs that start with "type" to an in-app detail page; built from the same
     * Activity this adapter was given.
     */
    private BaseWebViewClientMessage mClientManager;
    /**
     * Id of the post being shown; reused as the statistics object id, as the id passed to the
     * photo browser, video list and product detail screens.
     */
    private String mDiaryId;
    /**
     * Page type string passed to every ActivityTypeData statistics event and to the nested product
     * adapter.
     */
    private String mSelfPageType;

    private PageJumpManager mPageJumpManager;

    /**
     * The context must be an Activity, because the constructor reads its window manager for the
     * screen width and the click handlers start activities from it.
     */
    public PostRecyclerAdapter(Activity context, List<PostContentList> post, String postId,String selfPageType) {
        this.mContext = context;
        this.mDatas = post;
        this.mDiaryId=postId;
        this.mSelfPageType=selfPageType;
        this.mInflater = LayoutInflater.from(context);
        mClientManager=new BaseWebViewClientMessage(mContext);
        mPageJumpManager=new PageJumpManager(mContext);

        // Fills a DisplayMetrics from the default display so widthPixels can be cached in
        // windowsWight before any row is bound.
        DisplayMetrics dm=new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowsWight = dm.widthPixels;
    }

    /**
     * Chooses a row kind by testing the entry's fields in a fixed order and returning the first
     * that is non-null; for example an entry with both text and image set is shown as text only.
     * An entry with every field null gets ITEM_TYPE_NULL.
     */
    @Override
    public int getItemViewType(int position) {
        PostContentList postData=mDatas.get(position);
        if(postData.getText()!=null){
            return ITEM_TYPE_TEXT;
        }else if(postData.getImage()!=null){
            return ITEM_TYPE_IMAGE;
        }else if(postData.getVideo()!=null){
            return ITEM_TYPE_VIDEO;
        }else if(postData.getTao()!=null){
            return ITEM_TYPE_TAO;
        }else if(postData.getPost()!=null){
            return ITEM_TYPE_POST;
        }else if(postData.getDoctor()!=null){
            return ITEM_TYPE_DOCTOR;
        }else if(postData.getHospital()!=null){
            return ITEM_TYPE_HOSPITAL;
        }else{
            return ITEM_TYPE_NULL;
        }
    }

    /**
     * Inflates the layout that matches the view type, attached to the parent only for layout
     * params.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType){
            case ITEM_TYPE_TEXT:
                return new TextHolder(mInflater.inflate(R.layout.item_post_list_text,parent,false));
            case ITEM_TYPE_IMAGE:
                return new ImageHolder(mInflater.inflate(R.layout.item_post_list_image,parent,false));
            case ITEM_TYPE_VIDEO:
                return new VideoHolder(mInflater.inflate(R.layout.item_post_list_video,parent,false));
            case ITEM_TYPE_TAO:
                return new TaoHolder(mInflater.inflate(R.layout.item_post_list_tao,parent,false));
            case ITEM_TYPE_POST:
                return new PostHolder(mInflater.inflate(R.layout.item_post_list_post,parent,false));
            case ITEM_TYPE_DOCTOR:
                return new DoctorHolder(mInflater.inflate(R.layout.item_post_list_doctor,parent,false));
            case ITEM_TYPE_HOSPITAL:
                return new HospitalHolder(mInflater.inflate(R.layout.item_post_list_hospital,parent,false));
        }
        // ITEM_TYPE_NULL, and any unknown code, falls through to a holder wrapping an empty plain
        // View, so such entries take a row with no content; onBindViewHolder then matches none of
        // its instanceof checks and binds nothing.
        return new RecyclerView.ViewHolder(new View(parent.getContext())){};
    }

    /**
     * Dispatches on the holder's class rather than the view type, so each holder type must map to
     * exactly one bind method below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TextHolder){
            setTextView((TextHolder) holder,position);
        }else if(holder instanceof ImageHolder){
            setImageView((ImageHolder) holder,position);
        }else if(holder instanceof VideoHolder){
            setVideoView((VideoHolder) holder,position);
        }else if(holder instanceof TaoHolder){
            setTaoView((TaoHolder) holder,position);
        }else if(holder instanceof PostHolder){
            setPostView((PostHolder) holder,position);
        }else if(holder instanceof DoctorHolder){
            setDoctorView((DoctorHolder)holder,position);
        }else if(holder instanceof HospitalHolder){
            setHosptalView((HospitalHolder)holder,position);
        }
    }

    /**
     * When an image row is recycled, refreshes its ImageView's drawable state and then requests a
     * garbage collection with System.gc.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if(holder instanceof ImageHolder){
            if(((ImageHolder) holder).postImage!=null){
                ((ImageHolder) holder).postImage.refreshDrawableState();
                System.gc();
            }
        }
    }

    /*文字*/
    private void setTextView(TextHolder holder, int position) {
        // On IOException from text processing the stack trace is printed and the TextView keeps
        // whatever it showed before.
        try {
            PostContentText postTextData=mDatas.get(position).getText();
            holder.postText.setText(textHtmlClick(postTextData.getContent()));
            // LinkMovementMethod is what makes the MyURLSpan ranges react to taps; without it the
            // links would render but never fire.
            holder.postText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * textView中添加的html标签的点击响应处理
     *
     * @param data
     * @return
     * @throws IOException
     */
    private SpannableStringBuilder textHtmlClick(String data) throws IOException {
        // Parses the content as HTML; the cast below relies on the returned Spanned also being a
        // Spannable.
        CharSequence htmlText = Html.fromHtml(data);
        int end = htmlText.length();
        Spannable sp = (Spannable) htmlText;
        URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);// 获取其中的超链接
        // The copy keeps the characters but clearSpans drops every span from fromHtml, including
        // styling, so only the link ranges re-added in the loop carry spans afterwards.
        SpannableStringBuilder style = new SpannableStringBuilder(htmlText);
        style.clearSpans();// should clear old spans
        // Each original URLSpan is replaced by a MyURLSpan covering the same start and end
        // offsets, read from the untouched parsed text sp, so the click behaviour below applies to
        // every link.
        for (URLSpan url : urls) {
            MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
            style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            myURLSpan.setOnClickListener(new MyURLSpan.OnClickListener() {
                @Override
                public void onClick(View widget, String url) {
                    // A second tap within the debounce window of Utils.isFastDoubleClick is
                    // ignored, before any statistics are sent.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    // Logs a "post_sensitive_words_click" event tagged with this post id and page
                    // type on every accepted link tap.
                    YmStatistics.getInstance().tongjiApp(new EventParamData("post_sensitive_words_click", "1", mDiaryId), new ActivityTypeData(mSelfPageType));
                    Log.e(TAG,"text ---> url == "+url);
                    // URLs beginning with "type" are handled by the web client manager; all others
                    // go to WebUrlTypeUtil with "0" for its two extra arguments.
                    if (url.startsWith("type")) {
                        mClientManager.showWebDetail(url);
                    } else {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                    }
                }
            });
        }
        // Emoji handling runs last, on the builder that already carries the link spans, with a
        // size of 12 dp converted to pixels.
        return Expression.handlerEmojiText2(style, mContext, Utils.dip2px(12));
    }

    /*图片*/
    private void setImageView(ImageHolder holder, int position) {
        PostContentImage postImageData=mDatas.get(position).getImage();
        String imgUrl=postImageData.getImg();
        final String url=postImageData.getUrl();
        // Width and height arrive as strings and must be decimal integers, since Integer.parseInt
        // throws on anything else.
        int width=Integer.parseInt(postImageData.getWidth());
        int height=Integer.parseInt(postImageData.getHeight());
        // When either dimension is zero the ImageView keeps its current layout size and only the
        // load below runs.
        if (width != 0 && height != 0) {
            // Scales the image to the screen width minus 40 dp while keeping its aspect ratio; for
            // example on a 1080 px screen where 40 dp is 120 px, an 800x600 image gets 960 px wide
            // and 960*600/800 = 720 px high. Multiplying before dividing keeps integer precision.
            int clientWidth = windowsWight - Utils.dip2px(40);// 减去外层控件间隔数值
            int clientHeight = clientWidth * height / width;
            ViewGroup.LayoutParams ivParams = holder.postImage.getLayoutParams();
            ivParams.width = clientWidth;
            ivParams.height = clientHeight;
            holder.postImage.setLayoutParams(ivParams);    
        }

        // Loads with rounded corners of radius 6 and with both memory and disk caching turned off,
        // so the image is fetched again each time the row is bound.
        Glide.with(mContext)
                .load(imgUrl)
                .transform(new GlideRoundTransform(mContext,6))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.postImage);

        //设置图片的点击转向
        holder.postImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"11111url == "+url);
                // With a link URL the tap routes it the same way as text links; with an empty or
                // null URL it opens the photo browser for this post.
                if(!TextUtils.isEmpty(url)){
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    if (url.startsWith("type")) {
                        mClientManager.showWebDetail(url);
                    } else {
                        WebUrlTypeUtil.getInstance(mContext).urlToApp(url, "0", "0");
                    }
                }else{
                    // The browser always starts at index 0 regardless of which image in the post
                    // was tapped.
                    Intent intent = new Intent(mContext, DiaryPhotoBrowsingActivity.class);
                    intent.putExtra("post_id", mDiaryId);
                    intent.putExtra("position", 0);
                    mContext.startActivity(intent);
                }
            }//onclick
        });
    }

    /*视频*/
    private void setVideoView(VideoHolder holder, int position) {
        // The thumbnail's width and height strings must parse as integers, as with image rows.
        PostContentVideo postVideoData=mDatas.get(position).getVideo();
        String imgUrl=postVideoData.getImg();
        int imgWidth = Integer.parseInt(postVideoData.getImg_width());
        int imgHeight = Integer.parseInt(postVideoData.getImg_height());
        // Known thumbnail size: the view is sized before loading, using the same
        // screen-width-minus-40-dp rule as images.
        if (imgWidth != 0 && imgHeight != 0) {

            int clientWidth = windowsWight - Utils.dip2px(40);// 减去外层控件间隔数值
            int clientHeight = clientWidth * imgHeight / imgWidth;
            ViewGroup.LayoutParams ivParams = holder.postVideo.getLayoutParams();
            ivParams.width = clientWidth;
            ivParams.height = clientHeight;
            holder.postVideo.setLayoutParams(ivParams);
            Glide.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .into(holder.postVideo);
        }else{
            // Unknown size: loading into a SimpleTarget instead of the view lets the code size the
            // view from the decoded drawable's intrinsic dimensions before showing it.
            Glide.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // Same aspect-ratio scaling as above, with the decoded drawable's
                            // pixel dimensions in place of the server values.
                            int imgWidth=resource.getIntrinsicWidth();
                            int imgHeight=resource.getIntrinsicHeight();
                            int clientWidth = windowsWight - Utils.dip2px(40);// 减去外层控件间隔数值
                            int clientHeight = clientWidth * imgHeight / imgWidth;
                            ViewGroup.LayoutParams ivParams = holder.postVideo.getLayoutParams();
                            ivParams.width = clientWidth;
                            ivParams.height = clientHeight;
                            holder.postVideo.setLayoutParams(ivParams);                            
                            holder.postVideo.setImageDrawable(resource);
                        }
                    });                                    
        }
    }

    /*商品*/
    @SuppressLint("SetTextI18n")
    private void setTaoView(TaoHolder holder, int position) {
        // A fresh vertical layout manager is created on every bind, with setScrollEnable(false)
        // called on it.
        ScrollLayoutManager layoutManager=new ScrollLayoutManager(mContext,ScrollLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnable(false);
        holder.postTaoRecycle.setLayoutManager(layoutManager);
        // A new RecommGoodSkuAdapter is built per bind over this entry's product list, tagged with
        // the page type.
        final RecommGoodSkuAdapter recommGoodSkuAdapter=new RecommGoodSkuAdapter(mContext,mDatas.get(position).getTao(),mSelfPageType);
        holder.postTaoRecycle.setAdapter(recommGoodSkuAdapter);
        // The click callback's position indexes the nested adapter's product list, not this
        // adapter's rows.
        recommGoodSkuAdapter.setItemnClickListener(new RecommGoodSkuAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Reads the id from the nested adapter's own data so it matches the list that was
                // displayed.
                String id= recommGoodSkuAdapter.getTaoDatas().get(postion).getId();
                HashMap<String,String>map = new HashMap<>();
                map.put("id",mDiaryId);
                map.put("to_page_type","2");
                map.put("to_page_id",id);
                // Records a "postinfo_to_tao" event with "in_the_text", the post id, target page
                // type "2" and the product id.
                YmStatistics.getInstance().tongjiApp(new EventParamData("postinfo_to_tao","in_the_text"), map,new ActivityTypeData(mSelfPageType));
                Intent intent=new Intent(mContext, TaoDetailActivity.class);
                intent.putExtra("id",id);
                // The "source" extra comes from DiariesAndPostsActivity when that is the host, and
                // is "0" for any other Activity.
                if(mContext instanceof DiariesAndPostsActivity){
                    intent.putExtra("source",((DiariesAndPostsActivity)mContext).toTaoPageIdentifier());
                }else{
                    intent.putExtra("source","0");
                }
                intent.putExtra("objid",mDiaryId);
                mContext.startActivity(intent);
            }
        });
    }

    /*文章*/
    @SuppressLint("SetTextI18n")
    private void setPostView(PostHolder holder, int position) {
        // Builds one pager page per article; the whole page list is rebuilt on every bind.
        List<BBsListData550>mPostDatas=mDatas.get(position).getPost();
        List<View> topicViewList = new ArrayList<>();
        for (int i = 0; i < mPostDatas.size(); i++) {
            BBsListData550 postData=mPostDatas.get(i);
            // Inflated with a null parent because the ViewPager adapter, not this method, attaches
            // the page.
            View topicView=mInflater.inflate(R.layout.item_post_list_goods_group,null);
            TextView postGoodsTitle=topicView.findViewById(R.id.post_list_goods_title);
            TextView postGoodsTag=topicView.findViewById(R.id.post_list_goods_tag);
            TextView postGoodsBrowse=topicView.findViewById(R.id.post_list_goods_title_browse);
            TextView postGoodsCommnets=topicView.findViewById(R.id.post_list_goods_title_comments);
            ImageView postGoodsImage=topicView.findViewById(R.id.post_list_goods_image);
            postGoodsTitle.setText(postData.getTitle());
            postGoodsBrowse.setText("浏览 "+postData.getBmsid());
            postGoodsCommnets.setText("评论 "+postData.getAgree_num());
            // The tag label is set only when the article has at least one tag, using the first tag
            // wrapped in '#'; likewise only the first picture is loaded, and only if one exists.
            if(postData.getTag().size()>0){
                postGoodsTag.setText("#"+postData.getTag().get(0).getName()+"#");
            }
            if(postData.getPic().size()>0){
                Glide.with(mContext)
                        .load(postData.getPic().get(0).getImg())
                        .into(postGoodsImage);
            }
            topicViewList.add(topicView);
        }
        // The indicator is attached to the pager after the adapter is set, so it sees the page
        // count built above.
        GoodsGroupViewpagerAdapter postAdapter=new GoodsGroupViewpagerAdapter(topicViewList);
        holder.postPostPage.setAdapter(postAdapter);
        holder.postPostUp.setViewPager(holder.postPostPage);
        // The page indicator is visible only when there are at least two pages; with one page or
        // none it is hidden.
        if(mPostDatas.size()>1){
            holder.postPostUp.setVisibility(View.VISIBLE);
        }else if(mPostDatas.size()>0){
            holder.postPostUp.setVisibility(View.GONE);
        }else{
            holder.postPostUp.setVisibility(View.GONE);
        }
        // Inside this callback position is the tapped page index, which shadows the row position
        // and indexes mPostDatas.
        postAdapter.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Routes the article's app URL through WebUrlTypeUtil with "0" for both extra
                // arguments.
                WebUrlTypeUtil.getInstance(mContext).urlToApp(mPostDatas.get(position).getAppmurl(), "0", "0");
            }
        });
    }

    /*医生*/
    @SuppressLint("SetTextI18n")
    private void setDoctorView(DoctorHolder holder, int position) {
        // Same pager construction as the article rows, with one page per doctor.
        final List<DocListData>mDoctorDatas=mDatas.get(position).getDoctor();
        List<View> topicViewList = new ArrayList<>();
        for (int i = 0; i < mDoctorDatas.size(); i++) {
            DocListData doctorData=mDoctorDatas.get(i);
            View topicView=mInflater.inflate(R.layout.item_post_doctor_goods_group,null);
            ImageView docImg=topicView.findViewById(R.id.post_list_doctor_img);
            TextView docName=topicView.findViewById(R.id.post_list_doctor_name);
            TextView docTitle=topicView.findViewById(R.id.post_list_doctor_title);
            ImageView docTag=topicView.findViewById(R.id.post_list_doctor_tag);
            MzRatingBar docScoreStart=topicView.findViewById(R.id.post_list_doctor_mrb);
            TextView docScore=topicView.findViewById(R.id.post_list_doctor_score);
            TextView docOrderNum=topicView.findViewById(R.id.post_list_doctor_num);
            TextView docHospitalName=topicView.findViewById(R.id.post_list_doctor_hospital);
            Glide.with(mContext)
                    .load(doctorData.getImg())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .into(docImg);
            docName.setText(doctorData.getUsername());
            docTitle.setText(doctorData.getTitle());            
            // Comment_bili must be an integer string; it becomes the rating bar's progress
            // directly.
            docScoreStart.setProgress(Integer.parseInt(doctorData.getComment_bili()));
            // A null or "0" talent value hides the tag; "1" to "4" show talent_list, "5" and "7"
            // show renzheng_list and "6" shows teyao; any other non-zero value shows the tag with
            // its layout background.
            if(doctorData.getTalent()!=null&&!"0".equals(doctorData.getTalent())){
                docTag.setVisibility(View.VISIBLE);
                if("1".equals(doctorData.getTalent())){
                    docTag.setBackgroundResource(R.drawable.talent_list);
                }else if("2".equals(doctorData.getTalent())){
                    docTag.setBackgroundResource(R.drawable.talent_list);
                }else if("3".equals(doctorData.getTalent())){
                    docTag.setBackgroundResource(R.drawable.talent_list);
                }else if("4".equals(doctorData.getTalent())){
                    docTag.setBackgroundResource(R.drawable.talent_list);
                }else if("5".equals(doctorData.getTalent())){
                    docTag.setBackgroundResource(R.drawable.renzheng_list);
                }else if("6".equals(doctorData.getTalent())){
                    docTag.setBackgroundResource(R.drawable.teyao);
                }else if("7".equals(doctorData.getTalent())){
                    docTag.setBackgroundResource(R.drawable.renzheng_list);
                }
            }else{
                docTag.setVisibility(View.GONE);
            }
            docScore.setText(doctorData.getComment_score());
            docOrderNum.setText(doctorData.getSku_order_num()+"F人预定");
            docHospitalName.setText(doctorData.getHspital_name());       
            topicViewList.add(topicView);
        }
        // Indicator visibility follows the same rule as articles: shown only for two or more
        // doctors.
        GoodsGroupViewpagerAdapter doctorAdapter=new GoodsGroupViewpagerAdapter(topicViewList);
        holder.postDoctorPage.setAdapter(doctorAdapter);
        holder.postDoctorUp.setViewPager(holder.postDoctorPage);
        if(mDoctorDatas.size()>1){
            holder.postDoctorUp.setVisibility(View.VISIBLE);
        }else if(mDoctorDatas.size()>0){
            holder.postDoctorUp.setVisibility(View.GONE);
        }else{
            holder.postDoctorUp.setVisibility(View.GONE);
        }
        // position is the page index into mDoctorDatas; the detail screen receives the doctor's
        // user id, name and Bmsid.
        doctorAdapter.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("docId",mDoctorDatas.get(position).getUser_id());
                intent.putExtra("docName",mDoctorDatas.get(position).getUsername());
                intent.putExtra("partId",mDoctorDatas.get(position).getBmsid());
                intent.setClass(mContext, DoctorDetailsActivity592.class);
                mContext.startActivity(intent);
            }
        });
    }

    /*医院*/
    private void setHosptalView(HospitalHolder holder, int position) {
        // One pager page per hospital, built the same way as the doctor rows.
        final List<HosListData>mHospitalDatas=mDatas.get(position).getHospital();
        List<View> topicViewList = new ArrayList<>();
        for (int i = 0; i < mHospitalDatas.size(); i++) {
            // Declared final so the chat button listener below can capture this hospital.
            final HosListData hosData=mHospitalDatas.get(i);
            View hosView=mInflater.inflate(R.layout.item_post_hospital_goods_group,null);
            ImageView hosImg=hosView.findViewById(R.id.post_list_hospital_img);
            TextView hosName=hosView.findViewById(R.id.post_list_hospital_name);
            ImageView hosTag=hosView.findViewById(R.id.post_list_hospital_tag);
            MzRatingBar hosRate=hosView.findViewById(R.id.post_list_hospital_mrb);
            TextView hosScore=hosView.findViewById(R.id.post_list_hospital_score);
            TextView hosNum=hosView.findViewById(R.id.post_list_hospital_num);
            TextView hosAddress=hosView.findViewById(R.id.post_list_hospital_address);
            TextView hosService=hosView.findViewById(R.id.post_list_hospital_service);
            TextView hosIM=hosView.findViewById(R.id.post_list_hospital_im);
            TextView hosSee=hosView.findViewById(R.id.post_list_hospital_see);

            Glide.with(mContext)
                    .load(hosData.getImg())
                    .transform(new GlideCircleTransform(mContext))
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .into(hosImg);
            hosName.setText(hosData.getHos_name());
            // Comment_bili must parse as an integer for the rating bar's progress.
            hosRate.setProgress(Integer.parseInt(hosData.getComment_bili()));
            // Kind "1" shows the teyao badge; every other value, including null, shows
            // renzheng_list.
            if("1".equals(hosData.getKind())){
                hosTag.setBackgroundResource(R.drawable.teyao);
            }else{
                hosTag.setBackgroundResource(R.drawable.renzheng_list);
            }
            hosScore.setText(hosData.getComment_score());
            hosNum.setText(hosData.getComment_people());
            hosAddress.setText(hosData.getAddress());
            hosService.setText(hosData.getLook());

            // The chat button on each page opens a chat with this hospital's id as the direct id,
            // object type "2" and "0" for object id, class and id.
            hosIM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatParmarsData chatParmarsData=new ChatParmarsData.ChatParmarsBuilder()
                            .setDirectId(hosData.getHos_id())
                            .setObjId("0")
                            .setObjType("2")
                            .setYmClass("0")
                            .setYmId("0")
                            .build();
                    mPageJumpManager.jumpToChatBaseActivity(chatParmarsData);
                }
            });
            topicViewList.add(hosView);
        }
        // Hospital pages use the same indicator rule: visible only when there are two or more.
        GoodsGroupViewpagerAdapter doctorAdapter=new GoodsGroupViewpagerAdapter(topicViewList);
        holder.postHospitalPage.setAdapter(doctorAdapter);
        holder.postHospitalUp.setViewPager(holder.postHospitalPage);
        if(mHospitalDatas.size()>1){
            holder.postHospitalUp.setVisibility(View.VISIBLE);
        }else if(mHospitalDatas.size()>0){
            holder.postHospitalUp.setVisibility(View.GONE);
        }else{
            holder.postHospitalUp.setVisibility(View.GONE);
        }
        // position is the page index into mHospitalDatas; the hospital id is passed as "hosid".
        doctorAdapter.setOnItemCallBackListener(new GoodsGroupViewpagerAdapter.ItemCallBackListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent=new Intent();
                intent.setClass(mContext, HosDetailActivity.class);
                intent.putExtra("hosid",mHospitalDatas.get(position).getHos_id());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * One row per entry, including entries with no content, which still occupy an empty row.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the TextView that setTextView fills with processed HTML.
     */
    public class TextHolder extends RecyclerView.ViewHolder{

        private TextView postText;

        public TextHolder(View itemView) {
            super(itemView);
            postText=itemView.findViewById(R.id.item_post_text);
        }
    }

    /**
     * Holds the ImageView whose size, image and click handler setImageView sets on each bind.
     */
    public class ImageHolder extends RecyclerView.ViewHolder{

        private ImageView postImage;

        public ImageHolder(View itemView) {
            super(itemView);
            postImage=itemView.findViewById(R.id.item_post_image);
        }
    }

    /**
     * Inner, not static, so its click handler can reach mContext and mDiaryId of the adapter.
     */
    public class VideoHolder extends RecyclerView.ViewHolder{

        private ImageView postVideo;

        public VideoHolder(View itemView) {
            super(itemView);
            postVideo=itemView.findViewById(R.id.item_post_list_video);
            // Installed once per holder rather than per bind, so every video row opens the video
            // list for this post id with progress 0 and flag "1", whichever video was tapped.
            postVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, VideoListActivity.class);
                    intent.putExtra("progress",0);
                    intent.putExtra("id", mDiaryId);
                    intent.putExtra("flag", "1");
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the nested RecyclerView that setTaoView gives a new layout manager and adapter each
     * bind.
     */
    public class TaoHolder extends RecyclerView.ViewHolder{

        private RecyclerView postTaoRecycle;

        public TaoHolder(View itemView) {
            super(itemView);
            postTaoRecycle=itemView.findViewById(R.id.post_list_tao_recycle);
        }
    }

    /**
     * Pager and indicator for article rows; setPostView replaces the pager adapter on each bind.
     */
    public class PostHolder extends RecyclerView.ViewHolder{

        private ViewPager postPostPage;
        private UnderlinePageIndicator postPostUp;

        public PostHolder(View itemView) {
            super(itemView);
            postPostPage=itemView.findViewById(R.id.post_list_post_page);
            postPostUp=itemView.findViewById(R.id.post_list_post_up);
        }
    }

    /**
     * Pager and indicator for doctor rows, filled by setDoctorView.
     */
    public class DoctorHolder extends RecyclerView.ViewHolder{

        private ViewPager postDoctorPage;
        private UnderlinePageIndicator postDoctorUp;

        public DoctorHolder(View itemView) {
            super(itemView);
            postDoctorPage=itemView.findViewById(R.id.post_list_doctor_page);
            postDoctorUp=itemView.findViewById(R.id.post_list_doctor_up);
        }
    }

    /**
     * Pager and indicator for hospital rows, filled by setHosptalView.
     */
    public class HospitalHolder extends RecyclerView.ViewHolder{

        private ViewPager postHospitalPage;
        private UnderlinePageIndicator postHospitalUp;

        public HospitalHolder(View itemView) {
            super(itemView);
            postHospitalPage=itemView.findViewById(R.id.post_list_hospital_page);
            postHospitalUp=itemView.findViewById(R.id.post_list_hospital_up);
        }
    }
}
