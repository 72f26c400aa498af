package com.module.my.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.module.commonview.activity.DiariesAndPostsActivity;
import com.module.commonview.activity.PostsProgram;
import com.module.my.view.view.ImageVideoUploadView;
import com.module.other.netWork.netWork.ServerData;
import com.nordarel.server.ApiServer;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    private PostsProgram program;

    @After
    public void stop() {
        program.stop();
    }

    @Test
    public void aFreePostWithAnUploadedPictureIsSentAndThenShown() throws Exception {
        program = new PostsProgram(true);
        program.link("type:eq:6103");
        program.click(program.screen(SelectSendPostsActivity.class).findViewById(R.id.send_to_posts_suibian));
        WriteSuibianLiaoActivity647 write = program.screen(WriteSuibianLiaoActivity647.class);
        System.out.println("SHOWN " + PostsProgram.shown(write));
        // a picture from the gallery
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageVideoUploadView upload = write.findViewById(R.id.post_note_img_video);
        System.out.println("UPLOAD children " + upload.getChildCount());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        upload.getChildAt(0).performClick();
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("PICKER " + picker);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        shadowOf(write).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selector_results", paths));
        program.follow();
        com.module.my.view.fragment.PostingAndNoteFragment f = null;
        ((EditText) ((LinearLayout) ((LinearLayout) write.findViewById(R.id.post_note_title)).getChildAt(0)).getChildAt(0)).setText("鼻子恢复一个月");
        ((EditText) write.findViewById(R.id.post_post_content)).setText("分享一下这一个月的恢复过程，消肿很快，效果自然");
        program.answer("forum", "postask", "{'code':'1','message':'发布成功','data':{'_id':'901','appmurl':'https://m.site.example/p/901.html','onelogin':'0'}}");
        program.click(write.findViewById(R.id.common_top_bar_right));
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("SHOWN " + PostsProgram.shown(write) + write.isFinishing());
        for (ApiServer.Request r : program.server.requests()) System.out.println("REQ " + r);
    }
}
