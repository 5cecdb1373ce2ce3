/*
 * Inflates the withdraw layout and keeps two of its text views in public fields. It then shows a
 * loading dialog and posts a signed getWithdrawConfig request, whose handler gets this fragment
 * and the loader so it can fill those fields. min_with and max_with are never set here and stay 0
 * unless assigned elsewhere.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import api.ApiClient;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;
import helpers.NonceHelper;

/**
 * The withdraw screen: wallet, withdraw hours and the min/max rules (getWithdrawConfig,
 * ResponseHandler 17, which also shows them in a ReceiptDialog), above the request form
 * (points.PointsRequestFragment).
 */
public class WithdrawFragment extends Fragment {
    public TextView walletAmt;
    /**
     * Bound to withdrawTimeText.
     */
    public TextView balanceview;
    public int min_with, max_with;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        walletAmt = view.findViewById(R.id.walletAmtText);
        balanceview = view.findViewById(R.id.withdrawTimeText);

        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(requireActivity());
        JsonObject params = NonceHelper.sessionParams(requireActivity());
        // The nonce is made first and the signature is taken over params.toString(), the text that
        // is then sent, so params must not change after signing.
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        // The view is returned before the reply arrives. The request is not cancelled in this
        // fragment, so the reply can still come after the view is destroyed.
        ApiClient.getInstance(requireActivity()).api.getWithdrawConfig(nonce, signature, params).enqueue(new ResponseHandler(this, progress, 17, false));
        return view;
    }
}
