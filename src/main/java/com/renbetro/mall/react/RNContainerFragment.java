/*
 * Fragment whose React component name is the appKey string argument.
 */
package com.renbetro.mall.react;

public class RNContainerFragment extends ReactFragment {
    @Override
    protected String getAppKey() {
        String appKey = getArguments().getString("appKey");
        return appKey;
    }
}
