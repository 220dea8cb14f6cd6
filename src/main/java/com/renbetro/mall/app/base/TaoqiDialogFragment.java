package com.renbetro.mall.app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

/**
 * Base dialog fragment: a dialog without title, ButterKnife views bound once the view exists and the
 * fragment on the EventBus while its view exists. Subclasses inflate their view in onCreateView and shape the
 * window (size, gravity, background) in one of the dialog hooks, which run once the dialog holds
 * the view.
 */
public class TaoqiDialogFragment extends DialogFragment {

  protected void setupDialog(Dialog dialog) {
  }

  protected void configureDialog(Dialog dialog) {
  }

  protected void initDialog(Dialog dialog) {
  }

  protected void resizeDialog(Dialog dialog) {
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Dialog dialog = getDialog();
    if (dialog == null || dialog.getWindow() == null) {
      return;
    }
    setupDialog(dialog);
    configureDialog(dialog);
    initDialog(dialog);
    resizeDialog(dialog);
  }

  @Override public void onDestroyView() {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroyView();
  }
}
