/*
 * Exercises the student chapter screen and the teacher topic screen under Robolectric, each fed
 * one JSON reply from a MockWebServer whose address is stored as the base URL. open writes the
 * base URL and an id of 7 to preferences, queues the reply and starts the activity, so the request
 * path carries that id. await then pumps the main looper until rows appear, and rows are read by
 * position from each RecyclerView. A chapter click swaps the chapter list for one list per media
 * kind, and each media click is checked by the activity it starts, the intent it carries or the
 * toast it shows.
 */
package com.belbevo.demo.elearning_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevo.demo.R;
import com.belbevo.demo.activities.ELearningWebView;
import com.belbevo.demo.elearning_module.activites.EContentTeacherClassActivity;
import com.belbevo.demo.elearning_module.activites.ELearningSubjectsActivity;
import com.belbevo.demo.utils.PreferenceService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The e-learning lists through the screens that host them, fed by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class ELearningTest {

    // one chapter with media of each kind, for every way a media click goes
    private static final String MEDIA = "{'data':[{'name':'Media','videos':["
            + "{'title':'Watch','type':'videos','url':'https://www.youtube.com/watch?v=abc'},"
            + "{'title':'Embed','type':'videos','url':'https://www.youtube.com/embed/def/'},"
            + "{'type':'videos','url':'https://youtu.be/ghi'},"
            + "{'title':'Clip','type':'videos','url':'http://cdn.test/clip.mp4'},"
            + "{'title':'Bad','type':'videos','url':'https://www.youtube.com/watch'}],"
            + "'audios':[{'title':'Song','type':'audios','url':'http://a.test/song.mp3','fileData':'{}'}],"
            + "'documents':[{'title':'Notes','type':'documents','url':'http://a.test/plain.pdf',"
            + "'fileData':'{\\'servingUrl\\':\\'http://files.test/notes.pdf\\'}'}],"
            + "'weblinks':[{'title':'Tube','type':'weblinks','url':'https://www.youtube.com/watch?v=zzz'},"
            + "{'title':'Empty','type':'weblinks','fileData':''}]}]}";

    /**
     * As a JUnit rule the server is started before each test and shut down after it, so every test
     * begins with an empty reply queue and an empty request record.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    /**
     * Preferences are written before buildActivity so they are in place when setup runs the
     * activity's creation. The server hands out queued replies in order whatever the path, so this
     * single reply answers the first request, and the 7 shows up in the asserted paths, e.g.
     * "studentprofileid=7".
     */
    private <T extends Activity> T open(Class<T> host, String idKey, MockResponse reply) {
        PreferenceService.getInstance().putString("BaseUrl", server.url("/").toString());
        PreferenceService.getInstance().putInt(idKey, 7);
        server.enqueue(reply);
        return Robolectric.buildActivity(host).setup().get();
    }

    /**
     * Fixtures are written with single quotes to avoid escaping, and every one is turned into a
     * double quote, e.g. {'a':1} becomes {"a":1}; an escaped \' inside a value becomes \", which
     * keeps fileData a JSON string holding nested JSON.
     */
    private static MockResponse reply(String json) {
        return new MockResponse().setBody(json.replace('\'', '"'));
    }

    /** Runs the main looper until done holds (the server's reply arrives on it), at most 5 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds: idleFor moves the paused looper clock 20 ms and runs what is due,
        // while the real sleep gives the HTTP client's thread time to post the reply, about 5 s of
        // sleeping in all.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that never held fails the test instead
        // of letting it run on with missing rows.
        assertTrue(done.getAsBoolean());
    }

    /**
     * The separator depends on what is already built, not on the index, so an empty text in the
     * middle keeps its slot ("Leaves||0|1"), but an empty first text adds no separator after it.
     */
    private static String texts(View row, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(text.length() > 0 ? "|" : "").append(((TextView) row.findViewById(id)).getText());
        }
        return text.toString();
    }

    /**
     * getChildAt counts laid-out children, not adapter positions, and gives null when fewer rows
     * are laid out; await relies on that null until the list has grown far enough.
     */
    private static View row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    /** Binds a new row at position outside a layout, where the holder has no adapter position yet. */
    @SuppressWarnings("unchecked")
    private static View boundAt(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // createViewHolder and bindViewHolder are the public entry points RecyclerView itself
        // uses; the holder is never attached, so the adapter has to bind from the position it is
        // given.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Used by both media tests: it opens the one-chapter MEDIA reply and clicks that chapter.
     */
    private ELearningSubjectsActivity openMedia() throws InterruptedException {
        ELearningSubjectsActivity activity = open(ELearningSubjectsActivity.class, "StudentProfileId", reply(MEDIA));
        await(() -> row(activity, R.id.rv_chapters, 0) != null);
        row(activity, R.id.rv_chapters, 0).performClick();
        // The fifth video and the second weblink are the last rows of their lists, so waiting for
        // them means every media list has been laid out.
        await(() -> row(activity, R.id.rv_videos, 4) != null && row(activity, R.id.rv_weblinks, 1) != null);
        return activity;
    }

    @Test
    public void chaptersShowTheirCountsAndOpenTheirMedia() throws Exception {
        // Algebra carries every field, while Geometry lacks counts, description and media and has
        // an empty lastSeen.
        ELearningSubjectsActivity activity = open(ELearningSubjectsActivity.class, "StudentProfileId",
                reply("{'data':[{'name':'Algebra','description':'Numbers','lastSeen':'2 days ago','topicCount':3,"
                        + "'videos':[{},{}],'audios':[{}],'documents':[]},{'name':'Geometry','lastSeen':''}]}"));
        RecyclerView chapters = activity.findViewById(R.id.rv_chapters);
        await(() -> chapters.getChildCount() == 2);
        // takeRequest returns the first recorded request, the chapter list asked with the id 7
        // stored by open.
        assertEquals("/api/elearning/chapters?studentprofileid=7", server.takeRequest().getPath());
        View algebra = chapters.getChildAt(0);
        // Counts come from the reply: topicCount 3, two videos, one audio, an empty documents list
        // gives 0 and a missing weblinks list also gives 0.
        assertEquals("Algebra|Numbers|2 days ago|3|2|1|0|0", texts(algebra, R.id.tv_chapter, R.id.tv_chapter_description,
                R.id.tv_last_seen, R.id.tv_topicCount, R.id.tv_videoCount, R.id.tv_audioCount, R.id.tv_docsCount,
                R.id.tv_weblinkCount));
        assertEquals(View.VISIBLE, algebra.findViewById(R.id.tv_last_seen).getVisibility());
        // Geometry's empty lastSeen hides its line, while Algebra's text keeps it visible.
        assertEquals(View.GONE, chapters.getChildAt(1).findViewById(R.id.tv_last_seen).getVisibility());
        assertEquals("Geometry", texts(boundAt(chapters, 1), R.id.tv_chapter));

        // The media screen for Algebra is ready once its second video row exists.
        algebra.performClick();
        await(() -> row(activity, R.id.rv_videos, 1) != null);
        // The chapter list is hidden while media show, and back brings it back rather than
        // finishing the activity.
        assertEquals(View.GONE, chapters.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, chapters.getVisibility());
    }

    @Test
    public void failedReplyShowsTheMessage() throws Exception {
        // A 500 answer leads to the load-failed toast; no rows are expected.
        Activity activity = open(ELearningSubjectsActivity.class, "StudentProfileId", new MockResponse().setResponseCode(500));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.elearning_load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicsShowSeenByAndSubTopicCountAndOpenTheirSubTopics() throws Exception {
        // The teacher screen takes its id from "EmployeeId", so the topic request carries
        // employeeid=7.
        Activity activity = open(EContentTeacherClassActivity.class, "EmployeeId",
                reply("{'data':[{'name':'Plants','description':'Green','lastSeen':'3 students','subTopicCount':2,"
                        + "'videos':[{}],'subTopics':[{'name':'Leaves','audios':[{}]}]}]}"));
        // This screen's list is the first child of the content view, so it is found by position,
        // not by id.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        await(() -> list.getChildCount() == 1);
        assertEquals("/api/econtent/topics?employeeid=7", server.takeRequest().getPath());
        View topic = list.getChildAt(0);
        // lastSeen gets a "Seen By: " prefix, subTopicCount 2 is shown, and the one empty video
        // object counts as 1.
        assertEquals("Plants|Green|Seen By: 3 students|2|1|0|0|0", texts(topic, R.id.tv_topic_subtopic,
                R.id.tv_topic_subtopic_description, R.id.tv_last_seen, R.id.tv_subtopicCount, R.id.tv_videoCount,
                R.id.tv_audioCount, R.id.tv_docsCount, R.id.tv_weblinkCount));
        assertEquals(View.VISIBLE, topic.findViewById(R.id.cl_topic).getVisibility());
        assertEquals("Plants", texts(boundAt(list, 0), R.id.tv_topic_subtopic));

        // A topic click fills the same RecyclerView with its subtopics, so the wait is for a row
        // view that is not the old topic row.
        topic.performClick();
        await(() -> list.getChildCount() == 1 && list.getChildAt(0) != topic);
        View subTopic = list.getChildAt(0);
        // Leaves has no description and one audio, so its texts read empty, 0 videos and 1 audio.
        assertEquals("Leaves||0|1", texts(subTopic, R.id.tv_topic_subtopic, R.id.tv_topic_subtopic_description,
                R.id.tv_videoCount, R.id.tv_audioCount));
        // Subtopic rows hide the topic block and the last-seen line that topic rows show.
        assertEquals(View.GONE, subTopic.findViewById(R.id.cl_topic).getVisibility());
        assertEquals(View.GONE, subTopic.findViewById(R.id.tv_last_seen).getVisibility());
        assertEquals("Leaves", texts(boundAt(list, 0), R.id.tv_topic_subtopic));
    }

    @Test
    public void mediaRowsShowTitleIconAndBackgroundOfTheirKind() throws Exception {
        ELearningSubjectsActivity activity = openMedia();
        // Each entry holds a list id, the expected icon resource and the expected background
        // resource; getCreatedFromResId tells which resource a drawable was inflated from.
        int[][] kinds = {{R.id.rv_videos, R.drawable.videos, R.drawable.elearning_bg_blue_rounded_edge},
                {R.id.rv_audios, R.drawable.audio, R.drawable.elearning_bg_yellow_rounded_edge},
                {R.id.rv_documents, R.drawable.doc, R.drawable.elearning_bg_pink_rounded_edge},
                {R.id.rv_weblinks, R.drawable.weblinks, R.drawable.elearning_bg_green_rounded_edge}};
        // Row titles are the kind's label, " : " and the item's title, taken from row 0 of each
        // list.
        String[] titles = {"Videos : Watch", "Audios : Song", "Documents : Notes", "Weblinks : Tube"};
        for (int i = 0; i < kinds.length; i++) {
            View row = row(activity, kinds[i][0], 0);
            assertEquals(titles[i], texts(row, R.id.tv_topic));
            assertEquals(kinds[i][1], shadowOf(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
            assertEquals(kinds[i][2], shadowOf(row.findViewById(R.id.ll_status_background).getBackground()).getCreatedFromResId());
        }
        // The third video has no title, so its row shows the na string.
        assertEquals(activity.getString(R.string.na), texts(row(activity, R.id.rv_videos, 2), R.id.tv_topic));
        // Binding outside layout must give the same title as a laid-out row.
        assertEquals("Videos : Embed", texts(boundAt(activity.findViewById(R.id.rv_videos), 1), R.id.tv_topic));
    }

    @Test
    public void mediaClicksPlayOpenOrRefuseTheLink() throws Exception {
        ELearningSubjectsActivity activity = openMedia();
        ShadowActivity shadow = shadowOf(activity);
        // YouTube watch, embed and short links play in ELearningWebView by their codes; no title gives the app's
        String[] played = {"abc|Watch", "def|Embed", "ghi|" + activity.getString(R.string.app_name_elearning)};
        // The first played intent is kept so the player can be started from it after the loop.
        Intent first = null;
        for (int i = 0; i < played.length; i++) {
            row(activity, R.id.rv_videos, i).performClick();
            // getNextStartedActivity takes intents off the shadow's queue in order, so each click
            // is matched to its own intent.
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(ELearningWebView.class.getName(), intent.getComponent().getClassName());
            assertEquals(played[i], intent.getStringExtra("uri") + "|" + intent.getStringExtra("title"));
            first = first != null ? first : intent;
        }
        // The watch link's code "abc" is expected to load as an embed URL with JavaScript on and
        // the intent's title set on the activity.
        ELearningWebView player = Robolectric.buildActivity(ELearningWebView.class, first).setup().get();
        WebView web = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/abc", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("Watch", player.getTitle().toString());

        // other video links and other kinds go to ACTION_VIEW; a file's servingUrl wins, "{}" is no file
        View[] viewed = {row(activity, R.id.rv_videos, 3), row(activity, R.id.rv_audios, 0),
                row(activity, R.id.rv_documents, 0), row(activity, R.id.rv_weblinks, 0)};
        // The audio's fileData "{}" has no servingUrl, so its plain url is used; the document's
        // servingUrl replaces its plain url.
        String[] urls = {"http://cdn.test/clip.mp4", "http://a.test/song.mp3", "http://files.test/notes.pdf",
                "https://www.youtube.com/watch?v=zzz"};
        for (int i = 0; i < viewed.length; i++) {
            viewed[i].performClick();
            Intent intent = shadow.getNextStartedActivity();
            // Action and data are compared as one string so a failure shows both.
            assertEquals(Intent.ACTION_VIEW + " " + urls[i], intent.getAction() + " " + intent.getDataString());
        }

        // no url at all, and a watch link without its code
        for (View refused : new View[]{row(activity, R.id.rv_weblinks, 1), row(activity, R.id.rv_videos, 4)}) {
            // The count is read before each click to prove that exactly one new toast came from
            // it.
            int shown = ShadowToast.shownToastCount();
            refused.performClick();
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("Invalid Url.", ShadowToast.getTextOfLatestToast());
            // Null means the refused click started no activity.
            assertNull(shadow.getNextStartedActivity());
        }
        // Nine entries are expected under this tag, the same number as the media rows clicked in
        // this test.
        assertEquals(9, ShadowLog.getLogsForTag("ELearningSubjects").size());
    }
}
