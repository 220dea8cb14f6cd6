package com.renbetro.mall.router.action.base;

import android.content.Context;
import android.net.Uri;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.router.Router;
import com.renbetro.mall.router.action.Action;

/**
 * One routed link. TaoqiSchemeHandler creates the action with newInstance, calls init and then
 * execute.
 */
public abstract class TaoqiAction implements Action {

    protected Context context;
    /**
     * The routed link, query included.
     */
    protected String url;
    /**
     * The same link; kept under both names that the actions read.
     */
    protected String uri;
    /**
     * The page the link was opened from, may be null.
     */
    protected String source;
    /**
     * ID of the callback the Router registered for this link (query parameter callbackId), or
     * null.
     */
    protected String callbackId;
    /**
     * ID of the callback a result goes to: the link's callbackName parameter, else callbackId.
     */
    protected String callbackName;

    public void init(Context context, String url, String source) {
        this.context = context;
        this.url = url;
        this.uri = url;
        this.source = source;
        Uri parsed = Uri.parse(url);
        if (parsed.isHierarchical()) {
            callbackId = parsed.getQueryParameter(Router.KEY_CALLBACK_ID);
            callbackName = parsed.getQueryParameter("callbackName");
        }
        if (StringUtils.isEmpty(callbackName)) {
            callbackName = callbackId;
        }
    }

    @Override
    public abstract void execute();
}
