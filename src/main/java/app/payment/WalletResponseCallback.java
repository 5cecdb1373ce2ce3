/*
 * Receives the add-points screen's network replies, and callType decides how the body is read and
 * which fields it fills. Type 0 refreshes the saved wallet amount, and type 1 reads the UPI payee
 * and its status. Type 2 reads gateway statuses and credentials into AppConfig and the fragment,
 * and type 3 reads the minimum and maximum points. Any other type reads a video link and a wallet
 * amount. Every branch skips a null body, parses it as JSON and prints parse errors. Every branch
 * except the last ends by showing the saved wallet amount, and onFailure does nothing for any
 * type.
 */
package app.payment;

import android.view.View;

import com.google.gson.JsonObject;

import app.async.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletResponseCallback implements Callback {
    /**
     * Fixed at construction. It must match the request this callback is attached to, since each
     * branch expects a different reply shape.
     */
    public final int callType;
    public final AddPointsFragment owner;

    public WalletResponseCallback(AddPointsFragment addPointsFragment, int callType) {
        this.callType = callType;
        this.owner = addPointsFragment;
    }

    private final void cancelRetry(Call call, Throwable t) {
    }

    private final void logFailure(Call call, Throwable t) {
    }

    private final void notifyError(Call call, Throwable t) {
    }

    private final void reportFailure(Call call, Throwable t) {
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        switch (this.callType) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                break;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        AddPointsFragment fragment = this.owner;
        switch (this.callType) {
            case 0:
                if (response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(((JsonObject) response.body()).toString());
                        // Android's getString turns a JSON boolean true into "true", so both forms
                        // pass. Otherwise the old saved value stays.
                        if (object.getString("status").equals("true")) {
                            AppConfig.savePreference(fragment.requireActivity(), "wallet_amt", object.getString("wallet_amt"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Shown even when parsing failed, so the label falls back to the last saved
                    // value.
                    fragment.walletAmountText.setText(AppConfig.getPreference(fragment.requireActivity(), "wallet_amt"));
                }
                break;
            case 1:
                if (response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(((JsonObject) response.body()).toString());
                        if (object.getString("status").equals("true")) {
                            JSONArray bankDetails = object.getJSONArray("bank_details");
                            // Each entry overwrites lastAmount and upiStatus, so with several
                            // entries the last one wins. The first button's visibility then
                            // reflects only that entry.
                            for (int index = 0; index < bankDetails.length(); index++) {
                                JSONObject item = bankDetails.getJSONObject(index);
                                // lastAmount holds the UPI payee id that PaymentActionListener
                                // puts in the pa parameter.
                                fragment.lastAmount = item.getString("upi_payment_id");
                                fragment.upiStatus = item.getInt("status");
                                if (fragment.upiStatus == 0) {
                                    fragment.firstButton.setVisibility(View.GONE);
                                } else {
                                    fragment.firstButton.setVisibility(View.VISIBLE);
                                }
                                // razorpayStatus and imbpayStatus hold whatever a type 2 reply set
                                // earlier, so the order of the two replies decides these buttons.
                                if (fragment.razorpayStatus == 0) {
                                    fragment.secondButton.setVisibility(View.GONE);
                                } else {
                                    fragment.secondButton.setVisibility(View.VISIBLE);
                                }
                                if (fragment.imbpayStatus == 0) {
                                    fragment.thirdButton.setVisibility(View.GONE);
                                } else {
                                    fragment.thirdButton.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    fragment.walletAmountText.setText(AppConfig.getPreference(fragment.requireActivity(), "wallet_amt"));
                }
                break;
            case 2:
                if (response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(((JsonObject) response.body()).toString());
                        if (object.getString("status").equals("true")) {
                            JSONArray gateways = object.getJSONArray("paymentGateway_details");
                            for (int index = 0; index < gateways.length(); index++) {
                                JSONObject item = gateways.getJSONObject(index);
                                String gatewayName = item.getString("gateway_name");
                                // Only entries named exactly "Imbpay" or "Razorpay" are used.
                                // Credentials are copied only when the status is non-zero, so a
                                // disabled gateway keeps any values set before.
                                if (gatewayName.equals("Imbpay")) {
                                    fragment.imbpayStatus = item.getInt("status");
                                    if (fragment.imbpayStatus == 0) {
                                        fragment.thirdButton.setVisibility(View.GONE);
                                    } else {
                                        AppConfig.imbpayKey = item.getString("gatewaykey");
                                        AppConfig.imbpaySuccessUrl = item.getString("successweburl");
                                        fragment.thirdButton.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (gatewayName.equals("Razorpay")) {
                                    fragment.razorpayStatus = item.getInt("status");
                                    if (fragment.razorpayStatus == 0) {
                                        fragment.secondButton.setVisibility(View.GONE);
                                    } else {
                                        // PaymentActionListener reads these static fields for the
                                        // Basic header.
                                        AppConfig.razorpayKey = item.getString("gatewaykey");
                                        AppConfig.razorpaySecret = item.getString("gatewayapi");
                                        AppConfig.razorpaySuccessUrl = item.getString("successweburl");
                                        fragment.secondButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    fragment.walletAmountText.setText(AppConfig.getPreference(fragment.requireActivity(), "wallet_amt"));
                }
                break;
            case 3:
                if (response.body() != null) {
                    ((JsonObject) response.body()).toString();
                    try {
                        JSONObject object = new JSONObject(((JsonObject) response.body()).toString());
                        // The text of each value goes through Integer.parseInt, so "100" gives
                        // 100. A value like "100.5" throws NumberFormatException, which the
                        // JSONException catch below does not take. If max_amt is missing, min_pt
                        // is already set.
                        fragment.min_pt = Integer.parseInt(object.get("min_amt").toString());
                        fragment.max_pt = Integer.parseInt(object.get("max_amt").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    fragment.walletAmountText.setText(AppConfig.getPreference(fragment.requireActivity(), "wallet_amt"));
                }
                break;
            default:
                if (response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(((JsonObject) response.body()).toString());
                        // Both keys are optional. A missing key leaves the fragment field, the
                        // saved preference and the label unchanged.
                        if (object.has("video_link")) {
                            fragment.selectedOrderId = object.getString("video_link");
                        }
                        if (object.has("wallet_amt")) {
                            String walletAmount = object.getString("wallet_amt");
                            AppConfig.savePreference(fragment.requireActivity(), "wallet_amt", walletAmount);
                            fragment.walletAmountText.setText(walletAmount);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
