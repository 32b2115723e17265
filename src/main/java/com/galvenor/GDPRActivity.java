/*
 * Shows a consent page in a WebView and turns the page's answer into a saved consent choice. The
 * page url, title, privacy link and whether Back is blocked all come from intent extras keyed by
 * the constantKeys names. Script calls accept, decline or openPrivacyPolicy on this activity.
 * answer then stores the choice through ConsentSDK, sets RESULT_OK and finishes.
 */
package com.galvenor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The consent form: the game's web page, whose script answers through the "GDPR" bridge.
 */
public class GDPRActivity extends Activity {
    public static final String TAG = "GDPRActivity";

    public enum constantKeys {
        GDPR_web_url,
        GDPR_blockerVariable,
        GDPR_Privacy_URL,
        GDPR_game_short_name
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(constantKeys.GDPR_game_short_name.toString()));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "GDPR");
        webView.loadUrl(getIntent().getStringExtra(constantKeys.GDPR_web_url.toString()));
        setContentView(webView);
    }

    @JavascriptInterface
    public void accept() {
        answer(true);
    }

    @JavascriptInterface
    public void decline() {
        answer(false);
    }

    @JavascriptInterface
    public void openPrivacyPolicy() {
        String url = getIntent().getStringExtra(constantKeys.GDPR_Privacy_URL.toString());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void answer(boolean consentAccepted) {
        // JavascriptInterface methods run on a WebView background thread, so the ConsentSDK update
        // and finish are posted to the UI thread.
        runOnUiThread(() -> {
            ConsentSDK consent = ConsentSDK.getInstance();
            consent.setConsentAccepted(consentAccepted);
            consent.popupClosed();
            consent.save(this);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // When the extra is true, Back does nothing, so the form can only close through accept or
        // decline.
        if (getIntent().getBooleanExtra(constantKeys.GDPR_blockerVariable.toString(), false)) {
            return;
        }
        super.onBackPressed();
        ConsentSDK.getInstance().popupRemoved();
    }
}
