/*
 * Hosts a Tencent SDK WebView page with its title bar, a JavaScript bridge, file upload and
 * page-controlled back handling. configureWebView runs from setContentView and installs
 * TaoqiWebViewClient, which routes each navigation to a payment app, the app router, an external
 * intent or the WebView. It also installs TaoqiWebChromeClient, which turns page file-chooser
 * requests into a permission check, the picture picker, onActivityResult and deliverFileResult.
 * ownPage is set on each page start and read by HeadInfoProvider to decide what user data the page
 * may get. loadFailed is set by error callbacks, read in onPageFinished and cleared by onRetry.
 * Subclasses hook in through shouldInterceptUrl, handleCustomUrl, onPageLoaded, onElementLoad and
 * shouldShowProgress.
 */
package com.renbetro.mall.app.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.core.ToastUtils;
import com.tortebex.framework.persistence.filestore.FileStoreProxy;
import com.renbetro.mall.R;
import com.renbetro.mall.app.MallApp;
import com.renbetro.mall.app.permission.PermissionChecker;
import com.renbetro.mall.app.util.HeaderUtils;
import com.renbetro.mall.login.LoginController;
import com.renbetro.mall.main.activity.MultiPicSelectActivity;
import com.renbetro.mall.main.activity.PdfShowActivity;
import com.renbetro.mall.router.Router;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TaoqiWebActivity extends TaoqiMultiStatusActivity {

    @BindView(R.id.web_view)
    public WebView webView;

    @BindView(R.id.web_progressbar)
    public ProgressBar pgbView;

    @Inject
    LoginController loginController;

    /**
     * Created by addShareButtons and set back to null by removeTitleButtons, so it is null
     * whenever no detail-page buttons are shown.
     */
    protected ImageView collectButton;
    /**
     * 当前加载页是否加载失败
     */
    boolean loadFailed;

    /**
     * Added hidden by addCloseButton; onPageFinished shows it only while the WebView has history
     * to go back to.
     */
    private ImageView closeButton;

    /**
     * Row holding the collect and share buttons; its removal from the title layout is what
     * removeTitleButtons keys on.
     */
    private LinearLayout titleActions;
    private ImageView shareButton;

    /**
     * 跳转状态,是否清除webview本身的历史记录
     */
    boolean clearHistoryPending;

    /**
     * 当前页是否为应用自己的页面（HeaderUtils.isOwnPage），只有它能从桥拿到用户信息和请求头
     */
    volatile boolean ownPage;

    /**
     * Pending single-URI chooser answer; while it is non-null, setFileCallback ignores new
     * requests, and deliverFileResult clears it.
     */
    private ValueCallback<Uri> uriCallback;
    /**
     * Pending multi-URI chooser answer from onShowFileChooser; replaced by each new request and
     * cleared by deliverFileResult.
     */
    private ValueCallback<Uri[]> uriArrayCallback;

    /**
     * Order matters: injection comes first so loginController exists before any bridge call, and
     * configureWebView needs webView already assigned when super returns, otherwise it throws.
     */
    @Override
    public void setContentView(int layoutResID) {
        MallApp.getBeanComponent().inject(this);
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        super.setContentView(layoutResID);
        if (titleBar != null) {
            titleBar.setTitle("");
        }
        addCloseButton();
        configureWebView();
    }

    /**
     * loadFailed is cleared before reloading so that onPageFinished of the retried load can hide
     * the status view and call onPageLoaded.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadFailed = false;
        webView.reload();
    }

    /**
     * Exposed to page JavaScript by configureWebView; bridge calls may arrive off the UI thread,
     * which is why the title and PDF methods post their work with runOnUiThread.
     */
    public class HeadInfoProvider {

        /**
         * 基本用户信息
         *
         * @return
         */
        @JavascriptInterface
        public String getUserInfo() {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            // User id and phone are added only for the app's own pages with a logged-in user; any
            // other page gets just {"ent":"TQ"}.
            if (ownPage && loginController.isLogin()) {
                jsonObject.put("userId", loginController.getCurrentUser().getUserId());
                jsonObject.put("phone", loginController.getCurrentUser().getPhoneNum());
            }
            jsonObject.put("ent", "TQ");
            return jsonObject.toJSONString();
        }

        /**
         * 获取请求头信息
         *
         * @return
         */
        @JavascriptInterface
        public String getHttpHeaderInfo() {
            // Non-own pages get an empty string, and so does any exception while the headers are
            // built.
            if (!ownPage) {
                return "";
            }
            try {
                // Uses the current user when logged in and getUser otherwise; each header entry
                // becomes one key of the returned JSON object.
                Map<String, String> headMap =
                    HeaderUtils.buildHeaders(loginController.isLogin() ? loginController.getCurrentUser() : loginController.getUser());
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                for (String key : headMap.keySet()) {
                    jsonObject.put(key, headMap.get(key));
                }
                return jsonObject.toJSONString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @JavascriptInterface
        public String getSelectCity() {
            // Returned for every page, own or not.
            return FileStoreProxy.getString("selectedProvince");
        }

        /**
         * 修改标题
         *
         * @param title
         */
        @JavascriptInterface
        public void modifyTitle(final String title) {
            // Empty titles are ignored here, while changeTitle only rejects null, so
            // changeTitle("") blanks the title.
            if (StringUtils.isEmpty(title)) {
                return;
            }
            if (titleBar == null) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleBar.setTitle(title);
                }
            });
        }

        /**
         * 修改标题
         *
         * @param title
         */
        @JavascriptInterface
        public void changeTitle(final String title) {
            if (title == null) {
                return;
            }
            if (titleBar == null) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleBar.setTitle(title);
                }
            });
        }

        @JavascriptInterface
        public void openPdf(final String url) {
            if (StringUtils.isEmpty(url)) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Router.openActivity(TaoqiWebActivity.this, PdfShowActivity.class, url);
                }
            });
        }

        /**
         * Calls onElementLoad directly on the calling bridge thread, with no hop to the UI thread.
         */
        @JavascriptInterface
        public void loadElement(boolean isFirst) {
            onElementLoad(isFirst);
        }
    }

    /**
     * Empty hook for subclasses, invoked from page JavaScript through loadElement, so overrides
     * must post any view work to the UI thread themselves.
     */
    protected void onElementLoad(boolean isFirst) {

    }

    /**
     * 显示进度条
     *
     * @param progress
     */
    private void showProgress(int progress) {
        if (pgbView == null) {
            return;
        }
        if (progress < 100 && shouldShowProgress()) {
            pgbView.setVisibility(View.VISIBLE);
            pgbView.setProgress(progress);
        } else {
            pgbView.setVisibility(View.GONE);
        }
    }

    /**
     * If the single-URI argument is non-null the single-URI field gets the file URI; otherwise the
     * array field gets that URI when result is non-empty, or an array of one empty URI to tell the
     * page nothing was chosen.
     */
    private void deliverFileResult(String result, ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> uri) {
        Uri parse = Uri.fromFile(new File(result));
        if (valueCallback != null) {
            uriCallback.onReceiveValue(parse);
        } else if (uri != null && StringUtils.isNotEmpty(result)) {
            uriArrayCallback.onReceiveValue(new Uri[] { parse });
        } else {
            uriArrayCallback.onReceiveValue(new Uri[] { Uri.parse("") });
        }
        // Clearing both fields lets the next chooser request through setFileCallback, which
        // refuses while uriCallback is set.
        uriCallback = null;
        uriArrayCallback = null;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    private boolean copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) {
                try (InputStream inStream = new FileInputStream(oldPath);
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread;
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                }
                return true;
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Reads the JSON in the "param" query parameter for carId, like, shareJsMethod and
     * likeJsMethod; a missing or malformed param throws, is caught, and leaves the title bar
     * unchanged.
     */
    private void addShareButtons(String url) {
        if (titleBar == null) {
            return;
        }
        if (titleBar.getTitleContainer() == null) {
            return;
        }
        final int carId;
        int like;
        final String shareJsMethod;
        final String likeJsMethod;
        try {
            String param = Uri.parse(url).getQueryParameter("param");
            JSONObject jsonObject = new JSONObject(param);
            carId = jsonObject.optInt("carId");
            like = jsonObject.optInt("like");
            shareJsMethod = jsonObject.optString("shareJsMethod");
            likeJsMethod = jsonObject.optString("likeJsMethod");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

            // Buttons are built only when shareJsMethod is non-empty and carId is non-zero; carId
            // 0 (also what optInt gives when absent) adds nothing.
            if (!StringUtils.isEmpty(shareJsMethod)) {
                if (carId == 0) {
                    return;
                }
                // 50dp in pixels: at density 3.0 each button is 150 by 150 pixels.
                int height = (int) (50 * getResources().getDisplayMetrics().density);
                int width = (int) (50 * getResources().getDisplayMetrics().density);
                // Removing the old row first makes a repeated detail URL replace the buttons
                // instead of stacking a second row.
                removeTitleButtons();
                collectButton = new ImageView(this);
                collectButton.setScaleType(ScaleType.CENTER);
                collectButton.setImageResource(R.drawable.btn_collect);

                shareButton = new ImageView(this);
                shareButton.setScaleType(ScaleType.CENTER);
                shareButton.setImageResource(R.mipmap.icon_detail_share);
                shareButton.setBackgroundResource(R.drawable.bg_transparent_press);

                titleActions = new LinearLayout(this);
                titleActions.setOrientation(LinearLayout.HORIZONTAL);
                titleActions.addView(collectButton, new LinearLayout.LayoutParams(width, height));
                titleActions.addView(shareButton, new LinearLayout.LayoutParams(width, height));
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ViewGroup view = titleBar.getTitleContainer();
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.baselayout_title);
                layout.addView(titleActions, params);

                // like 1 shows the item as collected; any other value shows it as not collected.
                collectButton.setSelected(1 == like);
                collectButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // operateType is 1 when the button is selected and 0 when not, and is sent
                        // with carId as targetId to the router's collectItem route.
                        final int operateType = collectButton.isSelected() ? 1 : 0;
                        try {
                            com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
                            params.put("targetId", carId);
                            params.put("operateType", operateType);
                            String path = "renbetro://mall/collectItem?param=" + params.toJSONString();
                            Router.open((Context) TaoqiWebActivity.this, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The page gets the opposite of the selected state, e.g. a selected button
                        // sends operateType 1 to the router and {"type":0} to likeJsMethod, passed
                        // as a single-quoted JavaScript string.
                        String value = "{\"type\":" + (!collectButton.isSelected() ? 1 : 0) + "}";
                        webView.loadUrl("javascript:" + likeJsMethod + "('" + value + "')");
                    }
                });

                shareButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:" + shareJsMethod + "()");
                    }
                });
            }
    }

    /**
     * Overridden so that a load only hides the status view instead of showing a loading state.
     */
    @Override
    public void showLoading() {
        hideStatus();
    }

    /**
     * Handles the picker result for any request code. A non-OK result answers the pending callback
     * with an empty value. Otherwise the first path in select_result is resolved, compressed, and
     * the compressed path, or the uncompressed path if compression fails, is delivered. An
     * exception, such as null data, is only printed, and neither callback is answered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (uriArrayCallback != null) {
                if (resultCode != Activity.RESULT_OK) {
                    deliverFileResult("", null, uriArrayCallback);
                    return;
                }
            }
            if (uriCallback != null) {
                if (resultCode != Activity.RESULT_OK) {
                    deliverFileResult("", uriCallback, uriArrayCallback);
                    return;
                }
            }
            final String path = resolveUploadPath(data.getStringArrayListExtra("select_result").get(0));
            Luban.get(MallApp.getAppContext()).load(new File(path)).putGear(3).setCompressListener(new OnCompressListener() {
                @Override public void onStart() {

                }

                @Override public void onSuccess(File file) {
                    String result = file.getAbsolutePath();
                    deliverFileResult(result, uriCallback, uriArrayCallback);
                }

                @Override public void onError(Throwable e) {
                    deliverFileResult(path, uriCallback, uriArrayCallback);
                }
            }).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the path unchanged when the file does not exist or contains no CJK characters.
     * Otherwise it copies the file to a fixed temp.png or temp.jpg in external storage and returns
     * that copy, or the original path if copying fails.
     */
    private String resolveUploadPath(String fileUploadPath) {
        if (!(new File(fileUploadPath)).exists()) {
            // 源文件不存在返回源路径
            return fileUploadPath;
        }

        if (!containsChinese(fileUploadPath)) {
            return fileUploadPath;
        }

        // Only a lowercase "png" ending picks temp.png, so "a.PNG" is copied to temp.jpg; the
        // fixed names mean each upload overwrites the previous copy.
        String tempUploadKey = fileUploadPath.endsWith("png") ? Environment.getExternalStorageDirectory().getPath()
            .concat(File.separator)
            .concat("temp.png") : Environment.getExternalStorageDirectory().getPath()
            .concat(File.separator)
            .concat("temp.jpg");

        boolean ret = copyFile(fileUploadPath, tempUploadKey);
        fileUploadPath = ret ? tempUploadKey : fileUploadPath;
        return fileUploadPath;
    }

    private boolean containsChinese(String word) {
        // Matches any single character in U+4E00 to U+9FA5, the CJK unified ideographs block; one
        // match is enough.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher matcher = pattern.matcher(word);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Places a 40 by 50dp button to the right of the title bar's left icon; clicking it finishes
     * the activity regardless of WebView history.
     */
    private void addCloseButton() {
        if (titleBar == null) {
            return;
        }
        if (titleBar.getTitleContainer() == null) {
            return;
        }
        closeButton = new ImageView(this);
        int height = (int) (50 * getResources().getDisplayMetrics().density);
        int width = (int) (40 * getResources().getDisplayMetrics().density);
        closeButton.setScaleType(ScaleType.CENTER);
        closeButton.setVisibility(View.GONE);
        closeButton.setImageResource(R.mipmap.icon_guanbi);
        closeButton.setBackgroundResource(R.drawable.bg_transparent_press);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.baselayout_iv_left);
        ViewGroup view = titleBar.getTitleContainer();
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.baselayout_title);
        layout.addView(closeButton, params);
        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Consumed by the next onPageFinished, which clears WebView history once and resets the flag.
     */
    protected void setClearHistoryPending(boolean pending) {
        clearHistoryPending = pending;
    }

    /**
     * Default false keeps the progress bar hidden; subclasses return true to show it.
     */
    protected boolean shouldShowProgress() {
        return false;
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * No-op when no buttons are shown; nulling the references afterwards is what the null checks
     * elsewhere rely on.
     */
    private void removeTitleButtons() {
        if (titleActions == null) {
            return;
        }
        ViewGroup view = titleBar.getTitleContainer();
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.baselayout_title);
        layout.removeView(titleActions);
        titleActions = null;
        collectButton = null;
        shareButton = null;
    }

    /**
     * Hook checked after the WeChat payment case and before the app's own routes; returning true
     * consumes the navigation.
     */
    protected boolean shouldInterceptUrl(WebView view, String url) {
        return false;
    }

    /**
     * Called only when a page finishes without a recorded load error.
     */
    protected void onPageLoaded(WebView view, String url) {
    }

    /**
     * Any URL not starting with "http" (https passes as http) becomes an ACTION_VIEW intent, e.g.
     * a tel: link. If no app can open it, the exception is caught and false lets the WebView try
     * to load it.
     */
    protected boolean handleCustomUrl(WebView view, String url) {
        try {
            if (!url.startsWith("http")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only sets the flag; onPageFinished then skips hiding the status view and skips onPageLoaded.
     */
    protected void markLoadError() {
        loadFailed = true;
    }

    /**
     * Throws when the layout has no web_view. Network images stay blocked until onPageFinished
     * releases them, the cache is off, and the user agent gets " taoqi_Android" appended so pages
     * can detect the app.
     */
    private void configureWebView() {
        if (webView == null) {
            throw new IllegalStateException("extends class should include layout view_web!!!");
        }
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setUserAgentString(settings.getUserAgentString().concat(" taoqi_Android"));
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new TaoqiWebViewClient());
        webView.setWebChromeClient(new TaoqiWebChromeClient());
        // The same bridge class is exposed twice, as separate instances under two names, so pages
        // using either object name reach the same methods.
        webView.addJavascriptInterface(new HeadInfoProvider(), "TQAppObject");
        webView.addJavascriptInterface(new HeadInfoProvider(), "Android");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Two chooser paths: the legacy openFileChooser passes through setFileCallbackWithType to
     * setFileCallback, and onShowFileChooser covers newer WebViews. Both end in requestFilePicker,
     * and the result returns through onActivityResult.
     */
    class TaoqiWebChromeClient extends WebChromeClient {

        /**
         * The accepted file type is ignored; every request opens the same picture picker.
         */
        public void setFileCallbackWithType(ValueCallback<Uri> uploadFile, String fileType) {
            setFileCallback(uploadFile);
        }

        public void setFileCallback(ValueCallback<Uri> uploadFile) {

            if (uriCallback != null) {
                return;
            }
            uriCallback = uploadFile;
            requestFilePicker();
        }

        /**
         * Alerts starting with "JS_PARAMS:" come from callJsBackAction. They are confirmed without
         * showing a dialog, and the rest of the text is passed to goBackOrExit, e.g.
         * "JS_PARAMS:true" becomes "true".
         */
        @Override public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (StringUtils.isNotEmpty(message) && message.startsWith("JS_PARAMS:")) {
                try {
                    result.confirm();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goBackOrExit(message.replaceAll("JS_PARAMS:", ""));
                return true;
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            showProgress(newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A still-pending earlier request is answered with an empty URI first, so the page is
            // not left waiting before the new callback replaces it.
            if (uriArrayCallback != null) {
                uriArrayCallback.onReceiveValue(new Uri[] { Uri.parse("") });
                uriArrayCallback = null;
            }
            uriArrayCallback = filePathCallback;
            requestFilePicker();
            // Returning true tells the WebView the app will answer filePathCallback itself.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
            setFileCallbackWithType(uploadFile, acceptType);
        }

        /**
         * Needs camera and storage-write permission. A denial shows a toast and answers the
         * pending callback empty; a grant opens the multi-picture picker, whose result arrives in
         * onActivityResult.
         */
        private void requestFilePicker() {
            new PermissionChecker().setContext(TaoqiWebActivity.this)
                .setPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE })
                .checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                @Override
                public void onResult(boolean granted) {
                    if (!granted) {
                        ToastUtils.showToast(TaoqiWebActivity.this, "授权拒绝");
                        deliverFileResult("", uriCallback, uriArrayCallback);
                        return;
                    }
                    MultiPicSelectActivity.start(TaoqiWebActivity.this, true, 0, Integer.MAX_VALUE, 1000);
                }
            });
        }
    }

    class TaoqiWebViewClient extends WebViewClient {
        /**
         * Checks run in a fixed order: WeChat payment, subclass intercept, detail-page buttons,
         * app router, other schemes, and finally a normal load. The cardetail/btn prefix must be
         * tested before the general "renbetro" prefix, or the router would take it.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Payment links are always consumed, even when no app can open them.
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
            if (shouldInterceptUrl(view, url)) {
                return true;
            }

            if (url.startsWith("renbetro://mall/webview/cardetail/btn")) {
                addShareButtons(url);
                return true;
            }

            if (url.startsWith("renbetro")) {
                // When the router does not handle a renbetro URL, the URL falls through to
                // handleCustomUrl.
                if (Router.open((Context) TaoqiWebActivity.this, url)) {
                    return true;
                }
            }

            if (handleCustomUrl(view, url)) {
                return true;
            }

            // A real page load removes any detail-page buttons, so they never outlive the page
            // that asked for them.
            removeTitleButtons();
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Recomputed for each page start; it is volatile because bridge methods read it from
            // another thread.
            ownPage = HeaderUtils.isOwnPage(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Releases the image block set in configureWebView, so page text renders before
            // network images.
            view.getSettings().setBlockNetworkImage(false);
            try {
                // History is cleared after the new page finishes so that page becomes the first
                // entry; resetting the flag keeps history for later loads.
                if (clearHistoryPending) {
                    webView.clearHistory();
                    clearHistoryPending = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!loadFailed) {
                hideStatus();
                onPageLoaded(view, url);
            }

            if (closeButton != null) {
                closeButton.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        /**
         * Legacy error callback: on Android M and later it is ignored because the request-based
         * overload below reports errors there.
         */
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            markLoadError();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            // Only main-frame failures mark the page as failed; errors in images or scripts do
            // not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && webResourceRequest != null && webResourceRequest.isForMainFrame()) {
                markLoadError();
            }
        }
    }

    /**
     * Back does not navigate directly; it asks the page first through callJsBackAction, and the
     * answer comes back through onJsAlert.
     */
    @Override
    public void onBackPressed() {
        callJsBackAction();
    }

    private void callJsBackAction() {
        if (webView == null) {
            super.onBackPressed();
            return;
        }
        // Evaluates to "JS_PARAMS:" plus the result of TQJSBackAction when the page defines it as
        // a function, otherwise "JS_PARAMS:false"; the alert never shows because onJsAlert
        // consumes it.
        webView.loadUrl("javascript:alert(typeof TQJSBackAction != 'undefined' && TQJSBackAction instanceof Function ? 'JS_PARAMS:' + TQJSBackAction() : 'JS_PARAMS:false')");
    }

    /**
     * "true" means the page handled back itself, so nothing happens; any other answer goes back in
     * WebView history, or to the default back action when there is none.
     */
    protected void goBackOrExit(String isClose) {
        if (webView == null) {
            super.onBackPressed();
            return;
        }
        if (StringUtils.isNotEmpty(isClose) && "true".equals(isClose)) {
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Detaches the WebView by removing every child of its parent, destroys it and nulls the field,
     * after which back presses fall through to the default action.
     */
    private void releaseWebView() {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }
        webView.destroy();
        webView = null;
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy.
        releaseWebView();
        super.onDestroy();
    }

}
