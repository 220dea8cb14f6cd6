package com.renbetro.mall.app.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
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
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Base fragment that hosts a WebView for the app's pages. It configures the view, exposes a
 * JavaScript bridge, and handles page file uploads through the multi-picture picker with image
 * compression. Subclasses can step in through the protected hooks for URL handling, element
 * loading and page completion. Injection runs in onCreate before super. initWebView runs from
 * onViewCreated and needs the view_web layout. onDestroy tears the WebView down and nulls the
 * field. Load errors set pageErrored, and while it is set a finished page does not clear the
 * status view until onRetry resets the flag.
 */
public class BaseWebFragment extends TaoqiMultiStatusFragment {
    @Inject LoginController loginController;
    @BindView(R.id.web_view) public WebView webView;
    @BindView(R.id.web_progressbar) public ProgressBar pgbView;
    /**
     * Set by subclasses and used once: the next finished page clears the history, then the flag is
     * reset.
     */
    boolean needClearHistory;
    boolean pageErrored;
    /**
     * Whether the page shown is the app's own (HeaderUtils.isOwnPage): only it gets the user's data
     * from the bridge.
     */
    volatile boolean ownPage;
    /**
     * Pending file-chooser callbacks: one for the single-URI form and one for the array form.
     * deliverFileResult answers whichever is set and then clears both.
     */
    private ValueCallback<Uri> uploadCallback;
    private ValueCallback<Uri[]> uploadCallbacks;


    @Override protected int getContentLayoutId() {
        return R.layout.view_web;
    }

    protected void setNeedClearHistory(boolean needClear) {
        this.needClearHistory = needClear;
    }

    protected boolean shouldInterceptUrl(WebView view, String url) {
        return false;
    }

    protected void onElementLoad(boolean empty) {
    }

    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    protected void markLoadError() {
        pageErrored = true;
    }

    protected void onPageLoaded(WebView view, String url) {
    }

    protected boolean shouldShowProgress() {
        return false;
    }

    @Override protected void onRetry() {
        super.onRetry();
        pageErrored = false;
        webView.reload();
    }

    /**
     * The request code is not checked. A non-OK result with a pending callback is answered with an
     * empty result. Otherwise the first selected path is renamed if needed, compressed, and the
     * compressed file is delivered. If compression fails, the uncompressed path is delivered.
     * Missing data or an empty list throws, and the exception is printed and swallowed.
     */
    @Override public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (uploadCallbacks != null && resultCode != Activity.RESULT_OK) {
                //用户取消也回调一下
                deliverFileResult("",null,uploadCallbacks);
                return;
            } else if (uploadCallback != null && resultCode != Activity.RESULT_OK) {
                deliverFileResult("",uploadCallback,uploadCallbacks);
                return;
            }

            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            final String imagePathInputStream = toAsciiPath(list.get(0));
            Luban.get(MallApp.getAppContext()).load(new File(imagePathInputStream)).putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override public void onStart() {
                    }

                    @Override public void onSuccess(File file) {
                        deliverFileResult(file.getAbsolutePath(),uploadCallback, uploadCallbacks);
                    }

                    @Override public void onError(Throwable e) {
                        deliverFileResult(imagePathInputStream,uploadCallback, uploadCallbacks);
                    }
                }).launch();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 路径含中文时复制到临时文件
    private String toAsciiPath(String path) {
        File file = new File(path);
        if (!file.exists()) return path;

        boolean containsChinese = containsChinese(path);
        if (!containsChinese) return path;

        String suffix = null;
        if (path.endsWith("png")) {
            suffix =
                Environment.getExternalStorageDirectory().getPath().concat(File.separator).concat(
                    "temp.png");
        } else {
            suffix =
                Environment.getExternalStorageDirectory().getPath().concat(File.separator).concat(
                    "temp.jpg");
        }
        boolean copied = copyFile(path, suffix);
        return copied ? suffix : path;
    }

    private void updateProgress(int newProgress) {
        if (pgbView == null) {
            return;
        }
        // The bar shows only while loading is below 100 and the subclass opts in. For example, 60
        // shows the bar at 60, and 100 hides it.
        if (newProgress < 100 && shouldShowProgress()) {
            pgbView.setVisibility(View.VISIBLE);
            pgbView.setProgress(newProgress);
        } else {
            pgbView.setVisibility(View.GONE);
        }
    }

    /**
     * When the single callback is set, it receives the file URI. Otherwise the array callback
     * receives the file URI, or an empty URI when the path is empty, as on cancel or permission
     * denial. Both fields are cleared afterwards, so a callback is answered once.
     */
    private void deliverFileResult(String errorPath, ValueCallback<Uri> callback,
        ValueCallback<Uri[]> callbacks) {
        Uri result = Uri.fromFile(new File(errorPath));
        if (callback != null) {
            uploadCallback.onReceiveValue(result);
        } else {
            if (callbacks != null && StringUtils.isNotEmpty(errorPath)) {
                uploadCallbacks.onReceiveValue(new Uri[]{result});
            } else {
                uploadCallbacks.onReceiveValue(new Uri[]{Uri.parse("")});
            }
        }
        uploadCallback = null;
        uploadCallbacks = null;
    }

    /**
     * Streams the file across in chunks and returns true only after the whole source has been
     * written. It returns false if the source is missing or any read or write throws. An existing
     * target file is overwritten.
     */
    private boolean copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
        return false;
    }

    private boolean containsChinese(String str) {
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(str);
        // One match is enough, so the search stops at the first character found in the range.
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Injection comes before super.onCreate so loginController is set before any base-class setup
     * runs.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        MallApp.getBeanComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    /**
     * The WebView is bound from the layout, so a subclass using a different layout fails here at
     * once instead of later.
     */
    private void initWebView() {
        if (webView == null) {
            throw new IllegalStateException("extends class should include layout view_web!!!");
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Network images stay blocked until onPageFinished unblocks them, so the page text renders
        // first.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        String userAgent = webSettings.getUserAgentString();
        // The suffix added to the user agent lets pages detect that they run inside the app.
        webSettings.setUserAgentString(userAgent.concat(" taoqi_Android"));
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebViewClient(new TaoqiWebViewClient());
        webView.setWebChromeClient(new TaoqiWebChromeClient());

        // The bridge is registered under two JavaScript names, each with its own instance. Both
        // read the same fragment state.
        webView.addJavascriptInterface(new HeadInfoProvider(), "TQAppObject");
        webView.addJavascriptInterface(new HeadInfoProvider(), "Android");
    }

    /**
     * The parent's removeAllViews detaches the WebView and also removes any sibling views. Nulling
     * the field makes later calls return early.
     */
    private void destroyWebView() {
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

    public class HeadInfoProvider {

        /**
         * "ent" is always present. User id and phone are added only on the app's own pages while
         * logged in.
         */
        @JavascriptInterface public Object getUserInfo() {
            JSONObject jsonObject = new JSONObject();
            if (ownPage && loginController.isLogin()) {
                jsonObject.put("userId", loginController.getCurrentUser().getUserId());
                jsonObject.put("phone", loginController.getCurrentUser().getPhoneNum());
            }
            jsonObject.put("ent", "TQ");
            return jsonObject;
        }

        @JavascriptInterface
        public void openPdf(String pdfUrl) {
            if (StringUtils.isEmpty(pdfUrl))return;
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    Router.openActivity(getActivity(), PdfShowActivity.class,pdfUrl);
                }
            });
        }


        /**
         * Returns the same headers the app's HTTP requests use, as a JSON object string. It
         * returns an empty string on other pages or if building the headers throws.
         */
        @JavascriptInterface public String getHttpHeaderInfo() {
            if (!ownPage) {
                return "";
            }
            try {
                Map<String, String> headMap = HeaderUtils.buildHeaders(loginController.isLogin()?loginController.getCurrentUser():loginController.getUser() );
                JSONObject obj = new JSONObject();
                for (String key : headMap.keySet()) {
                    obj.put(key, headMap.get(key));
                }
                return obj.toJSONString();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        @JavascriptInterface public String getSelectCity() {
            return FileStoreProxy.getString("selectedProvince");
        }

        @JavascriptInterface public void loadElement(boolean empty) {
            BaseWebFragment.this.onElementLoad(empty);
        }
    }

    class TaoqiWebChromeClient extends WebChromeClient {

        /**
         * Any earlier array callback is answered with an empty URI before being replaced, so the
         * earlier page request is not left waiting. Returning true tells the WebView that the app
         * will answer the callback.
         */
        @Override public boolean onShowFileChooser(WebView mWebView,
            ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (uploadCallbacks != null) {
                uploadCallbacks.onReceiveValue(new Uri[]{
                    Uri.parse("")
                });
                uploadCallbacks = null;
            }

            uploadCallbacks = filePathCallback;
            checkPermissionAndPick();
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
            String capture) {
            openChooserWithType(uploadMsg, acceptType);
        }

        /**
         * While a single-URI request is pending, new ones are ignored and never answered.
         */
        public void openChooserCallback(ValueCallback<Uri> valueCallback) {
            if (uploadCallback != null) {
                return;
            }
            uploadCallback = valueCallback;
            checkPermissionAndPick();
        }

        public void openChooserWithType(ValueCallback<Uri> valueCallback, String acceptType) {
            openChooserCallback(valueCallback);
        }

        /**
         * Camera and storage permissions are both required. On denial, the pending callback gets
         * an empty result, so the page can open the chooser again.
         */
        private void checkPermissionAndPick() {
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            PermissionChecker checker = new PermissionChecker().setContext(activity)
                .setPermissions(
                    new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE });
            checker.checkPermissions(new PermissionChecker.OnPermissionCheckCallBack() {
                @Override public void onResult(boolean checkSuccess) {
                    if (!checkSuccess) {
                        ToastUtils.showToast(activity, "授权拒绝");
                        deliverFileResult("",uploadCallback,uploadCallbacks);
                        return;
                    }
                    MultiPicSelectActivity.start(activity, true, 0, Integer.MAX_VALUE, 1000);
                }
            });
        }

        @Override public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            updateProgress(newProgress);
        }
    }

    class TaoqiWebViewClient extends WebViewClient {

        /**
         * The order of checks matters: the subclass's intercept hook, then links with the app's
         * scheme prefix that the Router handles, then the subclass's override hook. Only if none
         * of these claims the URL does the default loading run.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldInterceptUrl(view, url)) {
                return true;
            }

            if (url.startsWith("renbetro") && Router.openUrl(getActivity(), url)) {
                return true;
            }

            if (shouldOverrideUrl(view, url)) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override public void onReceivedError(WebView webView, int errorCode, String msg,
            String failingUrl) {
            super.onReceivedError(webView, errorCode, msg, failingUrl);
            // From API 23 on, errors are left to the request-based overload below, which only
            // flags main-frame failures. That way a failed sub-resource does not mark the whole
            // page as errored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            markLoadError();
        }

        @Override public void onReceivedError(WebView webView, WebResourceRequest request,
            WebResourceError error) {
            super.onReceivedError(webView, request, error);
            if (request != null && request.isForMainFrame()) {
                markLoadError();
            }
        }

        @Override public void onReceivedHttpError(WebView webView, WebResourceRequest webResRequest,
            WebResourceResponse webResResponse) {
            super.onReceivedHttpError(webView, webResRequest, webResResponse);
        }

        /**
         * Recomputed for every page start, so the bridge stops handing out user data as soon as
         * navigation leaves the app's own pages.
         */
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ownPage = HeaderUtils.isOwnPage(url);
        }

        /**
         * Images are unblocked for every finished page. The status view is hidden and onPageLoaded
         * runs only if no main-frame error was flagged since the last retry.
         */
        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.getSettings().setBlockNetworkImage(false);
            try {
                if (BaseWebFragment.this.needClearHistory) {
                    BaseWebFragment.this.webView.clearHistory();
                    BaseWebFragment.this.needClearHistory = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!pageErrored) {
                hideStatus();
                onPageLoaded(view, url);
            }
        }
    }
}
