/*
 * A password field with an eye icon that switches the inner EditText between its inflated input
 * type and a visible alternative. Icon resources come from XML attributes in the constructor. The
 * child views are found in onFinishInflate, which then toggles once so the field starts in its
 * inflated type. Each click on the eye calls togglePasswordVisibility, which flips passwordHidden,
 * keeps the caret at the end and swaps the icon.
 */
package com.renbetro.mall.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renbetro.mall.R;

public class PwdEditView extends LinearLayout implements View.OnClickListener {

  /**
   * Compared with the inflated type to choose which visible type to switch to.
   */
  private final int passwordInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

  private int defaultInputType;

  private ImageView ivEyes;
  private EditText etPassword;

  private int hideIconRes;
  private int showIconRes;
  private Drawable currentIcon;

  /**
   * True means the next toggle restores the inflated input type; it holds before the first toggle
   * in onFinishInflate and after each odd-numbered click.
   */
  private boolean passwordHidden = true;

  public PwdEditView(Context context) {
    this(context, null);
  }

  public PwdEditView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PwdEditView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    if (attrs != null) {
      // Indexes 0 and 1 are the first two attributes of the PwdEditView styleable; a missing
      // attribute falls back to the bundled hide or show drawable.
      TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.PwdEditView);
      hideIconRes = array.getResourceId(0, R.drawable.ic_password_hide);
      showIconRes = array.getResourceId(1, R.drawable.ic_password_show);

      array.recycle();
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    etPassword = (EditText) findViewById(R.id.et_edit_password_input);
    ivEyes = (ImageView) findViewById(R.id.iv_edit_password_eyes);
    ivEyes.setOnClickListener(this);

    // Captured before the first toggle, since toggling rewrites the input type.
    defaultInputType = etPassword.getInputType();

    togglePasswordVisibility();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_edit_password_eyes:
        togglePasswordVisibility();
        break;
    }
  }

  private void togglePasswordVisibility() {
    if (passwordHidden) {
      // Example: with an inflated text-password type, one click switches to visible-password text
      // and the next click restores the masked type.
      etPassword.setInputType(defaultInputType);
    } else {
      // When the inflated type equals passwordInputType, the other state uses visible password text.
      // Any other inflated type switches to a number field.
      if (defaultInputType == passwordInputType) {
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      } else {
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
      }
    }
    passwordHidden = !passwordHidden;

    // Changing the input type can move the caret, so it is put back after the last character.
    int length = etPassword.getText().length();
    etPassword.setSelection(length, length);

    updateEyesIcon();
  }

  private void updateEyesIcon() {
    // After a toggle, true picks showIconRes and false picks hideIconRes; right after
    // onFinishInflate the flag is false.
    currentIcon = passwordHidden ? getIconDrawable(showIconRes) : getIconDrawable(hideIconRes);
    ivEyes.setImageDrawable(currentIcon);
  }

  private Drawable getIconDrawable(int res) {
    return ContextCompat.getDrawable(getContext(), res);
  }

  public EditText getEtPassword() {
    return etPassword;
  }
}
