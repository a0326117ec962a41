/*
 * Shows chapters as RecyclerView rows with a name, a description, an optional last-seen line, a
 * topic count and counts of videos, audio, documents and web links. onCreateViewHolder inflates
 * the chapter row layout, and onBindViewHolder delegates to bindHolder. bindHolder fills the row
 * from the chapter at that position and then sets a tap handler. A tap passes the row's position
 * at that moment to the CommonListener obtained from the context.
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
import com.belbevo.demo.elearning_module.domain.ELearningChaptersModel;
import com.belbevo.demo.elearning_module.domain.ELearningCommonData;
import com.belbevo.demo.utils.AppUtil;
import com.belbevo.demo.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class ELearningChaptersAdapter extends RecyclerView.Adapter<ELearningChaptersAdapter.ViewHolder>
{
    /**
     * Used by the ViewHolder constructor to load the regular typeface.
     */
    private Context context;
    private Listeners.CommonListener listener;
    private List<ELearningChaptersModel.ChaptersData> chapters;

    /**
     * context must implement Listeners.CommonListener, or this cast throws ClassCastException.
     * chapters must not be null, since getItemCount reads its size.
     */
    public ELearningChaptersAdapter(Context context, List<ELearningChaptersModel.ChaptersData> chapters)
    {
        this.context = context;
        listener = (Listeners.CommonListener) context;
        this.chapters = chapters;
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_chapter) TextView tv_chapter;
        @BindView(R.id.tv_chapter_description) TextView tv_chapter_description;
        @BindView(R.id.tv_topicCount) TextView tv_topicCount;
        @BindView(R.id.cl_main) ConstraintLayout cl_main;
        @BindView(R.id.tv_videoCount) TextView tv_videoCount;
        @BindView(R.id.tv_audioCount) TextView tv_audioCount;
        @BindView(R.id.tv_docsCount) TextView tv_docsCount;
        @BindView(R.id.tv_weblinkCount) TextView tv_weblinkCount;
        @BindView(R.id.tv_last_seen) TextView tv_last_seen;

        ViewHolder(View itemView)
        {
            super(itemView);
            // ButterKnife fills the fields here, and every setTypeface call below depends on that;
            // all eight text views get the regular typeface.
            ButterKnife.bind(this,itemView);
            Typeface typefaceRegular = AppUtil.getRegularTypeface(context);
            tv_chapter.setTypeface(typefaceRegular);
            tv_chapter_description.setTypeface(typefaceRegular);
            tv_last_seen.setTypeface(typefaceRegular);
            tv_weblinkCount.setTypeface(typefaceRegular);
            tv_docsCount.setTypeface(typefaceRegular);
            tv_audioCount.setTypeface(typefaceRegular);
            tv_videoCount.setTypeface(typefaceRegular);
            tv_topicCount.setTypeface(typefaceRegular);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated without attaching, because RecyclerView attaches the row; the parent only
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_chapter, parent, false);
        return new ViewHolder(v);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ELearningChaptersAdapter.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @RequiresApi
    public void bindHolder(@NonNull ViewHolder holder, int position)
    {
        bindChapter(holder, position);
        // Runs on every bind, replacing a recycled row's previous handler with one that reads its
        // position at tap time.
        setClickListener(holder);
    }

    @RequiresApi
    private void setClickListener(ViewHolder holder)
    {
        holder.cl_main.setOnClickListener(view -> onChapterClick(holder, view));
    }

    private void bindChapter(ViewHolder holder, int position)
    {
        // A null chapter leaves the row's previous content in place.
        ELearningChaptersModel.ChaptersData chapterData = chapters.get(position);
        if(chapterData != null)
        {
            String lastSeen = chapterData.getLastSeen();
            String chapterName = chapterData.getName();
            String description = chapterData.getDescription();
            ArrayList<ELearningCommonData> chaptersAudios = chapterData.getAudios();
            ArrayList<ELearningCommonData> chaptersVideos = chapterData.getVideos();
            ArrayList<ELearningCommonData> chaptersDocuments = chapterData.getDocuments();
            ArrayList<ELearningCommonData> chaptersWeblinks = chapterData.getWeblinks();
            int topicCount = chapterData.getTopicCount();

            // The last-seen text is shown as is, with no prefix; null or empty hides the line, and
            // both branches set visibility because rows are reused.
            if(lastSeen != null && lastSeen.length() > 0)
            {
                holder.tv_last_seen.setText(lastSeen);
                holder.tv_last_seen.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.tv_last_seen.setVisibility(View.GONE);
            }
            // Null and empty values both become an empty string, overwriting any text left from a
            // reused row.
            holder.tv_chapter.setText(chapterName != null && !TextUtils.isEmpty(chapterName) ? chapterName : "");
            holder.tv_chapter_description.setText(description != null && !TextUtils.isEmpty(description) ? description : "");

            // The topic count is an int and is shown directly; each media count is the list size,
            // or 0 for a null list, so 4 documents and a null web link list give 4 and 0.
            holder.tv_topicCount.setText(String.valueOf(topicCount));
            holder.tv_videoCount.setText(String.valueOf(chaptersVideos != null ? chaptersVideos.size() : 0));
            holder.tv_audioCount.setText(String.valueOf(chaptersAudios != null ? chaptersAudios.size() : 0));
            holder.tv_docsCount.setText(String.valueOf(chaptersDocuments != null ? chaptersDocuments.size() : 0));
            holder.tv_weblinkCount.setText(String.valueOf(chaptersWeblinks != null ? chaptersWeblinks.size() : 0));
        }
    }

    private void onChapterClick(ViewHolder holder, View view)
    {
        if(listener != null)
        {
            // Ignored when the listener is null; otherwise it reports the current adapter position
            // with a null second argument.
            listener.onItemSelected(holder.getAdapterPosition(), null);
        }
    }

    @Override
    public int getItemCount()
    {
        // Null entries are counted too; such rows are created but left unfilled by bindChapter.
        return chapters.size();
    }
}
