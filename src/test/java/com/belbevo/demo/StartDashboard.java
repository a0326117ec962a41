/*
 * A Robolectric run that seeds the settings file and the Room database from a JSON resource,
 * starts MainActivity, lets its background work settle on the main looper, then reads the header
 * and module lists back out of the view tree and draws the whole window into a PNG. Seeding
 * happens before the activity is built so that anything it reads at start is already in place.
 */
package com.belbevo.demo;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belbevo.demo.activities.MainActivity;
import com.belbevo.demo.database.AppDatabase;
import com.belbevo.demo.domains.tables.DashboardItem;
import com.belbevo.demo.domains.tables.User;
import com.belbevo.demo.utils.PreferenceService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: fills the settings and the database as a login leaves them (src/test/resources/start/seed.json),
 * launches MainActivity, prints what the dashboard shows and writes target/start/dashboard.png.
 * Run with `mvn -B test -Pstart`, the school server stand-in running (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h1500dp-mdpi")
public class StartDashboard {

    @Test
    public void start() throws Exception {
        JsonObject seed = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/start/seed.json")), JsonObject.class);
        // Writes straight into the file PreferenceService opens (same name; mode 0 is
        // MODE_PRIVATE), so the app reads these values through it.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(PreferenceService.PREFERENCES_NAME, 0).edit();
        // Every seeded setting is a string and is stored with putString.
        Map<String, String> preferences = new Gson().fromJson(seed.get("preferences"), new TypeToken<Map<String, String>>() {
        }.getType());
        for (Map.Entry<String, String> entry : preferences.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // ServerId goes in as an int because ServerData reads it with getInt, which fails on a
        // string entry; commit finishes the write before the activity is built.
        editor.putInt("ServerId", seed.get("serverId").getAsInt()).commit();
        // This row is the user that AppUtil.initDashboard reads.
        AppDatabase.getInstance().userDao().insert(new Gson().fromJson(seed.get("user"), User.class));
        List<DashboardItem> items = new Gson().fromJson(seed.get("dashboardItems"), new TypeToken<List<DashboardItem>>() {
        }.getType());
        AppDatabase.getInstance().dashboardItemDao().insert(items);

        // setup() drives the activity through create, start, post-create, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the paused main looper by two seconds of virtual time, running posted and
        // delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Server replies and database results come from real background threads and are posted to
        // the main looper, so real time must pass between idles; 30 rounds of 100 ms give them
        // about three seconds.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("== dashboard ==");
        System.out.println(text(activity, R.id.tvName));
        System.out.println(text(activity, R.id.tvAdmissionNo));
        // Each pair holds a title id and a list id; 0 marks the social list, which has no title
        // and is printed as Social.
        int[][] rows = {{R.id.tvModulesHeader, R.id.rvRecentModules}, {0, R.id.rvSocialModules},
                {R.id.tvAcademicTitle, R.id.rvAcademic}, {R.id.tvDigitalLearningTitle, R.id.rvDigitalLearning},
                {R.id.tvCommunicationTitle, R.id.rvCommunication}, {R.id.tvOtherTitle, R.id.rvOther}};
        for (int[] row : rows) {
            StringBuilder names = new StringBuilder();
            RecyclerView list = activity.findViewById(row[1]);
            // getChildCount counts only the rows laid out in the window, so the tall screen set in
            // @Config leaves room for the lists.
            for (int i = 0; i < list.getChildCount(); i++) {
                names.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i).findViewById(R.id.tvModuleName)).getText());
            }
            System.out.println((row[0] == 0 ? "Social" : text(activity, row[0])) + ": " + names);
        }

        // The bitmap takes the decor view's laid-out size, and at mdpi one dp is one pixel; native
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/dashboard.png");
        // Creates target/start under the working directory when missing; PNG is lossless, so the
        // quality 100 has no effect.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Reads a TextView's text by id; an id missing from the layout ends in a NullPointerException.
     */
    private static String text(MainActivity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
