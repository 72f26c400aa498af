/*
 * Lets the user pick a cover frame for a video. A background thread grabs up to ten frames from
 * the video at selectNum and stores them as JPEGs in a per-video folder on external storage. It
 * then posts message 1 so the main thread fills a thumbnail strip and a full-size pager from
 * imgPaths. Choosing an image in either view moves the highlighted thumbnail, scrolls the strip
 * and stores the chosen path in imgPath. The back icon, the confirm text and the hardware back key
 * all return imgPath under the key imgPath with result code 79. isScaleType is written on the
 * worker thread and read by setmPager only after the handler message arrives.
 */
package com.module.my.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.module.my.controller.adapter.SetCoverPageAdapter;
import com.module.my.controller.adapter.SetCoverRecAdapter;
import com.nordarel.view.RounRecyclerView;
import com.nordarel.xinxuan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.kymjs.aframe.ui.BindView;
import org.kymjs.aframe.ui.activity.BaseActivity;

public class SetCoverActivity extends BaseActivity {
    @BindView(id = R.id.ll_cover_title)
    private LinearLayout coverTitle;
    @BindView(id = R.id.ll_cover_bottom)
    private LinearLayout coverBottom;
    @BindView(id = R.id.activity_set_cover)
    private LinearLayout actCover;
    @BindView(id = R.id.tv_cover_determine)
    private TextView tvDetermine;
    @BindView(id = R.id.iv_cover_back)
    private ImageView ivBack;
    @BindView(id = R.id.vp_set_cover)
    private ViewPager mPager;
    @BindView(id = R.id.rv_set_cover)
    private RounRecyclerView mRecycler;
    /**
     * Video file path from the selectNum extra; getPicture reads frames from it.
     */
    private String selectPath;
    private SetCoverRecAdapter mRecAdapter;
    /**
     * Absolute paths of the cached frame images. The worker thread fills this list before sending
     * message 1, and both adapters and the selection handlers then read it.
     */
    private ArrayList<String> imgPaths = new ArrayList<>();
    /**
     * True when the frames are taller than wide; getPicture or savePicture decides it, and it is
     * passed to the pager adapter.
     */
    private boolean isScaleType = false;
    long aaa = 1;
    /**
     * Index the strip starts highlighted and scrolled at, and the item refreshed before each new
     * selection; nothing in this class assigns it.
     */
    public int typePos = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                setmRecycler();
                setmPager();
            }
        }
    };
    /**
     * Currently chosen cover path, seeded from imgCoverPath, so leaving without a new choice
     * returns the incoming value.
     */
    public String imgPath = "";
    private String TAG = "SetCoverActivity";

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_set_cover);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Frame extraction and file writes run off the main thread; the UI is built later through
        // mHandler.
        new Search_photo().start();
    }

    private void initView() {
        selectPath = getIntent().getStringExtra("selectNum");
        imgPath = getIntent().getStringExtra("imgCoverPath");
        // Back and confirm behave the same: both hand imgPath back with result code 79 and close.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goIntent = new Intent();
                goIntent.putExtra("imgPath", imgPath);
                setResult(79, goIntent);
                finish();
            }
        });
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goIntent = new Intent();
                goIntent.putExtra("imgPath", imgPath);
                setResult(79, goIntent);
                finish();
            }
        });
    }

    private void setmRecycler() {
        // Horizontal strip. Change animations are off so that notifyItemChanged on the old and new
        // item swaps the highlight without a cross-fade.
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((DefaultItemAnimator) mRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecAdapter = new SetCoverRecAdapter(this, imgPaths, typePos);
        mRecycler.setAdapter(mRecAdapter);
        mRecycler.scrollToPosition(typePos);
        mRecAdapter.setOnItemClickListener(new SetCoverRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Refresh the item at typePos, move the adapter's highlight to pos, then refresh
                // pos so both the old and the new cell redraw.
                mRecAdapter.notifyItemChanged(typePos);
                mRecAdapter.setTypePos(pos);
                mRecAdapter.notifyItemChanged(pos);
                Log.e("GGG", "pos == " + pos);
                // Keeps the pick in view. When pos is below typePos, the strip scrolls to pos - 2;
                // otherwise it scrolls to pos + 3, clamped to the last index. Picks at 0..2 leave
                // the strip where it is. With 10 images, pos 5 scrolls to 8 and pos 8 to 9.
                if (typePos > pos) {
                    if (pos > 2) {
                        int x;
                        int x1 = pos - 2;
                        if (x1 < 0) {
                            x = 0;
                        } else {
                            x = x1;
                        }
                        mRecycler.scrollToPosition(x);
                    }
                } else {
                    if (pos > 2) {
                        int x;
                        int x1 = pos + 3;
                        if (x1 > imgPaths.size() - 1) {
                            x = imgPaths.size() - 1;
                        } else {
                            x = x1;
                        }
                        mRecycler.scrollToPosition(x);
                    }
                }
                // Moves the pager to the tapped thumbnail; if the page changes, onPageSelected
                // below repeats the highlight and scroll.
                mPager.setCurrentItem(pos);
                imgPath = imgPaths.get(pos);
            }
        });
    }

    private void setmPager() {
        // isScaleType must already reflect the frames' orientation here; getPicture sets it before
        // sending message 1.
        SetCoverPageAdapter mPageAdapter = new SetCoverPageAdapter(this, imgPaths, isScaleType);
        mPager.setAdapter(mPageAdapter);
        mPager.setCurrentItem(typePos);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                mRecAdapter.notifyItemChanged(typePos);
                mRecAdapter.setTypePos(pos);
                mRecAdapter.notifyItemChanged(pos);
                Log.e("GGG", "position == " + pos);
                if (typePos > pos) {
                    if (pos > 2) {
                        int x;
                        int x1 = pos - 2;
                        if (x1 < 0) {
                            x = 0;
                        } else {
                            x = x1;
                        }
                        mRecycler.scrollToPosition(x);
                    }
                } else {
                    if (pos > 2) {
                        int x;
                        int x1 = pos + 3;
                        if (x1 > imgPaths.size() - 1) {
                            x = imgPaths.size() - 1;
                        } else {
                            x = x1;
                        }
                        mRecycler.scrollToPosition(x);
                    }
                }
                imgPath = imgPaths.get(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class Search_photo extends Thread {
        public void run() {
            getPicture();
        }
    }

    /**
     * Runs on the worker thread. If the video file is missing it only shows a toast on the UI
     * thread and never sends message 1, so the strip and pager stay empty.
     */
    public void getPicture() {
        if (new File(selectPath).exists()) {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(selectPath);
            // Duration metadata is in milliseconds, and ten evenly spaced points are derived from
            // it. For 10000 ms, average is 1000 and the loop runs at i = 1, 1001, ..., 9001,
            // adding 1000, 2000, ..., 10000.
            int duration = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int eachSecond = 0;
            int thumbCount;
            int average = duration / 10;
            thumbCount = 10;
            ArrayList<Integer> interceptPoint = new ArrayList<>();
            for (int i = 1; i < duration; i = i + average) {
                if (interceptPoint.size() < thumbCount) {
                    eachSecond = eachSecond + average;
                    interceptPoint.add(eachSecond);
                }
            }

            /**创建/NordaRelImage/VideoThumbnail路径，参数*/
            String path = Environment.getExternalStorageDirectory().toString() + "/NordaRelImage/VideoThumbnail" + StringUtils.substringBefore(new File(selectPath).getName(), ".");
            File file = new File(path);
            // A new folder gets all frames extracted. An existing folder is reused only if it
            // holds exactly ten files; otherwise it is emptied and refilled.
            if (!file.exists()) {
                file.mkdirs();
                savePicture(mmr, interceptPoint, path, duration);
            } else {
                File[] files = file.listFiles();
                int temp = files.length;
                if (temp != 10) {
                    if (temp != 0) {
                        for (int i = 0; i < files.length; i++) {
                            files[i].delete();
                        }
                    }
                }
                if (temp != 10) {
                    savePicture(mmr, interceptPoint, path, duration);
                } else {
                    // Cached frames are reused, so orientation is read from the frame at 1
                    // microsecond rather than set by savePicture.
                    Bitmap bitmap1 = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    isScaleType = bitmap1.getHeight() > bitmap1.getWidth();
                    bitmap1.recycle();
                }
            }
            // Whatever files the folder now holds become the image list, whether they were just
            // written or reused.
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                imgPaths.add(files[i].getPath());
            }
            mHandler.sendEmptyMessage(1);
        } else {
            // 在后台线程调用，Toast 需在主线程显示
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SetCoverActivity.this, "视频文件不存在了", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void savePicture(MediaMetadataRetriever mmr, ArrayList<Integer> interceptPoint, String path, int duration) {
        Log.e(TAG, "interceptPoint == " + interceptPoint.toString());
        // Each point is capped at duration, then converted from milliseconds to the microseconds
        // getFrameAtTime expects. OPTION_CLOSEST_SYNC returns the nearest sync frame, so a frame
        // may not sit exactly on its point.
        for (int i = 0; i < interceptPoint.size(); i++) {
            int seconds;
            int time;
            if (interceptPoint.get(i) > duration) {
                seconds = duration;
            } else {
                seconds = interceptPoint.get(i);
            }
            Log.e(TAG, "seconds == " + duration);
            Log.e(TAG, "time == " + seconds);
            time = seconds * 1000;
            Bitmap bitmap1 = mmr.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            Bitmap bitmap;
            // Points with no decodable frame are skipped, so fewer than ten files can be written.
            if (bitmap1 != null) {
                int wBitmap1 = bitmap1.getHeight();
                int hBitmap1 = bitmap1.getWidth();
                Log.e(TAG, "bitmap1 == " + bitmap1);
                bitmap = null;
                // wBitmap1 holds the height and hBitmap1 the width. When the frame is taller than
                // wide, 88 rows are cut from the top and 246 from the bottom before saving.
                if (wBitmap1 > hBitmap1) {
                    bitmap = Bitmap.createBitmap(bitmap1, 0, 88, hBitmap1, wBitmap1 - 88 - 246);
                    //竖视频
                    isScaleType = true;
                } else {
                    //横视频
                    isScaleType = false;
                    bitmap = bitmap1;
                }
                Log.e(TAG, "bitmap == " + bitmap);
                Log.e(TAG, "bitmap1 == " + bitmap1);
                // The loop index plus the current time keep file names distinct within one run;
                // frames are written as JPEG at quality 80.
                String newPath = path + "/nordarel_" + i + System.currentTimeMillis() + ".jpg";
                try {
                    FileOutputStream out = new FileOutputStream(newPath);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap1.recycle();
                bitmap.recycle();

            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent goIntent = new Intent();
            goIntent.putExtra("imgPath", imgPath);
            setResult(79, goIntent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
