/*
 * Handles the add-points screen's buttons, where the action fixed at construction picks one of
 * three deposit routes or a help video. Each deposit route first checks the entry with
 * validatePoints and stores the trimmed amount in currentBalance. Action 0 builds a UPI pay link
 * and offers it only to installed apps that are both listed and whose signing certificate hash
 * matches a stored value. Action 1 creates a gateway order under a Basic auth header, and action 2
 * calls the gateway at AppConfig.imbpaySuccessUrl. The keys, URLs and UPI payee come from
 * AppConfig and fragment fields that WalletResponseCallback fills from earlier replies.
 */
package app.payment;

import app.json.JsonBuilder;
import com.google.gson.JsonObject;

import app.async.AppConfig;
import app.async.GatewayPaymentCallback;
import app.async.TaskDispatcher;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.dravotia.saratnine.apppages.HowtoPlayvideoActivity;
import com.dravotia.saratnine.mainproject.TextHelper;

import app.adapters.ValueAdapter;

import app.model.GatewayResponse;

import app.callback.ResponseCallbackE;

import api.ApiService;
import api.RetrofitProvider;

import ui.SnackbarHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class PaymentActionListener implements View.OnClickListener {
    /**
     * 0 is the UPI pay link, 1 the order gateway and 2 the imbpay gateway. Any other value opens
     * the video in selectedOrderId.
     */
    public final int action;
    public final AddPointsFragment owner;

    public PaymentActionListener(AddPointsFragment addPointsFragment, int action) {
        this.action = action;
        this.owner = addPointsFragment;
    }

    @Override
    public final void onClick(View view) {
        TaskDispatcher callback;
        AddPointsFragment addPointsFragment = this.owner;
        switch (this.action) {
            case 0:
                if (addPointsFragment.validatePoints()) {
                    String amount = addPointsFragment.pointsInput.getText()
                            .toString()
                            .trim();
                    addPointsFragment.currentBalance = amount;
                    // If any one of the four device checks is true, the payment is blocked with a
                    // snackbar. currentBalance has already been set by then.
                    if (AddPointsFragment.isRooted() || AddPointsFragment.isEmulator() || AddPointsFragment.hasFridaHook() || AddPointsFragment.hasRootHookArtifacts()) {
                        SnackbarHelper.make(addPointsFragment.pointsInput, "Security Alert: Unsafe device").show();
                    } else {
                        // The button stays disabled while the payment app is out. It is re-enabled
                        // here only when no app qualifies.
                        addPointsFragment.firstButton.setEnabled(false);
                        // A UUID without its four dashes gives a 32-character hex reference. It is
                        // sent as the tr value and kept in unique_id.
                        String intentuniqueKey = UUID.randomUUID().toString().replace("-", "");
                        addPointsFragment.unique_id = intentuniqueKey;
                        // selectedItems is cleared each attempt and then collects the package
                        // names that pass verification.
                        addPointsFragment.selectedItems.clear();
                        // The payee address pa is lastAmount, which WalletResponseCallback sets
                        // from upi_payment_id in the bank details reply. The am value is the
                        // trimmed text just read.
                        Uri walletuniqueKey = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", addPointsFragment.lastAmount).appendQueryParameter("pn", "Example Store").appendQueryParameter("tr", intentuniqueKey).appendQueryParameter("tn", "Transaction").appendQueryParameter("am", amount).appendQueryParameter("cu", "INR").appendQueryParameter("mc", "0000").build();
                        Intent viewIntent = new Intent("android.intent.action.VIEW", walletuniqueKey);
                        viewIntent.addCategory("android.intent.category.BROWSABLE");
                        // Lists every activity that can open the pay link. Only those also in
                        // trustedPaymentPackages are checked further.
                        List<ResolveInfo> upiApps = addPointsFragment.requireContext().getPackageManager().queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        ArrayList<Intent> validPaymentIntents = new ArrayList<>();
                        for (ResolveInfo upiApp : upiApps) {
                            String packageName = upiApp.activityInfo.packageName;
                            if (!AddPointsFragment.trustedPaymentPackages.contains(packageName)) {
                                continue;

                            }
                            try {
                                PackageInfo packageInfo = addPointsFragment.requireContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                                // GET_SIGNING_CERTIFICATES and signingInfo need API level 28 or
                                // later.
                                Signature[] signatures = packageInfo.signingInfo.getApkContentsSigners();
                                List<String> allowedHashes = (List<String>) AddPointsFragment.trustedSignatures.get(packageName);
                                boolean verified = false;
                                // A package with no hashes listed in trustedSignatures is never
                                // verified. Each signer's SHA-256 is hex encoded and compared,
                                // ignoring case, with each allowed hash. One match from any signer
                                // is enough.
                                if (allowedHashes != null && !allowedHashes.isEmpty()) {
                                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                    for (Signature signature : signatures) {
                                        String hash = AddPointsFragment.hexDigest(signature.toByteArray(), digest);
                                        for (String validHash : allowedHashes) {
                                            if (hash.equalsIgnoreCase(validHash)) {
                                                verified = true;
                                            }
                                        }
                                    }
                                }
                                if (verified) {
                                    addPointsFragment.selectedItems.add(packageName);
                                    Intent paymentIntent = new Intent("android.intent.action.VIEW", walletuniqueKey);
                                    paymentIntent.setPackage(packageName);
                                    paymentIntent.addCategory("android.intent.category.BROWSABLE");
                                    validPaymentIntents.add(paymentIntent);
                                }
                            } catch (PackageManager.NameNotFoundException ignored) {
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (validPaymentIntents.isEmpty()) {
                            SnackbarHelper.make(addPointsFragment.pointsInput, "No trusted UPI apps found. Install official UPI apps.").show();
                            addPointsFragment.firstButton.setEnabled(true);
                            addPointsFragment.unique_id = null;
                        } else {
                            Intent launchIntent;
                            // A single app is launched directly. With three apps, the chooser
                            // targets app one and lists apps two and three through
                            // EXTRA_INITIAL_INTENTS.
                            if (validPaymentIntents.size() == 1) {
                                launchIntent = validPaymentIntents.get(0);
                            } else {
                                launchIntent = Intent.createChooser(validPaymentIntents.get(0), "Pay with");
                                if (validPaymentIntents.size() > 1) {
                                    validPaymentIntents.remove(0);
                                    launchIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, validPaymentIntents.toArray(new Parcelable[0]));
                                }
                            }
                            addPointsFragment.resultLauncher.launch(launchIntent);
                        }
                    }
                }
                break;
            case 1:
                if (addPointsFragment.validatePoints()) {
                    String razorpay = addPointsFragment.pointsInput.getText()
                            .toString()
                            .trim();
                    addPointsFragment.currentBalance = razorpay;
                    callback = new TaskDispatcher(15);
                    callback.showLoadingDialog(addPointsFragment.requireActivity());
                    // The header value is Base64 of key:secret. The android.util.Base64 fallback
                    // uses flag 2, NO_WRAP, so no line break ends up in the header.
                    String credentials = AppConfig.razorpayKey + ":" + AppConfig.razorpaySecret;
                    try {
                        credentials = Base64.getEncoder().encodeToString(credentials.getBytes());
                    } catch (Exception e) {
                        credentials = android.util.Base64.encodeToString(credentials.getBytes(), 2);
                    }
                    String auth = TextHelper.concat("Basic ", credentials);
                    JsonObject params2 = new JsonObject();
                    // Two zeros are appended to the entered text to give the smallest currency
                    // unit: 150 is sent as "15000".
                    params2.addProperty("amount", razorpay + "00");
                    params2.addProperty("currency", "INR");
                    // ResponseCallbackE gets the plain amount string and the loading dispatcher,
                    // with tag 22.
                    RetrofitProvider.getRetrofit().create(ApiService.class).createRazorpayOrder(auth, params2).enqueue(new ResponseCallbackE(addPointsFragment, callback, razorpay, 22, false));
                }
                break;
            case 2:
                if (addPointsFragment.validatePoints()) {
                    String gatewaytk = addPointsFragment.pointsInput.getText()
                            .toString()
                            .trim();
                    addPointsFragment.currentBalance = gatewaytk;
                    TaskDispatcher imbgatewy = new TaskDispatcher(15);
                    imbgatewy.showLoadingDialog(addPointsFragment.requireActivity());
                    JsonBuilder mb = new JsonBuilder();
                    mb.registerAdapter(GatewayResponse.class, new ValueAdapter(4));
                    mb.build();
                    String BASE_URL = AppConfig.imbpaySuccessUrl;
                    // A new Retrofit client is built on every click, with the success URL as its
                    // base. Retrofit's builder throws if that URL is not a valid base URL ending
                    // in a slash.
                    ApiService userService = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
                    UUID uuid = UUID.randomUUID();
                    String mob = AppConfig.getPreference(addPointsFragment.requireActivity(), "usermobile");
                    String gateway = AppConfig.imbpayKey;
                    // A random UUID string is the transaction id. It is sent with the stored
                    // mobile and name, gateway key, amount and success URL, and it is also kept on
                    // the callback.
                    String tran = String.valueOf(uuid);
                    String web = AppConfig.imbpaySuccessUrl;
                    String nam = AppConfig.getPreference(addPointsFragment.requireActivity(), "userName");
                    String amt = gatewaytk;
                    Call callPaymentc = userService.createGatewayPayment(mob, gateway, amt, tran, web, nam, "Deposit");
                    // The callback is set up through its fields: fragment, loading dispatcher,
                    // amount and transaction id.
                    GatewayPaymentCallback callbackk = new GatewayPaymentCallback();
                    callbackk.fragment = addPointsFragment;
                    callbackk.loader = imbgatewy;
                    callbackk.amount = amt;
                    callbackk.transactionId = tran;
                    callPaymentc.enqueue(callbackk);
                }
                break;
            default:
                // WalletResponseCallback's default branch fills selectedOrderId from video_link.
                // While it is empty, no video opens.
                if (!addPointsFragment.selectedOrderId.equals("")) {
                    Intent intent = new Intent(addPointsFragment.requireActivity(), HowtoPlayvideoActivity.class);
                    intent.putExtra("videolink", addPointsFragment.selectedOrderId);
                    addPointsFragment.startActivity(intent);
                }
                break;
        }
    }
}
