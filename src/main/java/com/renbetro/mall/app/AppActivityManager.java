/*
 * Keeps a process-wide stack of activities, from the first pushed at the bottom to the latest on
 * top, and finishes them one at a time, all at once, or all those above a named page. Pages are
 * matched by name only when the activity implements ManagerActviity. The private stack changes
 * only through push, finishActivity, finishTop and finishAll, and getInstance hands out the one
 * manager built on first use.
 */
package com.renbetro.mall.app;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.tortebex.framework.core.StringUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class AppActivityManager {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AppActivityManager instance;
    private Stack<Activity> activityStack;

    private AppActivityManager() {
        activityStack = new Stack();
    }

    public static AppActivityManager getInstance() {
        if(instance == null) {
            synchronized(AppActivityManager.class) {
                if(instance == null) {
                    instance = new AppActivityManager();
                }
            }
        }

        return instance;
    }

    public void push(Activity activity) {
        if(activity == null) {
            return;
        }

        activityStack.push(activity);
    }

    /**
     * Finishes every activity stacked after the first one whose page name matches, and keeps the
     * match itself. For example, with the stack Home, List, Detail, Pay, finishAbove("List")
     * finishes Detail and then Pay. With no match, or an empty name, nothing is finished.
     */
    public void finishAbove(String pageName) {
        if(StringUtils.isEmpty(pageName)) {
            return;
        }

        if(activityStack.empty()) {
            return;
        }

        Enumeration elements = activityStack.elements();
        // Activities are collected first and finished afterwards, because finishActivity removes
        // them from the stack and would shift elements under the live enumeration.
        List topActivityList = new ArrayList();
        boolean found = false;

        while(true) {
            // Fetching before the hasMoreElements check relies on the non-empty check above; an
            // empty stack would throw here.
            Activity activity = (Activity) elements.nextElement();
            // Tested before the name match, so the matching activity itself is never collected.
            if(found) {
                topActivityList.add(activity);
            }

            if(activity != null && activity instanceof ManagerActviity && pageName.equals(((ManagerActviity) activity).getPageName())) {
                found = true;
            }

            if(!elements.hasMoreElements()) {
                break;
            }
        }

        if(topActivityList.size() != 0) {
            Iterator iterator = topActivityList.iterator();

            while(iterator.hasNext()) {
                Activity topActivity = (Activity) iterator.next();
                this.finishActivity(topActivity);
            }
        }

    }

    @Nullable
    public Activity getTopActivity() {
        try {
            // lastElement throws on an empty stack, and the catch turns that into null.
            return (Activity) activityStack.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void finishActivity(Activity activity) {
        if(activity != null) {
            activityStack.remove(activity);
            // An activity that is already finishing is still dropped from the stack, but finish()
            // is not called again.
            if(!activity.isFinishing()) {
                activity.finish();
            }
        }

    }

    public void finishTop() {
        try {
            ((Activity) activityStack.pop()).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void finishAll() {
        Iterator iterator = this.activityStack.iterator();

        while(iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if(activity != null) {
                activity.finish();
            }
        }

        // Cleared after the loop rather than during it, so the iterator stays valid.
        this.activityStack.clear();
    }

    /**
     * Names come out from bottom to top. Activities that do not implement ManagerActviity are left
     * out.
     */
    public List<String> getActivityNames() {
        ArrayList result = new ArrayList();
        Iterator iterator = this.activityStack.iterator();

        while(iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if(activity != null && activity instanceof ManagerActviity) {
                result.add(((ManagerActviity) activity).getPageName());
            }
        }

        return result;
    }

    public interface ManagerActviity {
        String getPageName();
    }
}
