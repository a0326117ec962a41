/*
 * Wires the views of one chapter row into an ELearningChaptersAdapter.ViewHolder and later
 * releases them. The constructor stores each typed view found in the row into the matching holder
 * field, and unbind nulls the same nine fields. unbind may run only once per binding.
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

public class ELearningChaptersAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Non-null while bound; its null value after unbind is what makes a repeated unbind throw.
   */
  private ELearningChaptersAdapter.ViewHolder holder;

  @UiThread
  public ELearningChaptersAdapter$ViewHolder_ViewBinding(ELearningChaptersAdapter.ViewHolder holder,
      View source)
  {
    this.holder = holder;

    // A missing id or a view of another class fails here, and the error carries the quoted field
    // name.
    holder.tv_chapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tv_chapter'", TextView.class);
    holder.tv_last_seen = Utils.findRequiredViewAsType(source, R.id.tv_last_seen, "field 'tv_last_seen'", TextView.class);
    holder.tv_chapter_description = Utils.findRequiredViewAsType(source, R.id.tv_chapter_description, "field 'tv_chapter_description'", TextView.class);
    holder.cl_main = Utils.findRequiredViewAsType(source,R.id.cl_main,"field 'cl_main'", ConstraintLayout.class);
    holder.tv_videoCount = Utils.findRequiredViewAsType(source,R.id.tv_videoCount,"field 'tv_videoCount'", TextView.class);
    holder.tv_audioCount = Utils.findRequiredViewAsType(source,R.id.tv_audioCount,"field 'tv_audioCount'", TextView.class);
    holder.tv_docsCount = Utils.findRequiredViewAsType(source,R.id.tv_docsCount,"field 'tv_docsCount'", TextView.class);
    holder.tv_weblinkCount = Utils.findRequiredViewAsType(source,R.id.tv_weblinkCount,"field 'tv_weblinkCount'", TextView.class);
    holder.tv_topicCount = Utils.findRequiredViewAsType(source,R.id.tv_topicCount,"field 'tv_topicCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ELearningChaptersAdapter.ViewHolder holder = this.holder;
    if(holder == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped first, so a repeated unbind call meets the null check above.
    this.holder = null;

    // Nulling the fields lets the row views be collected even while the holder object lives on.
    holder.tv_chapter = null;
    holder.tv_last_seen = null;
    holder.tv_chapter_description = null;
    holder.cl_main = null;
    holder.tv_videoCount = null;
    holder.tv_audioCount = null;
    holder.tv_docsCount = null;
    holder.tv_weblinkCount = null;
    holder.tv_topicCount = null;

  }
}
