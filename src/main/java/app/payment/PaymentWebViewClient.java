/*
 * WebView client for two payment pages; mode 0 serves UpiGatewayActivity and any other mode serves
 * the second gateway. When a page finishes at the configured success URL plus "success.html", it
 * enqueues a confirm call with a Basic auth header and transactionId. Links that do not start with
 * "http" are handed to an ACTION_VIEW intent. activity, transactionId and loadingView are public
 * fields that must be set before loading starts, because each callback dereferences them.
 */
package app.payment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.async.AppConfig;
import app.async.MultiTypeHolder;
import callback.ResponseCallbackF;
import api.ApiService;
import api.RetrofitProvider;
import com.dravotia.saratnine.mainproject.AuthUtils;
import com.dravotia.saratnine.point.ImbPaymentActivity;
import com.dravotia.saratnine.point.UpiGatewayActivity;

public final class PaymentWebViewClient extends WebViewClient {
    public Activity activity;
    public String transactionId;
    public TextView loadingView;
    public final int mode;

    public PaymentWebViewClient(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        int i = this.mode;
        super.onPageFinished(webView, str);
        switch (i) {
            case 0:
                this.loadingView.setVisibility(View.GONE);
                // Exact string equality: a trailing slash or query string on the success URL means
                // no confirm call is made.
                if (str.equals(AppConfig.razorpaySuccessUrl + "success.html")) {
                    // In mode 0 the activity must be a UpiGatewayActivity, or this cast throws.
                    UpiGatewayActivity upiGatewayActivity3 = ((UpiGatewayActivity) this.activity);

                    // Typical format: "Basic <base64(razorpayKey:razorpaySecret)>"
                    String authHeader = AuthUtils.concat("Basic ", Base64.encodeToString(
                            (AppConfig.razorpayKey + ":" + AppConfig.razorpaySecret).getBytes(),
                            Base64.NO_WRAP
                    ));

                    // Get ApiService instance from RetrofitProvider
                    ApiService apiService = RetrofitProvider.getInstance().create(ApiService.class);

                    // Make the API call
                    String id = this.transactionId;
                    // Code 17 together with the activity and id tell MultiTypeHolder which flow
                    // this reply belongs to.
                    apiService.confirm(authHeader, id).enqueue(new MultiTypeHolder(upiGatewayActivity3, 17, id));
                    break;
                }
                return;
            default:
                this.loadingView.setVisibility(View.GONE);
                // Same success check against the second gateway's URL. The header is built from
                // the same key pair used in mode 0.
                if (str.equals(AppConfig.imbpaySuccessUrl + "success.html")) {
                    // Typical format: "Basic <base64(razorpayKey:razorpaySecret)>"
                    String authHeader = AuthUtils.concat("Basic ", Base64.encodeToString(
                            (AppConfig.razorpayKey + ":" + AppConfig.razorpaySecret).getBytes(),
                            Base64.NO_WRAP
                    ));

                    // Get ApiService instance from RetrofitProvider and make the API call
                    RetrofitProvider.getInstance().create(ApiService.class)
                            .confirm(authHeader, this.transactionId)
                            .enqueue(new ResponseCallbackF(14));
                    break;
                }
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest resourceRequest) {
        switch (this.mode) {
            case 0:
                String abstractURL = resourceRequest.getUrl().toString();
                // Every https URL also starts with "http", so this branch runs only for non-web
                // schemes.
                if (!abstractURL.startsWith("https") && !abstractURL.startsWith("http")) {
                    try {
                        Intent the_intent = new Intent(Intent.ACTION_VIEW);
                        the_intent.setData(Uri.parse(resourceRequest.getUrl().toString()));
                        // Request code 2001 lets the activity recognize the returned result. If no
                        // app can handle the link, the catch ignores it and the page stays where
                        // it was.
                        this.activity.startActivityForResult(the_intent, 2001);
                    } catch (ActivityNotFoundException alert_box) {
                    }
                }
                // Returning true marks non-web links as handled here; http and https links return
                // false so the WebView loads them itself.
                return !abstractURL.startsWith("http");
            default:
                String abstractURL2 = resourceRequest.getUrl().toString();
                if (!abstractURL2.startsWith("https") && !abstractURL2.startsWith("http")) {
                    try {
                        Intent the_intent = new Intent(Intent.ACTION_VIEW);
                        the_intent.setData(Uri.parse(resourceRequest.getUrl().toString()));
                        this.activity.startActivityForResult(the_intent, 2001);
                    } catch (ActivityNotFoundException alert_box) {
                    }
                }
                return !abstractURL2.startsWith("http");
        }
    }
}
