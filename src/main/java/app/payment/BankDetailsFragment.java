/*
 * Fragment that inflates the bank details form and binds its views into public fields. It requests
 * the payment configuration as soon as the view is built, then attaches click listeners to the
 * copy and submit buttons. The fields are public because BankDetailsClickListener reads them, and
 * the CallbackDispatcher for the request is also handed this fragment. requestPaymentConfig needs
 * the fragment to be attached, since it calls requireActivity for the loading dialog, the
 * preferences and the API client.
 */
package app.payment;

import com.google.gson.JsonObject;

import app.async.AppConfig;
import app.async.CallbackDispatcher;
import app.async.TaskDispatcher;

import helpers.NonceHelper;

import api.ApiClient;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.RequestSigner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class BankDetailsFragment extends Fragment
{
    public AppCompatButton copyButton;
    public LinearLayout depositLayout,loadingLayout;
    public EditText bankNameInput,branchAddressInput,accountHolderInput,accountNumberInput,ifscInput;
    public AppCompatButton submitButton;
    public TextView labelText,payeeText,amountText,noteText,titleText;
    public ImageView logoImage;
    /**
     * Builds a JSON body of environment, app key and unique token. It signs the body's string form
     * together with a generated timestamp and enqueues getPaymentConfig. The reply goes to a
     * CallbackDispatcher that holds this fragment and the loading dispatcher, tagged 15.
     */
    public final void requestPaymentConfig(){
        TaskDispatcher callback = new TaskDispatcher(15);
        callback.showLoadingDialog(requireActivity());
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getPreference(requireActivity(), "appKey"));
        params.addProperty("unique_token", AppConfig.getPreference(requireActivity(), "uniqueToken"));
        String jsonBody = params.toString();
        String timestamp = NonceHelper.generate(1000L);
        String signature = RequestSigner.sign(timestamp, jsonBody);
        ApiClient.getInstance(requireActivity()).api.getPaymentConfig(timestamp, signature, params).enqueue(new CallbackDispatcher(this,callback,15,false));
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_details, container, false);
        depositLayout = view.findViewById(R.id.depositLayout);
        accountHolderInput = view.findViewById(R.id.accountHolderInput);
        accountNumberInput = view.findViewById(R.id.accountNumberInput);
        ifscInput = view.findViewById(R.id.ifscInput);
        bankNameInput = view.findViewById(R.id.bankNameInput);
        branchAddressInput = view.findViewById(R.id.branchAddressInput);
        submitButton = view.findViewById(R.id.submitButton);
        loadingLayout = view.findViewById(R.id.loadingLayout);
        payeeText = view.findViewById(R.id.payeeText);
        amountText = view.findViewById(R.id.amountText);
        noteText = view.findViewById(R.id.noteText);
        labelText = view.findViewById(R.id.labelText);
        copyButton = view.findViewById(R.id.copyButton);
        titleText = view.findViewById(R.id.titleText);
        logoImage = view.findViewById(R.id.logoImage);
        CardView cardView = view.findViewById(R.id.bankDetailsCard);
        CardView cardView2 = view.findViewById(R.id.bankFormCard);
        // Runs after every field is bound and before the listeners are attached. It runs on each
        // view creation, so coming back to the fragment repeats the request and the loading
        // dialog.
        requestPaymentConfig();
        // Mode 0 gives the show-layout branch of BankDetailsClickListener, and mode 1 gives the
        // validate-and-submit branch.
        copyButton.setOnClickListener(new BankDetailsClickListener(this,0));
        submitButton.setOnClickListener(new BankDetailsClickListener(this,1));

        return view;
    }
}
