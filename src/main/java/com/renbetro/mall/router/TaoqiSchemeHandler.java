/*
 * Dispatches renbetro URLs. The constructor loads every TaoqiScheme route into one UriMatcher.
 * handle matches a URL, finds the action class with that code, creates a new action, gives it the
 * context, URL and source, and runs it. handle returns true only when an action was found and ran
 * without throwing.
 */
package com.renbetro.mall.router;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;

import com.renbetro.mall.router.action.base.TaoqiAction;

public class TaoqiSchemeHandler implements SchemeHandler {

    private UriMatcher uriMatcher;

    public TaoqiSchemeHandler() {
        // match returns -1 for a URL that fits no route, and no TaoqiScheme code is -1.
        uriMatcher = new UriMatcher(-1);
        for (TaoqiScheme scheme : TaoqiScheme.values()) {
            uriMatcher.addURI(scheme.getAuthority(), scheme.getPath(), scheme.getCode());
        }
    }

    @Override
    public String getScheme() {
        return "renbetro";
    }

    @Override
    public boolean handle(Context context, String url, String source) {
        // Only the authority and path segments are compared; the query string, where actions read
        // param, is ignored here.
        int schemeCode = uriMatcher.match(Uri.parse(url));
        Class<? extends TaoqiAction> actionClass = null;
        for (TaoqiScheme scheme : TaoqiScheme.values()) {
            if (scheme.getCode() == schemeCode) {
                actionClass = scheme.getActionClass();
            }
        }

        if (actionClass != null) {
            TaoqiAction action = null;
            try {
                // Any exception while creating the action, in init or in execute is logged and
                // reported as false, even if execute had already done part of its work.
                action = actionClass.newInstance();
                action.init(context, url, source);
                action.execute();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
