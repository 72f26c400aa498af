package com.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.module.home.controller.activity.HomeActivity;
import com.nordarel.server.ApiServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The program starts from SplashActivity, goes on to MainTableActivity and shows the home tab
 * filled from the stand-in's data folder.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsFromTheSplashAndShowsTheHomeTabFromTheServersData() throws Exception {
        File folder = new File("stubs/server-data");
        ProgramRun run = new ProgramRun();
        List<Activity> reached;
        try {
            // start() can throw; the finally still stops the run, and reached is only read
            // afterwards.
            reached = run.start().reached;
        } finally {
            run.stop();
        }

        // Indices follow the order in which screens were opened, so any screen opened earlier
        // would shift them; the whole list is the failure message.
        assertTrue(reached.toString(), reached.get(0) instanceof SplashActivity);
        assertTrue(reached.toString(), reached.get(1) instanceof MainTableActivity);
        assertTrue(reached.toString(), reached.get(2) instanceof HomeActivity);
        assertSame(reached.get(1), reached.get(2).getParent());

        List<String> sent = new ArrayList<>();
        for (ApiServer.Request request : run.server.requests()) {
            sent.add(request.controller + "/" + request.action);
        }
        assertTrue(sent.toString(), sent.contains("homenew/start"));
        assertTrue(sent.toString(), sent.contains("homenew/homeIndex"));

        // The home tab shows the search words the server's home data holds
        JSONObject home = new JSONObject(new String(Files.readAllBytes(new File(folder, "homenew/homeIndex.json").toPath()), StandardCharsets.UTF_8));
        // A file without data.searchEntry[0].show_title throws here and fails the test before the
        // comparison.
        String searchWord = home.getJSONObject("data").getJSONArray("searchEntry").getJSONObject(0).getString("show_title");
        List<String> shown = ProgramRun.shown(reached.get(2));
        assertTrue(shown.toString(), shown.contains(searchWord));
        assertEquals(MainTableActivity.mainBottomBar.tabPos, 0);
    }
}
