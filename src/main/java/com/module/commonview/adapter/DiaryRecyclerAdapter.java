/*
 * Shows a list of diary entries in a RecyclerView, using one of seven row layouts chosen by how
 * many pictures an entry has: none, one to five, or six and more. getItemViewType turns the
 * picture count into a type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hands that holder to the setImgView method with the same number. That method
 * fills the title, diary number, content, like count, like icon and delete button, loads the
 * pictures, and sizes the tiles from the screen width read in the constructor. Clicks on a row,
 * its like button, its delete button or one of its pictures go out through a single
 * OnEventClickListener, which is set with setOnEventClickListener. The adapter keeps the caller's
 * list as mDatas and returns it from getmDatas; the add, remove and delete methods change that
 * list and send the matching change notifications, and a change sent with the payload LIKE redraws
 * only the like count and icon.
 */
package com.module.commonview.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.commonview.module.bean.DiariesDeleteData;
import com.module.commonview.module.bean.DiariesReportLikeData;
import com.module.commonview.module.bean.DiaryListListData;
import com.module.commonview.module.bean.DiaryListListPic;
import com.module.commonview.view.Expression;
import com.module.other.netWork.imageLoaderUtil.GlideRoundTransform;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import java.util.List;

/**
 * The holders are inner, non-static classes, so their click listeners read this adapter's mDatas
 * and onEventClickListener at the moment of the click rather than copies taken when the holder was
 * built; each holder therefore keeps a reference to the adapter that created it.
 */
public class DiaryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The seven type codes are compile-time constants because they are final and have constant
     * initializers, which is what lets them serve as case labels in onCreateViewHolder. Removing
     * final or computing the values would stop that switch from compiling. Codes 0 to 5 equal the
     * picture count of the entry, and code 6 stands for six pictures or more.
     */
    private final int ITEM_TYPE_ZERO = 0;
    private final int ITEM_TYPE_ONE = 1;
    private final int ITEM_TYPE_TWO = 2;
    private final int ITEM_TYPE_THREE = 3;
    private final int ITEM_TYPE_FOUR = 4;
    private final int ITEM_TYPE_FIVE = 5;
    private final int ITEM_TYPE_SIX = 6;

    /**
     * The Activity serves three purposes: the constructor reads the display through its
     * WindowManager, every bind passes it to Glide.with, and Utils.getLocalColor uses it to
     * resolve the title colours.
     */
    private Activity mContext;
    /**
     * Created once from the same Activity and reused by every onCreateViewHolder call, so no
     * inflater is looked up per row.
     */
    private LayoutInflater mInflater;
    /**
     * This is the list the caller passed in, not a copy. getmDatas returns the same object, so
     * changes made here or by the caller are seen by both, and a caller that changes it directly
     * must notify this adapter afterwards. Every position handed to the listener is an index into
     * this list.
     */
    private List<DiaryListListData> mDatas;
    /**
     * Screen width in raw pixels, read once in the constructor and final. If the display width
     * changes later, for example after rotation without a new adapter, the tile heights in
     * setImgView2 to setImgView6 are still computed from this stored value.
     */
    private final int windowsWight;
    /**
     * Log tag used by the Log.e calls in the payload bind and in setImgView1, setImgView5 and
     * setImgView6.
     */
    private String TAG = "DiaryRecyclerAdapter";
    /**
     * Payload key for partial redraws. A change sent with this string as its payload makes the
     * payload overload of onBindViewHolder refresh only the like count and like icon. The switch
     * there compares strings by content, so any String equal to "like" matches.
     */
    private static final String LIKE = "like";

    /**
     * Both arguments must be non-null. The display metrics are read from the Activity straight
     * away, and getItemCount and every bind index the list without checking it.
     */
    public DiaryRecyclerAdapter(Activity context, List<DiaryListListData> datas) {
        super();
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
        // A new DisplayMetrics is filled from the default display. Its widthPixels, for example
        // 1080 on a screen 1080 pixels wide, becomes the base for every tile height computed while
        // binding.
        DisplayMetrics outMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        windowsWight = outMetrics.widthPixels;
    }

    /**
     * Callbacks raised by the rows. Item, like and picture clicks read the row position with
     * getLayoutPosition at click time. The delete event instead carries the position captured when
     * the row was last bound, which is why deleteItem and addData rebind the rows that shift.
     */
    public interface OnEventClickListener {
        // 条目点击事件 整体
        void onItemClick(View v, int pos);

        //  点赞点击事件
        void onItemLikeClick(DiariesReportLikeData diariesReportLikeData);

        // 删除
        void onItemDeleteClick(DiariesDeleteData diariesDeleteData);

        // 条目点图片 点击事件
        void onItemImgClick(View v, int pos, int picPos);
    }

    /**
     * The one listener shared by all rows, null until setOnEventClickListener is called. Item and
     * like clicks check it for null before calling. Picture and delete clicks call it directly, so
     * it has to be set before those views can be clicked.
     */
    private OnEventClickListener onEventClickListener;

    /**
     * Chooses the layout from the size of the entry's picture list. Sizes 0 to 5 map to the type
     * with the same number, and any larger size maps to ITEM_TYPE_SIX; for example, an entry with
     * 9 pictures gets type 6 and the six-tile layout. getPic must not return null. Because the
     * type follows the size, the matching setImgView method never reads a picture index beyond the
     * list.
     */
    @Override
    public int getItemViewType(int position) {

        DiaryListListData data = mDatas.get(position);
        int itemType;

        switch (data.getPic().size()) {
            case 0:
                itemType = ITEM_TYPE_ZERO;
                break;
            case 1:
                itemType = ITEM_TYPE_ONE;
                break;
            case 2:
                itemType = ITEM_TYPE_TWO;
                break;
            case 3:
                itemType = ITEM_TYPE_THREE;
                break;
            case 4:
                itemType = ITEM_TYPE_FOUR;
                break;
            case 5:
                itemType = ITEM_TYPE_FIVE;
                break;
            default:
                itemType = ITEM_TYPE_SIX;
                break;
        }

        return itemType;
    }

    /**
     * The row count is exactly the size of the list; the adapter adds no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Inflates the layout for the given type with attachToRoot set to false, because RecyclerView
     * attaches the row view itself. The parent is still passed so that the layout parameters in
     * the XML are resolved against it. The default branch handles type 6 and any unexpected value,
     * so a holder is always returned.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ITEM_TYPE_ZERO:
                view = mInflater.inflate(R.layout.item_diary_list_recycler0, parent, false);
                viewHolder = new ViewHolder0(view);
                break;
            case ITEM_TYPE_ONE:
                view = mInflater.inflate(R.layout.item_diary_list_recycler1, parent, false);
                viewHolder = new ViewHolder1(view);
                break;
            case ITEM_TYPE_TWO:
                view = mInflater.inflate(R.layout.item_diary_list_recycler2, parent, false);
                viewHolder = new ViewHolder2(view);
                break;
            case ITEM_TYPE_THREE:
                view = mInflater.inflate(R.layout.item_diary_list_recycler3, parent, false);
                viewHolder = new ViewHolder3(view);
                break;
            case ITEM_TYPE_FOUR:
                view = mInflater.inflate(R.layout.item_diary_list_recycler4, parent, false);
                viewHolder = new ViewHolder4(view);
                break;
            case ITEM_TYPE_FIVE:
                view = mInflater.inflate(R.layout.item_diary_list_recycler5, parent, false);
                viewHolder = new ViewHolder5(view);
                break;
            default:
                view = mInflater.inflate(R.layout.item_diary_list_recycler6, parent, false);
                viewHolder = new ViewHolder6(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Picks the bind method by the holder's class rather than by calling getItemViewType again.
     * Each holder class is created for exactly one type, so the class is enough to choose the
     * setImgView method that fits. The payload overload also calls this method when it receives no
     * payloads.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder0) {
            setImgView0((ViewHolder0) holder, position);
        } else if (holder instanceof ViewHolder1) {
            setImgView1((ViewHolder1) holder, position);
        } else if (holder instanceof ViewHolder2) {
            setImgView2((ViewHolder2) holder, position);
        } else if (holder instanceof ViewHolder3) {
            setImgView3((ViewHolder3) holder, position);
        } else if (holder instanceof ViewHolder4) {
            setImgView4((ViewHolder4) holder, position);
        } else if (holder instanceof ViewHolder5) {
            setImgView5((ViewHolder5) holder, position);
        } else if (holder instanceof ViewHolder6) {
            setImgView6((ViewHolder6) holder, position);
        }
    }


    // 无图
    public class ViewHolder0 extends RecyclerView.ViewHolder {

        /**
         * These seven views appear in every holder and are looked up with the same ids in each
         * one, so the text, like and delete logic is written the same way in all seven setImgView
         * methods. This holder serves entries with no pictures.
         */
        TextView mTitle;
        TextView mDiaryNumber;
        TextView mContent;
        LinearLayout mPraise;
        TextView mPraiseDelete;
        ImageView mPraiseImg;
        TextView mPraiseNum;

        /**
         * Views are looked up once for each inflated row and are then reused whenever the row is
         * recycled. The listeners attached here last for the life of the holder and read the
         * position only when clicked, so they stay correct after the row moves.
         */
        ViewHolder0(View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.item_diary_list_recycler_title);
            mDiaryNumber = itemView.findViewById(R.id.item_diary_list_recycler_diary);
            mContent = itemView.findViewById(R.id.item_diary_list_recycler_content);
            mPraise = itemView.findViewById(R.id.item_diary_list_recycler_praise);
            mPraiseDelete = itemView.findViewById(R.id.item_diary_list_recycler_praise_delete);
            mPraiseImg = itemView.findViewById(R.id.item_diary_list_recycler_praise_img);
            mPraiseNum = itemView.findViewById(R.id.item_diary_list_recycler_praise_num);

            // 条目点击事件 整体
            itemView.setOnClickListener(new View.OnClickListener() {
                // getLayoutPosition returns the position the row had in the last layout pass. The
                // listener receives both the clicked row view and that position.
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            //  点赞点击事件
            mPraise.setOnClickListener(new View.OnClickListener() {
                // Each click builds a fresh like request for the row: the entry id, is_reply "0",
                // flag "1", and the row position for the receiver. This method does not change the
                // like state in mDatas; the LIKE payload redraw later reads whatever the data
                // holds at that time.
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
                        // 是否点赞(0否 1是)  1
                        diariesReportLikeData.setId(mDatas.get(getLayoutPosition()).getId());
                        diariesReportLikeData.setIs_reply("0");
                        diariesReportLikeData.setFlag("1");
                        diariesReportLikeData.setPos(getLayoutPosition());

                        onEventClickListener.onItemLikeClick(diariesReportLikeData);
                    }
                }
            });
        }

    }

    // 一张图
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        /**
         * Holder for entries with exactly one picture. It adds a single frame that receives
         * clicks, a video marker and an image view to the shared text and like views.
         */
        TextView mTitle;
        TextView mDiaryNumber;
        TextView mContent;
        LinearLayout mPraise;
        TextView mPraiseDelete;
        ImageView mPraiseImg;
        TextView mPraiseNum;

        /**
         * This frame's height is left to the layout XML; unlike the holders with several tiles,
         * setImgView1 does not resize it.
         */
        FrameLayout phpto1Click1;

        /**
         * Made visible by setImgView1 only when the picture's is_video is exactly "1"; in every
         * other case it is hidden with GONE.
         */
        ImageView phpto1Video1;
        ImageView phpto1Img1;

        /**
         * Same lookup and listener setup as ViewHolder0, with one extra listener for the picture
         * frame.
         */
        ViewHolder1(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_diary_list_recycler_title);
            mDiaryNumber = itemView.findViewById(R.id.item_diary_list_recycler_diary);
            mContent = itemView.findViewById(R.id.item_diary_list_recycler_content);
            mPraise = itemView.findViewById(R.id.item_diary_list_recycler_praise);
            mPraiseDelete = itemView.findViewById(R.id.item_diary_list_recycler_praise_delete);
            mPraiseImg = itemView.findViewById(R.id.item_diary_list_recycler_praise_img);
            mPraiseNum = itemView.findViewById(R.id.item_diary_list_recycler_praise_num);

            phpto1Click1 = itemView.findViewById(R.id.diary_list_phpto1_click1);

            phpto1Video1 = itemView.findViewById(R.id.diary_list_phpto1_video1);
            phpto1Img1 = itemView.findViewById(R.id.diary_list_phpto1_img1);

            // 条目点击事件 整体
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            //  点赞点击事件
            mPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same null check as the item click. Without a listener the click does
                    // nothing, even though a like request would otherwise be built here.
                    if (onEventClickListener != null) {
                        // 是否点赞(0否 1是)  1
                        DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
                        diariesReportLikeData.setId(mDatas.get(getLayoutPosition()).getId());
                        diariesReportLikeData.setIs_reply("0");
                        diariesReportLikeData.setFlag("1");
                        diariesReportLikeData.setPos(getLayoutPosition());
                        onEventClickListener.onItemLikeClick(diariesReportLikeData);
                    }
                }
            });

            //  条目点图片 点击事件
            phpto1Click1.setOnClickListener(new View.OnClickListener() {
                // Reports picture index 0, the only picture in this layout. The index refers to
                // the entry's pic list, which setImgView1 reads at index 0 as well.
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 0);
                }
            });

        }
    }

    // 两张图
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        /**
         * Holder for entries with exactly two pictures. The click frames, video markers and images
         * come in numbered sets: frame n, marker n and image n all show picture n-1 of the entry.
         */
        TextView mTitle;
        TextView mDiaryNumber;
        TextView mContent;
        LinearLayout mPraise;
        TextView mPraiseDelete;
        ImageView mPraiseImg;
        TextView mPraiseNum;

        FrameLayout phpto2Click1;
        FrameLayout phpto2Click2;

        ImageView phpto2Video1;
        ImageView phpto2Video2;

        ImageView phpto2Img1;
        ImageView phpto2Img2;

        /**
         * The two frames are resized in setImgView2 on every bind; here they only receive their
         * listeners.
         */
        ViewHolder2(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_diary_list_recycler_title);
            mDiaryNumber = itemView.findViewById(R.id.item_diary_list_recycler_diary);
            mContent = itemView.findViewById(R.id.item_diary_list_recycler_content);
            mPraise = itemView.findViewById(R.id.item_diary_list_recycler_praise);
            mPraiseDelete = itemView.findViewById(R.id.item_diary_list_recycler_praise_delete);
            mPraiseImg = itemView.findViewById(R.id.item_diary_list_recycler_praise_img);
            mPraiseNum = itemView.findViewById(R.id.item_diary_list_recycler_praise_num);

            phpto2Click1 = itemView.findViewById(R.id.diary_list_phpto2_click1);
            phpto2Click2 = itemView.findViewById(R.id.diary_list_phpto2_click2);

            phpto2Video1 = itemView.findViewById(R.id.diary_list_phpto2_video1);
            phpto2Video2 = itemView.findViewById(R.id.diary_list_phpto2_video2);

            phpto2Img1 = itemView.findViewById(R.id.diary_list_phpto2_img1);
            phpto2Img2 = itemView.findViewById(R.id.diary_list_phpto2_img2);

            // 条目点击事件 整体
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            //  点赞点击事件
            mPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // 是否点赞(0否 1是)  1
                        DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
                        diariesReportLikeData.setId(mDatas.get(getLayoutPosition()).getId());
                        diariesReportLikeData.setIs_reply("0");
                        diariesReportLikeData.setFlag("1");
                        diariesReportLikeData.setPos(getLayoutPosition());
                        onEventClickListener.onItemLikeClick(diariesReportLikeData);
                    }
                }
            });

            // 条目点图片 点击事件
            phpto2Click1.setOnClickListener(new View.OnClickListener() {
                // Frame 1 reports index 0 and frame 2 reports index 1, in the same order in which
                // setImgView2 loads pic.get(0) and pic.get(1).
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 0);
                }
            });
            phpto2Click2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 1);
                }
            });

        }
    }

    // 三张图
    public class ViewHolder3 extends RecyclerView.ViewHolder {

        /**
         * Holder for entries with exactly three pictures. setImgView3 gives frame 1 a larger
         * height than frames 2 and 3.
         */
        TextView mTitle;
        TextView mDiaryNumber;
        TextView mContent;
        LinearLayout mPraise;
        TextView mPraiseDelete;
        ImageView mPraiseImg;
        TextView mPraiseNum;

        FrameLayout phpto3Click1;
        FrameLayout phpto3Click2;
        FrameLayout phpto3Click3;

        ImageView phpto3Video1;
        ImageView phpto3Video2;
        ImageView phpto3Video3;

        ImageView phpto3Img1;
        ImageView phpto3Img2;
        ImageView phpto3Img3;

        /**
         * As in the other holders, the listeners read getLayoutPosition when clicked, so they need
         * no update when the row is rebound for another entry.
         */
        ViewHolder3(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_diary_list_recycler_title);
            mDiaryNumber = itemView.findViewById(R.id.item_diary_list_recycler_diary);
            mContent = itemView.findViewById(R.id.item_diary_list_recycler_content);
            mPraise = itemView.findViewById(R.id.item_diary_list_recycler_praise);
            mPraiseDelete = itemView.findViewById(R.id.item_diary_list_recycler_praise_delete);
            mPraiseImg = itemView.findViewById(R.id.item_diary_list_recycler_praise_img);
            mPraiseNum = itemView.findViewById(R.id.item_diary_list_recycler_praise_num);

            phpto3Click1 = itemView.findViewById(R.id.diary_list_phpto3_click1);
            phpto3Click2 = itemView.findViewById(R.id.diary_list_phpto3_click2);
            phpto3Click3 = itemView.findViewById(R.id.diary_list_phpto3_click3);

            phpto3Video1 = itemView.findViewById(R.id.diary_list_phpto3_video1);
            phpto3Video2 = itemView.findViewById(R.id.diary_list_phpto3_video2);
            phpto3Video3 = itemView.findViewById(R.id.diary_list_phpto3_video3);

            phpto3Img1 = itemView.findViewById(R.id.diary_list_phpto3_img1);
            phpto3Img2 = itemView.findViewById(R.id.diary_list_phpto3_img2);
            phpto3Img3 = itemView.findViewById(R.id.diary_list_phpto3_img3);

            // 条目点击事件 整体
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            //  点赞点击事件
            mPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // 是否点赞(0否 1是)  1
                        DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
                        diariesReportLikeData.setId(mDatas.get(getLayoutPosition()).getId());
                        diariesReportLikeData.setIs_reply("0");
                        diariesReportLikeData.setFlag("1");
                        diariesReportLikeData.setPos(getLayoutPosition());
                        onEventClickListener.onItemLikeClick(diariesReportLikeData);
                    }
                }
            });

            // 条目点图片 点击事件
            phpto3Click1.setOnClickListener(new View.OnClickListener() {
                // Frames 1 to 3 report indexes 0 to 2, matching pic.get(0) to pic.get(2) in
                // setImgView3.
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 0);
                }
            });
            phpto3Click2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 1);
                }
            });

            phpto3Click3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 2);
                }
            });

        }

    }

    // 四张图
    public class ViewHolder4 extends RecyclerView.ViewHolder {

        /**
         * Holder for entries with exactly four pictures. setImgView4 gives all four frames the
         * same height.
         */
        TextView mTitle;
        TextView mDiaryNumber;
        TextView mContent;
        LinearLayout mPraise;
        TextView mPraiseDelete;
        ImageView mPraiseImg;
        TextView mPraiseNum;

        FrameLayout phpto4Click1;
        FrameLayout phpto4Click2;
        FrameLayout phpto4Click3;
        FrameLayout phpto4Click4;

        ImageView phpto4Video1;
        ImageView phpto4Video2;
        ImageView phpto4Video3;
        ImageView phpto4Video4;

        ImageView phpto4Img1;
        ImageView phpto4Img2;
        ImageView phpto4Img3;
        ImageView phpto4Img4;

        /**
         * Four numbered sets of frame, marker and image follow the same naming pattern as the
         * holders for two and three pictures.
         */
        ViewHolder4(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_diary_list_recycler_title);
            mDiaryNumber = itemView.findViewById(R.id.item_diary_list_recycler_diary);
            mContent = itemView.findViewById(R.id.item_diary_list_recycler_content);
            mPraise = itemView.findViewById(R.id.item_diary_list_recycler_praise);
            mPraiseDelete = itemView.findViewById(R.id.item_diary_list_recycler_praise_delete);
            mPraiseImg = itemView.findViewById(R.id.item_diary_list_recycler_praise_img);
            mPraiseNum = itemView.findViewById(R.id.item_diary_list_recycler_praise_num);

            phpto4Click1 = itemView.findViewById(R.id.diary_list_phpto4_click1);
            phpto4Click2 = itemView.findViewById(R.id.diary_list_phpto4_click2);
            phpto4Click3 = itemView.findViewById(R.id.diary_list_phpto4_click3);
            phpto4Click4 = itemView.findViewById(R.id.diary_list_phpto4_click4);

            phpto4Video1 = itemView.findViewById(R.id.diary_list_phpto4_video1);
            phpto4Video2 = itemView.findViewById(R.id.diary_list_phpto4_video2);
            phpto4Video3 = itemView.findViewById(R.id.diary_list_phpto4_video3);
            phpto4Video4 = itemView.findViewById(R.id.diary_list_phpto4_video4);

            phpto4Img1 = itemView.findViewById(R.id.diary_list_phpto4_img1);
            phpto4Img2 = itemView.findViewById(R.id.diary_list_phpto4_img2);
            phpto4Img3 = itemView.findViewById(R.id.diary_list_phpto4_img3);
            phpto4Img4 = itemView.findViewById(R.id.diary_list_phpto4_img4);


            // 条目点击事件 整体
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            //  点赞点击事件
            mPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // 是否点赞(0否 1是)  1
                        DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
                        diariesReportLikeData.setId(mDatas.get(getLayoutPosition()).getId());
                        diariesReportLikeData.setIs_reply("0");
                        diariesReportLikeData.setFlag("1");
                        diariesReportLikeData.setPos(getLayoutPosition());
                        onEventClickListener.onItemLikeClick(diariesReportLikeData);
                    }
                }
            });

            // 条目点图片 点击事件
            phpto4Click1.setOnClickListener(new View.OnClickListener() {
                // Frames 1 to 4 report indexes 0 to 3, so a click on frame n opens picture n-1 of
                // the entry.
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 0);
                }
            });
            phpto4Click2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 1);
                }
            });

            phpto4Click3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 2);
                }
            });

            phpto4Click4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 3);
                }
            });

        }
    }

    // 五张图
    public class ViewHolder5 extends RecyclerView.ViewHolder {

        /**
         * Holder for entries with exactly five pictures. setImgView5 splits the frames into two
         * taller ones (1 and 2) and three shorter ones (3 to 5).
         */
        TextView mTitle;
        TextView mDiaryNumber;
        TextView mContent;
        LinearLayout mPraise;
        TextView mPraiseDelete;
        ImageView mPraiseImg;
        TextView mPraiseNum;


        FrameLayout phpto5Click1;
        FrameLayout phpto5Click2;
        FrameLayout phpto5Click3;
        FrameLayout phpto5Click4;
        FrameLayout phpto5Click5;


        ImageView phpto5Video1;
        ImageView phpto5Video2;
        ImageView phpto5Video3;
        ImageView phpto5Video4;
        ImageView phpto5Video5;


        ImageView phpto5Img1;
        ImageView phpto5Img2;
        ImageView phpto5Img3;
        ImageView phpto5Img4;
        ImageView phpto5Img5;

        /**
         * Five numbered sets of frame, marker and image are looked up in the same order in which
         * they are declared above.
         */
        ViewHolder5(View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.item_diary_list_recycler_title);
            mDiaryNumber = itemView.findViewById(R.id.item_diary_list_recycler_diary);
            mContent = itemView.findViewById(R.id.item_diary_list_recycler_content);
            mPraise = itemView.findViewById(R.id.item_diary_list_recycler_praise);
            mPraiseDelete = itemView.findViewById(R.id.item_diary_list_recycler_praise_delete);
            mPraiseImg = itemView.findViewById(R.id.item_diary_list_recycler_praise_img);
            mPraiseNum = itemView.findViewById(R.id.item_diary_list_recycler_praise_num);


            phpto5Click1 = itemView.findViewById(R.id.diary_list_phpto5_click1);
            phpto5Click2 = itemView.findViewById(R.id.diary_list_phpto5_click2);
            phpto5Click3 = itemView.findViewById(R.id.diary_list_phpto5_click3);
            phpto5Click4 = itemView.findViewById(R.id.diary_list_phpto5_click4);
            phpto5Click5 = itemView.findViewById(R.id.diary_list_phpto5_click5);


            phpto5Video1 = itemView.findViewById(R.id.diary_list_phpto5_video1);
            phpto5Video2 = itemView.findViewById(R.id.diary_list_phpto5_video2);
            phpto5Video3 = itemView.findViewById(R.id.diary_list_phpto5_video3);
            phpto5Video4 = itemView.findViewById(R.id.diary_list_phpto5_video4);
            phpto5Video5 = itemView.findViewById(R.id.diary_list_phpto5_video5);


            phpto5Img1 = itemView.findViewById(R.id.diary_list_phpto5_img1);
            phpto5Img2 = itemView.findViewById(R.id.diary_list_phpto5_img2);
            phpto5Img3 = itemView.findViewById(R.id.diary_list_phpto5_img3);
            phpto5Img4 = itemView.findViewById(R.id.diary_list_phpto5_img4);
            phpto5Img5 = itemView.findViewById(R.id.diary_list_phpto5_img5);


            // 条目点击事件 整体
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            //  点赞点击事件
            mPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // 是否点赞(0否 1是)  1
                        DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
                        diariesReportLikeData.setId(mDatas.get(getLayoutPosition()).getId());
                        diariesReportLikeData.setIs_reply("0");
                        diariesReportLikeData.setFlag("1");
                        diariesReportLikeData.setPos(getLayoutPosition());
                        onEventClickListener.onItemLikeClick(diariesReportLikeData);
                    }
                }
            });

            // 条目点图片 点击事件
            phpto5Click1.setOnClickListener(new View.OnClickListener() {
                // Frames 1 to 5 report indexes 0 to 4, in the order in which setImgView5 loads the
                // pictures.
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 0);
                }
            });
            phpto5Click2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 1);
                }
            });

            phpto5Click3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 2);
                }
            });

            phpto5Click4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 3);
                }
            });

            phpto5Click5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 4);
                }
            });


        }
    }

    // 六张图
    public class ViewHolder6 extends RecyclerView.ViewHolder {

        /**
         * Holder for entries with six or more pictures. Only six tiles exist, so setImgView6 shows
         * the first six pictures, and imgNum carries the count when there are more.
         */
        TextView mTitle;
        TextView mDiaryNumber;
        TextView mContent;
        LinearLayout mPraise;
        TextView mPraiseDelete;
        ImageView mPraiseImg;
        TextView mPraiseNum;

        /**
         * The frames are declared in the order 1, 2, 3, 5, 6, 4, but each one is bound to the id
         * with its own number, so the order of declaration has no effect.
         */
        FrameLayout phpto6Click1;
        FrameLayout phpto6Click2;
        FrameLayout phpto6Click3;
        FrameLayout phpto6Click5;
        FrameLayout phpto6Click6;
        FrameLayout phpto6Click4;
        ImageView phpto6Video1;
        ImageView phpto6Video2;
        ImageView phpto6Video3;
        ImageView phpto6Video4;
        ImageView phpto6Video5;
        ImageView phpto6Video6;
        ImageView phpto6Img1;
        ImageView phpto6Img2;
        ImageView phpto6Img3;
        ImageView phpto6Img4;
        ImageView phpto6Img5;
        ImageView phpto6Img6;

        /**
         * Shows a picture count; setImgView6 makes it visible only when the entry has more than
         * six pictures.
         */
        TextView imgNum;

        /**
         * Looks up the shared views, six numbered sets of frame, marker and image, and the count
         * view.
         */
        ViewHolder6(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_diary_list_recycler_title);
            mDiaryNumber = itemView.findViewById(R.id.item_diary_list_recycler_diary);
            mContent = itemView.findViewById(R.id.item_diary_list_recycler_content);
            mPraise = itemView.findViewById(R.id.item_diary_list_recycler_praise);
            mPraiseDelete = itemView.findViewById(R.id.item_diary_list_recycler_praise_delete);
            mPraiseImg = itemView.findViewById(R.id.item_diary_list_recycler_praise_img);
            mPraiseNum = itemView.findViewById(R.id.item_diary_list_recycler_praise_num);

            phpto6Click1 = itemView.findViewById(R.id.diary_list_phpto6_click1);
            phpto6Click2 = itemView.findViewById(R.id.diary_list_phpto6_click2);
            phpto6Click3 = itemView.findViewById(R.id.diary_list_phpto6_click3);
            phpto6Click5 = itemView.findViewById(R.id.diary_list_phpto6_click5);
            phpto6Click6 = itemView.findViewById(R.id.diary_list_phpto6_click6);
            phpto6Click4 = itemView.findViewById(R.id.diary_list_phpto6_click4);

            phpto6Video1 = itemView.findViewById(R.id.diary_list_phpto6_video1);
            phpto6Video2 = itemView.findViewById(R.id.diary_list_phpto6_video2);
            phpto6Video3 = itemView.findViewById(R.id.diary_list_phpto6_video3);
            phpto6Video4 = itemView.findViewById(R.id.diary_list_phpto6_video4);
            phpto6Video5 = itemView.findViewById(R.id.diary_list_phpto6_video5);
            phpto6Video6 = itemView.findViewById(R.id.diary_list_phpto6_video6);

            phpto6Img1 = itemView.findViewById(R.id.diary_list_phpto6_img1);
            phpto6Img2 = itemView.findViewById(R.id.diary_list_phpto6_img2);
            phpto6Img3 = itemView.findViewById(R.id.diary_list_phpto6_img3);
            phpto6Img4 = itemView.findViewById(R.id.diary_list_phpto6_img4);
            phpto6Img5 = itemView.findViewById(R.id.diary_list_phpto6_img5);
            phpto6Img6 = itemView.findViewById(R.id.diary_list_phpto6_img6);

            imgNum = itemView.findViewById(R.id.diary_list_phpto6_img_num);

            // 条目点击事件 整体
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        onEventClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });

            //  点赞点击事件
            mPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEventClickListener != null) {
                        // 是否点赞(0否 1是)  1
                        DiariesReportLikeData diariesReportLikeData = new DiariesReportLikeData();
                        diariesReportLikeData.setId(mDatas.get(getLayoutPosition()).getId());
                        diariesReportLikeData.setIs_reply("0");
                        diariesReportLikeData.setFlag("1");
                        diariesReportLikeData.setPos(getLayoutPosition());
                        onEventClickListener.onItemLikeClick(diariesReportLikeData);
                    }
                }
            });

            // 条目点图片 点击事件
            phpto6Click1.setOnClickListener(new View.OnClickListener() {
                // The six picture listeners report indexes 0 to 5. Pictures after the sixth have
                // no tile in this row, so no click here reports them.
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 0);
                }
            });
            phpto6Click2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 1);
                }
            });

            phpto6Img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 2);
                }
            });

            phpto6Click4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 3);
                }
            });

            phpto6Click5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 4);
                }
            });

            phpto6Click6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventClickListener.onItemImgClick(v, getLayoutPosition(), 5);
                }
            });

        }
    }

    /**
     * RecyclerView passes the payloads gathered since the last bind. An empty list means a full
     * redraw, so the call falls through to the two-argument overload. Otherwise each payload is
     * cast to String, so only String payloads may be sent to this adapter. A string other than
     * LIKE matches no case and is ignored. For LIKE, only the like count and like icon are
     * refreshed, and the pictures are not reloaded.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Log.e(TAG, "payloads == " + payloads.size());
            Log.e(TAG, "position == " + position);
            // Each holder class has its own mPraiseNum and mPraiseImg fields and no common
            // superclass declares them, so every class needs its own cast and its own copy of the
            // refresh code.
            if (holder instanceof ViewHolder0) {
                ViewHolder0 vh0 = (ViewHolder0) holder;
                // Several LIKE payloads may arrive together; each repeats the same refresh from
                // the current data, so the result is the same as for one.
                for (Object payload : payloads) {
                    switch ((String) payload) {
                        case LIKE:
                            // agree_num is parsed as a decimal integer. For example, "12" shows
                            // the count view with the text 12, while "0" or "-1" hide it with
                            // GONE. A value that is not a number throws NumberFormatException.
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                vh0.mPraiseNum.setVisibility(View.VISIBLE);
                                vh0.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                vh0.mPraiseNum.setVisibility(View.GONE);
                            }

                            // Only the exact string "1" in is_agree selects the selected drawable;
                            // any other value, including null, shows the plain praise drawable.
                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(vh0.mPraiseImg);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(vh0.mPraiseImg);
                            }

                            break;
                    }
                }
            } else if (holder instanceof ViewHolder1) {
                // The same LIKE refresh applies to single-picture rows; it touches only the like
                // views, so the picture loaded by setImgView1 stays as it is.
                ViewHolder1 vh1 = (ViewHolder1) holder;
                for (Object payload : payloads) {
                    switch ((String) payload) {
                        case LIKE:
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                vh1.mPraiseNum.setVisibility(View.VISIBLE);
                                vh1.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                vh1.mPraiseNum.setVisibility(View.GONE);
                            }

                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(vh1.mPraiseImg);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(vh1.mPraiseImg);
                            }

                            break;
                    }
                }
            } else if (holder instanceof ViewHolder2) {
                // The same refresh for two-picture rows; tile heights and images keep the values
                // set by the last full bind.
                ViewHolder2 vh2 = (ViewHolder2) holder;
                for (Object payload : payloads) {
                    switch ((String) payload) {
                        case LIKE:
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                vh2.mPraiseNum.setVisibility(View.VISIBLE);
                                vh2.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                vh2.mPraiseNum.setVisibility(View.GONE);
                            }

                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(vh2.mPraiseImg);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(vh2.mPraiseImg);
                            }

                            break;
                    }
                }
            } else if (holder instanceof ViewHolder3) {
                // The same refresh for three-picture rows.
                ViewHolder3 vh3 = (ViewHolder3) holder;
                for (Object payload : payloads) {
                    switch ((String) payload) {
                        case LIKE:
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                vh3.mPraiseNum.setVisibility(View.VISIBLE);
                                vh3.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                vh3.mPraiseNum.setVisibility(View.GONE);
                            }

                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(vh3.mPraiseImg);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(vh3.mPraiseImg);
                            }

                            break;
                    }
                }
            } else if (holder instanceof ViewHolder4) {
                // The same refresh for four-picture rows.
                ViewHolder4 vh4 = (ViewHolder4) holder;
                for (Object payload : payloads) {
                    switch ((String) payload) {
                        case LIKE:
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                vh4.mPraiseNum.setVisibility(View.VISIBLE);
                                vh4.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                vh4.mPraiseNum.setVisibility(View.GONE);
                            }

                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(vh4.mPraiseImg);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(vh4.mPraiseImg);
                            }

                            break;
                    }
                }
            } else if (holder instanceof ViewHolder5) {
                // The same refresh for five-picture rows.
                ViewHolder5 vh5 = (ViewHolder5) holder;
                for (Object payload : payloads) {
                    switch ((String) payload) {
                        case LIKE:
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                vh5.mPraiseNum.setVisibility(View.VISIBLE);
                                vh5.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                vh5.mPraiseNum.setVisibility(View.GONE);
                            }

                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(vh5.mPraiseImg);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(vh5.mPraiseImg);
                            }

                            break;
                    }
                }
            } else if (holder instanceof ViewHolder6) {
                // The same refresh for rows with six or more pictures; the imgNum count is not
                // touched here.
                ViewHolder6 vh6 = (ViewHolder6) holder;
                for (Object payload : payloads) {
                    switch ((String) payload) {
                        case LIKE:
                            if (Integer.parseInt(mDatas.get(position).getAgree_num()) > 0) {
                                vh6.mPraiseNum.setVisibility(View.VISIBLE);
                                vh6.mPraiseNum.setText(mDatas.get(position).getAgree_num());
                            } else {
                                vh6.mPraiseNum.setVisibility(View.GONE);
                            }

                            if ("1".equals(mDatas.get(position).getIs_agree())) {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(vh6.mPraiseImg);
                            } else {
                                Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(vh6.mPraiseImg);
                            }

                            break;
                    }
                }
            }

        }
    }

    /**
     * Fills a row that has no pictures, in this order: title, diary number, content, like count,
     * like icon, delete button. The two Integer.parseInt calls are outside the try block, so day
     * and agree_num must both be decimal integer strings or the bind throws. The SuppressLint
     * annotation only silences the lint warning about setText with joined text.
     */
    @SuppressLint("SetTextI18n")
    public void setImgView0(ViewHolder0 holder, final int position) {
        DiaryListListData data = mDatas.get(position);

        // The title depends on day. A positive value builds a two-colour "术后N天" title with the
        // cycle text appended. Zero or a negative value takes the else branch, where getDay_title
        // is shown as plain text.
        String day = data.getDay();
        String cycle = data.getCycle();
        // 术后7天第一次 术后6个月
        if (Integer.parseInt(day) > 0) {
            // Worked example: day "7" and cycle "第一次" give title "术后7天" (4 chars) and allTitle
            // "术后7天第一次" (7 chars). The first span colours chars 2 to 3, the digit 7, with
            // red_ff4965, because the prefix before the day is 2 chars long. The second span
            // colours chars 4 to 7, the cycle text, with _33.
            String title = "术后" + day + "天";
            String allTitle = title + cycle;
            SpannableString ss = new SpannableString(allTitle);

            // The end index 2 + day.length() follows the number of digits, so day "180" colours
            // chars 2 to 5. A null cycle would be appended as the text "null" by string
            // concatenation.
            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color.red_ff4965)), 2, 2 + day.length(), 33);
            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color._33)), title.length(), allTitle.length(), 33);

            holder.mTitle.setText(ss);
        } else {
            // 术前第7天第一次 x个月前 1,2,十
            holder.mTitle.setText(data.getDay_title());
        }

        // 日记几
        String diary_number = data.getDiary_number();
        // The number is set only when it is non-empty. With null or "" the view is not touched, so
        // a recycled row keeps the text of the entry bound before it.
        if (!TextUtils.isEmpty(diary_number)) {
            holder.mDiaryNumber.setText(diary_number);
        }

        //数据
        try {
            // The content is passed to Expression.handlerEmojiText1 with a size of dip2px(10)
            // pixels in this row type, while the picture rows use dip2px(12). Any exception,
            // including one from the log line, is printed and swallowed, and mContent then keeps
            // the text it had before.
            Log.e(TAG, "data.getContent() == " + data.getContent());
            SpannableStringBuilder builder = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(10));
            holder.mContent.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点赞数
        if (Integer.parseInt(data.getAgree_num()) > 0) {
            // Same parsing rule as the LIKE refresh: a count above zero is shown as its string,
            // and zero or less hides the view. The text is the original string, not the parsed
            // number.
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(data.getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }

        // 是否已点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            // The like icon is loaded through Glide from a local drawable: the selected drawable
            // when is_agree is exactly "1", otherwise the plain one.
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseImg);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseImg);
        }

        // 是否显示删除
        if (isOneselfDiary(position)) {
            // The delete button appears only on the current user's own entries, as decided by
            // isOneselfDiary. Its listener is set again on every bind that shows it and captures
            // this bind's position.
            holder.mPraiseDelete.setVisibility(View.VISIBLE);
            holder.mPraiseDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The request carries the entry id read at click time, replystr "0", and the
                    // position from bind time. deleteItem and addData rebind the rows that shift,
                    // which keeps that captured position in step with the list.
                    DiariesDeleteData diariesDeleteData = new DiariesDeleteData();
                    String id = mDatas.get(position).getId();
                    diariesDeleteData.setId(id);
                    diariesDeleteData.setReplystr("0");
                    diariesDeleteData.setPos(position);

                    onEventClickListener.onItemDeleteClick(diariesDeleteData);

                }
            });
        } else {
            // Hidden buttons may still hold a listener from an earlier bind, but a view set to
            // GONE receives no clicks.
            holder.mPraiseDelete.setVisibility(View.GONE);
        }

    }

    /**
     * Runs the same text, like and delete steps as setImgView0, with a content size of dip2px(12),
     * then fills the single picture tile. pic.get(0) exists because this method is reached only
     * for rows of type ITEM_TYPE_ONE.
     */
    @SuppressLint("SetTextI18n")
    public void setImgView1(ViewHolder1 holder, final int position) {
        DiaryListListData data = mDatas.get(position);

        String day = data.getDay();
        String cycle = data.getCycle();
        // 术后7天第一次 术后6个月
        if (Integer.parseInt(day) > 0) {
            String title = "术后" + day + "天";
            String allTitle = title + cycle;
            SpannableString ss = new SpannableString(allTitle);

            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color.red_ff4965)), 2, 2 + day.length(), 33);
            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color._33)), title.length(), allTitle.length(), 33);

            holder.mTitle.setText(ss);
        } else {
            // 术前第7天第一次 x个月前 1,2,十
            holder.mTitle.setText(data.getDay_title());
        }

        // 日记几
        String diary_number = data.getDiary_number();
        if (!TextUtils.isEmpty(diary_number)) {
            holder.mDiaryNumber.setText(diary_number);
        }

        //数据
        try {
            Log.e(TAG, "data.getContent() == " + data.getContent());
            SpannableStringBuilder builder = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            holder.mContent.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点赞数
        if (Integer.parseInt(data.getAgree_num()) > 0) {
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(data.getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }

        // 是否已点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseImg);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseImg);
        }

        // 是否显示删除
        if (isOneselfDiary(position)) {
            holder.mPraiseDelete.setVisibility(View.VISIBLE);
            holder.mPraiseDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same delete request as in setImgView0: id read at click time, replystr "0",
                    // position from bind time.
                    DiariesDeleteData diariesDeleteData = new DiariesDeleteData();
                    String id = mDatas.get(position).getId();
                    diariesDeleteData.setId(id);
                    diariesDeleteData.setReplystr("0");
                    diariesDeleteData.setPos(position);

                    onEventClickListener.onItemDeleteClick(diariesDeleteData);

                }
            });
        } else {
            holder.mPraiseDelete.setVisibility(View.GONE);
        }

        // The picture list is read from the same data object that decided the row type, so it has
        // exactly one element here.
        List<DiaryListListPic> pic = data.getPic();

        Log.e(TAG, "pic.get(0).getImg() === " + pic.get(0).getImg());

        // The img field may hold the marker string "diary_list_video_was_not_approved" instead of
        // an image source. In that case the bundled drawable of the same name is shown and nothing
        // is loaded from img. Both branches use the same transform, placeholder and error
        // drawable.
        if ("diary_list_video_was_not_approved".equals(pic.get(0).getImg())) {
            Glide.with(mContext)
                    .load(R.drawable.diary_list_video_was_not_approved)
                    .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .into(holder.phpto1Img1);
        } else {
            // Otherwise getImg is handed to Glide as the source, transformed by
            // GlideRoundTransform with dip2px(5). home_other_placeholder is shown while loading
            // and also if the load fails.
            Glide.with(mContext)
                    .load(pic.get(0).getImg())
                    .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                    .placeholder(R.drawable.home_other_placeholder)
                    .error(R.drawable.home_other_placeholder)
                    .into(holder.phpto1Img1);
        }

        // The video marker follows is_video: exactly "1" shows it, and anything else hides it, so
        // a recycled row never keeps the previous entry's marker.
        if ("1".equals(pic.get(0).getIs_video())) {
            holder.phpto1Video1.setVisibility(View.VISIBLE);
        } else {
            holder.phpto1Video1.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a two-picture row: the shared text, like and delete steps, then two images and two
     * video markers, and finally equal heights for both frames based on the screen width.
     */
    @SuppressLint("SetTextI18n")
    public void setImgView2(ViewHolder2 holder, final int position) {
        DiaryListListData data = mDatas.get(position);

        String day = data.getDay();
        String cycle = data.getCycle();
        // 术后7天第一次 术后6个月
        if (Integer.parseInt(day) > 0) {
            String title = "术后" + day + "天";
            String allTitle = title + cycle;
            SpannableString ss = new SpannableString(allTitle);

            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color.red_ff4965)), 2, 2 + day.length(), 33);
            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color._33)), title.length(), allTitle.length(), 33);

            holder.mTitle.setText(ss);
        } else {
            // 术前第7天第一次 x个月前 1,2,十
            holder.mTitle.setText(data.getDay_title());
        }

        // 日记几
        String diary_number = data.getDiary_number();
        if (!TextUtils.isEmpty(diary_number)) {
            holder.mDiaryNumber.setText(diary_number);
        }

        //数据
        try {
            Log.e(TAG, "data.getContent() == " + data.getContent());
            SpannableStringBuilder builder = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            holder.mContent.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点赞数
        if (Integer.parseInt(data.getAgree_num()) > 0) {
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(data.getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }

        // 是否已点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseImg);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseImg);
        }

        // 是否显示删除
        if (isOneselfDiary(position)) {
            holder.mPraiseDelete.setVisibility(View.VISIBLE);
            holder.mPraiseDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same delete request as in the other bind methods.
                    DiariesDeleteData diariesDeleteData = new DiariesDeleteData();
                    String id = mDatas.get(position).getId();
                    diariesDeleteData.setId(id);
                    diariesDeleteData.setReplystr("0");
                    diariesDeleteData.setPos(position);

                    onEventClickListener.onItemDeleteClick(diariesDeleteData);

                }
            });
        } else {
            holder.mPraiseDelete.setVisibility(View.GONE);
        }

        // Indexes 0 and 1 are both present because this method runs only for entries with exactly
        // two pictures. Unlike setImgView1, the marker string is not checked here; img always goes
        // to Glide as is.
        List<DiaryListListPic> pic = data.getPic();
        Glide.with(mContext)
                .load(pic.get(0).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto2Img1);

        Glide.with(mContext)
                .load(pic.get(1).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto2Img2);


        // Each marker is set explicitly to VISIBLE or GONE, so a reused row never keeps the marker
        // state of another entry.
        if ("1".equals(pic.get(0).getIs_video())) {
            holder.phpto2Video1.setVisibility(View.VISIBLE);
        } else {
            holder.phpto2Video1.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(1).getIs_video())) {
            holder.phpto2Video2.setVisibility(View.VISIBLE);
        } else {
            holder.phpto2Video2.setVisibility(View.GONE);
        }

        float imgWight;
        // The tile height is half of the width left after subtracting dip2px(94). With
        // windowsWight 1080 and dip2px(94) returning 282, (1080 - 282) / 2f gives 399.0, so both
        // frames become 399 px tall. Only the height is changed here.
        imgWight = (windowsWight - Utils.dip2px(94)) / 2f;

        // getLayoutParams returns the frame's current params; they are changed in place and passed
        // back with setLayoutParams so that the frame is laid out again with the new height.
        ViewGroup.LayoutParams layoutParams = holder.phpto2Click1.getLayoutParams();
        layoutParams.height = (int) imgWight;
        holder.phpto2Click1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.phpto2Click2.getLayoutParams();
        layoutParams1.height = (int) imgWight;
        holder.phpto2Click2.setLayoutParams(layoutParams1);

    }

    /**
     * Fills a three-picture row: the shared steps, three images and markers, then one larger and
     * two smaller frame heights, all derived from one unit of width.
     */
    @SuppressLint("SetTextI18n")
    public void setImgView3(ViewHolder3 holder, final int position) {
        DiaryListListData data = mDatas.get(position);

        String day = data.getDay();
        String cycle = data.getCycle();
        // 术后7天第一次 术后6个月
        if (Integer.parseInt(day) > 0) {
            String title = "术后" + day + "天";
            String allTitle = title + cycle;
            SpannableString ss = new SpannableString(allTitle);

            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color.red_ff4965)), 2, 2 + day.length(), 33);
            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color._33)), title.length(), allTitle.length(), 33);

            holder.mTitle.setText(ss);
        } else {
            // 术前第7天第一次 x个月前 1,2,十
            holder.mTitle.setText(data.getDay_title());
        }

        // 日记几
        String diary_number = data.getDiary_number();
        if (!TextUtils.isEmpty(diary_number)) {
            holder.mDiaryNumber.setText(diary_number);
        }

        //数据
        try {
            Log.e(TAG, "data.getContent() == " + data.getContent());
            SpannableStringBuilder builder = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            holder.mContent.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点赞数
        if (Integer.parseInt(data.getAgree_num()) > 0) {
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(data.getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }

        // 是否已点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseImg);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseImg);
        }

        // 是否显示删除
        if (isOneselfDiary(position)) {
            holder.mPraiseDelete.setVisibility(View.VISIBLE);
            holder.mPraiseDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same delete request as in the other bind methods.
                    DiariesDeleteData diariesDeleteData = new DiariesDeleteData();
                    String id = mDatas.get(position).getId();
                    diariesDeleteData.setId(id);
                    diariesDeleteData.setReplystr("0");
                    diariesDeleteData.setPos(position);

                    onEventClickListener.onItemDeleteClick(diariesDeleteData);

                }
            });
        } else {
            holder.mPraiseDelete.setVisibility(View.GONE);
        }

        // Indexes 0 to 2 exist because this method runs only for entries with exactly three
        // pictures. Each load uses the same transform, placeholder and error drawable.
        List<DiaryListListPic> pic = data.getPic();
        Glide.with(mContext)
                .load(pic.get(0).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto3Img1);

        Glide.with(mContext)
                .load(pic.get(1).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto3Img2);

        Glide.with(mContext)
                .load(pic.get(2).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto3Img3);


        // The three markers each follow their own picture's is_video, tested against the exact
        // string "1".
        if ("1".equals(pic.get(0).getIs_video())) {
            holder.phpto3Video1.setVisibility(View.VISIBLE);
        } else {
            holder.phpto3Video1.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(1).getIs_video())) {
            holder.phpto3Video2.setVisibility(View.VISIBLE);
        } else {
            holder.phpto3Video2.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(2).getIs_video())) {
            holder.phpto3Video3.setVisibility(View.VISIBLE);
        } else {
            holder.phpto3Video3.setVisibility(View.GONE);
        }

        float imgWight;
        // The unit is the available width divided by 281. With windowsWight 1080 and dip2px(94) =
        // 282 the unit is 798 / 281 ≈ 2.8399. Since 189 + 92 = 281, the heights of frame 1 and of
        // one small frame together add up to the available width.
        imgWight = (windowsWight - Utils.dip2px(94)) / 281f;

        ViewGroup.LayoutParams layoutParams = holder.phpto3Click1.getLayoutParams();
        // Frame 1 gets 189 units: 2.8399 × 189 ≈ 536.7, truncated to 536 px by the int cast.
        layoutParams.height = (int) (imgWight * 189);
        holder.phpto3Click1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.phpto3Click2.getLayoutParams();
        // Frames 2 and 3 each get 92 units: 2.8399 × 92 ≈ 261.3, truncated to 261 px.
        layoutParams1.height = (int) (imgWight * 92);
        holder.phpto3Click2.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = holder.phpto3Click3.getLayoutParams();
        layoutParams2.height = (int) (imgWight * 92);
        holder.phpto3Click3.setLayoutParams(layoutParams2);

    }

    /**
     * Fills a four-picture row: the shared steps, four images and markers, and one common height
     * for all four frames.
     */
    @SuppressLint("SetTextI18n")
    public void setImgView4(ViewHolder4 holder, final int position) {
        DiaryListListData data = mDatas.get(position);

        String day = data.getDay();
        String cycle = data.getCycle();
        // 术后7天第一次 术后6个月
        if (Integer.parseInt(day) > 0) {
            String title = "术后" + day + "天";
            String allTitle = title + cycle;
            SpannableString ss = new SpannableString(allTitle);

            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color.red_ff4965)), 2, 2 + day.length(), 33);
            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color._33)), title.length(), allTitle.length(), 33);

            holder.mTitle.setText(ss);
        } else {
            // 术前第7天第一次 x个月前 1,2,十
            holder.mTitle.setText(data.getDay_title());
        }

        // 日记几
        String diary_number = data.getDiary_number();
        if (!TextUtils.isEmpty(diary_number)) {
            holder.mDiaryNumber.setText(diary_number);
        }

        //数据
        try {
            Log.e(TAG, "data.getContent() == " + data.getContent());
            SpannableStringBuilder builder = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            holder.mContent.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点赞数
        if (Integer.parseInt(data.getAgree_num()) > 0) {
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(data.getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }

        // 是否已点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseImg);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseImg);
        }

        // 是否显示删除
        if (isOneselfDiary(position)) {
            holder.mPraiseDelete.setVisibility(View.VISIBLE);
            holder.mPraiseDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same delete request as in the other bind methods.
                    DiariesDeleteData diariesDeleteData = new DiariesDeleteData();
                    String id = mDatas.get(position).getId();
                    diariesDeleteData.setId(id);
                    diariesDeleteData.setReplystr("0");
                    diariesDeleteData.setPos(position);

                    onEventClickListener.onItemDeleteClick(diariesDeleteData);

                }
            });
        } else {
            holder.mPraiseDelete.setVisibility(View.GONE);
        }

        // Indexes 0 to 3 exist because this method runs only for entries with exactly four
        // pictures.
        List<DiaryListListPic> pic = data.getPic();
        Glide.with(mContext)
                .load(pic.get(0).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto4Img1);

        Glide.with(mContext)
                .load(pic.get(1).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto4Img2);

        Glide.with(mContext)
                .load(pic.get(2).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto4Img3);

        Glide.with(mContext)
                .load(pic.get(3).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto4Img4);

        // Four markers, each shown only when its picture's is_video equals "1".
        if ("1".equals(pic.get(0).getIs_video())) {
            holder.phpto4Video1.setVisibility(View.VISIBLE);
        } else {
            holder.phpto4Video1.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(1).getIs_video())) {
            holder.phpto4Video2.setVisibility(View.VISIBLE);
        } else {
            holder.phpto4Video2.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(2).getIs_video())) {
            holder.phpto4Video3.setVisibility(View.VISIBLE);
        } else {
            holder.phpto4Video3.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(3).getIs_video())) {
            holder.phpto4Video4.setVisibility(View.VISIBLE);
        } else {
            holder.phpto4Video4.setVisibility(View.GONE);
        }


        float imgWight;
        // The same half-width as setImgView2: with windowsWight 1080 and dip2px(94) = 282 it is
        // 399.0.
        imgWight = (windowsWight - Utils.dip2px(94)) / 2f;
        // Truncated to int once and then reused for all four frames, so they always get exactly
        // the same height, 399 px in the example.
        int imgInt = (int) imgWight;

        // Frames 1 to 4 receive the same height, one after another.
        ViewGroup.LayoutParams layoutParams = holder.phpto4Click1.getLayoutParams();
        layoutParams.height = imgInt;
        holder.phpto4Click1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.phpto4Click2.getLayoutParams();
        layoutParams1.height = imgInt;
        holder.phpto4Click2.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = holder.phpto4Click3.getLayoutParams();
        layoutParams2.height = imgInt;
        holder.phpto4Click3.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = holder.phpto4Click4.getLayoutParams();
        layoutParams3.height = imgInt;
        holder.phpto4Click4.setLayoutParams(layoutParams3);

    }

    /**
     * Fills a five-picture row: the shared steps, five images and markers, then two frames with
     * one height and three frames with another.
     */
    @SuppressLint("SetTextI18n")
    public void setImgView5(ViewHolder5 holder, final int position) {
        DiaryListListData data = mDatas.get(position);

        String day = data.getDay();
        String cycle = data.getCycle();
        // 术后7天第一次 术后6个月
        if (Integer.parseInt(day) > 0) {
            String title = "术后" + day + "天";
            String allTitle = title + cycle;
            SpannableString ss = new SpannableString(allTitle);

            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color.red_ff4965)), 2, 2 + day.length(), 33);
            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color._33)), title.length(), allTitle.length(), 33);

            holder.mTitle.setText(ss);
        } else {
            // 术前第7天第一次 x个月前 1,2,十
            holder.mTitle.setText(data.getDay_title());
        }

        // 日记几
        String diary_number = data.getDiary_number();
        if (!TextUtils.isEmpty(diary_number)) {
            holder.mDiaryNumber.setText(diary_number);
        }

        //数据
        try {
            Log.e(TAG, "data.getContent() == " + data.getContent());
            SpannableStringBuilder builder = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            holder.mContent.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点赞数
        if (Integer.parseInt(data.getAgree_num()) > 0) {
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(data.getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }

        // 是否已点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseImg);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseImg);
        }

        // 是否显示删除
        if (isOneselfDiary(position)) {
            holder.mPraiseDelete.setVisibility(View.VISIBLE);
            holder.mPraiseDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same delete request as in the other bind methods.
                    DiariesDeleteData diariesDeleteData = new DiariesDeleteData();
                    String id = mDatas.get(position).getId();
                    diariesDeleteData.setId(id);
                    diariesDeleteData.setReplystr("0");
                    diariesDeleteData.setPos(position);
                    onEventClickListener.onItemDeleteClick(diariesDeleteData);
                }
            });
        } else {
            holder.mPraiseDelete.setVisibility(View.GONE);
        }

        // Indexes 0 to 4 exist because this method runs only for entries with exactly five
        // pictures.
        List<DiaryListListPic> pic = data.getPic();
        Glide.with(mContext)
                .load(pic.get(0).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto5Img1);

        Glide.with(mContext)
                .load(pic.get(1).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto5Img2);

        Glide.with(mContext)
                .load(pic.get(2).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto5Img3);

        Glide.with(mContext)
                .load(pic.get(3).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto5Img4);

        Glide.with(mContext)
                .load(pic.get(4).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto5Img5);


        // Five markers, each set explicitly from its picture's is_video.
        if ("1".equals(pic.get(0).getIs_video())) {
            holder.phpto5Video1.setVisibility(View.VISIBLE);
        } else {
            holder.phpto5Video1.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(1).getIs_video())) {
            holder.phpto5Video2.setVisibility(View.VISIBLE);
        } else {
            holder.phpto5Video2.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(2).getIs_video())) {
            holder.phpto5Video3.setVisibility(View.VISIBLE);
        } else {
            holder.phpto5Video3.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(3).getIs_video())) {
            holder.phpto5Video4.setVisibility(View.VISIBLE);
        } else {
            holder.phpto5Video4.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(4).getIs_video())) {
            holder.phpto5Video5.setVisibility(View.VISIBLE);
        } else {
            holder.phpto5Video5.setVisibility(View.GONE);
        }

        float topImgWight;
        float bottomImgWight;
        // The top pair shares the width left after dip2px(94); with windowsWight 1080 and
        // dip2px(94) = 282 that is 798, so topImgWight is 399.0.
        float remainingWight = windowsWight - Utils.dip2px(94);
        topImgWight = remainingWight / 2f;
        // The bottom three share the width left after dip2px(104). If dip2px(104) returns 312,
        // that is 768, and bottomImgWight is 768 / 3 = 256.0.
        float remainingWight1 = windowsWight - Utils.dip2px(104);
        bottomImgWight = remainingWight1 / 3f;

        Log.e(TAG, "remainingWight == " + remainingWight);
        Log.e(TAG, "topImgWight == " + topImgWight);
        Log.e(TAG, "remainingWight1 == " + remainingWight1);
        Log.e(TAG, "bottomImgWight == " + bottomImgWight);

        // Frames 1 and 2 take the top height, 399 px in the example.
        ViewGroup.LayoutParams layoutParams = holder.phpto5Click1.getLayoutParams();
        layoutParams.height = (int) topImgWight;
        holder.phpto5Click1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.phpto5Click2.getLayoutParams();
        layoutParams1.height = (int) topImgWight;
        holder.phpto5Click2.setLayoutParams(layoutParams1);


        // Frames 3 to 5 take the bottom height; the int cast truncates, so 255.67 would become
        // 255.
        ViewGroup.LayoutParams layoutParams2 = holder.phpto5Click3.getLayoutParams();
        layoutParams2.height = (int) bottomImgWight;
        holder.phpto5Click3.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = holder.phpto5Click4.getLayoutParams();
        layoutParams3.height = (int) bottomImgWight;
        holder.phpto5Click4.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = holder.phpto5Click5.getLayoutParams();
        layoutParams4.height = (int) bottomImgWight;
        holder.phpto5Click5.setLayoutParams(layoutParams4);

    }

    /**
     * Fills a row with six or more pictures. It shows the first six, shows the total count when
     * there are more, and sets three different frame heights, all derived from the same unit of
     * width used in setImgView3.
     */
    @SuppressLint("SetTextI18n")
    public void setImgView6(ViewHolder6 holder, final int position) {
        DiaryListListData data = mDatas.get(position);

        String day = data.getDay();
        String cycle = data.getCycle();
        // 术后7天第一次 术后6个月
        if (Integer.parseInt(day) > 0) {
            String title = "术后" + day + "天";
            String allTitle = title + cycle;
            SpannableString ss = new SpannableString(allTitle);

            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color.red_ff4965)), 2, 2 + day.length(), 33);
            ss.setSpan(new ForegroundColorSpan(Utils.getLocalColor(mContext, R.color._33)), title.length(), allTitle.length(), 33);

            holder.mTitle.setText(ss);
        } else {
            // 术前第7天第一次 x个月前 1,2,十
            holder.mTitle.setText(data.getDay_title());
        }

        // 日记几
        String diary_number = data.getDiary_number();
        if (!TextUtils.isEmpty(diary_number)) {
            holder.mDiaryNumber.setText(diary_number);
        }

        //数据
        try {
            Log.e(TAG, "data.getContent() == " + data.getContent());
            SpannableStringBuilder builder = Expression.handlerEmojiText1(data.getContent(), mContext, Utils.dip2px(12));
            holder.mContent.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点赞数
        if (Integer.parseInt(data.getAgree_num()) > 0) {
            holder.mPraiseNum.setVisibility(View.VISIBLE);
            holder.mPraiseNum.setText(data.getAgree_num());
        } else {
            holder.mPraiseNum.setVisibility(View.GONE);
        }

        // 是否已点赞
        if ("1".equals(mDatas.get(position).getIs_agree())) {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_selected).into(holder.mPraiseImg);
        } else {
            Glide.with(mContext).load(R.drawable.diary_list_recycler_praise).into(holder.mPraiseImg);
        }

        // 是否显示删除
        if (isOneselfDiary(position)) {
            holder.mPraiseDelete.setVisibility(View.VISIBLE);
            holder.mPraiseDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same delete request as in the other bind methods.
                    DiariesDeleteData diariesDeleteData = new DiariesDeleteData();
                    String id = mDatas.get(position).getId();
                    diariesDeleteData.setId(id);
                    diariesDeleteData.setReplystr("0");
                    diariesDeleteData.setPos(position);
                    onEventClickListener.onItemDeleteClick(diariesDeleteData);

                }
            });
        } else {
            holder.mPraiseDelete.setVisibility(View.GONE);
        }

        // The list can hold more than six pictures here, because every size from six upward maps
        // to this row type.
        List<DiaryListListPic> pic = data.getPic();

        // The count view appears only when there are more than six pictures, and its text comes
        // from getHave_pic rather than from pic.size(); with exactly six pictures it is hidden.
        if (pic.size() > 6) {
            holder.imgNum.setText(data.getHave_pic());
            holder.imgNum.setVisibility(View.VISIBLE);
        } else {
            holder.imgNum.setVisibility(View.GONE);
        }

        // Only indexes 0 to 5 are loaded; any later pictures in the list are not shown in this
        // row.
        Glide.with(mContext)
                .load(pic.get(0).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto6Img1);

        Glide.with(mContext)
                .load(pic.get(1).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto6Img2);

        Glide.with(mContext)
                .load(pic.get(2).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto6Img3);

        Glide.with(mContext)
                .load(pic.get(3).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto6Img4);

        Glide.with(mContext)
                .load(pic.get(4).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto6Img5);

        Glide.with(mContext)
                .load(pic.get(5).getImg())
                .transform(new GlideRoundTransform(mContext, Utils.dip2px(5)))
                .placeholder(R.drawable.home_other_placeholder)
                .error(R.drawable.home_other_placeholder)
                .into(holder.phpto6Img6);


        // The six markers follow is_video for the first six pictures only.
        if ("1".equals(pic.get(0).getIs_video())) {
            holder.phpto6Video1.setVisibility(View.VISIBLE);
        } else {
            holder.phpto6Video1.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(1).getIs_video())) {
            holder.phpto6Video2.setVisibility(View.VISIBLE);
        } else {
            holder.phpto6Video2.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(2).getIs_video())) {
            holder.phpto6Video3.setVisibility(View.VISIBLE);
        } else {
            holder.phpto6Video3.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(3).getIs_video())) {
            holder.phpto6Video4.setVisibility(View.VISIBLE);
        } else {
            holder.phpto6Video4.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(4).getIs_video())) {
            holder.phpto6Video5.setVisibility(View.VISIBLE);
        } else {
            holder.phpto6Video5.setVisibility(View.GONE);
        }

        if ("1".equals(pic.get(5).getIs_video())) {
            holder.phpto6Video6.setVisibility(View.VISIBLE);
        } else {
            holder.phpto6Video6.setVisibility(View.GONE);
        }

        float leftAndTopImgWight;
        float topRightImgWight;
        float rightAndBottomImgWight;
        // The large tile is 189 units of (windowsWight - dip2px(94)) / 281, as in setImgView3:
        // with 1080 and 282 that is about 536.7.
        leftAndTopImgWight = (windowsWight - Utils.dip2px(94)) / 281f * 189;
        // The two top-right tiles split the large height minus dip2px(5). If dip2px(5) returns 15,
        // (536.7 - 15) / 2 ≈ 260.9, which becomes 260 px.
        topRightImgWight = (leftAndTopImgWight - Utils.dip2px(5)) / 2f;
        // The bottom tiles are 92 units: about 261.3, which becomes 261 px.
        rightAndBottomImgWight = (windowsWight - Utils.dip2px(94)) / 281f * 92;

        Log.e(TAG, "windowsWight == " + windowsWight);
        Log.e(TAG, " Utils.dip2px(94) == " + Utils.dip2px(94));

        Log.e(TAG, " leftAndTopImgWight == " + leftAndTopImgWight);
        Log.e(TAG, " topRightImgWight == " + topRightImgWight);
        Log.e(TAG, " rightAndBottomImgWight == " + rightAndBottomImgWight);

        // Frame 1 gets the large height, 536 px in the example.
        ViewGroup.LayoutParams layoutParams = holder.phpto6Click1.getLayoutParams();
        layoutParams.height = (int) leftAndTopImgWight;
        holder.phpto6Click1.setLayoutParams(layoutParams);

        // Frames 2 and 3 get the split height, 260 px in the example.
        ViewGroup.LayoutParams layoutParams1 = holder.phpto6Click2.getLayoutParams();
        layoutParams1.height = (int) topRightImgWight;
        holder.phpto6Click2.setLayoutParams(layoutParams1);


        ViewGroup.LayoutParams layoutParams2 = holder.phpto6Click3.getLayoutParams();
        layoutParams2.height = (int) topRightImgWight;
        holder.phpto6Click3.setLayoutParams(layoutParams2);

        // Frames 4 to 6 get the 92-unit height, 261 px in the example.
        ViewGroup.LayoutParams layoutParams3 = holder.phpto6Click4.getLayoutParams();
        layoutParams3.height = (int) rightAndBottomImgWight;
        holder.phpto6Click4.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = holder.phpto6Click5.getLayoutParams();
        layoutParams4.height = (int) rightAndBottomImgWight;
        holder.phpto6Click5.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = holder.phpto6Click6.getLayoutParams();
        layoutParams5.height = (int) rightAndBottomImgWight;
        holder.phpto6Click6.setLayoutParams(layoutParams5);


    }

    /**
     * 删除条目
     *
     * @param pos
     */
    public void deleteItem(int pos) {
        // pos must be a valid index, or remove throws IndexOutOfBoundsException. After
        // notifyItemRemoved, notifyItemRangeChanged from pos rebinds every later row, so the
        // positions that delete listeners captured at bind time match the shorter list. For
        // example, deleting pos 2 from 10 entries moves the old entry 3 to position 2 and rebinds
        // it there.
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getItemCount());
    }

    /**
     * 是否显示删除
     */
    private boolean isOneselfDiary(int pos) {
        // True when the string from Utils.getUid() equals the entry's user_id; equals is called on
        // the uid, so the ids are compared by content.
        return Utils.getUid().equals(mDatas.get(pos).getUser_id());
    }

    /**
     * Returns the live list, not a copy. Changes made through it are seen by this adapter only
     * after a notify call.
     */
    public List<DiaryListListData> getmDatas() {
        return mDatas;
    }

    /**
     * Appends at the end and redraws everything with notifyDataSetChanged, which also rebinds rows
     * already on screen. datas must be non-null. An empty list leaves the data as it is but still
     * triggers the full refresh.
     */
    public void addDatas(List<DiaryListListData> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Inserts at the top. notifyItemInserted(0) adds the new row, and notifyItemRangeChanged(1,
     * count - 1) rebinds every older row, each of which moved down by one, so their positions from
     * bind time are updated. With 5 entries before, the list becomes 6 and rows 1 to 5 are
     * rebound.
     */
    public void addData(DiaryListListData datas) {
        mDatas.add(0, datas);
        notifyItemInserted(0);
        notifyItemRangeChanged(1, getItemCount() - 1);
    }

    /**
     * Replaces the whole content: the adapter's own list object is cleared and then refilled from
     * datas, so the reference returned by getmDatas stays the same. notifyDataSetChanged then
     * rebinds every visible row.
     */
    public void removeDatas(List<DiaryListListData> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Replaces the single listener. Holders read the field when clicked, so a listener set after
     * rows already exist still receives their clicks; passing null turns off item and like
     * callbacks.
     */
    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.onEventClickListener = onEventClickListener;
    }


}
