/*
 * Displays a PDF, given by URL, inside a WebView. Dagger injects the presenter, and
 * initializePresenter connects it to this view and asks it to read the URL from the launching
 * intent. The presenter then calls displayPDF, which builds an embedded viewer address and loads
 * it into the webview bound from read_pdf_layout.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;

public class ReadPDFActivity extends BaseActivity implements ReadPDFContract.View {

    @BindView(R.id.webview)
    @Nullable
    WebView webview;
    private App            app;
    @Inject
    ReadPDFPresenter presenter;


    @Override
    protected void initializeDagger() {
        app = (App) this
                .getApplicationContext();
        app.getMainComponent()
           .inject(this);
    }



    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        // setView must come before getExtra, because getExtra calls getView().displayPDF when the
        // intent carries a URL.
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
    }



    @OnClick({})
    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void showErrToast(int resMess) {
        CommonUtils.showAppToast(this, resMess);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    @Override
    public void onBackPressed() {
       // Back only finishes this activity and skips the superclass handling.
       finish();
    }

    @Override
    public void displayPDF(String url) {
        // The PDF is shown through the Google Docs viewer
        String urlParams = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);

        // The URL is escaped with Uri.encode so that its own query characters stay inside the url
        // parameter. JavaScript is enabled before loadUrl so that the viewer page can run.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(urlParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.read_pdf_layout;
    }

}
