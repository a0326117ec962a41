/*
 * Runs MainActivity against a MockWebServer whose Dispatcher answers by request path from the
 * replies map. Tests can therefore change an answer between clicks and read the requests log to
 * see what was asked. setUp points the base and version check URLs at the server and stores one
 * user with the ids that appear in the request paths, plus a homework item of each type. dashboard
 * starts the activity for a user type and waits until the grids exist. click lays out a grid and
 * clicks a named row, then clickForIntent or clickForToast pumps the main looper through await
 * until an activity starts or a new toast shows.
 */
package com.belbevo.demo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belbevo.demo.R;
import com.belbevo.demo.activities.MainActivity;
import com.belbevo.demo.activities.VehicleTrackingActivity;
import com.belbevo.demo.activities.ViewImagesActivity;
import com.belbevo.demo.database.AppDatabase;
import com.belbevo.demo.domains.VehicleTracking;
import com.belbevo.demo.domains.tables.DashboardItem;
import com.belbevo.demo.domains.tables.User;
import com.belbevo.demo.utils.PreferenceService;
import com.belbevo.demo.utils.VersionChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The dashboard's calls to the school server, driven from MainActivity as the app runs: bus
 * tracking, the alumni gallery, the external learning login, registration and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardServerTest {

    /**
     * The expected store page is this prefix followed by the package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Keys are request paths without the leading slash, query included. The values "NO_RESPONSE"
     * and "SLOW_1.0" are sentinels rather than bodies, and the map is concurrent because the
     * server thread reads it while tests write it.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Each entry is "METHOD path"; the dispatcher appends from the server thread while tests read
     * on theirs.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceService prefs = PreferenceService.getInstance();
    /**
     * A new server is made for each test in setUp and shut down in tearDown.
     */
    private MockWebServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Dropping the first character turns "/api/vehicle/route?studentprofileid=1001"
                // into the map key "api/vehicle/route?studentprofileid=1001".
                String key = request.getPath().substring(1);
                requests.add(request.getMethod() + " " + key);
                String body = replies.get(key);
                // The connection stays open and no answer is ever sent, so the client times out,
                // which the time-out toast test relies on.
                if ("NO_RESPONSE".equals(body)) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
                }
                // "1.0" is sent after a 3 s body delay, longer than the 2 s the slow-check test
                // allows the setup.
                if ("SLOW_1.0".equals(body)) {
                    return new MockResponse().setBody("1.0").setBodyDelay(3, TimeUnit.SECONDS);
                }
                // Paths with no stored reply get 404, which tests use for "no version answer".
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        prefs.putString("BaseUrl", server.url("/").toString());
        // The version check path is "/version", so its reply is stored under the key "version".
        prefs.putString("VERSION_CHECK_URL", server.url("/version").toString());
        prefs.putInt("ServerId", 1);
        // The username appears in the external login query as username=ravi.
        prefs.putString("username", "ravi");
        User user = new User();
        // 5001 appears in the registration path, 1001 in the student paths and 3001 in the alumni
        // gallery path.
        user.setUserid(5001);
        user.setStudentname("ravi kumar");
        user.setStudentprofileid(1001);
        user.setAlumniProfileid("3001");
        AppDatabase.getInstance().userDao().insert(user);
        List<DashboardItem> items = new ArrayList<>();
        // One homework item is stored for each of the two types, "" and "DASHBOARD", so the
        // dashboard has one whichever type it reads for the user.
        for (String type : new String[]{"", "DASHBOARD"}) {
            DashboardItem item = new DashboardItem("homework", "Homework");
            item.setType(type);
            items.add(item);
        }
        AppDatabase.getInstance().dashboardItemDao().insert(items);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void busTrackingOpensBrowserTabOrSchoolAppOrItsStorePage() throws Exception {
        DashboardFragment dashboard = dashboard("student",
                "{\"playStorePackage\":\"com.example.bus\",\"playStoreUrl\":\"" + STORE + "\"}");
        transport("\"https://bus.example.com/pick\"", null);

        // Location not granted yet: the permission is asked and nothing opens.
        click(dashboard.binding.rvOther, "Bus Tracking");
        // The permission request is awaited, and its first permission must be fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                await(() -> shadowOf(controller.get()).getLastRequestedPermission()).requestedPermissions[0]);
        // The student details are fetched even though permission is not yet granted.
        assertTrue(requests.contains("GET api/student/details?studentprofileid=1001"));
        // Robolectric records the permission request as a started activity; after it nothing else
        // was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(controller.get()).getNextStartedActivity().getAction());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        // With the new-tab setting "true" the pick-up link itself is opened.
        prefs.putString("tracking_app_open_new_tab", "true");
        assertEquals("https://bus.example.com/pick", clickForIntent(dashboard.binding.rvOther, "Bus Tracking").getDataString());
        prefs.putString("tracking_app_open_new_tab", "false");
        // With "false" and the bus app not installed, its store page opens.
        assertEquals(STORE + "com.example.bus", clickForIntent(dashboard.binding.rvOther, "Bus Tracking").getDataString());
        install("com.example.bus");
        // Once a launcher activity is registered for the package, the intent targets that package.
        assertEquals("com.example.bus", clickForIntent(dashboard.binding.rvOther, "Bus Tracking").getComponent().getPackageName());
    }

    @Test
    public void busTrackingOffersUrlsThenRoutePoints() throws Exception {
        // Permission is granted up front so every click reaches the transport details.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DashboardFragment dashboard = dashboard("student", "{}");
        RecyclerView grid = dashboard.binding.rvOther;

        // Both urls: the chooser dialog, each choice opens its page.
        transport("\"https://bus.example.com/pick\"", "\"https://bus.example.com/drop\"");
        for (int choice : new int[]{R.id.tvPickUpUrl, R.id.tvDropUrl}) {
            click(grid, "Bus Tracking");
            // The chooser is told apart from a progress dialog by its tvPickUpUrl view.
            Dialog dialog = await(() -> {
                Dialog latest = ShadowDialog.getLatestDialog();
                return latest != null && latest.isShowing() && latest.findViewById(R.id.tvPickUpUrl) != null ? latest : null;
            });
            dialog.findViewById(choice).performClick();
            // Each choice starts VehicleTrackingActivity, whose loaded page shownUrl reads.
            Intent intent = await(() -> shadowOf(controller.get()).getNextStartedActivity());
            assertEquals(choice == R.id.tvPickUpUrl ? "https://bus.example.com/pick" : "https://bus.example.com/drop",
                    shownUrl(intent));
        }
        // One url: opened straight away.
        transport(null, "\"https://bus.example.com/drop\"");
        assertEquals("https://bus.example.com/drop", shownUrl(clickForIntent(grid, "Bus Tracking")));

        // No url: the route points from the server.
        transport("\"\"", null);
        replies.put("api/vehicle/route?studentprofileid=1001",
                "{\"latLongList\":[{\"latitude\":12.97,\"longitude\":77.59},{\"latitude\":12.98,\"longitude\":77.61}]}");
        Intent route = clickForIntent(grid, "Bus Tracking");
        assertEquals("VEHICLE_ROUTE_BY_LAT_LANG", route.getStringExtra("ACTION_TYPE"));
        ArrayList<VehicleTracking.LatLong> points = route.getParcelableArrayListExtra("LAT_LONG_DATA");
        assertEquals(2, points.size());
        // The route intent carries both points as parcelables, and the second longitude is 77.61.
        assertEquals(77.61, points.get(1).getLongitude(), 0);
        WebView page = Robolectric.buildActivity(VehicleTrackingActivity.class, route).setup().get().findViewById(R.id.webView);
        // Each point is written as longitude, then the negated latitude, space-separated; (12.97,
        // 77.59) becomes "77.59,-12.97".
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("77.59,-12.97 77.61,-12.98"));

        replies.put("api/vehicle/route?studentprofileid=1001", "{\"latLongList\":[]}");
        // An empty point list gives the no-data toast.
        assertEquals(app.getString(R.string.no_data_available), clickForToast(grid, "Bus Tracking"));
        replies.put("api/vehicle/route?studentprofileid=1001", "not json");
        // A body that is not JSON gives the general error toast.
        assertEquals(app.getString(R.string.an_error_occurred), clickForToast(grid, "Bus Tracking"));
        // No answer to the student details: the time-out text.
        replies.put("api/student/details?studentprofileid=1001", "NO_RESPONSE");
        assertEquals(app.getString(R.string.time_out), clickForToast(grid, "Bus Tracking"));

        // A teacher without links asks for no route: "no data", and the progress dialog closes.
        DashboardFragment teacher = dashboard("teacher", "{}");
        assertEquals(app.getString(R.string.no_data_available), clickForToast(teacher.binding.rvOther, "Bus Tracking"));
        // For the teacher, the progress dialog is closed once the no-data toast has shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void alumniGalleryBecomesSlidesOfTheImageViewer() throws Exception {
        DashboardFragment dashboard = dashboard("alumni", "{}");
        // The image URLs point at this server, each with its own title.
        replies.put("api/alumni/gallery?alumniprofileid=3001", "{\"images\":[{\"imageUrl\":\"" + server.url("/a.jpg")
                + "\",\"title\":\"Alumni Meet\"},{\"imageUrl\":\"" + server.url("/b.jpg") + "\",\"title\":\"Sports Day\"}]}");

        Intent intent = clickForIntent(dashboard.binding.rvOther, "Image Gallery");
        assertEquals(ViewImagesActivity.class.getName(), intent.getComponent().getClassName());
        // One slide is expected per image, in reply order, so the second slide shows "Sports Day".
        ViewGroup slides = Robolectric.buildActivity(ViewImagesActivity.class, intent).setup().get().findViewById(R.id.llSlides);
        assertEquals(2, slides.getChildCount());
        assertEquals("Sports Day", ((TextView) slides.getChildAt(1).findViewById(R.id.tvSlideTitle)).getText().toString());

        replies.put("api/alumni/gallery?alumniprofileid=3001", "{\"images\":[]}");
        // An empty image list gives the data-not-available toast.
        assertEquals(app.getString(R.string.datanotavail), clickForToast(dashboard.binding.rvOther, "Image Gallery"));
    }

    @Test
    public void externalLoginRoleOpensPartnerAppOrItsStorePage() throws Exception {
        DashboardFragment dashboard = dashboard("student", "{}");
        // Role i maps to package i in the list below.
        List<String> roles = Arrays.asList("student", "parent", "teacher");
        List<String> apps = Arrays.asList("com.excelSoft.oupi.myBag", "com.excel.oupi.parentapp", "com.excel.oupi.myClass");
        // The first pass has nothing installed and expects store pages, installing each app after
        // its check; the second pass expects launch intents to those apps.
        for (int installed = 0; installed < 2; installed++) {
            for (int i = 0; i < 3; i++) {
                // Each role gets its own token "tok-i" and the shared school code, so every launch
                // can be checked for both extras.
                replies.put("api/external/login?username=ravi",
                        "{\"role\":\"" + roles.get(i) + "\",\"token\":\"tok-" + i + "\",\"schoolCode\":\"ORG-1\"}");
                Intent intent = clickForIntent(dashboard.binding.rvDigitalLearning, "Digital Books");
                if (installed == 0) {
                    assertEquals(STORE + apps.get(i), intent.getDataString());
                    install(apps.get(i));
                } else {
                    assertEquals(apps.get(i), intent.getComponent().getPackageName());
                    assertEquals("tok-" + i, intent.getStringExtra("TokenID"));
                    assertEquals("ORG-1", intent.getStringExtra("OrgCode"));
                }
            }
        }
    }

    @Test
    public void userIsRegisteredAgainOnResume() throws Exception {
        dashboard("student", "{}");
        String register = "POST api/notifications/register?userid=5001";
        // await ends on the first registration and returns how many requests existed then; null
        // keeps it waiting.
        int count = await(() -> requests.contains(register) ? requests.size() : null);
        controller.pause().resume();
        // A registration at index count or later is a new one; if the first was seen at size 3
        // (indices 0-2), the next must sit at index 3 or above.
        await(() -> requests.lastIndexOf(register) >= count ? true : null);
    }

    @Test
    public void versionCheckDecidesWhetherTheSavedRecentListComesBack() throws Exception {
        String address = prefs.getString("VERSION_CHECK_URL");
        // With no version check URL stored, the checker is expected to return null.
        prefs.putString("VERSION_CHECK_URL", null);
        assertNull(new VersionChecker().execute().get());
        prefs.putString("VERSION_CHECK_URL", address);
        // Each case holds a server answer and the expected result: the first two give "", "1.0.1"
        // comes back as is and the malformed "1.x" gives null.
        String[][] cases = {{"1.0", ""}, {"0.9.7", ""}, {"1.0.1", "1.0.1"}, {"1.x", null}};
        for (String[] c : cases) {
            replies.put("version", c[0]);
            // The server's answer is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], new VersionChecker().execute().get());
        }

        // A saved recent list holding a single item.
        prefs.putString("RECENT_ITEM_LIST", "[{\"appId\":\"bustraking1\",\"name\":\"Bus Tracking\"}]");
        // The answer "1.0" brings the one saved item back; "1.1", or no answer (a 404), leaves the
        // default five.
        String[][] recents = {{"1.0", "1"}, {"1.1", "5"}, {null, "5"}};
        for (String[] c : recents) {
            if (c[0] == null) {
                replies.remove("version");
            } else {
                replies.put("version", c[0]);
            }
            assertEquals(Integer.parseInt(c[1]), dashboard("student", "{}").binding.rvRecentModules.getAdapter().getItemCount());
        }

        // A check that has not answered when the setup runs is not waited for.
        replies.put("version", "SLOW_1.0");
        long start = System.nanoTime();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The activity setup and 2 s of looper time must finish in under 3 s of real time, less
        // than the reply's 3 s delay.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(3));
    }

    /** Starts MainActivity as the given user and waits until the dashboard's grids are made. */
    private DashboardFragment dashboard(String userType, String schoolDetail) throws Exception {
        // schoolDetail is JSON put inside a SelectedDomain object, e.g. "{}" gives
        // {"schoolDetail":{}}.
        prefs.putString("UserType", userType);
        prefs.putString("SelectedDomain", "{\"schoolDetail\":" + schoolDetail + "}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // AsyncTasks run one at a time: this check answers after the one the dashboard started.
        new VersionChecker().execute().get();
        // Moves the looper clock past the dashboard's 2 s setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DashboardFragment dashboard = (DashboardFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // The grid's adapter being set marks the dashboard as built.
        await(() -> dashboard.binding.rvOther.getAdapter());
        return dashboard;
    }

    private void transport(String pickUpUrl, String dropUrl) {
        // Arguments are inserted raw as JSON values: a quoted string, "\"\"" for an empty string,
        // or Java null, which concatenates to the JSON literal null.
        replies.put("api/student/details?studentprofileid=1001",
                "{\"transport\":{\"pickUpUrl\":" + pickUpUrl + ",\"dropUrl\":" + dropUrl + "}}");
    }

    /**
     * The intent must be of the URL kind, and the URL is read from the page
     * VehicleTrackingActivity loads.
     */
    private static String shownUrl(Intent intent) {
        assertEquals("VEHICLE_ROUTE_BY_URL", intent.getStringExtra("ACTION_TYPE"));
        WebView page = Robolectric.buildActivity(VehicleTrackingActivity.class, intent).setup().get().findViewById(R.id.webView);
        return shadowOf(page).getLastLoadedUrl();
    }

    private void install(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        // Registering a launcher resolve for the package lets package manager lookups treat the
        // app as installed, with "<package>.Main" as its activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), info);
    }

    /** Clicks the module's row in the grid, as the user does. */
    private static void click(RecyclerView grid, String name) {
        // An exact 1080 px width and an unspecified height let the grid lay out every row, so rows
        // below the screen exist as children and can be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tvModuleName)).getText())) {
                row.performClick();
                return;
            }
        }
        // Failing with the module name makes a missing row plain, instead of an error further on.
        throw new AssertionError("no module " + name);
    }

    /**
     * The started intent is awaited because it may come only after a server reply.
     */
    private Intent clickForIntent(RecyclerView grid, String name) throws Exception {
        click(grid, name);
        return await(() -> shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * The count is taken first so only a toast shown after this click counts.
     */
    private static String clickForToast(RecyclerView grid, String name) throws Exception {
        int shown = ShadowToast.shownToastCount();
        click(grid, name);
        return await(() -> ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null);
    }

    /** Runs the main looper until the check gives a value (replies arrive on it), at most 15 s. */
    private static <T> T await(Supplier<T> check) throws InterruptedException {
        // Each round runs the tasks the main looper has due, checks, then sleeps 50 ms, until 15 s
        // of real time have passed.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.get();
            // The first non-null value ends the wait, so checks use null to mean "not yet".
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("nothing came in 15 s");
    }
}
