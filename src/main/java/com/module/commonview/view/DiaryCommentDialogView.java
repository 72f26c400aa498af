/*
 * Keeps the state of one submit in fields and moves it forward through the main-thread Handler.
 * submit checks the text and resets the upload state. uploadNext sends the picture at
 * mUploadIndex, and each success message (what 11) stores its key and size and calls uploadNext
 * again. Once the index passes the last picture, sendComment posts the form. isSubmitting and the
 * disabled send button block a second submit until a success or an upload failure calls submitEnd.
 * mResults is shared by the picture grid, the chooser and the upload loop, so any change to it
 * must be followed by gridviewInit.
 */
package com.module.commonview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.module.base.api.BaseCallBackListener;
import com.module.commonview.PageJumpManager;
import com.module.commonview.module.api.SumbitHttpApi;
import com.module.commonview.module.bean.SumbitPhotoData;
import com.module.community.controller.activity.SwitchPhotoPublicIfActivity;
import com.module.other.netWork.netWork.QiNuConfig;
import com.module.other.netWork.netWork.ServerData;
import com.quicklyack.emoji.Expressions;
import com.quicklyack.photo.FileUtils;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;
import com.nordarel.util.MyUploadImage;

import org.json.JSONException;
import org.kymjs.aframe.ui.ViewInject;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The comment and reply box at the bottom of diaries, posts and videos: text with emoji, up to
 * nine pictures and a public/private choice. Submitting uploads the pictures, sends the comment
 * (forum/replypost) and hands the new comment's id, the picture paths and the text to the
 * listener. The page that shows it passes back the results of the two screens it opens: the
 * picture chooser (request 732, "selector_results") to setmResults and gridviewInit, the
 * public/private choice (request 4) to setIsPublic.
 */
public class DiaryCommentDialogView extends Dialog {

    /**
     * Public so the host Activity's onActivityResult can match them.
     */
    public static final int REQUEST_PICTURES = 732;
    public static final int REQUEST_PUBLIC = 4;
    /**
     * A single limit used by the chooser, by PicAdapter's add cell and by the counter text.
     */
    private static final int MAX_PICTURES = 9;

    /**
     * These fields are filled by ButterKnife.bind(this) from the dialog's content view, so each id
     * must exist in dialog_diary_comment_view or binding fails.
     */
    @BindView(R.id.bbs_web_sumbit1_iv)
    ImageView sumbitIv1;
    @BindView(R.id.bbs_web_sumbit1_rly)
    RelativeLayout sumbitRly1;
    @BindView(R.id.bbs_web_sumbit1_bt)
    Button sumbitBt1;
    @BindView(R.id.bbs_web_input_content1_et)
    EditText inputContentEt;
    @BindView(R.id.bbs_web_input_content1_ly2)
    LinearLayout iputly2;
    @BindView(R.id.up_photo_iv)
    ImageView upPhotoIv;
    @BindView(R.id.write_que_bbs_add_photo_rly_container)
    LinearLayout sCPhotoRlyContainer;
    @BindView(R.id.write_que_bbs_add_photo_rly)
    RelativeLayout sCPhotoRly;
    @BindView(R.id.setting_item_iv1)
    ImageView settingItemIv1;
    @BindView(R.id.set_photo_public_tv1)
    TextView setPhotoPublicTv1;
    @BindView(R.id.huifu_new_iv2)
    ImageView newIv2;
    @BindView(R.id.suibian_biaoqing_input_rly1)
    RelativeLayout biaoqingBt1;
    @BindView(R.id.bbs_input_photo_ly)
    LinearLayout photoLy;
    @BindView(R.id.set_photo_public_tv)
    TextView ifPhotoTv;
    @BindView(R.id.setting_item_iv)
    ImageView settingItemIv;
    @BindView(R.id.set_switch_photo_rly)
    RelativeLayout photoIfPublic;
    @BindView(R.id.biaoqingshuru_up_line1)
    View biaoqingshuruUpLine1;
    @BindView(R.id.colse_biaoqingjian_bt1)
    ImageButton closeImBt;
    @BindView(R.id.chacha_lr1)
    RelativeLayout chachaLr1;
    @BindView(R.id.viewpager11)
    ViewPager viewPager1;
    @BindView(R.id.page0_select1)
    ImageView page01;
    @BindView(R.id.page1_select1)
    ImageView page11;
    @BindView(R.id.page_select1)
    LinearLayout pageSelect1;
    @BindView(R.id.biaoqing_shuru_content_ly11)
    LinearLayout biaoqingContentLy;
    @BindView(R.id.set_switch_photo_rly1)
    RelativeLayout content1;
    @BindView(R.id.set_switch_photo_rly2)
    RelativeLayout content2;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.tv_photo)
    TextView tv_photo;

    private final Activity mActivity;
    private final SumbitPhotoData mSumbitPhotoData;
    /**
     * Not final: setmResults and a successful submit replace the list, while PicAdapter's delete
     * edits it in place.
     */
    private ArrayList<String> mResults = new ArrayList<>();
    /** "0" public, "1" private */
    private String mVisibility = "0";
    private PicAdapter mPicAdapter;
    private OnSubmitClickListener onSubmitClickListener;

    /** Upload state of one submit: the pictures' upload records in order, and the next to send. */
    private final List<JSONObject> mUploaded = new ArrayList<>();
    /**
     * Index in mResults of the picture being uploaded; it moves forward only on a success message.
     */
    private int mUploadIndex;
    /**
     * Width and height read from the current picture's file and handed to the uploader.
     */
    private int[] mImageWidthHeight;
    /**
     * The trimmed text taken at submit, so edits made during the uploads do not change what is
     * sent.
     */
    private String mContent;
    /**
     * Set for the whole upload-and-send run and cleared only by submitEnd.
     */
    private boolean isSubmitting;

    /**
     * Bound to the main looper, so upload results, wherever they are posted from, update views and
     * state on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11: // 上传成功: obj the key, arg1/arg2 width and height
                    // Each record holds width, height and the img key. The list's toString later
                    // forms a JSON array string for the image field, such as [{...}, {...}] for
                    // two pictures.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("width", msg.arg1);
                        object.put("height", msg.arg2);
                        object.put("img", msg.obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mUploaded.add(object);
                    // Advancing the index before calling uploadNext starts the next picture, or
                    // the send once the last one is done.
                    mUploadIndex++;
                    uploadNext();
                    break;
                case 12: // 上传失败
                    // On failure the lock is released so the user can submit again; the records
                    // gathered so far are cleared by that next submit.
                    submitEnd();
                    ViewInject.toast("图片上传失败，请重试");
                    break;
            }
        }
    };

    public DiaryCommentDialogView(Activity activity, SumbitPhotoData sumbitPhotoData) {
        super(activity, R.style.MyDialog1);
        this.mActivity = activity;
        this.mSumbitPhotoData = sumbitPhotoData;
        setContentView(R.layout.dialog_diary_comment_view);
        // Binding must come after setContentView, because it looks the views up in the dialog's
        // content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // initView uses the bound fields, so it runs last.
        initView();
    }

    private void initView() {
        // With a nickname the hint names the person being answered; otherwise the layout's own
        // hint stays.
        if (!TextUtils.isEmpty(mSumbitPhotoData.getNickname())) {
            inputContentEt.setHint("回复 " + mSumbitPhotoData.getNickname() + "：");
        }
        mPicAdapter = new PicAdapter();
        rv_pic.setLayoutManager(new ScrollGridLayoutManager(mActivity, 4));
        rv_pic.setAdapter(mPicAdapter);
        initEmoji();

        sumbitBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters quick repeat taps, while isSubmitting in submit guards
                // the longer upload window.
                if (!Utils.isFastDoubleClick()) {
                    submit();
                }
            }
        });
        upPhotoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biaoqingContentLy.setVisibility(View.GONE);
                // With no pictures yet the chooser opens at once; otherwise the button toggles the
                // grid of chosen pictures and hides the keyboard to make room for it.
                if (mResults.isEmpty()) {
                    choosePictures();
                } else {
                    hideKeyboard();
                    sCPhotoRlyContainer.setVisibility(sCPhotoRlyContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        biaoqingBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture grid and the emoji panel share the space under the input, so opening
                // one closes the other.
                sCPhotoRlyContainer.setVisibility(View.GONE);
                // Toggles between the emoji panel and the keyboard: closing the panel brings the
                // keyboard back.
                if (biaoqingContentLy.getVisibility() == View.VISIBLE) {
                    biaoqingContentLy.setVisibility(View.GONE);
                    showKeyboard();
                } else {
                    hideKeyboard();
                    biaoqingContentLy.setVisibility(View.VISIBLE);
                }
            }
        });
        closeImBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biaoqingContentLy.setVisibility(View.GONE);
                showKeyboard();
            }
        });
        chachaLr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCPhotoRlyContainer.setVisibility(View.GONE);
            }
        });
        // A tap on the field means typing, so both panels close.
        inputContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biaoqingContentLy.setVisibility(View.GONE);
                sCPhotoRlyContainer.setVisibility(View.GONE);
            }
        });
        View.OnClickListener publicClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice screen answers the page with request 4 and "type" ("1" private).
                Intent intent = new Intent();
                // The current choice is sent along so the choice screen opens on it.
                intent.putExtra("type", mVisibility);
                intent.setClass(mActivity, SwitchPhotoPublicIfActivity.class);
                // Started from the Activity, not the dialog, so the result goes to the page, which
                // must pass it to setIsPublic.
                mActivity.startActivityForResult(intent, REQUEST_PUBLIC);
            }
        };
        photoIfPublic.setOnClickListener(publicClick);
        content1.setOnClickListener(publicClick);
        // Every new box starts public, whatever the layout shows.
        setIsPublic("公开", "0");
    }

    /**
     * Shows the box at the bottom of the screen with the keyboard up.
     */
    public void showDialog() {
        if (mActivity.isFinishing()) {
            return;
        }
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // ADJUST_RESIZE shrinks the window above the keyboard so the input stays in view;
        // STATE_VISIBLE asks for the keyboard when the window shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        show();
        // showKeyboard runs after show() so the field is in a window when input is requested.
        showKeyboard();
    }

    public void showKeyboard() {
        inputContentEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputContentEt, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard however it was opened.
            imm.hideSoftInputFromWindow(inputContentEt.getWindowToken(), 0);
        }
    }

    /**
     * @param gone true: replies without pictures, the picture button and grid are hidden
     */
    public void setPicturesChooseGone(boolean gone) {
        upPhotoIv.setVisibility(gone ? View.GONE : View.VISIBLE);
        if (gone) {
            // Hiding only the button would leave an open grid on screen, so the grid closes too.
            // Passing false later does not reopen it.
            sCPhotoRlyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * @param text       "公开" or "私密"
     * @param visibility "0" public, "1" private
     */
    public void setIsPublic(String text, String visibility) {
        // Only the code is sent with the comment; the text labels both places where the choice is
        // shown. Example: ("私密", "1") shows 私密 and 图片私密 and sends visibility 1.
        mVisibility = visibility;
        ifPhotoTv.setText(text);
        setPhotoPublicTv1.setText("图片" + text);
    }

    /**
     * The picture paths the chooser returned; gridviewInit shows them.
     */
    public void setmResults(ArrayList<String> results) {
        // A null result becomes an empty list, so the adapter and the counter never see null. The
        // given list is kept as is, so later edits by either side show up for both.
        mResults = results != null ? results : new ArrayList<String>();
    }

    public void gridviewInit() {
        // Example: 3 pictures give 已选3张，还可以选6张, four cells including the add cell, and a visible
        // grid; 0 pictures hide it.
        mPicAdapter.notifyDataSetChanged();
        tv_photo.setText("已选" + mResults.size() + "张，还可以选" + (MAX_PICTURES - mResults.size()) + "张");
        sCPhotoRlyContainer.setVisibility(mResults.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void choosePictures() {
        // Passes the current selection and the nine-picture limit; the other arguments go to
        // PageJumpManager as given.
        new PageJumpManager(mActivity).jumpToImagesSelectorActivity(REQUEST_PICTURES, MAX_PICTURES, 50000, true, mResults);
    }

    private void submit() {
        // Any further tap while uploads or the send are under way is ignored.
        if (isSubmitting) {
            return;
        }
        String content = inputContentEt.getText().toString().trim();
        if (content.length() == 0) {
            ViewInject.toast("内容不能为空");
            return;
        }
        // After trimming, one character is refused and two or more pass. Example: " a " trims to
        // "a", length 1, and is refused.
        if (content.length() < 2) {
            ViewInject.toast("亲，内容至少要大于1个字哟！");
            return;
        }
        // State is set before the first upload. mUploaded and the index are reset so a run after a
        // failed one starts again from the first picture.
        mContent = content;
        isSubmitting = true;
        sumbitBt1.setEnabled(false);
        mUploaded.clear();
        mUploadIndex = 0;
        uploadNext();
    }

    /**
     * Uploads the pictures one after another, then sends the comment.
     */
    private void uploadNext() {
        // With no pictures the comment is sent at once. With three pictures this method runs four
        // times, and the call with index 3 sends.
        if (mUploadIndex >= mResults.size()) {
            sendComment();
            return;
        }
        String path = mResults.get(mUploadIndex);
        mImageWidthHeight = FileUtils.getImageWidthHeight(path);
        // Passing mHandler is how the result comes back, as message 11 or 12, which continues or
        // stops the chain.
        MyUploadImage.getMyUploadImage(mActivity, mHandler, path).upCommentsList(QiNuConfig.getKey(), mImageWidthHeight);
    }

    private void sendComment() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("uid", Utils.getUid());
        // _id is sent as userid when present; getUserid is used only when _id is null or empty.
        maps.put("userid", TextUtils.isEmpty(mSumbitPhotoData.get_id()) ? mSumbitPhotoData.getUserid() : mSumbitPhotoData.get_id());
        maps.put("qid", mSumbitPhotoData.getQid());
        // An empty or null cid is sent as "0".
        maps.put("cid", TextUtils.isEmpty(mSumbitPhotoData.getCid()) ? "0" : mSumbitPhotoData.getCid());
        maps.put("type", "1");
        maps.put("askorshare", mSumbitPhotoData.getAskorshare());
        maps.put("content", mContent);
        maps.put("visibility", mVisibility);
        // The image field is left out entirely when no pictures were chosen.
        if (!mUploaded.isEmpty()) {
            maps.put("image", mUploaded.toString());
        }
        new SumbitHttpApi().getCallBack(mActivity, maps, new BaseCallBackListener<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                // The button is released before the box is cleared and closed.
                submitEnd();
                String id = "";
                try {
                    // data is parsed as a JSON object for its id. If it is not one, id stays empty
                    // and the listener still runs.
                    id = new JSONObject(serverData.data).optString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ViewInject.toast(serverData.message);
                // Copies are taken before the fields are reset, so the listener gets exactly what
                // was sent.
                ArrayList<String> pics = new ArrayList<>(mResults);
                String content = mContent;
                inputContentEt.setText("");
                // A fresh list replaces mResults and leaves the copy handed to the listener
                // untouched.
                mResults = new ArrayList<>();
                gridviewInit();
                hideKeyboard();
                dismiss();
                if (onSubmitClickListener != null) {
                    onSubmitClickListener.onSubmitClick(id, pics, content);
                }
            }
        });
    }

    /**
     * Called both on success and on an upload failure.
     */
    private void submitEnd() {
        isSubmitting = false;
        sumbitBt1.setEnabled(true);
    }

    /**
     * Two pages of emoji; a tap puts the emoji at the cursor, the last cell of a page deletes.
     */
    private void initEmoji() {
        final List<View> pages = new ArrayList<>();
        // Two pages built from the expression tables; each grid keeps its own image and name
        // arrays for insertion.
        pages.add(emojiPage(Expressions.expressionImgs, Expressions.expressionImgNames));
        pages.add(emojiPage(Expressions.expressionImgs1, Expressions.expressionImgNames1));
        viewPager1.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same two page views are reused: added when the pager asks for them and
                // removed when it drops them.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pages.get(position));
            }
        });
        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The two dots follow the page; with two pages, exactly one is focused.
                page01.setImageResource(position == 0 ? R.drawable.page_focused : R.drawable.page_unfocused);
                page11.setImageResource(position == 1 ? R.drawable.page_focused : R.drawable.page_unfocused);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        page01.setImageResource(R.drawable.page_focused);
        page11.setImageResource(R.drawable.page_unfocused);
    }

    /**
     * A page of 28 cells like the other expression keyboards: the 28th is delete.
     */
    private GridView emojiPage(final int[] images, final String[] names) {
        GridView grid = (GridView) LayoutInflater.from(mActivity).inflate(R.layout.grid1, null);
        // At most 28 cells and never more than either array holds, so indexing both arrays stays
        // in range.
        int count = Math.min(28, Math.min(images.length, names.length));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("image", images[i]);
            items.add(item);
        }
        grid.setAdapter(new SimpleAdapter(mActivity, items, R.layout.singleexpression, new String[]{"image"}, new int[]{R.id.image}));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 27) {
                    // A delete key event removes the character or emoji span before the cursor, as
                    // the keyboard's delete key would.
                    inputContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), images[position]);
                // The name's first and last characters are cut off, so each name must be at least
                // two characters long. Example: a 5-character name keeps characters 1 to 3.
                String name = names[position].substring(1, names[position].length() - 1);
                SpannableString face = new SpannableString(name);
                // The bitmap spans the whole name, so the field shows the picture while its text,
                // which is what gets sent, still holds the name.
                face.setSpan(new CenterAlignImageSpan(mActivity, bitmap), 0, name.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                // With no selection getSelectionStart is -1; taking the max with 0 inserts at the
                // start in that case.
                inputContentEt.getText().insert(Math.max(inputContentEt.getSelectionStart(), 0), face);
            }
        });
        return grid;
    }

    /**
     * The chosen pictures, each with a delete mark, and an add cell while fewer than nine.
     */
    private class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_diary_comment_pic, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Positions below the picture count show a chosen picture; the one after them is the
            // add cell.
            if (position < mResults.size()) {
                Glide.with(mActivity).load(new File(mResults.get(position))).into(holder.pic);
                holder.delete.setVisibility(View.VISIBLE);
            } else {
                holder.pic.setImageResource(R.drawable.camera_gray3x);
                holder.delete.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Example: 4 pictures give 5 cells; 9 give 9, and the add cell disappears.
            return mResults.size() < MAX_PICTURES ? mResults.size() + 1 : mResults.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView pic;
            ImageView delete;

            ViewHolder(View itemView) {
                super(itemView);
                pic = itemView.findViewById(R.id.item_comment_pic_iv);
                delete = itemView.findViewById(R.id.item_comment_pic_delete);
                pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the add cell opens the chooser; a tap on a picture does nothing.
                        if (getAdapterPosition() >= mResults.size()) {
                            choosePictures();
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        // getAdapterPosition can be -1 while the list is updating; this check
                        // skips such taps.
                        if (pos >= 0 && pos < mResults.size()) {
                            mResults.remove(pos);
                            // gridviewInit refreshes the whole grid and the counter, and hides the
                            // grid once the last picture is removed.
                            gridviewInit();
                        }
                    }
                });
            }
        }
    }

    public interface OnSubmitClickListener {
        /**
         * @param id      the new comment's id
         * @param pics    the local paths of its pictures
         * @param content its text
         */
        void onSubmitClick(String id, ArrayList<String> pics, String content);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.onSubmitClickListener = onSubmitClickListener;
    }
}
