/*
 * Connects a QueryTaskFragment to its inflated layout. The constructor finds each required view
 * under the source view and stores it in a field of the fragment. It also wires both the date row
 * and the suit/avoid row to the fragment's single onViewClicked, passing the tapped view so the
 * fragment can tell which row it was. If a view is missing or has another type, the lookup throws
 * at once and the message names the field, instead of leaving a null to fail later. unbind
 * reverses all of this exactly once: it clears the fields and detaches both listeners.
 */
package com.branonix.chuangwei.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branonix.chuangwei.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class QueryTaskFragment_ViewBinding implements Unbinder {
  private QueryTaskFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewLlDate;

  private View viewLlSuitAvoid;

  public QueryTaskFragment_ViewBinding(final QueryTaskFragment target, View source) {
    this.target = target;

    // Reused for both clickable rows. The untyped lookup comes first so that the one view can be
    // cast into its field and also given a listener.
    View view;
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    viewLlDate = view;
    // DebouncingOnClickListener passes one click and drops further clicks until the main thread
    // runs its next queued task, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.tvAnimalsYear = Utils.findRequiredViewAsType(source, R.id.tv_animalsYear, "field 'tvAnimalsYear'", TextView.class);
    target.tvLunarYear = Utils.findRequiredViewAsType(source, R.id.tv_lunarYear, "field 'tvLunarYear'", TextView.class);
    target.tvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'tvLunar'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'tvSuit'", TextView.class);
    target.tvAvoid = Utils.findRequiredViewAsType(source, R.id.tv_avoid, "field 'tvAvoid'", TextView.class);
    target.llCalendarInfo = Utils.findRequiredViewAsType(source, R.id.ll_calendar_info, "field 'llCalendarInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_suit_avoid, "field 'llSuitAvoid' and method 'onViewClicked'");
    target.llSuitAvoid = Utils.castView(view, R.id.ll_suit_avoid, "field 'llSuitAvoid'", LinearLayout.class);
    viewLlSuitAvoid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named ivMidBanner is bound as a RelativeLayout container, not an image; AppTest
    // expects exactly one QuadBannerAd child inside it.
    target.ivMidBanner = Utils.findRequiredViewAsType(source, R.id.iv_mid_banner, "field 'ivMidBanner'", RelativeLayout.class);
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.mBg_Layout, "field 'mBgLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QueryTaskFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any repeat call.
    this.target = null;

    // Nulling the view fields lets the old view tree be garbage-collected while the fragment
    // instance lives on, for example when it sits on the back stack.
    target.llBack = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvTitle = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.tvAnimalsYear = null;
    target.tvLunarYear = null;
    target.tvLunar = null;
    target.tvDesc = null;
    target.tvSuit = null;
    target.tvAvoid = null;
    target.llCalendarInfo = null;
    target.llSuitAvoid = null;
    target.ivMidBanner = null;
    target.mBgLayout = null;

    // The anonymous listeners hold the target fragment, so they are detached from the kept views
    // as well as the fields being cleared.
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewLlSuitAvoid.setOnClickListener(null);
    viewLlSuitAvoid = null;
  }
}
