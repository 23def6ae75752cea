package brinodex.com.vn.brinodex_resident_android.ui.component.web_view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.net.URISyntaxException;

import brinodex.com.vn.brinodex_resident_android.R;

public class WebViewActivity extends AppCompatActivity {

    WebView webview;
    ProgressBar spinner;
    String url;
    /**
     * Reads "show" until the first onPageFinished sets it to "hide"; it only gates the hiding in
     * onPageStarted.
     */
    String ShowOrHideWebViewInitialUse = "show";

    /**
     * Building the intent here keeps its extra key the same as the one onCreate reads.
     */
    public static Intent getStartIntent(Context context, String presetUrl){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("PARAM_EXTRA_URL", presetUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web__view);
        webview = findViewById(R.id.webView);
        spinner = findViewById(R.id.progressBar1);
        // The client is set before loadUrl, so the first load already goes through it.
        webview.setWebViewClient(new CustomWebViewClient());
        url = getIntent().getStringExtra("PARAM_EXTRA_URL");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setUserAgentString(webview.getSettings().getUserAgentString()+";VNPAYAPP");
        webview.loadUrl(url);
    }

    private class CustomWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for any other scheme lets the WebView load the link itself.
            if (url.startsWith("intent://")) {
                try {
                    Context context = view.getContext();

                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    if (intent != null) {
                        // Adding BROWSABLE and clearing component and selector stops the link from
                        // naming a target component, so only apps that accept browsable intents
                        // can match.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        view.stopLoading();
                        PackageManager packageManager = context.getPackageManager();
                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                        // A null resolve means no installed app handles the intent, so the
                        // fallback extra is loaded in the page instead.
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
            }else{
                return false;
            }

            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (ShowOrHideWebViewInitialUse.equals("show")){
                view.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // After the first page finishes, the flag changes so later navigations no longer hide
            // the view.
            ShowOrHideWebViewInitialUse = "hide";
            spinner.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

    }
}
