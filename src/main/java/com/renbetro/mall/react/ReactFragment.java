/*
 * Base fragment that runs a React Native component by forwarding its lifecycle, activity results
 * and permission results to a ReactFragmentDelegate. Subclasses supply the component name through
 * getAppKey, and may supply launch params or a different delegate. The delegate is created in
 * onCreate, and onCreateView asks it for the root view. The router callback id is read from the
 * fragment arguments.
 */
package com.renbetro.mall.react;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.base.BasePresenter;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.callback.RouterCallBackPerformer;

import java.util.ArrayList;
import java.util.List;

public abstract class ReactFragment extends Fragment implements RouterCallBackPerformer {
    private ReactFragmentDelegate delegate;
    protected abstract String getAppKey();

    /**
     * Null by default. The value is passed unchanged to the delegate constructor.
     */
    protected String getLaunchParams() {
        return null;
    }

    /**
     * Called once from onCreate. Whatever it returns is the delegate used by every forwarding
     * method.
     */
    protected ReactFragmentDelegate createDelegate() {
        return new ReactFragmentDelegate(this, getLaunchParams());
    }

    /**
     * Starts empty. Every presenter in it is disposed in onDestroy.
     */
    private List<BasePresenter> presenters = new ArrayList<>();

    public void destroyPresenters() {
        for (BasePresenter presenter : presenters) {
            presenter.disposeAll();
        }
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        // Throws if called before onCreate, because the delegate is still null then.
        return delegate.getReactInstanceManager();
    }

    @Override
    public String getCallbackId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(Router.KEY_CALLBACK_ID);
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = createDelegate();
        delegate.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String appKey = getAppKey();
        // A null or empty key fails fast instead of building a root view with no component to run.
        if (StringUtils.isEmpty(appKey)) {
            throw new IllegalStateException("app key can not empty!");
        }
        return delegate.createView(appKey);
    }

    @Override
    public void onDestroy() {
        // Presenters are disposed first, then the fragment itself, then the delegate.
        destroyPresenters();
        super.onDestroy();
        delegate.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }
}
