// Stand-in for imageeditlibrary's (com.xinlan.imageeditlibrary) EditImageActivity: rotate, mark as cover, delete or save one image.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows file_path. Save writes the (rotated) image as JPEG to extra_output and answers
 * save_file_path, pos, dele "0" and isCover; delete answers dele "1". With extra_cover "1" the
 * image can be marked as the cover.
 */
public class EditImageActivity extends Activity {

    private Bitmap bitmap;
    private ImageView image;
    private CheckBox cover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        // Decodes the whole file at full size on the main thread, where the library's activity
        // loads a copy scaled to the screen in the background.
        bitmap = BitmapFactory.decodeFile(in.getStringExtra("file_path"));
        image = new ImageView(this);
        image.setImageBitmap(bitmap);

        // Rotation is the only edit offered here; the library's activity also has tools such as
        // filters, crop, stickers, text and paint.
        Button rotate = button("旋转", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap != null) {
                    Matrix m = new Matrix();
                    m.postRotate(90);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    image.setImageBitmap(bitmap);
                }
            }
        });
        cover = new CheckBox(this);
        cover.setText("设为封面");
        cover.setChecked(in.getBooleanExtra("isCover", false));
        cover.setVisibility("1".equals(in.getStringExtra("extra_cover")) ? View.VISIBLE : View.GONE);
        Button delete = button("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer("1", null);
            }
        });
        Button save = button("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String out = in.getStringExtra("extra_output");
                try (FileOutputStream os = new FileOutputStream(out)) {
                    if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
                        throw new IOException("cannot write " + out);
                    }
                    answer("0", out);
                } catch (IOException e) {
                    Toast.makeText(EditImageActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(rotate);
        bar.addView(cover);
        bar.addView(delete);
        bar.addView(save);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener click) {
        Button b = new Button(this);
        b.setText(text);
        b.setOnClickListener(click);
        return b;
    }

    private void answer(String dele, String savedPath) {
        Intent data = new Intent()
                .putExtra("save_file_path", savedPath)
                .putExtra("pos", getIntent().getStringExtra("pos"))
                .putExtra("dele", dele)
                .putExtra("isCover", cover.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }
}
