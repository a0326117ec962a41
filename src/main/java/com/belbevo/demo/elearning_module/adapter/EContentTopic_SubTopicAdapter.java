/*
 * Feeds a RecyclerView with rows for either topics or sub topics, chosen once by the type string:
 * "TOPIC" in any letter case selects the topic list, and anything else selects the sub topic list.
 * onCreateViewHolder inflates one row layout whose holder sets fonts. onBindViewHolder goes
 * through bindHolder to fill the row from the chosen list and attach a tap handler. A tap reports
 * the row's current adapter position to the CommonListener taken from the context. getItemCount
 * and bindItem apply the same type test, so positions always index the list that was counted.
 */
package com.belbevo.demo.elearning_module.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.demo.R;
import com.belbevo.demo.elearning_module.domain.EContentCommonData;
import com.belbevo.demo.elearning_module.domain.EContentModel;
import com.belbevo.demo.utils.AppUtil;
import com.belbevo.demo.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class EContentTopic_SubTopicAdapter extends RecyclerView.Adapter<EContentTopic_SubTopicAdapter.ViewHolder>
{
    /**
     * Kept for the ViewHolder constructor, which loads the regular typeface from it.
     */
    private Context context;
    private Listeners.CommonListener listener;
    /**
     * Fixed at construction; it decides which of the two lists is counted and bound.
     */
    private String type;
    private List<EContentModel.EContentTopicData> topics;

    private List<EContentModel.EContentSubTopicData> subTopics;

    /**
     * context must implement Listeners.CommonListener, or the cast here throws
     * ClassCastException. Only the list that matches type is ever read, so the other list may be
     * null.
     */
    public EContentTopic_SubTopicAdapter(Context context, List<EContentModel.EContentTopicData> topics, List<EContentModel.EContentSubTopicData> subTopics, String type)
    {
        this.context = context;
        this.topics = topics;
        this.subTopics = subTopics;
        listener = (Listeners.CommonListener) context;
        this.type = type;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_topic_subtopic) TextView tv_topic_subtopic;
        @BindView(R.id.tv_topic_subtopic_description) TextView tv_topic_subtopic_description;
        @BindView(R.id.tv_subtopicCount) TextView tv_subtopicCount;
        @BindView(R.id.cl_main) ConstraintLayout cl_main;
        @BindView(R.id.cl_topic) ConstraintLayout cl_topic;
        @BindView(R.id.tv_videoCount) TextView tv_videoCount;
        @BindView(R.id.tv_audioCount) TextView tv_audioCount;
        @BindView(R.id.tv_docsCount) TextView tv_docsCount;
        @BindView(R.id.tv_weblinkCount) TextView tv_weblinkCount;
        @BindView(R.id.tv_last_seen) TextView tv_last_seen;

        ViewHolder(View itemView)
        {
            super(itemView);
            // The fields stay null until this bind call fills them, so the typeface calls must
            // come after it; tv_subtopicCount is not given the regular typeface and keeps the
            // layout's.
            ButterKnife.bind(this,itemView);
            Typeface typefaceRegular = AppUtil.getRegularTypeface(context);
            tv_topic_subtopic.setTypeface(typefaceRegular);
            tv_topic_subtopic_description.setTypeface(typefaceRegular);
            tv_last_seen.setTypeface(typefaceRegular);
            tv_weblinkCount.setTypeface(typefaceRegular);
            tv_docsCount.setTypeface(typefaceRegular);
            tv_audioCount.setTypeface(typefaceRegular);
            tv_videoCount.setTypeface(typefaceRegular);
        }
    }

    @NonNull
    @Override
    public EContentTopic_SubTopicAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_econtent_topic_subtopic, parent, false);
        return new EContentTopic_SubTopicAdapter.ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull EContentTopic_SubTopicAdapter.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position)
    {
        // Contents are bound first, then the click handler; each bind replaces the handler a
        // recycled row had before.
        bindItem(holder, position);
        setClickListener(holder);
    }

    @RequiresApi
    private void setClickListener(ViewHolder holder)
    {
        // The lambda captures the holder, not the position, so onItemClick reads the position at
        // tap time and stays correct after items move.
        holder.cl_main.setOnClickListener(view -> onItemClick(holder, view));
    }

    private void bindItem(ViewHolder holder, int position)
    {
        // This test must match the one in getItemCount; for type "topic", both read topics, so
        // with 3 topics, positions 0 to 2 are bound from that list.
        if(type.equalsIgnoreCase("TOPIC"))
        {
            bindTopic(holder, position);
        }
        else
        {
            bindSubTopic(holder, position);
        }
    }

    @Override
    public int getItemCount()
    {
        if(type.equalsIgnoreCase("TOPIC"))
        {
            // The chosen list must be non-null here, since its size is read directly.
            return topics.size();
        }
        return subTopics.size();
    }

    private void bindSubTopic(ViewHolder holder, int position)
    {
        // A null entry sets nothing, so the recycled row keeps what it last showed.
        EContentModel.EContentSubTopicData subTopicData = subTopics.get(position);
        if(subTopicData != null)
        {
            String description = "";
            String subtopicName = subTopicData.getName();
            String lastSeen = subTopicData.getLastSeen();
            ArrayList<EContentCommonData> topicAudios = subTopicData.getAudios();
            ArrayList<EContentCommonData> topicVideos = subTopicData.getVideos();
            ArrayList<EContentCommonData> topicDocuments = subTopicData.getDocuments();
            ArrayList<EContentCommonData> topicWeblinks = subTopicData.getWeblinks();
            description = subTopicData.getDescription();
            // Both branches set visibility because a reused row may have had the opposite state; a
            // null or empty value hides the line rather than showing the prefix alone.
            if(lastSeen != null && lastSeen.length() > 0)
            {
                holder.tv_last_seen.setText("Seen By: " + lastSeen);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.tv_last_seen.setVisibility(View.GONE);
            }
            // Sub topics have no sub topic counter
            holder.cl_topic.setVisibility(View.GONE);
            // Null or empty names and descriptions become an empty string, so old text from a
            // reused row is overwritten.
            holder.tv_topic_subtopic.setText(subtopicName != null && !TextUtils.isEmpty(subtopicName) ? subtopicName : "");
            holder.tv_topic_subtopic_description.setText(description != null && !TextUtils.isEmpty(description) ? description : "");

            // Each count is the list size, or 0 when the list is null; with 2 videos and a null
            // audio list, the row shows 2 and 0.
            holder.tv_videoCount.setText(String.valueOf(topicVideos != null ? topicVideos.size() : 0));
            holder.tv_audioCount.setText(String.valueOf(topicAudios != null ? topicAudios.size() : 0));
            holder.tv_docsCount.setText(String.valueOf(topicDocuments != null ? topicDocuments.size() : 0));
            holder.tv_weblinkCount.setText(String.valueOf(topicWeblinks != null ? topicWeblinks.size() : 0));
        }
    }

    private void bindTopic(ViewHolder holder, int position)
    {
        EContentModel.EContentTopicData topicData = topics.get(position);
        if(topicData != null)
        {
            String description = "";
            String topicName = topicData.getName();
            String lastSeen = topicData.getLastSeen();
            ArrayList<EContentCommonData> topicAudios = topicData.getAudios();
            ArrayList<EContentCommonData> topicVideos = topicData.getVideos();
            ArrayList<EContentCommonData> topicDocuments = topicData.getDocuments();
            ArrayList<EContentCommonData> topicWeblinks = topicData.getWeblinks();
            description = topicData.getDescription();
            // Read as a plain int, so unlike the media counts it has no null case.
            int subtopicCount = topicData.getSubTopicCount();
            if(lastSeen != null && lastSeen.length() > 0)
            {
                holder.tv_last_seen.setText("Seen By: " + lastSeen);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.tv_last_seen.setVisibility(View.GONE);
            }
            // Topics show the sub topic counter block that bindSubTopic hides.
            holder.cl_topic.setVisibility(View.VISIBLE);
            holder.tv_topic_subtopic_description.setText(description != null && !TextUtils.isEmpty(description) ? description : "");
            holder.tv_topic_subtopic.setText(topicName != null && !TextUtils.isEmpty(topicName) ? topicName : "");
            holder.tv_subtopicCount.setText(String.valueOf(subtopicCount));
            holder.tv_videoCount.setText(String.valueOf(topicVideos != null ? topicVideos.size() : 0));
            holder.tv_audioCount.setText(String.valueOf(topicAudios != null ? topicAudios.size() : 0));
            holder.tv_docsCount.setText(String.valueOf(topicDocuments != null ? topicDocuments.size() : 0));
            holder.tv_weblinkCount.setText(String.valueOf(topicWeblinks != null ? topicWeblinks.size() : 0));
        }
    }

    private void onItemClick(ViewHolder holder, View view)
    {
        if(listener != null)
        {
            // A tap does nothing when no listener exists; otherwise it reports only the position
            // at tap time, with null as the second argument.
            listener.onItemSelected(holder.getAdapterPosition(), null);
        }
    }
}
