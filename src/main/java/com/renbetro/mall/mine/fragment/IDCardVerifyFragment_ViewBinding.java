/*
 * Wires an IDCardVerifyFragment to its inflated layout with ButterKnife: the constructor looks up
 * each required view in source, stores it in the fragment's fields and attaches debounced click
 * listeners that call the fragment's handlers. Views that take clicks are also kept in this
 * object's own view fields, so unbind can later detach their listeners, while views that are only
 * read are stored on the fragment alone. The constructor must run on the UI thread once the layout
 * exists. unbind may run only once, and afterwards the fragment's bound fields are null.
 */
package com.renbetro.mall.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;
import com.renbetro.mall.app.widget.TaoqiImageView;

public class IDCardVerifyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IDCardVerifyFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; the four
   * ending in Take, plus viewUserAuthorization, viewDriverLicenseNum and the two LabelExample
   * fields, have no matching field on the fragment, so these are the only references to those
   * views.
   */
  private View viewIdcardFace;

  private View viewIdcardBack;

  private View viewDriverMain;

  private View viewDriverSub;

  private View viewSubmit;

  private View viewIm;

  private View viewIdcardFaceTake;

  private View viewIdcardBackTake;

  private View viewDriverMainTake;

  private View viewDriverSubTake;

  private View viewUserAuthorization;

  private View viewDriverLicenseNum;

  private View viewDriverLabelExample;

  private View viewIdcardLabelExample;

  /**
   * A layout that lacks a required id, or declares a view of another class than the field expects,
   * makes the Utils lookup throw at once, with the quoted description naming the field or method
   * in the message, instead of leaving a null field to crash later.
   */
  @UiThread
  public IDCardVerifyFragment_ViewBinding(final IDCardVerifyFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable field follows the same steps: find the view, cast it to the field's type,
    // keep it for unbind, then attach a listener. DebouncingOnClickListener drops further clicks
    // on any debounced view until a runnable posted to the view's queue re-enables them, so a
    // quick double tap reaches the handler once.
    view = Utils.findRequiredView(
        source,
        R.id.iv_idcard_verify_1,
        "field 'ivIdcardFace' and method 'browserIDCardFaceClick'");
    target.ivIdcardFace = Utils.castView(
        view,
        R.id.iv_idcard_verify_1,
        "field 'ivIdcardFace'",
        TaoqiImageView.class
    );
    this.viewIdcardFace = view;
    // The anonymous listener captures target, so the fragment stays reachable from this view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browserIDCardFaceClick();
      }
    });


    view = Utils.findRequiredView(
        source,
        R.id.iv_idcard_verify_2,
        "field 'ivIdcardBack' and method 'browserIDCardBackClick'");
    target.ivIdcardBack = Utils.castView(
        view,
        R.id.iv_idcard_verify_2,
        "field 'ivIdcardBack'",
        TaoqiImageView.class
    );
    this.viewIdcardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browserIDCardBackClick();
      }
    });


    view = Utils.findRequiredView(
        source,
        R.id.iv_idcard_verify_3,
        "field 'ivDriverMain' and method 'browserDriverMainClick'");
    target.ivDriverMain = Utils.castView(
        view,
        R.id.iv_idcard_verify_3,
        "field 'ivDriverMain'",
        TaoqiImageView.class
    );
    this.viewDriverMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browserDriverMainClick();
      }
    });


    view = Utils.findRequiredView(
        source,
        R.id.iv_idcard_verify_4,
        "field 'ivDriverSub' and method 'browserDriverSubClick'");
    target.ivDriverSub = Utils.castView(
        view,
        R.id.iv_idcard_verify_4,
        "field 'ivDriverSub'",
        TaoqiImageView.class
    );
    this.viewDriverSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browserDriverSubClick();
      }
    });

    // The four fail images are only displayed, not clicked, so each is found and typed in one call
    // and no view reference is kept here.
    target.ivFailIdcardFace = Utils.findRequiredViewAsType(
        source,
        R.id.iv_idcard_verify_fail_1,
        "field 'ivFailIdcardFace'",
        ImageView.class
    );
    target.ivFailIdcardBack = Utils.findRequiredViewAsType(
        source,
        R.id.iv_idcard_verify_fail_2,
        "field 'ivFailIdcardBack'",
        ImageView.class
    );
    target.ivFailDriverMain = Utils.findRequiredViewAsType(
        source,
        R.id.iv_idcard_verify_fail_3,
        "field 'ivFailDriverMain'",
        ImageView.class
    );
    target.ivFailDriverSub = Utils.findRequiredViewAsType(
        source,
        R.id.iv_idcard_verify_fail_4,
        "field 'ivFailDriverSub'",
        ImageView.class
    );


    view = Utils.findRequiredView(
        source,
        R.id.btn_idcard_verify,
        "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = Utils.castView(
        view,
        R.id.btn_idcard_verify,
        "field 'btnSubmit'",
        Button.class
    );
    this.viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });

    target.linDriverCard = Utils.findRequiredViewAsType(
        source,
        R.id.lin_idcard_driver_card,
        "field 'linDriverCard'",
        LinearLayout.class
    );

    view = Utils.findRequiredView(
        source,
        R.id.tv_idcard_verify_im,
        "field 'tvIM' and method 'onIMClick'");
    target.tvIM = Utils.castView(
        view,
        R.id.tv_idcard_verify_im,
        "field 'tvIM'",
        TextView.class
    );
    this.viewIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIMClick();
      }
    });
    // etIdcardNum is bound to the view with id et_bankcard_num, so layout edits must keep that id
    // for this field to resolve.
    target.etIdcardNum = Utils.findRequiredViewAsType(
        source,
        R.id.et_bankcard_num,
        "field 'etIdcardNum'",
        EditText.class
    );
    target.llBankcardNum = Utils.findRequiredViewAsType(
        source,
        R.id.ll_bankcard_num,
        "field 'llBankcardNum'",
        LinearLayout.class
    );
    target.etDriverFileNum = Utils.findRequiredViewAsType(
        source,
        R.id.et_driver_license_file_num,
        "field 'etDriverFileNum'",
        EditText.class
    );
    target.linIdcardNum = Utils.findRequiredViewAsType(
        source,
        R.id.lin_idcard_num,
        "field 'linIdcardNum'",
        LinearLayout.class
    );
    target.llDriverLicenceNum = Utils.findRequiredViewAsType(
        source,
        R.id.ll_driver_license_num,
        "field 'llDriverLicenceNum'",
        LinearLayout.class
    );
    target.llUserAuthorization = Utils.findRequiredViewAsType(
        source,
        R.id.ll_user_authorization,
        "field 'llUserAuthorization'",
        LinearLayout.class
    );
    // From here on the views are click targets only: the fragment has no field for them, so each
    // description names just the method and the reference lives only in this object's view fields.
    view = Utils.findRequiredView(source, R.id.btn_idcard_verify_1, "method 'idCardFacePictureTakeClick'");
    this.viewIdcardFaceTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.idCardFacePictureTakeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_idcard_verify_2, "method 'idCardBackPictureTakeClick'");
    this.viewIdcardBackTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.idCardBackPictureTakeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_idcard_verify_3, "method 'driverCardMainPictureTakeClick'");
    this.viewDriverMainTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.driverCardMainPictureTakeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_idcard_verify_4, "method 'driverCardSubPictureTakeClick'");
    this.viewDriverSubTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.driverCardSubPictureTakeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_authorization, "method 'onUserAuthorizationClick'");
    this.viewUserAuthorization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAuthorizationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_license_num, "method 'onDriverLicenseNumExampleClick'");
    this.viewDriverLicenseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriverLicenseNumExampleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_label_example, "method 'onDriverExampleClick'");
    this.viewDriverLabelExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriverExampleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idcard_label_example, "method 'onIDCardExampleClick'");
    this.viewIdcardLabelExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIDCardExampleClick();
      }
    });
  }

  /**
   * After this runs, the fragment's view fields are null and none of the views can call back into
   * it, so the fragment can outlive its view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    IDCardVerifyFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else means the binding counts as cleared even if a later
    // step in this method fails.
    this.target = null;

    target.ivIdcardFace = null;
    target.ivIdcardBack = null;
    target.ivDriverMain = null;
    target.ivDriverSub = null;
    target.ivFailIdcardFace = null;
    target.ivFailIdcardBack = null;
    target.ivFailDriverMain = null;
    target.ivFailDriverSub = null;
    target.btnSubmit = null;
    target.linDriverCard = null;
    target.tvIM = null;
    target.etIdcardNum = null;
    target.llBankcardNum = null;
    target.etDriverFileNum = null;
    target.linIdcardNum = null;
    target.llDriverLicenceNum = null;
    target.llUserAuthorization = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment and would otherwise keep it reachable from the view tree.
    viewIdcardFace.setOnClickListener(null);
    viewIdcardFace = null;
    viewIdcardBack.setOnClickListener(null);
    viewIdcardBack = null;
    viewDriverMain.setOnClickListener(null);
    viewDriverMain = null;
    viewDriverSub.setOnClickListener(null);
    viewDriverSub = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewIm.setOnClickListener(null);
    viewIm = null;
    viewIdcardFaceTake.setOnClickListener(null);
    viewIdcardFaceTake = null;
    viewIdcardBackTake.setOnClickListener(null);
    viewIdcardBackTake = null;
    viewDriverMainTake.setOnClickListener(null);
    viewDriverMainTake = null;
    viewDriverSubTake.setOnClickListener(null);
    viewDriverSubTake = null;
    viewUserAuthorization.setOnClickListener(null);
    viewUserAuthorization = null;
    viewDriverLicenseNum.setOnClickListener(null);
    viewDriverLicenseNum = null;
    viewDriverLabelExample.setOnClickListener(null);
    viewDriverLabelExample = null;
    viewIdcardLabelExample.setOnClickListener(null);
    viewIdcardLabelExample = null;
  }
}
