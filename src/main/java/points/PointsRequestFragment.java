/*
 * A tap sends a withdraw request built from the form. The submit button is disabled and a loading
 * dialog is shown. The trimmed amount is added to the session parameters, which are signed with a
 * fresh nonce, and the call is enqueued with a kind 18 TaskDispatcher that receives this fragment
 * and the loading dispatcher.
 */
package points;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import api.ApiClient;
import app.async.TaskDispatcher;
import helpers.NonceHelper;

/**
 * The withdraw request form: the points entered are sent as withdrawRequest (TaskDispatcher 18).
 */
public class PointsRequestFragment extends Fragment {
    public EditText amountInput;
    public Button submitButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points_request, container, false);
        amountInput = view.findViewById(R.id.requestAmountInput);
        submitButton = view.findViewById(R.id.requestSubmitButton);
        submitButton.setOnClickListener(v -> submitRequest());
        return view;
    }

    public final void submitRequest() {
        // Disabled first so a second tap cannot send a second request while this one is pending;
        // nothing in this class turns it back on.
        submitButton.setEnabled(false);
        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(requireActivity());
        JsonObject params = NonceHelper.sessionParams(requireActivity());
        // The text goes as entered apart from trimming; an empty or non-numeric amount is not
        // checked here.
        params.addProperty("request_amount", amountInput.getText().toString().trim());
        String nonce = NonceHelper.generateNonce(1000L);
        // The signature covers the JSON text of params after request_amount is added, so any
        // property added later would not be signed.
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(requireActivity()).api.withdrawRequest(nonce, signature, params).enqueue(new TaskDispatcher(this, progress, 18, false));
    }
}
