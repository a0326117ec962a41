/*
 * Connects the four views of a details row to an ELearningDetailsAdapter.ViewHolder and releases
 * them again. The constructor finds each id in the row and stores the typed view in the matching
 * holder field. unbind nulls those fields and throws if the binding was already cleared.
 */
package com.belbevo.demo.elearning_module.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevo.demo.R;

public class ELearningDetailsAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private ELearningDetailsAdapter.ViewHolder holder;

  @UiThread
  public ELearningDetailsAdapter$ViewHolder_ViewBinding(ELearningDetailsAdapter.ViewHolder holder,
      View source)
  {
    this.holder = holder;

    // Each lookup fails if the id is absent or the view is not of the given class.
    holder.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    holder.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    holder.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    holder.ll_status_background = Utils.findRequiredViewAsType(source, R.id.ll_status_background, "field 'll_status_background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ELearningDetailsAdapter.ViewHolder holder = this.holder;
    if(holder == null)
    {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind meets the null check.
    this.holder = null;

    holder.tv_topic = null;
    holder.iv_icon = null;
    holder.ll_main = null;
    holder.ll_status_background = null;

  }
}
