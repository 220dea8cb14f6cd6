/*
 * Binds the views of a new-version dialog layout onto a NewVersionFragment and sends clicks on its
 * four buttons to the fragment's onClick. The constructor finds each view in the given source view
 * and stores most of them in the fragment's fields. It also keeps the four clickable views in its
 * own fields so that unbind can later remove their listeners. unbind must be called once after
 * binding: it nulls the fragment's view fields and clears the listeners, and a second call throws.
 */
package com.renbetro.mall.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class NewVersionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private NewVersionFragment target;

  /**
   * The four click-target views are held here only so unbind can remove their listeners; the two
   * sure buttons are not stored on the fragment at all.
   */
  private View cancelView;

  private View resultCancelView;

  private View sureView;

  private View resultSureView;

  @UiThread
  public NewVersionFragment_ViewBinding(final NewVersionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, so a layout that lacks any of these
    // views fails at bind time instead of leaving a null field; the quoted text names the field in
    // that error.
    target.linTipsContainer = Utils.findRequiredViewAsType(source,
        R.id.lin_new_version_tips, "field 'linTipsContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_new_version_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source,
        R.id.tv_new_version_dialog_desc, "field 'tvDesc'", TextView.class);
    target.incNewVersionLine = Utils.findRequiredView(source, R.id.inc_new_version_line, "field 'incNewVersionLine'");
    view = Utils.findRequiredView(source,
        R.id.tv_new_version_dialog_cancel, "field 'tvNewVersionDialogCancel' and method 'onClick'");
    target.tvNewVersionDialogCancel = view;
    cancelView = view;
    // The debouncing listener drops clicks that arrive in quick succession after an accepted one.
    // All four buttons share one handler, so the fragment must tell them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linProgressContainer = Utils.findRequiredViewAsType(source,
        R.id.lin_new_version_progress, "field 'linProgressContainer'", LinearLayout.class);
    target.pgbProgress = Utils.findRequiredViewAsType(source,
        R.id.pgb_new_version_progress, "field 'pgbProgress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source,
        R.id.tv_new_version_progress, "field 'tvProgress'", TextView.class);
    target.linResultContainer = Utils.findRequiredViewAsType(source,
        R.id.lin_new_version_result, "field 'linResultContainer'", LinearLayout.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_new_version_dialog_result_title, "field 'tvResultTitle'", TextView.class);
    target.tvResultDesc = Utils.findRequiredViewAsType(source,
        R.id.tv_new_version_dialog_result_desc, "field 'tvResultDesc'", TextView.class);
    target.incNewVersionResultLine = Utils.findRequiredView(source, R.id.inc_new_version_result_line, "field 'incNewVersionResultLine'");
    view = Utils.findRequiredView(source,
        R.id.tv_new_version_dialog_result_cancel, "field 'tvNewVersionDialogResultCancel' and method 'onClick'");
    target.tvNewVersionDialogResultCancel = view;
    resultCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sure buttons are bound only for their click handler, so the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_new_version_dialog_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_version_dialog_result_sure, "method 'onClick'");
    resultSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionFragment target = this.target;
    // this.target is cleared before anything else, so a second unbind call fails here instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTipsContainer = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.incNewVersionLine = null;
    target.tvNewVersionDialogCancel = null;
    target.linProgressContainer = null;
    target.pgbProgress = null;
    target.tvProgress = null;
    target.linResultContainer = null;
    target.tvResultTitle = null;
    target.tvResultDesc = null;
    target.incNewVersionResultLine = null;
    target.tvNewVersionDialogResultCancel = null;

    // Removing the listeners means the views no longer hold a reference to the fragment through
    // the anonymous listener classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    resultCancelView.setOnClickListener(null);
    resultCancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    resultSureView.setOnClickListener(null);
    resultSureView = null;
  }
}
