/*
 * Shows a PDF whose address comes in the "url" extra. PDFLoadManager loads it into the bound
 * PDFView, and the base class's status layer is switched to error or hidden depending on the load
 * result.
 */
package com.renbetro.mall.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.tortebex.framework.core.StringUtils;
import com.tortebex.framework.pdf.PDFLoadManager;
import com.renbetro.mall.R;
import com.renbetro.mall.app.base.TaoqiMultiStatusActivity;

public class PdfShowActivity extends TaoqiMultiStatusActivity {

    @BindView(R.id.pdf)
    PDFView pdfView;

    public void onEvent(Object obj) {
    }

    @Keep
    public static String[] obtainParamKey() {
        return new String[]{"url"};
    }

    private void loadPdf() {
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(obtainParamKey()[0]);
        }
        // A missing intent or extra leaves url empty or null, and either case shows the error
        // state without loading.
        if (StringUtils.isEmpty(url)) {
            showError();
            return;
        }
        new PDFLoadManager(pdfView, url).load(new PDFLoadManager.onLoadResultListener() {
            @Override
            public void onResult(PDFLoadManager.LoadResult result) {
                switch (result) {
                    // start needs no action; the status layer stays as it is until a final result
                    // arrives.
                    case start:
                        break;
                    // illegal and fail fall through to the same error state.
                    case illegal:
                    case fail:
                        showError();
                        break;
                    case success:
                        hideStatus();
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_show);
        if (titleBar != null) {
            titleBar.setTitle("详情");
        }
        loadPdf();
    }
}
