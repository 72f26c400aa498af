/*
 * Robolectric tests drive the city choice screens against a ProgramRun's fake server and check the
 * shown text, the activity result and the city saved through Utils.getCity. The setup registers
 * hot, surrounding and full city lists, which a test overrides by answering the same module and
 * action again. Location is stubbed through the stub.location system property. stop clears that
 * property and stops the server, so one test's location or answers never reach the next.
 */
package com.module.home.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.module.ProgramRun;
import com.module.commonview.activity.CityWideLocalActivity;
import com.module.community.web.WebViewUrlLoading;
import com.module.other.activity.MainCitySelectActivity;
import com.module.other.module.bean.TaoPopItemData;
import com.nordarel.util.Cfg;
import com.nordarel.util.Utils;
import com.nordarel.xinxuan.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Choosing the city: the city list the home tab opens, the city search, the older city
 * list and the same-city diaries.
 */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    private ProgramRun run;

    @Before
    public void serve() throws Exception {
        run = new ProgramRun();
        // Shared answers; for example, one test answers getaroundcity again with an empty list to
        // hide that section.
        run.server.answer("city", "hotcity", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"name\":\"杭州\",\"event_params\":{}},{\"name\":\"成都\",\"event_params\":{}}]}");
        run.server.answer("city", "getaroundcity", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"name\":\"苏州\",\"event_params\":{}}]}");
        run.server.answer("city", "city", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"1\",\"name\":\"北京\"},{\"_id\":\"2\",\"name\":\"上海\"}]}");
    }

    @After
    public void stop() {
        System.clearProperty("stub.location");
        run.server.stop();
    }

    /**
     * Starts the app, taps the home city button and follows to the city list; used when the
     * location must already be set at start.
     */
    private MainCitySelectActivity560 openFromHome() throws Exception {
        Activity home = run.start().home();
        home.findViewById(R.id.tab_doc_city_rly1).performClick();
        return run.follow(MainCitySelectActivity560.class);
    }

    @Test
    public void theHomeCityButtonListsCitiesAndAHotCityBecomesTheCity() throws Exception {
        MainCitySelectActivity560 cities = openFromHome();
        List<String> shown = ProgramRun.shown(cities);
        // The index letter B is shown together with the cities from the city answer.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("杭州", "成都", "苏州", "B", "北京")));

        GridView hot = cities.findViewById(R.id.group_grid_list1);
        // Position 1 is 成都, the second hot city.
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        assertTrue(cities.isFinishing());
        // The list finishes with result code 4, returns the city in the "city" extra and saves it.
        assertEquals(4, shadowOf(cities).getResultCode());
        assertEquals("成都", shadowOf(cities).getResultIntent().getStringExtra("city"));
        assertEquals("成都", Utils.getCity());
        // Following to the next screen lets the message/position request go out, and it must carry
        // the new city.
        run.follow(Activity.class);
        assertEquals("成都", run.all("message", "position").get(0).get("city"));
    }

    @Test
    public void aLocatedCityLosesItsSuffixAndNoSurroundingCitiesHideTheirPart() throws Exception {
        // The stub gives latitude, longitude and a city name; the name is shown without its
        // trailing 市 and the latitude is stored as text under dw_latitude.
        System.setProperty("stub.location", "30.27,120.15,杭州市");
        // An empty surrounding list hides its whole section.
        run.server.answer("city", "getaroundcity", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        MainCitySelectActivity560 cities = openFromHome();
        assertTrue(ProgramRun.shown(cities).contains("杭州"));
        assertEquals(View.VISIBLE, cities.findViewById(R.id.ll_sucess).getVisibility());
        assertEquals(View.GONE, cities.findViewById(R.id.ll_fail).getVisibility());
        assertEquals(View.GONE, cities.findViewById(R.id.ll_surrounding_city).getVisibility());
        assertEquals("30.27", Cfg.loadStr(cities, "dw_latitude", ""));
    }

    @Test
    public void theCityLocatedAtTheStartIsTheOneTheLocationRowChooses() throws Exception {
        System.setProperty("stub.location", "30.27,120.15,杭州市");
        MainCitySelectActivity560 cities = openFromHome();
        cities.findViewById(R.id.ll_location_button).performClick();
        assertEquals("杭州", Utils.getCity());
    }

    @Test
    public void aCityLocatedOnlyByTheCityListIsTheOneTheLocationRowChooses() throws Exception {
        Activity home = run.start().home();
        // The property is set only after start, so only the city list's own lookup can find the
        // location.
        System.setProperty("stub.location", "30.27,120.15,杭州市");
        home.findViewById(R.id.tab_doc_city_rly1).performClick();
        MainCitySelectActivity560 cities = run.follow(MainCitySelectActivity560.class);
        cities.findViewById(R.id.ll_location_button).performClick();
        assertEquals("杭州", Utils.getCity());
        assertEquals("杭州", shadowOf(cities).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void theCitySearchTakesItsOnlyMatchAndClosesTheCityList() throws Exception {
        run.server.answer("city", "searchcity", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"name\":\"无锡\",\"event_params\":{}}]}");
        MainCitySelectActivity560 cities = openFromHome();
        cities.findViewById(R.id.ll_search).performClick();
        CitySearchActivity search = run.follow(CitySearchActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        // Typing alone starts the search; follow lets its request go out with the typed text as
        // search_key.
        edit.setText("无");
        run.follow(CitySearchActivity.class);
        assertEquals("无", run.all("city", "searchcity").get(0).get("search_key"));
        assertTrue(ProgramRun.shown(search).contains("无锡"));

        // The search action with a single match takes it and closes both screens.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("无锡", Utils.getCity());
        assertTrue(search.isFinishing());
        assertTrue(cities.isFinishing());
    }

    @Test
    public void aCitySearchWithNoMatchSaysSoAndChoosesNothing() throws Exception {
        // A code "0" answer brings a toast, hides the list and leaves the search action doing
        // nothing, so the city stays "".
        run.server.answer("city", "searchcity", "{\"code\":\"0\",\"message\":\"\"}");
        MainCitySelectActivity560 cities = openFromHome();
        cities.findViewById(R.id.ll_search).performClick();
        CitySearchActivity search = run.follow(CitySearchActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("火星");
        run.follow(CitySearchActivity.class);
        assertEquals("抱歉,未找到相关城市,请重试", ProgramRun.toast());
        assertEquals(View.GONE, search.findViewById(R.id.lv).getVisibility());
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(search.isFinishing());
        assertEquals("", Utils.getCity());
    }

    @Test
    public void theOlderCityListReturnsTheWholeCountryAndIgnoresItsHeaders() throws Exception {
        // Empty hot and full lists leave only the fixed rows: 0 自动定位, 1 获取位置失败, 2 and 3 全国, 4
        // 热门省市, 5 全部.
        run.server.answer("city", "gethotcity", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        run.server.answer("home", "city", "{\"code\":\"1\",\"message\":\"\",\"data\":[]}");
        run.start();
        Intent intent = new Intent(run.home(), MainCitySelectActivity.class);
        intent.putExtra("curcity", "北京");
        intent.putExtra("type", "2");
        MainCitySelectActivity cities = run.open(intent, MainCitySelectActivity.class);
        List<String> shown = ProgramRun.shown(cities);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("当前所选-北京", "自动定位", "获取位置失败", "热门省市", "全部")));

        ListView list = cities.findViewById(R.id.pop_list_tao_project_list);
        // Position 2, the first 全国 row, does not finish the screen; position 3, the second, does
        // and returns 全国.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertFalse(cities.isFinishing());
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertTrue(cities.isFinishing());
        assertEquals(4, shadowOf(cities).getResultCode());
        assertEquals("全国", shadowOf(cities).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void theOlderCityListShowsTheHotAndAllCitiesUnderTheirHeaders() throws Exception {
        run.server.answer("city", "gethotcity", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"11\",\"name\":\"成都\"}]}");
        run.server.answer("home", "city", "{\"code\":\"1\",\"message\":\"\",\"data\":[{\"_id\":\"12\",\"name\":\"西安\"}]}");
        run.start();
        MainCitySelectActivity cities = run.open(new Intent(run.home(), MainCitySelectActivity.class)
                .putExtra("curcity", "北京").putExtra("type", "2"), MainCitySelectActivity.class);
        ListView list = cities.findViewById(R.id.pop_list_tao_project_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(((TaoPopItemData) list.getItemAtPosition(i)).getName());
        }
        // Each header is followed by its list, so the hot city 成都 lands at 5 and the city 西安 at 7.
        assertEquals(Arrays.asList("自动定位", "获取位置失败", "全国", "全国", "热门省市", "成都", "全部", "西安"), rows);
        list.performItemClick(list.getChildAt(5), 5, 5);
        assertEquals("成都", shadowOf(cities).getResultIntent().getStringExtra("city"));
    }

    @Test
    public void aSameCityLinkListsTheDiariesNearTheDiary() throws Exception {
        run.server.answer("forum", "samecitydiarylist", "{\"code\":\"1\",\"message\":\"\",\"data\":["
                + "{\"_id\":\"31\",\"q_id\":\"31\",\"user_id\":\"7\",\"user_name\":\"阿梨\",\"is_follow_user\":\"1\",\"title\":\"同城热玛吉日记\",\"event_params\":{}}]}");
        Activity home = run.start().home();
        // The link is key:eq:value pairs joined by :and:; its diary_id 88 must be sent and its
        // title shown.
        WebViewUrlLoading.getInstance().showWebDetail(home, "type:eq:6841:and:diary_id:eq:88:and:title:eq:杭州同城");
        CityWideLocalActivity local = run.follow(CityWideLocalActivity.class);
        List<String> shown = ProgramRun.shown(local);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("杭州同城", "同城热玛吉日记", "阿梨", "已关注")));
        assertEquals("88", run.all("forum", "samecitydiarylist").get(0).get("diary_id"));
        // The first request asks for page 1.
        assertEquals("1", run.all("forum", "samecitydiarylist").get(0).get("page"));
    }
}
