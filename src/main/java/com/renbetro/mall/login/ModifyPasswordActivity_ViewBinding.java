/*
 * Finds six views of ModifyPasswordActivity under a root view and assigns them to its fields.
 * Clicks on the code view and the complete button go to its onClick through debouncing listeners.
 * unbind nulls those fields, detaches both listeners and can run only once.
 */
package com.renbetro.mall.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbetro.mall.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    private ModifyPasswordActivity target;

    private View codeView;

    private View completeView;

    public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_modify_password_code, "field 'etCode'", EditText.class);
        // This view backs both a field and a click handler. It is found once as a plain View, cast
        // for the field, and kept in codeView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_modify_password_code, "field 'tvCode' and method 'onClick'");
        // castView throws if the view found is not a TextView, and names the field in the message.
        target.tvCode = Utils.castView(view, R.id.tv_modify_password_code, "field 'tvCode'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_edit_password_input, "field 'etPassword'", EditText.class);
        // The complete button is handled the same way as the code view: one lookup, a cast for the
        // field, and a saved reference for unbind.
        view = Utils.findRequiredView(source, R.id.btn_modify_password_complete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.castView(view, R.id.btn_modify_password_complete, "field 'btnComplete'", Button.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_modify_password_hint, "field 'tvErrorHint'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_modify_password_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared through target before this.target is nulled at
        // the end.
        ModifyPasswordActivity target = this.target;
        // A second call fails here, before anything is cleared.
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
