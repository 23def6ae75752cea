/*
 * Shows one notification in one of two modes: a native scroll view with title, body, author and an
 * optional attachment, or a web view that loads a page URL. The injected presenter picks the mode
 * from the launching intent. initializePresenter hands this activity to the presenter, which then
 * calls back either displayNotificationDetail with a fetched response or
 * displayNotificationByWebview. When the stored user has no cId, a login check runs, and a
 * successful result repeats the extra lookup so the fetch can use the signed-in user. The web view
 * client keeps the page hidden during its first load and reveals it once loading finishes.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.net.URISyntaxException;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf.ReadPDFActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class NotificationDetailActivity extends BaseActivity implements NotificationDetailContract.View {

    @Nullable
    @BindView(R.id.webView)
    WebView webView;

    @Nullable
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Nullable
    @BindView(R.id.rlWebview)
    RelativeLayout rlWebview;

    @Nullable
    @BindView(R.id.tvTitleNotif)
    TextView tvTitleNotif;

    @Nullable
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Nullable
    @BindView(R.id.tvOwner)
    TextView tvOwner;

    @Nullable
    @BindView(R.id.llAttachFile)
    LinearLayout llAttachFile;

    @Nullable
    @BindView(R.id.tvFileName)
    TextView tvFileName;

    @Nullable
    @BindView(R.id.tvRead)
    TextView tvRead;

    @Nullable
    @BindView(R.id.imgAttachLogo)
    ImageView imgAttachLogo ;

    @Inject
    NotificationDetailPresenter presenter;

    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Stays "show" until the first page finishes loading, then becomes "hide". onPageStarted reads
     * it, so only the first load keeps the web view invisible, and later navigations inside the
     * page stay visible.
     */
    private String ShowOrHideWebViewInitialUse = "show";

    private App app;

    @Override
    protected void initializeDagger() {
        app = (App) getApplicationContext();

        app.getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Gives the injected presenter to the base activity's field. setView must come before
        // getExtra, because getExtra can call back into the view at once.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        // getExtra has already run above. If the stored user has no cId, the login check starts,
        // and checkLoginResult repeats getExtra once a user comes back.
        if(TextUtils.isEmpty(App.getInstance().getUser_2().getcId())){
            presenter.checkLogin();
        }
    }

    @Override
    public void checkLoginResult(User user, Throwable error) {
        super.checkLoginResult(user ,  error);
        // Only a successful login re-reads the extras, letting the presenter request the detail
        // with the new user; on failure, only the base handling runs.
        if(user != null){
            presenter.getExtra(this);
        }
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void showErrToast(int message) {
        CommonUtils.showAppToast(this, message);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void displayNotificationDetail(Notification.NotificationRespond notificationRespond) {
        // Switches to the native layout even when the response carries no data; in that case the
        // text fields keep whatever they already showed.
        scrollView.setVisibility(View.VISIBLE);
        rlWebview.setVisibility(View.GONE);
        Notification notification = notificationRespond.getData();

        if (ObjectUtil.isNull(notification)) {
            return;
        }

        // Title and author are only overwritten when a non-empty value exists, while the content
        // view always receives the description, even a null or empty one.
        if (!ObjectUtil.isNull(tvTitleNotif) && !ObjectUtil.isEmptyStr(notification.getTitle())) {
            tvTitleNotif.setText(notification.getTitle());
        }
        if (!ObjectUtil.isNull(tvContent)) {
            tvContent.setText(notification.getDesc());
        }

        if (!ObjectUtil.isNull(tvOwner) && !ObjectUtil.isNull(notification.getCreated_by()) &&!ObjectUtil.isEmptyStr(notification.getCreated_by().getName() )) {
            tvOwner.setText(notification.getCreated_by().getName());
        }

        // An empty file_src hides the attachment row. Otherwise the row shows the icon and the raw
        // file path, and tapping tvRead opens that path through navigateToReadPDF.
        if (ObjectUtil.isEmptyStr(notification.getFile_src())) {
            llAttachFile.setVisibility(View.GONE);
        } else {
            llAttachFile.setVisibility(View.VISIBLE);
            Picasso.get().load(R.drawable.attach_file_ic).into(imgAttachLogo);
            tvFileName.setText(notification.getFile_src());
            tvRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   navigateToReadPDF(notification.getFile_src());
                }
            });
        }
    }

    private class CustomWebViewClient extends WebViewClient {
        // Hands "intent://" links to a matching app, or loads the browser fallback URL
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://")) {
                try {
                    Context context = view.getContext();
                    Intent intent = new Intent();
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        view.stopLoading();

                        // Do not let page-supplied URIs target explicit components, non-browsable
                        // activities or grant URI access
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));

                        PackageManager packageManager = context.getPackageManager();
                        // MATCH_DEFAULT_ONLY limits the match to activities that accept
                        // CATEGORY_DEFAULT, the kind startActivity can launch for an implicit
                        // intent. With no match, the page's browser_fallback_url is loaded in the
                        // web view instead.
                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                        if (info != null) {
                            context.startActivity(intent);
                        } else {
                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                            view.loadUrl(fallbackUrl);
                        }
                        return true;
                    }
                } catch (URISyntaxException e) {
                    //not an intent uri
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if(ShowOrHideWebViewInitialUse.equals("show") ){

                // INVISIBLE rather than GONE keeps the web view in the layout, so it still loads
                // and sizes while hidden.
                view.setVisibility(View.INVISIBLE);

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Flipping the flag here means every later page start leaves the view visible. The
            // progress bar is hidden and the view revealed on each finish.
            ShowOrHideWebViewInitialUse = "hide";
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            view.setVisibility(View.VISIBLE);

            super.onPageFinished(view, url);
        }

    }

    @Override
    public void navigateToReadPDF(String filePath) {
        // Builds the download URL by appending the path to a fixed base; for example, path
        // "docs/a.pdf" becomes the base followed by "docs/a.pdf". The path is appended as is, with
        // no encoding or separator check.
        StringBuilder strBuild = new StringBuilder("");
        strBuild.append("https://files.example/");
        strBuild.append( filePath);
        String fileUrl = strBuild.toString();
        Intent intent = new Intent(this, ReadPDFActivity.class);
        // ReadPDFActivity receives the full URL under PARAM_EXTRA_URL, the same key this activity
        // reads for its own web mode.
        intent.putExtra("PARAM_EXTRA_URL", fileUrl );
        startActivity(intent);
    }

    @Override
    public void displayNotificationByWebview(String url) {
        rlWebview.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        // The custom client is set before loadUrl, so the first navigation already goes through
        // its intent handling and hide-until-loaded logic.
        webView.setWebViewClient(new CustomWebViewClient());

        // The page URL is read again from the launching intent rather than taken from url. The
        // presenter only calls this when that same extra is non-empty, so both hold the same
        // value.
        String urlString = getIntent().getStringExtra("PARAM_EXTRA_URL");
        // JavaScript and DOM storage are turned on for the loaded page, and the default user agent
        // is kept with a fixed suffix appended to it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + ";VNPAYAPP");
        webView.loadUrl(urlString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_detail_layout;
    }
}
