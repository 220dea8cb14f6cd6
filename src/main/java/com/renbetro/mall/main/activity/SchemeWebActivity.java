package com.renbetro.mall.main.activity;

import android.content.Intent;
import android.net.Uri;

import com.tortebex.framework.core.StringUtils;
import com.renbetro.mall.app.base.WebDetailActivity;
import com.renbetro.mall.app.util.HeaderUtils;

import org.json.JSONObject;

/**
 * A web page opened from a link. It reads a JSON "param" query value from the intent data and
 * takes its url. For pages HeaderUtils counts as its own, it appends the user's id and token
 * before addCloseButton passes the result to addShareButtons.
 */
public class SchemeWebActivity extends WebDetailActivity {

    private String removeTitleButtons() {
        Intent intent = getIntent();
        if (null == intent) {
            return "";
        }

        Uri uri = intent.getData();
        if (null == uri) {
            return "";
        }

        String url = "";
        try {
            // For example, param {"url":"h5/a"} yields "h5/a". A JSON or parse failure lands in
            // the outer catch and returns whatever url held, which is "" if parsing failed first.
            JSONObject param = new JSONObject(uri.getQueryParameter("param"));
            url = param.optString("url");
            if (!HeaderUtils.isOwnPage(url)) {
                return url;
            }
            long userId;
            String token;
            // A logged-in user's id and token come from getCurrentUser; otherwise getUser supplies
            // them.
            if (loginController.isLogin()) {
                userId = loginController.getCurrentUser().getUserId();
                token = loginController.getCurrentUser().getToken();
            } else {
                userId = loginController.getUser().getUserId();
                token = loginController.getUser().getToken();
            }
            if (!url.contains("?")) {
                // For example, "h5/a" with user 42 and token t becomes "h5/a?&userId=42&token=t".
                return url.concat("?&userId=").concat("" + userId).concat("&token=").concat(token);
            }
            try {
                String uId = Uri.parse(url).getQueryParameter("userId");
                if (StringUtils.isEmpty(uId)) {
                    return url.concat("&userId=").concat("" + userId).concat("&token=").concat(token);
                } else {
                    // For example, "h5/a?userId=7" becomes "h5/a?userId=42&token=t". replace
                    // changes every occurrence of "userId=7" in the string.
                    url = url.replace("userId=" + uId, "userId=" + userId);
                    return url.concat("&token=").concat(token);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return url.concat("&userId=").concat("" + userId).concat("&token=").concat(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    protected boolean shouldShowProgress() {
        // Always true, asking the base page to show its loading progress.
        return true;
    }

    @Override
    protected void addCloseButton() {
        addShareButtons(removeTitleButtons());
    }
}
