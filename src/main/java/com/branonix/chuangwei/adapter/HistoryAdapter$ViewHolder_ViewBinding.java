/*
 * Connects a HistoryAdapter.ViewHolder to the six TextViews inside one inflated row, and later
 * releases them. The constructor looks up each view by id in the row and assigns it to the
 * matching holder field. unbind clears the stored target and then each field, so it can succeed
 * only once per binding.
 */
package com.branonix.chuangwei.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branonix.chuangwei.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here marks the binding as
   * already released.
   */
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the row lacks the id or
    // the view there is not a TextView, so a layout mismatch fails while the row is created.
    target.mTvExpressAvatar = Utils.findRequiredViewAsType(source, R.id.mTvExpressAvatar, "field 'mTvExpressAvatar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPostId = Utils.findRequiredViewAsType(source, R.id.tv_post_id, "field 'tvPostId'", TextView.class);
    target.tvIsCheck = Utils.findRequiredViewAsType(source, R.id.tv_is_check, "field 'tvIsCheck'", TextView.class);
    target.tvExpressLastInfo = Utils.findRequiredViewAsType(source, R.id.tv_express_last_info, "field 'tvExpressLastInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExpressAvatar = null;
    target.tvName = null;
    target.tvPostId = null;
    target.tvIsCheck = null;
    target.tvExpressLastInfo = null;
    target.tvTime = null;
  }
}
