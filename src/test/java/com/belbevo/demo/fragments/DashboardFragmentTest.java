/*
 * Drives MainActivity's dashboard under Robolectric from what a login leaves behind: preferences,
 * a User row and DashboardItem rows. Each test adjusts the fields set up in setUp, then start
 * wipes the database, inserts them, builds the activity and settles the main looper. Rows are read
 * by the text in tvModuleName, and modules are opened either by clicking a row or by calling the
 * fragment's onItemClick directly. Started activities, dialogs and toasts are then taken from
 * Robolectric's shadows one at a time, so each assertion sees only what the last action produced.
 * The tall w600dp screen qualifier gives the lists more room, which matters because names reads
 * only laid-out children.
 */
package com.belbevo.demo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belbevo.demo.R;
import com.belbevo.demo.activities.ChangePasswordActivity;
import com.belbevo.demo.activities.CommunicationTabHostActivity;
import com.belbevo.demo.activities.HomeworkActivity;
import com.belbevo.demo.activities.MainActivity;
import com.belbevo.demo.activities.MyAttendanceActivity;
import com.belbevo.demo.activities.MyStudentActivity;
import com.belbevo.demo.activities.OnlineFeePaymentActivity;
import com.belbevo.demo.activities.StudentProfileActivity;
import com.belbevo.demo.activities.TaskActivity;
import com.belbevo.demo.activities.TransportDetailActivity;
import com.belbevo.demo.database.AppDatabase;
import com.belbevo.demo.domains.tables.DashboardItem;
import com.belbevo.demo.domains.tables.User;
import com.belbevo.demo.utils.PreferenceService;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard as MainActivity shows it, from what a login leaves in the settings and the
 * database: header, rows and sections, the fee and password dialogs, opening modules, the recent
 * list, school location, pull to refresh, the user's data and the profile photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class DashboardFragmentTest {

    /**
     * Writes go through the same instance the activity reads.
     */
    private final PreferenceService prefs = PreferenceService.getInstance();
    /**
     * Filled in setUp and changed by tests before start, which inserts it again each time.
     */
    private final User user = new User();
    /**
     * The DashboardItem rows start inserts; configure adds to it.
     */
    private final List<DashboardItem> configuration = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void setUp() {
        // A student with a stored name and admission number; the header is expected to show the
        // User's name instead of this one.
        prefs.putString("UserType", "student");
        prefs.putString("Name", "ravi kumar");
        prefs.putString("admisnNo", "A-1024");
        // The base URL points at loopback port 1; this class starts no server there.
        prefs.putString("BaseUrl", "http://127.0.0.1:1");
        user.setStudentname("Ravi Kumar");
        user.setUserid(7);
        // One visible and one hidden item, so tests can check that hidden items leave the academic
        // list.
        configure("homework", "Home Work", false);
        configure("student_leaves", "Leaves", true);
    }

    /**
     * The item type is read from the current UserType: "" for students and "DASHBOARD" for any
     * other type. UserType must therefore be set before configure is called, as the teacher test
     * does.
     */
    private void configure(String appId, String name, boolean hidden) {
        DashboardItem item = new DashboardItem(appId, name);
        item.setHidden(hidden);
        item.setType(prefs.getString("UserType").equals("student") ? "" : "DASHBOARD");
        configuration.add(item);
    }

    private void start() {
        // Clearing first lets a test call start twice with changed data without duplicate rows
        // from the earlier call.
        AppDatabase.getInstance().clearAllTables();
        AppDatabase.getInstance().userDao().insert(user);
        AppDatabase.getInstance().dashboardItemDao().insert(configuration);
        // setup runs creation, start and resume, so the dashboard's delayed setup is already
        // posted when settle runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** Lets the dashboard's 2 s setup and its database reads finish. */
    private void settle() {
        // idleFor moves the paused looper clock past the 2 s delay. Then up to 50 rounds of idle
        // wait for the academic list to fill while database reads finish elsewhere; the wait
        // simply ends without failing if the list stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 50 && names(R.id.rvAcademic).isEmpty(); i++) {
            idle();
        }
    }

    /**
     * The real sleep gives background threads time to post results, and the 50 ms idle then runs
     * them on the main looper.
     */
    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Wrapped so callers need not declare the checked exception.
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * A missing list gives an empty result instead of failing, and only laid-out children are
     * read, in on-screen order.
     */
    private List<String> names(int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvModuleName)).getText().toString());
        }
        return names;
    }

    private void click(int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        // indexOf gives -1 for a missing name, getChildAt(-1) returns null, and so a missing
        // module fails with a NullPointerException.
        list.getChildAt(names(listId).indexOf(name)).performClick();
        idle();
    }

    private void open(String appId) {
        DashboardFragment fragment = (DashboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The item's name is appId plus " screen", which is what several tests later see in the
        // "screen" extra, e.g. "communication screen".
        fragment.onItemClick(new DashboardItem(appId, appId + " screen"), "FOR_SOCIAL_LIST");
        idle();
    }

    private Intent started() {
        // Returns null when nothing was started, which tests use to prove that an action opened
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks both the target class and the "screen" extra that the module passes on.
     */
    private void assertStarted(Class<?> screen, String screenName) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(screenName, intent.getStringExtra("screen"));
    }

    private static AlertDialog dialog() {
        // Only the most recent AlertDialog is reachable, so a test reads it right after the action
        // that shows it.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int button) {
        // The button click runs its handler, and idle lets any work it posts finish before the
        // test checks results.
        dialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void showsHeaderRowsAndSectionsFromTheStoredConfiguration() {
        start();
        // The header shows the User record's name, not the lowercase "Name" preference.
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Admission No: A-1024", ((TextView) activity.findViewById(R.id.tvAdmissionNo)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAdmissionNo).getVisibility());
        // no version check setting: the default recent modules, with the configured name
        assertEquals("[Home Work, Attendance, Time Table, Syllabus, Results]", names(R.id.rvRecentModules).toString());
        assertEquals("[Facebook, Twitter, Instagram, YouTube, Website]", names(R.id.rvSocialModules).toString());
        List<String> academic = names(R.id.rvAcademic);
        // Home Work is shown and Leaves, configured as hidden, is left out.
        assertTrue(academic.contains("Home Work"));
        assertFalse(academic.contains("Leaves"));
        // Without an ict360 item in the configuration the digital learning list does not offer it.
        assertFalse(names(R.id.rvDigitalLearning).contains("ICT 360"));
        assertTrue(names(R.id.rvCommunication).contains("Circulars"));
        assertTrue(names(R.id.rvOther).contains("Bus Tracking"));
    }

    @Test
    public void ict360AndSchoolModulesFollowTheConfigurationAndTheSchool() {
        // Server 1 with the school code "sks137" is the combination under test for the admission
        // line and the imprest item.
        prefs.putInt("ServerId", 1);
        prefs.putString("EnteredSchoolCode", "sks137");
        // A configured ict360 item is expected to appear under its configured name "ICT".
        configure("ict360", "ICT", false);
        configure("imprest_account", "Imprest", false);
        start();
        assertTrue(names(R.id.rvDigitalLearning).contains("ICT"));
        // With these settings the admission number line is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvAdmissionNo).getVisibility());
        // on server 1 only the listed school codes keep the configured imprest account
        assertFalse(names(R.id.rvOther).contains("Imprest"));

        // Changing the stored school code and rebuilding through refresh makes the imprest item
        // appear, without restarting the activity.
        prefs.putString("EnteredSchoolCode", "vchf");
        activity.refresh("", "REFRESH");
        settle();
        assertTrue(names(R.id.rvOther).contains("Imprest"));
    }

    @Test
    public void pendingFeeHidesTheRestrictedSectionsAndOffersPayment() {
        // The flag is a string, and "true" turns the block on.
        user.setPendingfeeLoginBlock("true");
        prefs.putInt("ServerId", 185);
        start();
        // All seven restricted sections are hidden while the fee block applies.
        for (int id : new int[]{R.id.restrictedSectionFirst, R.id.restrictedSectionSecond, R.id.restrictedSectionThird,
                R.id.restrictedSectionFourth, R.id.restrictedSectionFifth, R.id.restrictedSectionSixth, R.id.restrictedSectionSeventh}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(activity.getString(R.string.pending_fees_warning_message_st), shadowOf(dialog()).getMessage().toString());
        // The positive button leads to online fee payment.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(OnlineFeePaymentActivity.class.getName(), started().getComponent().getClassName());

        // server 1 with no school code entered: the general message
        prefs.putInt("ServerId", 1);
        // start clears and inserts the same blocked user again, and the new activity's dialog
        // becomes the latest one read.
        start();
        assertEquals(activity.getString(R.string.kindly_fees_warning_message_st), shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void pendingFeeTellsTheStoredMessage() {
        user.setPendingfeeLoginBlock("true");
        user.setPendingfeeLoginBlockMsg("Pay the term fee");
        start();
        // A stored message replaces the built-in warning text.
        assertEquals("Pay the term fee", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button only dismisses the dialog and opens nothing.
        assertNull(started());
    }

    @Test
    public void passwordChangeOpensItsScreenAndFinishesTheHost() {
        // A pending password change shows a dialog on start.
        user.setPwdChange(true);
        start();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ChangePasswordActivity.class.getName(), started().getComponent().getClassName());
        // Accepting opens the password screen and finishes MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modulesOpenTheirScreensLinksAndMessages() {
        // An empty webUrl makes "web" fail with a toast, while the package and store URL reach the
        // transport screen.
        prefs.putString("SelectedDomain", "{\"schoolDetail\":{\"webUrl\":\"\",\"playStorePackage\":\"bus.app\",\"playStoreUrl\":\"https://store.example/\"}}");
        start();
        click(R.id.rvAcademic, "Home Work");
        assertStarted(HomeworkActivity.class, "Home Work");
        // The attendance screen gets the User's name as its "screen" extra, not the item's name.
        open("attendance");
        assertStarted(MyAttendanceActivity.class, "Ravi Kumar");
        open("communication");
        assertStarted(CommunicationTabHostActivity.class, "communication screen");
        // Opening communication also stores "screen" under adminType.
        assertEquals("screen", prefs.getString("adminType"));
        open("transport");
        Intent transport = started();
        assertEquals(TransportDetailActivity.class.getName(), transport.getComponent().getClassName());
        // isHidden is read with a default of true, so false proves the extra was actually set.
        assertEquals("bus.app", transport.getStringExtra("playStorePckg"));
        assertFalse(transport.getBooleanExtra("isHidden", true));
        open("teacher_mytask");
        Intent task = started();
        assertEquals(TaskActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("MY_TASK", task.getStringExtra("task_type"));
        open("twitter");
        assertEquals("https://twitter.com", started().getDataString());
        open("britannica");
        assertEquals("https://school.ebonline.in", started().getDataString());
        open("PYP");
        // These modules open fixed links as view intents.
        assertEquals("https://play.google.com/store/apps/details?id=com.toddle.family", started().getDataString());
        open("web");
        assertNull(started());
        assertEquals(activity.getString(R.string.webpage_not_avail), ShadowToast.getTextOfLatestToast());
        // An unknown appId starts nothing and is expected to fail silently.
        open("no_such_module");
        assertNull(started());
        // no school code entered, and no ict360 url stored
        open("IB");
        assertEquals("https://ib-school.example/login", started().getDataString());
        // The count proves a new toast was shown, since the latest text was already
        // webpage_not_avail from "web".
        int toasts = ShadowToast.shownToastCount();
        open("ict360");
        assertNull(started());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.webpage_not_avail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentListMovesTheClickedModuleToTheFrontAndKeepsFive() {
        start();
        // A module already in the list moves to the front and the others keep their order, so
        // Results stays last.
        click(R.id.rvRecentModules, "Syllabus");
        // The started intent is taken off the queue so later reads of started intents do not see
        // it.
        started();
        assertEquals("[Syllabus, Home Work, Attendance, Time Table, Results]", names(R.id.rvRecentModules).toString());
        // A module not yet in the list is put in front and the last one, Results, drops out,
        // keeping five.
        click(R.id.rvCommunication, "Circulars");
        started();
        assertEquals("[Circulars, Syllabus, Home Work, Attendance, Time Table]", names(R.id.rvRecentModules).toString());
        // The list is saved under RECENT_ITEM_LIST as a JSON array of items.
        DashboardItem[] saved = new Gson().fromJson(prefs.getString("RECENT_ITEM_LIST"), DashboardItem[].class);
        assertEquals(5, saved.length);
        assertEquals("circulars", saved[0].getAppId());
        // a social link leaves the recent list as it is
        click(R.id.rvSocialModules, "Twitter");
        assertEquals("Circulars", names(R.id.rvRecentModules).get(0));
    }

    @Test
    public void schoolLocationGivesDirectionsFromTheFirstFix() {
        // The school's coordinates 12.9,77.5 become the directions target.
        prefs.putString("SelectedDomain", "{\"schoolDetail\":{\"latitude\":\"12.9\",\"longitude\":\"77.5\"}}");
        // Permission and an enabled GPS provider make the location module wait for a fix instead
        // of asking for settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        start();
        open("location");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        // Accuracy 10 opens directions at once, from saddr 12.5,77.25 to daddr 12.9,77.5.
        fix.setAccuracy(10);
        shadowOf(locationManager).simulateLocation(fix);
        idle();
        assertEquals("http://maps.google.com/?saddr=12.5,77.25&daddr=12.9,77.5", started().getDataString());

        // a rough fix opens directions only once the user goes on with it
        open("location");
        fix.setLatitude(13.25);
        // The same Location object is reused, so longitude stays 77.25; accuracy 80 brings the
        // warning dialog instead.
        fix.setAccuracy(80);
        shadowOf(locationManager).simulateLocation(fix);
        idle();
        assertEquals(activity.getString(R.string.gps_alert_of_50_meter), shadowOf(dialog()).getMessage().toString());
        assertNull(started());
        press(DialogInterface.BUTTON_POSITIVE);
        // Going on with the rough fix gives saddr 13.25,77.25.
        assertEquals("http://maps.google.com/?saddr=13.25,77.25&daddr=12.9,77.5", started().getDataString());
    }

    @Test
    public void schoolLocationUsesTheSchoolsLinkOrAsksForGps() {
        prefs.putString("SelectedDomain", "{\"schoolDetail\":{\"locationUrl\":\"https://maps.example/school\"}}");
        start();
        open("location");
        // A stored locationUrl is opened as it is, with no location fix involved.
        assertEquals("https://maps.example/school", started().getDataString());

        prefs.putString("SelectedDomain", "{\"schoolDetail\":{}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start();
        open("location");
        assertEquals(activity.getString(R.string.gps_settings_message), shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void leavingBeforeTheSetupLoadsNothing() {
        // Only the configuration is inserted and nothing is cleared; the activity is destroyed
        // right after setup, before its delayed setup runs.
        AppDatabase.getInstance().dashboardItemDao().insert(configuration);
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // the delayed setup and any database answer find no dashboard to fill, and nothing fails
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // There is no assertion: the test passes as long as none of this throws.
        for (int i = 0; i < 25; i++) {
            idle();
        }
    }

    @Test
    public void pullToRefreshPutsANewDashboardInPlace() {
        start();
        // The fragment instance is kept so that replacement can be shown by identity.
        Object before = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // setRefreshing does not call the listener, so the registered listener is read from the
        // layout's private field and called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        settle();
        // A new fragment instance is expected in the content frame after the refresh.
        assertNotSame(before, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        // The layout is looked up again, and its spinner must have stopped.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertTrue(names(R.id.rvAcademic).contains("Home Work"));
    }

    @Test
    public void teachersOpenTheirStudentsOnlyWithAnAssignedClass() {
        // UserType is set before configure so the teacher item gets the "DASHBOARD" type.
        prefs.putString("UserType", "teacher");
        // setUp's student items are dropped so only the teacher's item is stored.
        configuration.clear();
        configure("teacher_homework", "Homework", false);
        user.setEmployeename("Asha Rao");
        start();
        // Without a class section the students screen is refused with a toast.
        open("tch_mystudent");
        assertNull(started());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("It seems you have been not assigned any class"));

        // With a class section id stored, the same module opens the students screen.
        user.setClasssectionid(12);
        start();
        open("tch_mystudent");
        assertStarted(MyStudentActivity.class, "tch_mystudent screen");
        open("teacherself_attendance");
        // Self attendance carries the employee's name as its screen extra.
        assertStarted(MyAttendanceActivity.class, "Asha Rao");
    }

    @Test
    public void profilePhotoOpensTheProfileForStudentsOnly() {
        start();
        // A student's profile photo opens the student profile.
        activity.findViewById(R.id.ivProfile).performClick();
        assertEquals(StudentProfileActivity.class.getName(), started().getComponent().getClassName());

        // For an alumni user the same click opens nothing.
        prefs.putString("UserType", "alumni");
        start();
        activity.findViewById(R.id.ivProfile).performClick();
        assertNull(started());
    }
}
