/*
 * Drives the whole app under Robolectric against a local almanac server. Before each test, setUp
 * starts AlmanacServer, points calendar.url at it, and builds a fresh MainActivity. Each test then
 * clicks through the calendar, the date picker, the suit/avoid row or the history list, and checks
 * the text shown. Almanac replies arrive off the main thread, so waitFor keeps idling the main
 * looper until a view condition holds. Robolectric records started activities instead of launching
 * them, so shown and openHistory build each one from the next recorded Intent. History tests
 * insert rows straight into SQLite.
 */
package com.branonix.chuangwei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import almanac.AlmanacServer;
import cn.com.ad4.quad.view.QuadBannerAd;
import com.branonix.chuangwei.activity.HistoryActivity;
import com.branonix.chuangwei.activity.MainActivity;
import com.branonix.chuangwei.activity.ResultActivity;
import com.branonix.chuangwei.fragment.BackHandleFragment;
import com.branonix.chuangwei.util.DateTimeUtil;
import com.branonix.chuangwei.utils.DataManager;
import com.haibin.calendarview.CalendarLayout;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final long MINUTE = 60000;
    /**
     * Read once per test instance, so inserted query times and the expected wording all measure
     * from the same moment.
     */
    private final long now = System.currentTimeMillis();
    private final Calendar today = Calendar.getInstance();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;

    /**
     * Consumes every back press. The test below expects MainActivity to learn of it when it is
     * attached, and expects attaching it to an activity without BackHandleInterface to throw
     * ClassCastException.
     */
    public static class TakesBack extends BackHandleFragment {
        @Override
        public boolean onBackPressed() {
            return true;
        }
    }

    @Before
    public void setUp() throws Exception {
        // start returns the same server on every call within the JVM; the property is still set
        // each time because unreachableServiceHidesInfo points it elsewhere.
        System.setProperty("calendar.url", AlmanacServer.start());
        // setup drives the activity through create, start, post-create, resume and visible.
        activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String info(int id) {
        return text(activity.findViewById(id));
    }

    private String shown(Activity from) {
        // The result screen is built from the recorded Intent, and its content view's only child
        // is the TextView that ResultActivity sets.
        Activity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        return text(((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition every 10 ms for up to 10 seconds, idling the main looper each round
        // so that replies posted to it get delivered; fails with "timed out" after that.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void tapDay(int day) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the number, ignoring case, and
        // found.get(0) takes the first match in view order; if nothing matches, get(0) throws.
        activity.findViewById(R.id.calendarView).findViewsWithText(found, "" + day, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private boolean infoShown() {
        // isShown is true only when this view and all of its ancestors are visible and the view is
        // attached to a window.
        return activity.findViewById(R.id.ll_calendar_info).isShown();
    }

    // Also the start command: picks today and writes target/screen.png.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        // Calendar months are 0-based, hence the +1, so the header reads in the form 2026年2月.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", info(R.id.tv_date));
        // Child 0 of the calendar view is taken to be the week bar, and its child 1 is Monday
        // because EnglishWeekBar starts with Sunday.
        assertEquals("Mon", text(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.calendarView)).getChildAt(0)).getChildAt(1)));
        // After a pause and resume the banner must still hold exactly one ad view, not a second
        // one.
        controller.pause().resume();
        ViewGroup banner = activity.findViewById(R.id.iv_mid_banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof QuadBannerAd);
        tapDay(today.get(Calendar.DAY_OF_MONTH));
        // Tapping a day requests that day's almanac; the info panel is expected to show only once
        // the reply arrives.
        waitFor(this::infoShown);
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes drawing produce real pixels. The decor view is forced to 640
        // by 640 so the screenshot always has that size. FileOutputStream throws if the target
        // directory does not exist.
        int size = View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY);
        screen.measure(size, size);
        screen.layout(0, 0, 640, 640);
        Bitmap bitmap = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void backGoesToStartedFragmentFirst() {
        // Back on a freshly set-up MainActivity falls through to the default handling, which
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches TakesBack synchronously, so it is in place before back is pressed;
        // its true result then keeps the activity open.
        activity.getSupportFragmentManager().beginTransaction().add(new TakesBack(), "back").commitNow();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        final AppCompatActivity plain = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A plain AppCompatActivity does not implement BackHandleInterface, so attaching the
        // fragment is expected to fail with ClassCastException.
        assertThrows(ClassCastException.class, () ->
                plain.getSupportFragmentManager().beginTransaction().add(new TakesBack(), "back").commitNow());
    }

    private void pickFebruary17() throws InterruptedException {
        activity.findViewById(R.id.ll_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Clicking ll_date opens the picker preset to today, shown as a platform DatePickerDialog
        // by the stub.
        assertEquals(today.get(Calendar.DAY_OF_MONTH), dialog.getDatePicker().getDayOfMonth());
        // updateDate takes a 0-based month, so (2026, 1, 16) selects 16 February 2026.
        dialog.getDatePicker().updateDate(2026, 1, 16);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitFor(this::infoShown);
        assertEquals("2026年2月", info(R.id.tv_date));
        tapDay(17);
        // Waiting on the lunar text, not just on visibility, makes sure the reply for the 17th has
        // replaced the one for the 16th.
        waitFor(() -> info(R.id.tv_lunar).equals("正月初一"));
    }

    @Test
    public void pickedDayShowsAlmanac() throws Exception {
        pickFebruary17();
        // The expected suit and avoid lists come from the same library the server computes with,
        // joined with "." the same way.
        Lunar lunar = Solar.fromYmd(2026, 2, 17).getLunar();
        assertEquals("【马年】丙午年春节", info(R.id.tv_animalsYear) + info(R.id.tv_lunarYear) + info(R.id.tv_desc));
        assertEquals(String.join(".", lunar.getDayYi()), info(R.id.tv_suit));
        assertEquals(String.join(".", lunar.getDayJi()), info(R.id.tv_avoid));
        assertFalse(((CalendarLayout) activity.findViewById(R.id.calendarLayout)).isExpand());
        List<Throwable> errors = new ArrayList<>();
        // RxJava sends errors that arrive after a subscription was disposed to this handler.
        // Collecting them shows that destroying the screen while the request for the 18th is in
        // flight raises nothing.
        RxJavaPlugins.setErrorHandler(errors::add);
        tapDay(18);
        controller.destroy();
        // Gives the in-flight request time to finish after destroy before the looper is idled and
        // the errors are checked.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), errors);
    }

    @Test
    public void unreachableServiceHidesInfo() throws Exception {
        pickFebruary17();
        // Port 1 on localhost is expected to refuse connections; NetWork reads the property on
        // every call, so the next tap's request fails and the panel must hide.
        System.setProperty("calendar.url", "http://127.0.0.1:1/");
        tapDay(18);
        waitFor(() -> !infoShown());
    }

    @Test
    public void suitAvoidOpensResult() throws Exception {
        pickFebruary17();
        activity.findViewById(R.id.ll_suit_avoid).performClick();
        // The text comes from ResultActivity's date, suit and avoid branch, with the date written
        // in the 2026年2月17日 form.
        assertEquals("2026年2月17日\n宜：" + info(R.id.tv_suit) + "\n忌：" + info(R.id.tv_avoid), shown(activity));
    }

    private void openHistory() {
        String insert = "INSERT INTO history VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        // Rows are inserted in the table's column order. Row 2002 is dated a minute in the future,
        // so it sorts first; it also has a remark and is_check "0", unlike row 1001.
        DataManager.getInstance().getWritableDatabase().execSQL(insert, new Object[]{"1001", "顺丰速运", "sf", "sf.png", null, "1", "已签收", now - 5 * MINUTE});
        DataManager.getInstance().getWritableDatabase().execSQL(insert, new Object[]{"2002", "中通快递", "zt", "zt.png", "妈妈的", "0", "运输中", now + MINUTE});
        ((ViewGroup) activity.findViewById(R.id.container).getParent()).getChildAt(0).performClick();
        // The click on the first sibling of the fragment container, the history button, only
        // records an Intent, which is used here to build HistoryActivity.
        Activity history = Robolectric.buildActivity(HistoryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        list = (RecyclerView) ((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String row(int position) {
        StringBuilder shown = new StringBuilder();
        // Joins six view texts per row, from avatar to time, with a "|" after each.
        for (int id : new int[]{R.id.mTvExpressAvatar, R.id.tv_name, R.id.tv_post_id, R.id.tv_is_check, R.id.tv_express_last_info, R.id.tv_time}) {
            shown.append(text(list.getChildAt(position).findViewById(id))).append('|');
        }
        return shown.toString();
    }

    @Test
    public void historyListsRowsNewestFirst() {
        openHistory();
        // A future query time is expected as the full date and time, since getPastDate would throw
        // for it. Row 1001, inserted 5 minutes ago, reads 5分钟前. The expectations also require
        // is_check "0" to show 未签收, and a remark to replace the name, with the carrier then shown
        // before the post id.
        String time = DateTimeUtil.formatDatetoString(new Date(now + MINUTE));
        assertEquals("中通快递|妈妈的|中通快递 2002|未签收|运输中|" + time + "|", row(0));
        assertEquals("顺丰速运|顺丰速运|1001|已签收|已签收|5分钟前|", row(1));
    }

    @Test
    public void historyTapOpensResult() {
        openHistory();
        list.getChildAt(1).performClick();
        // Row 1 is the older parcel 1001; the ResultActivity opened for it shows name and post id
        // on two lines.
        assertEquals("顺丰速运\n1001", shown((Activity) list.getContext()));
    }

    private void longPressFirstRow(int button) {
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs whatever the dialog button posted to the main looper before the checks read
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyLongPressDeletesOnlyWhenConfirmed() {
        openHistory();
        // The negative button must leave both rows in place.
        longPressFirstRow(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        longPressFirstRow(AlertDialog.BUTTON_POSITIVE);
        // Confirming removes the newest row, 2002, from the list and from the table, leaving only
        // 1001.
        assertEquals("顺丰速运|顺丰速运|1001|已签收|已签收|5分钟前|", row(0));
        assertEquals(1, DataManager.getInstance().getHistories().size());
    }

    @Test
    public void pastDateWording() {
        assertEquals("刚刚", DateTimeUtil.getPastDate(new Date(now - 10000)));
        // Each case sits just inside a boundary: 59.5 minutes, 23.5 hours, and 29 days plus an
        // hour. 30 days plus a minute falls through to the full format, and a date one minute
        // ahead throws.
        assertEquals("59分钟前", DateTimeUtil.getPastDate(new Date(now - 59 * MINUTE - 30000)));
        assertEquals("23小时前", DateTimeUtil.getPastDate(new Date(now - 23 * 60 * MINUTE - 30 * MINUTE)));
        assertEquals("29天前", DateTimeUtil.getPastDate(new Date(now - 29 * 24 * 60 * MINUTE - 60 * MINUTE)));
        Date old = new Date(now - 30 * 24 * 60 * MINUTE - MINUTE);
        assertEquals(DateTimeUtil.formatDatetoString(old), DateTimeUtil.getPastDate(old));
        assertThrows(IllegalArgumentException.class, () -> DateTimeUtil.getPastDate(new Date(now + MINUTE)));
    }
}
