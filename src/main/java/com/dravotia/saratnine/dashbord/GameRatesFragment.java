/*
 * Builds the rate tab view and binds its labels. When the network is up, it starts three signed
 * requests: game rates and bid rates, each answered by a GameRatesCallback that writes into this
 * fragment's public labels, and app details, answered by a ResponseHandler that holds a loading
 * dialog. Each body carries env_type, app_key and unique_token. Its JSON text is signed together
 * with a fresh nonce, and the nonce and signature are sent with the body. Offline, only a snackbar
 * is shown. The view is returned in both cases, before any reply arrives.
 */
package com.dravotia.saratnine.dashbord;

import app.async.AppConfig;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import com.google.gson.JsonObject;

import helpers.NonceHelper;

import api.ApiClient;

import ui.SnackbarHelper;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.AppContextHolder;
import com.dravotia.saratnine.utils.RequestSigner;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class GameRatesFragment extends Fragment {

    /**
     * Public so that GameRatesCallback can set their text directly; they stay null until
     * onCreateView binds them.
     */
    public TextView singleDigitRateBid, singlePanaRateBid, doublePanaRateBid, triplePanaRateBid;
    public TextView singleDigitRate, jodiDigitRate, redBracketRate, singlePanaRate, doublePanaRate, triplePanaRate, halfSangamRate, halfSangamRateAlt, fullSangamRate;
    public TextView footerRate;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_ratetab, container, false);
        this.singleDigitRate = view.findViewById(R.id.singleDigValue);
        this.jodiDigitRate = view.findViewById(R.id.jodiDigValue);
        this.redBracketRate = view.findViewById(R.id.redBracketValue);
        this.singlePanaRate = view.findViewById(R.id.singlePannaValue);
        this.doublePanaRate = view.findViewById(R.id.doublePannaValue);
        this.triplePanaRate = view.findViewById(R.id.triplePannaValue);
        this.halfSangamRate = view.findViewById(R.id.halfSangamValue);
        this.halfSangamRateAlt = view.findViewById(R.id.halfSangamValueAlt);
        this.fullSangamRate = view.findViewById(R.id.fullSangamValue);
        this.singleDigitRateBid = view.findViewById(R.id.singleDigValueBid);
        this.singlePanaRateBid = view.findViewById(R.id.singlePannaValueBid);
        this.doublePanaRateBid = view.findViewById(R.id.doublePannaValueBid);
        this.triplePanaRateBid = view.findViewById(R.id.triplePannaValueBid);
        this.footerRate = view.findViewById(R.id.footerRateTextView);
        Context context = requireActivity();
        AppContextHolder holder = AppContextHolder.instance;
        // The shared static context of the holder is set to the application context before the
        // network check, which runs on the holder instance.
        AppContextHolder.context = context.getApplicationContext();
        if (AppContextHolder.instance.isNetworkAvailable()) {
            JsonObject a = NonceHelper.createParams("env_type", "Prod");
            a.addProperty("app_key", AppConfig.getString(requireActivity(), "appKey"));
            a.addProperty("unique_token", AppConfig.getString(requireActivity(), "uniqueToken"));
            String paramsStr = a.toString();
            // A fresh nonce is made for each request, and the signature is computed from that
            // nonce and the exact JSON text, so the body must not change after paramsStr is taken.
            String nonce = NonceHelper.createNonce(1000L);
            String signature = RequestSigner.sign(nonce, paramsStr);
            ApiClient.getInstance(requireActivity()).api.getGameRates(nonce, signature, a).enqueue(new GameRatesCallback(this, 0));
            JsonObject b = new JsonObject();
            b.addProperty("env_type", "Prod");
            b.addProperty("app_key", AppConfig.getString(requireActivity(), "appKey"));
            b.addProperty("unique_token", AppConfig.getString(requireActivity(), "uniqueToken"));
            String paramsStrb = b.toString();
            String nonceb = NonceHelper.createNonce(1000L);
            String signatureb = RequestSigner.sign(nonceb, paramsStrb);
            // Mode 1 routes this reply to the bid rate labels, while mode 0 above routes to the
            // main table.
            ApiClient.getInstance(requireActivity()).api.getBidRates(nonceb, signatureb, b).enqueue(new GameRatesCallback(this, 1));
            // The loading dialog is shown only for the app details request, whose ResponseHandler
            // receives it; the two rate requests run without a dialog.
            TaskDispatcher dialog = new TaskDispatcher(15);
            dialog.showLoadingDialog(requireActivity());
            JsonObject c = new JsonObject();
            c.addProperty("env_type", "Prod");
            c.addProperty("app_key", AppConfig.getString(requireActivity(), "appKey"));
            c.addProperty("unique_token", AppConfig.getString(requireActivity(), "uniqueToken"));
            String paramsStrc = c.toString();
            String noncec = NonceHelper.createNonce(1000L);
            String signaturec = RequestSigner.sign(noncec, paramsStrc);
            ApiClient.getInstance(requireActivity()).api.getAppDetails(noncec, signaturec, c).enqueue(new ResponseHandler(this, dialog, 13, false));

            return view;
        } else {
            // No request is sent offline, so the labels keep whatever text the layout gives them.
            SnackbarHelper.make(singleDigitRate, "Network Not Available").show();
            return view;
        }
    }


}
