/*
 * Shows a teacher's e-content topics in a single RecyclerView built in code, with no layout file.
 * onCreate fetches the topics once by the stored employee id and keeps them. Choosing a topic
 * swaps in a sub-topic adapter for that topic. Back swaps the topic adapter in again from the kept
 * list, without reloading. The showingSubTopics flag records which adapter is showing, and both
 * the selection and back handling depend on it.
 */
package com.belbevo.demo.elearning_module.activites;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belbevo.demo.R;
import com.belbevo.demo.elearning_module.adapter.EContentTopic_SubTopicAdapter;
import com.belbevo.demo.elearning_module.domain.EContentModel;
import com.belbevo.demo.services.ELearningService;
import com.belbevo.demo.utils.AppUtil;
import com.belbevo.demo.utils.Listeners;
import com.belbevo.demo.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The teacher's e-content: the topics from the school server; a chosen topic lists its sub topics
 * in the same list, and back returns to the topics.
 */
public class EContentTeacherClassActivity extends Activity implements Listeners.CommonListener {

    private RecyclerView list;
    private List<EContentModel.EContentTopicData> topics;
    /**
     * Set only by showTopics (false) and onItemSelected (true), so it always matches the adapter
     * in the list.
     */
    private boolean showingSubTopics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);
        int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
        ELearningService.getApi().getEContentTopics(employeeId).enqueue(new Callback<EContentModel>() {
            @Override
            public void onResponse(Call<EContentModel> call, Response<EContentModel> response) {
                EContentModel body = response.body();
                // Retrofit gives a null body for non-2xx replies, so error statuses and an empty
                // reply share this message.
                if (body == null || body.getData() == null) {
                    AppUtil.showMessage(EContentTeacherClassActivity.this, getString(R.string.elearning_load_failed));
                    return;
                }
                // topics stays null until this reply arrives, but no adapter exists before then,
                // so no row can be selected early.
                topics = body.getData();
                showTopics();
            }

            @Override
            public void onFailure(Call<EContentModel> call, Throwable t) {
                AppUtil.showMessage(EContentTeacherClassActivity.this, getString(R.string.elearning_load_failed));
            }
        });
    }

    private void showTopics() {
        showingSubTopics = false;
        // In TOPIC mode the adapter gets the topic list and a null sub-topic list; SUBTOPIC mode
        // gets the reverse.
        list.setAdapter(new EContentTopic_SubTopicAdapter(this, topics, null, "TOPIC"));
    }

    /**
     * A topic row lists that topic's sub topics; a sub topic row leads nowhere further.
     */
    @Override
    public void onItemSelected(int position, Object data) {
        // Position indexes topics only while the topic adapter is showing, so clicks on sub-topic
        // rows are ignored.
        if (showingSubTopics) {
            return;
        }
        List<EContentModel.EContentSubTopicData> subTopics = topics.get(position).getSubTopics();
        showingSubTopics = true;
        // A topic whose sub topics the server left out gets an empty list instead of null.
        list.setAdapter(new EContentTopic_SubTopicAdapter(this, null,
                subTopics != null ? subTopics : new ArrayList<>(), "SUBTOPIC"));
    }

    @Override
    public void onBackPressed() {
        if (showingSubTopics) {
            showTopics();
        } else {
            super.onBackPressed();
        }
    }
}
