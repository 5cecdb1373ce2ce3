/*
 * Handles the replies of three dashboard requests in one Retrofit callback, and the mode fixed at
 * construction picks the branch. Mode 0 copies the admin mobile number and two WhatsApp numbers
 * from the JSON body into stored app strings. Mode 1 stores the wallet balance and then shows the
 * stored value in the activity's wallet text. Any other mode rebuilds the activity's support item
 * list from the support_data array. Each branch casts the body to a Gson JsonObject, turns it into
 * text and parses that again with org.json. Failures go to one of three handlers, picked by the
 * same mode.
 */
package com.dravotia.saratnine.dashbord;

import app.async.AppConfig;

import adapter.SupportItem;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DashboardCallback implements Callback {

    /**
     * Read by both onResponse and onFailure, so one instance always takes matching branches; any
     * value other than 0 or 1, such as 5, is handled as support questions.
     */
    public final int mode;  // 0 = admin contact numbers, 1 = wallet balance, otherwise support questions
    /**
     * Supplies the context for saved strings, the wallet text view and the support item list that
     * the branches below write to.
     */
    public final MainActivity activity;

    public DashboardCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void notifyFailure(Call call, Throwable throwable) {
    }

    private void ignoreFailure(Call call, Throwable throwable) {
    }

    private void logFailure(Call call, Throwable throwable) {
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (mode) {
            case 0: notifyFailure(call, throwable); break;
            case 1: ignoreFailure(call, throwable); break;
            default: logFailure(call, throwable); break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                // A failed mode 0 reply reads the error body to its end and returns, so the stored
                // numbers keep their previous values.
                if (!response.isSuccessful()) {
                    try {
                        if (response.errorBody() != null) {
                            response.errorBody().string();
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (response.body() == null) {
                    return;
                }
                try {
                    // optString gives an empty value for a missing key, so a reply without
                    // mobile_no still overwrites the stored adminmobile instead of keeping the old
                    // one.
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    AppConfig.saveString(this.activity, "adminmobile", reply.optString("mobile_no"));
                    AppConfig.saveString(this.activity, "whatsapp_no1", reply.optString("whatsapp_no1"));
                    AppConfig.saveString(this.activity, "whatsapp_no2", reply.optString("whatsapp_no2"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                // Only a successful reply whose status is the text "true" updates wallet_amt, and
                // a reply without wallet_amt stores "0". A failed call, an empty body or
                // unparsable JSON all fall through to showing the previously stored balance.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                        if (reply.optString("status").equals("true")) {
                            AppConfig.saveString(this.activity, "wallet_amt", reply.optString("wallet_amt", "0"));
                        }
                    } catch (JSONException e) {
                        // the stored balance is shown below
                    }
                }
                // The shown text always comes from preferences rather than from the reply, so it
                // reads "0" if no balance was ever saved.
                this.activity.walletAmountText.setText(AppConfig.getPreferences(this.activity).getString("wallet_amt", "0"));
                return;
            }
            default: {
                if (!response.isSuccessful()) {
                    try {
                        if (response.errorBody() != null) {
                            response.errorBody().string();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (response.body() == null) {
                    return;
                }
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    // The list is cleared only after the status check, so a reply whose status
                    // isn't "true" keeps the previous items, while a "true" reply without
                    // support_data leaves the list empty.
                    if (reply.optString("status").equals("true")) {
                        this.activity.supportItems.clear();
                        JSONArray optJSONArray = reply.optJSONArray("support_data");
                        if (optJSONArray != null) {
                            for (int i = 0; i < optJSONArray.length(); i++) {
                                // getJSONObject throws if an element is not an object; the catch
                                // below then stops the loop, and the items added before it stay in
                                // the list.
                                JSONObject row = optJSONArray.getJSONObject(i);
                                SupportItem supportItem = new SupportItem();
                                supportItem.id = row.optString("ques_id");
                                supportItem.title = row.optString("ques_title");
                                supportItem.answer = row.optString("ques_ans");
                                row.optString("insert_date");
                                // Items are appended in the server's array order.
                                this.activity.supportItems.add(supportItem);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
