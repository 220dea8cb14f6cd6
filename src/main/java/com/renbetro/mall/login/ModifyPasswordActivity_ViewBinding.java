package com.renbetro.mall.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renbetro.mall.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;

    private View codeView;

    private View completeView;

    /**
     * Every view is required. A missing id or a wrong type throws during construction, and the
     * message names the field.
     */
    public ModifyPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.etCode = finder.findRequiredViewAsType(source, R.id.et_modify_password_code, "field 'etCode'", EditText.class);
        // tvCode and btnComplete are both fields and click targets. The same view is kept in
        // codeView and completeView so unbind can detach its listener.
        view = finder.findRequiredView(source, R.id.tv_modify_password_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = finder.castView(view, R.id.tv_modify_password_code, "field 'tvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPassword = finder.findRequiredViewAsType(source, R.id.et_edit_password_input, "field 'etPassword'", EditText.class);
        view = finder.findRequiredView(source, R.id.btn_modify_password_complete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = finder.castView(view, R.id.btn_modify_password_complete, "field 'btnComplete'", Button.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvErrorHint = finder.findRequiredViewAsType(source, R.id.tv_modify_password_hint, "field 'tvErrorHint'", TextView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_modify_password_name, "field 'tvName'", TextView.class);
    }

    /**
     * Nulls all six fields and both listeners. Calling it twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etCode = null;
        target.tvCode = null;
        target.etPassword = null;
        target.btnComplete = null;
        target.tvErrorHint = null;
        target.tvName = null;

        codeView.setOnClickListener(null);
        codeView = null;
        completeView.setOnClickListener(null);
        completeView = null;

        this.target = null;
    }
}
