package app.payment;

import com.google.gson.JsonObject;

import app.async.AppConfig;
import app.async.CallbackDispatcher;
import app.async.TaskDispatcher;

import helpers.NonceHelper;

import api.ApiClient;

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
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558497, viewGroup, false);
        depositLayout = (LinearLayout) inflate.findViewById(2131362228);
        accountHolderInput = (EditText) inflate.findViewById(2131362064);
        accountNumberInput = (EditText) inflate.findViewById(2131362065);
        ifscInput = (EditText) inflate.findViewById(2131362069);
        bankNameInput = (EditText) inflate.findViewById(2131362066);
        branchAddressInput = (EditText) inflate.findViewById(2131362067);
        submitButton = (AppCompatButton) inflate.findViewById(2131361924);
        loadingLayout = (LinearLayout) inflate.findViewById(2131362230);
        payeeText = (TextView) inflate.findViewById(2131362663);
        amountText = (TextView) inflate.findViewById(2131362671);
        noteText = (TextView) inflate.findViewById(2131362666);
        labelText = (TextView) inflate.findViewById(2131362662);
        copyButton = (AppCompatButton) inflate.findViewById(2131361921);
        titleText = (TextView) inflate.findViewById(2131362676);
        logoImage = (ImageView) inflate.findViewById(2131362169);
        CardView cardView = (CardView) inflate.findViewById(2131361946);
        CardView cardView2 = (CardView) inflate.findViewById(2131361945);
        requestPaymentConfig();
        copyButton.setOnClickListener(new BankDetailsClickListener(this,0));
        submitButton.setOnClickListener(new BankDetailsClickListener(this,1));

        return inflate;
    }
}
