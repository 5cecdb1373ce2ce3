/*
 * Fills the rate labels of a GameRatesFragment from a JSON reply. Mode 0 writes the main rate
 * table, and any other mode writes the four bid rate labels. A reply without a body becomes an
 * IOException that carries the HTTP code, and it is passed to onFailure, which picks a handler by
 * the same mode. The body's toString is parsed as JSON, and a JSON error is rethrown unchecked.
 */
package com.dravotia.saratnine.dashbord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public final class GameRatesCallback implements Callback {

    /**
     * Also picks the handler in onFailure, where 0 goes to handleError and every other value to
     * handleErrorAlt.
     */
    public final int mode;  // 0 = main rate table; otherwise the second rate table
    public final GameRatesFragment fragment;

    public GameRatesCallback(GameRatesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void handleError(Call call, Throwable throwable) {
    }

    private void handleErrorAlt(Call call, Throwable throwable) {
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (mode) {
            case 0: handleError(call, throwable); break;
            default: handleErrorAlt(call, throwable); break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // A reply with an error status has no body: it is handled as a failed call.
        if (response.body() == null) {
            // For example, a 404 reply without a body produces the message "HTTP 404".
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        switch (mode) {
            case 0: {
                try {
                    JSONObject reply = new JSONObject(response.body().toString());
                    // getString throws when status is absent, unlike optString, so such a reply
                    // ends in the RuntimeException below; a status other than "true" leaves the
                    // labels unchanged.
                    if (reply.getString("status").equals("true")) {
                        JSONArray items = reply.getJSONArray("game_rates");
                        // Every row writes the same labels, so with several rows the last row's
                        // values are the ones left shown; an empty array changes nothing.
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject row = items.getJSONObject(i);
                            this.fragment.singleDigitRate.setText(row.getString("single_digit_val_2"));
                            this.fragment.jodiDigitRate.setText(row.getString("jodi_digit_val_2"));
                            this.fragment.redBracketRate.setText(row.getString("red_bracket_val_2"));
                            this.fragment.singlePanaRate.setText(row.getString("single_pana_val_2"));
                            this.fragment.doublePanaRate.setText(row.getString("double_pana_val_2"));
                            this.fragment.triplePanaRate.setText(row.getString("tripple_pana_val_2"));
                            this.fragment.halfSangamRate.setText(row.getString("half_sangam_val_2"));
                            // Both half sangam labels receive the same half_sangam_val_2 value.
                            this.fragment.halfSangamRateAlt.setText(row.getString("half_sangam_val_2"));
                            this.fragment.fullSangamRate.setText(row.getString("full_sangam_val_2"));
                        }
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            default: {
                try {
                    JSONObject reply = new JSONObject(response.body().toString());
                    // Same status check and array handling as mode 0, but only the single digit
                    // and the single, double and triple pana bid labels are set.
                    if (reply.getString("status").equals("true")) {
                        JSONArray items = reply.getJSONArray("game_rates");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject row = items.getJSONObject(i);
                            this.fragment.singleDigitRateBid.setText(row.getString("single_digit_val_2"));
                            this.fragment.singlePanaRateBid.setText(row.getString("single_pana_val_2"));
                            this.fragment.doublePanaRateBid.setText(row.getString("double_pana_val_2"));
                            this.fragment.triplePanaRateBid.setText(row.getString("tripple_pana_val_2"));
                        }
                    }
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
