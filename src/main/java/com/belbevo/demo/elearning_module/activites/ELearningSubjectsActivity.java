/*
 * Shows a student's e-learning chapters, then a chosen chapter's media. onCreate sets up the
 * chapter list and four media lists from the layout, then fetches the chapters by the stored
 * student profile id and keeps them. A selected chapter fills each media list with its own adapter
 * and swaps the chapter list for the media container. Back reverses the swap. The visibility of
 * svMedia is the only state that tells which view is showing.
 */
package com.belbevo.demo.elearning_module.activites;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belbevo.demo.R;
import com.belbevo.demo.elearning_module.adapter.ELearningChaptersAdapter;
import com.belbevo.demo.elearning_module.adapter.ELearningDetailsAdapter;
import com.belbevo.demo.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.demo.elearning_module.domain.ELearningCommonData;
import com.belbevo.demo.services.ELearningService;
import com.belbevo.demo.utils.AppUtil;
import com.belbevo.demo.utils.Listeners;
import com.belbevo.demo.utils.LogUtils;
import com.belbevo.demo.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The student's e-learning: the chapters from the school server, and in their place a chosen
 * chapter's media, one list per kind. Back returns from the media to the chapters.
 */
public class ELearningSubjectsActivity extends Activity implements Listeners.CommonListener, Listeners.ItemClickListener {

    private static final String TAG = "ELearningSubjects";
    /**
     * KINDS, MEDIA_LISTS and the getter order in onItemSelected are parallel: index i pairs a kind
     * name, its RecyclerView and the chapter's list, so all three must be reordered together.
     */
    private static final String[] KINDS = {"videos", "audios", "documents", "weblinks"};
    private static final int[] MEDIA_LISTS = {R.id.rv_videos, R.id.rv_audios, R.id.rv_documents, R.id.rv_weblinks};

    private List<ELearningChaptersModel.ChaptersData> chapters;
    private RecyclerView rvChapters;
    /**
     * The container holding the four media lists; onBackPressed branches on its visibility.
     */
    private View svMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elearning_subjects);
        rvChapters = findViewById(R.id.rv_chapters);
        svMedia = findViewById(R.id.sv_media);
        rvChapters.setLayoutManager(new LinearLayoutManager(this));
        // Layout managers are set once here; the adapters are replaced on each chapter selection.
        for (int id : MEDIA_LISTS) {
            ((RecyclerView) findViewById(id)).setLayoutManager(new LinearLayoutManager(this));
        }
        int studentProfileId = PreferenceService.getInstance().getInt("StudentProfileId");
        ELearningService.getApi().getChapters(studentProfileId).enqueue(new Callback<ELearningChaptersModel>() {
            @Override
            public void onResponse(Call<ELearningChaptersModel> call, Response<ELearningChaptersModel> response) {
                ELearningChaptersModel body = response.body();
                // Retrofit gives a null body for non-2xx replies, so server errors land here too.
                if (body == null || body.getData() == null) {
                    AppUtil.showMessage(ELearningSubjectsActivity.this, getString(R.string.elearning_load_failed));
                    return;
                }
                // Kept so that onItemSelected can look chapters up by adapter position, since the
                // adapter was built from this same list.
                chapters = body.getData();
                rvChapters.setAdapter(new ELearningChaptersAdapter(ELearningSubjectsActivity.this, chapters));
            }

            @Override
            public void onFailure(Call<ELearningChaptersModel> call, Throwable t) {
                AppUtil.showMessage(ELearningSubjectsActivity.this, getString(R.string.elearning_load_failed));
            }
        });
    }

    /**
     * A chapter was chosen: its videos, audios, documents and web links replace the chapters.
     */
    @Override
    public void onItemSelected(int position, Object data) {
        ELearningChaptersModel.ChaptersData chapter = chapters.get(position);
        // For example, selecting position 2 takes chapters.get(2); its videos go to rv_videos with
        // type "videos", and its web links go to rv_weblinks with type "weblinks".
        List<ArrayList<ELearningCommonData>> media = Arrays.asList(chapter.getVideos(), chapter.getAudios(),
                chapter.getDocuments(), chapter.getWeblinks());
        for (int i = 0; i < KINDS.length; i++) {
            // The adapter counts its list, so a kind the server left out shows as an empty list.
            ELearningDetailsAdapter adapter = new ELearningDetailsAdapter(this,
                    media.get(i) != null ? media.get(i) : new ArrayList<>());
            adapter.setType(KINDS[i]);
            // Clicks on media rows come back to onItemClick on this screen.
            adapter.setItemClickListener(this);
            ((RecyclerView) findViewById(MEDIA_LISTS[i])).setAdapter(adapter);
        }
        // The chapter list is hidden, not cleared, so back can show it again without another
        // fetch.
        rvChapters.setVisibility(View.GONE);
        svMedia.setVisibility(View.VISIBLE);
    }

    /**
     * The media adapter opens the item itself; the screen only notes the click.
     */
    @Override
    public void onItemClick(Object type, Object data) {
        // The type and item values are logged with their default string forms.
        LogUtils.log(TAG, "opened " + type + " item " + data);
    }

    @Override
    public void onItemAction(Object type, Object data) {
        // the media lists send no actions
    }

    @Override
    public void onBackPressed() {
        // The media adapters stay attached while hidden; the next chapter selection replaces all
        // four.
        if (svMedia.getVisibility() == View.VISIBLE) {
            svMedia.setVisibility(View.GONE);
            rvChapters.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
