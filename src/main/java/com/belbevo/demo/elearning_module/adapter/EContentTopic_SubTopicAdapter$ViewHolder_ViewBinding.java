/*
 * Wires the views of one topic or sub topic row into an EContentTopic_SubTopicAdapter.ViewHolder
 * and later releases them. The constructor looks up each id in the row view and stores the typed
 * result in the matching holder field. unbind nulls those same fields and may run only once per
 * binding; after it, the holder's view fields must not be read.
 */
package com.belbevo.demo.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.demo.R;

public class EContentTopic_SubTopicAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Bound holder; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private EContentTopic_SubTopicAdapter.ViewHolder holder;

  @UiThread
  public EContentTopic_SubTopicAdapter$ViewHolder_ViewBinding(EContentTopic_SubTopicAdapter.ViewHolder holder,
      View source)
  {
    this.holder = holder;

    // Each lookup finds the id inside source and casts it to the given class; the quoted text
    // names the field in the error raised when the view is missing or has another type.
    holder.tv_topic_subtopic = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic, "field 'tv_topic_subtopic'", TextView.class);
    holder.tv_topic_subtopic_description = Utils.findRequiredViewAsType(source, R.id.tv_topic_subtopic_description, "field 'tv_topic_subtopic_description'", TextView.class);
    holder.tv_subtopicCount = Utils.findRequiredViewAsType(source, R.id.tv_subtopicCount, "field 'tv_subtopicCount'", TextView.class);
    holder.cl_main = Utils.findRequiredViewAsType(source,R.id.cl_main,"field 'cl_main'", ConstraintLayout.class);
    holder.cl_topic = Utils.findRequiredViewAsType(source,R.id.cl_topic,"field 'cl_topic'", ConstraintLayout.class);
    holder.tv_videoCount = Utils.findRequiredViewAsType(source,R.id.tv_videoCount,"field 'tv_videoCount'", TextView.class);
    holder.tv_audioCount = Utils.findRequiredViewAsType(source,R.id.tv_audioCount,"field 'tv_audioCount'", TextView.class);
    holder.tv_docsCount = Utils.findRequiredViewAsType(source,R.id.tv_docsCount,"field 'tv_docsCount'", TextView.class);
    holder.tv_weblinkCount = Utils.findRequiredViewAsType(source,R.id.tv_weblinkCount,"field 'tv_weblinkCount'", TextView.class);
    holder.tv_last_seen = Utils.findRequiredViewAsType(source,R.id.tv_last_seen,"field 'tv_last_seen'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind()
  {
    EContentTopic_SubTopicAdapter.ViewHolder holder = this.holder;
    if(holder == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.holder = null;

    holder.tv_topic_subtopic = null;
    holder.tv_topic_subtopic_description = null;
    holder.tv_subtopicCount = null;
    holder.cl_main = null;
    holder.cl_topic = null;
    holder.tv_videoCount = null;
    holder.tv_audioCount = null;
    holder.tv_docsCount = null;
    holder.tv_weblinkCount = null;
    holder.tv_last_seen = null;

  }
}
