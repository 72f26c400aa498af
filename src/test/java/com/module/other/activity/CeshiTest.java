/*
 * Checks the test screens under Robolectric. The list screen keeps a chosen layout and applies it
 * only when the start button (ceshi5) is tapped; with no choice made, start gives a horizontal
 * list. The Kotlin screen shows a starting value and toasts on a tap, and the gallery screen holds
 * a ViewPager.
 */
package com.module.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.module.ProgramRun;
import com.module.my.controller.activity.CeshiActivity;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The test screens: the list in four layouts, the Kotlin screen and the gallery screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CeshiTest {

    /**
     * Assigned inside each test, by openList or directly.
     */
    private ProgramRun run;

    @After
    public void stop() {
        run.server.stop();
    }

    /**
     * Starts a fresh run and opens the list screen directly from the home screen.
     */
    private CeshiCeshiActivity openList() throws Exception {
        run = new ProgramRun();
        run.start();
        return run.open(new Intent(run.home(), CeshiCeshiActivity.class), CeshiCeshiActivity.class);
    }

    @Test
    public void theListTakesTheChosenLayoutAndTellsTheTappedItem() throws Exception {
        CeshiCeshiActivity ceshi = openList();
        // ceshi4 only records the staggered layout; ceshi5 applies it, as the 2-span check shows.
        ceshi.findViewById(R.id.activity_ceshi_ceshi4).performClick();
        ceshi.findViewById(R.id.activity_ceshi_ceshi5).performClick();
        run.follow(CeshiCeshiActivity.class);

        RecyclerView list = ceshi.findViewById(R.id.activity_ceshi_list);
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(ProgramRun.shown(ceshi).toString(), ProgramRun.shown(ceshi).contains("测试测试1"));
        // Child 1 is the second item, and the toast names index 1 together with that item's text.
        list.getChildAt(1).performClick();
        assertEquals("点击的是第1个，文案是：测试测试1", ProgramRun.toast());
    }

    @Test
    public void startBeforeAnyChoiceGivesAHorizontalListAndAChoiceWaitsForStart() throws Exception {
        CeshiCeshiActivity ceshi = openList();
        RecyclerView list = ceshi.findViewById(R.id.activity_ceshi_list);
        ceshi.findViewById(R.id.activity_ceshi_ceshi5).performClick();
        // No layout was chosen yet, so start falls back to a horizontal list.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());

        ceshi.findViewById(R.id.activity_ceshi_ceshi2).performClick();
        // Choosing ceshi2 alone leaves the list as it was until start is tapped again.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        ceshi.findViewById(R.id.activity_ceshi_ceshi5).performClick();
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
    }

    @Test
    public void theKotlinScreenShowsItsValueAndAnswersATap() throws Exception {
        run = new ProgramRun();
        run.start();
        KotlinCeshiActivity kotlin = run.open(new Intent(run.home(), KotlinCeshiActivity.class), KotlinCeshiActivity.class);
        assertTrue(ProgramRun.shown(kotlin).toString(), ProgramRun.shown(kotlin).contains("字符串上的值是：0"));
        kotlin.findViewById(R.id.ceshi_img_camer).performClick();
        assertEquals("点击了一下", ProgramRun.toast());

        // The gallery is opened from the Kotlin screen and must stay open once its pager is built.
        CeshiActivity gallery = run.open(new Intent(kotlin, CeshiActivity.class), CeshiActivity.class);
        assertTrue(gallery.findViewById(R.id.viewPager) instanceof ViewPager);
        assertTrue(!gallery.isFinishing());
    }
}
