/*
 * Draws upload status over an image. startHua stores a state, a clamped percentage and three
 * flags, then invalidates. onDraw first paints the image, then one layer picked by the state (a
 * top shade with the percentage, a full shade with a failure note, or a play triangle for a
 * finished video), and then the tag band on top.
 */
package com.nordarel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of an upload: a shade over the part not yet sent with the percentage while uploading,
 * a failure note when it failed, and a "封面" (cover) or "术前" (before) tag and a play mark
 * for a video where asked.
 */
public class ProcessImageView extends ImageView {

    private static final int START = 1;      // 开始上传
    private static final int PROGRESS = 2;   // 进度
    private static final int SUCCESS = 3;    // 上传完成
    private static final int FAILURE = 4;    // 上传失败

    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A view that startHua never reached takes the SUCCESS branch with no flags set, so it draws
     * only the image.
     */
    private int state = SUCCESS;
    private int progress = 100;
    private boolean isVideo;
    private boolean isCover;
    private boolean isBefore;

    public ProcessImageView(Context context) {
        this(context, null);
    }

    public ProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.parseColor("#99000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp in pixels: scaledDensity follows the user's font size setting, so at a
        // scaledDensity of 2.0 the text is 24 px.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        tagPaint.setColor(Color.parseColor("#ff5c77"));
    }

    public void startHua(int state, int progress) {
        // The shorter overloads pass false for the flags they lack, so each call resets all three
        // flags.
        startHua(state, progress, false, false, false);
    }

    public void startHua(int state, int progress, boolean isVideo) {
        startHua(state, progress, isVideo, false, false);
    }

    public void startHua(int state, int progress, boolean isVideo, boolean isCover) {
        startHua(state, progress, isVideo, isCover, false);
    }

    /**
     * @param state    START, PROGRESS, SUCCESS or FAILURE
     * @param progress percent sent, 0 to 100
     */
    public void startHua(int state, int progress, boolean isVideo, boolean isCover, boolean isBefore) {
        this.state = state;
        // Clamped so the shade height in onDraw stays inside the view: 150 becomes 100, and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        this.isVideo = isVideo;
        this.isCover = isCover;
        this.isBefore = isBefore;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Baseline that centres the text vertically: ascent is negative and descent positive, so
        // subtracting half their sum puts the glyphs' middle on h / 2.
        float centerY = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        switch (state) {
            case START:
            case PROGRESS:
                // The shade covers the top part and shrinks toward the top as progress grows: h
                // 200 and progress 30 give a shade 140 px tall.
                canvas.drawRect(0, 0, w, h * (100 - progress) / 100f, shadePaint);
                canvas.drawText(progress + "%", w / 2f, centerY, textPaint);
                break;
            case FAILURE:
                canvas.drawRect(0, 0, w, h, shadePaint);
                canvas.drawText("上传失败", w / 2f, centerY, textPaint);
                break;
            default:
                if (isVideo) {
                    // Every state value other than the three above lands here. For a 120 by 120
                    // view r is 20, and the right-pointing triangle's corners are (50,40), (80,60)
                    // and (50,80).
                    float r = Math.min(w, h) / 6f;
                    Path play = new Path();
                    play.moveTo(w / 2f - r / 2, h / 2f - r);
                    play.lineTo(w / 2f + r, h / 2f);
                    play.lineTo(w / 2f - r / 2, h / 2f + r);
                    play.close();
                    canvas.drawPath(play, textPaint);
                }
                break;
        }
        // Drawn after the state layer so the band sits over any shade; when both flags are set,
        // the cover label wins.
        if (isCover || isBefore) {
            float tagHeight = textPaint.getTextSize() * 1.6f;
            canvas.drawRect(0, h - tagHeight, w, h, tagPaint);
            canvas.drawText(isCover ? "封面" : "术前", w / 2f, h - tagHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
