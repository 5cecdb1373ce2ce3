/*
 * Handles clicks on the bank details screen, and the mode fixed at construction picks the action.
 * Mode 0 shows the deposit layout and hides the loading layout. Any other mode checks the five
 * form fields in order and stops at the first bad one with an error message. When all five pass,
 * it sends them with the stored app key and token as a signed request, and a ResponseHandler gets
 * the reply. It reads views that the owning fragment binds in onCreateView, so clicks only work
 * once that has run.
 */
package app.payment;

import app.async.AppConfig;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import com.google.gson.JsonObject;

import helpers.NonceHelper;

import api.ApiClient;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.RequestSigner;

import android.view.View;

public final class BankDetailsClickListener implements View.OnClickListener {
    /**
     * BankDetailsFragment passes 0 for the copy button and 1 for submit. Any non-zero value takes
     * the submit branch.
     */
    public final int mode;
    public final BankDetailsFragment owner;

    public BankDetailsClickListener(BankDetailsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.depositLayout.setVisibility(View.VISIBLE);
                owner.loadingLayout.setVisibility(View.GONE);
                break;
            default:
                BankDetailsFragment owner = this.owner;
                // The holder name needs at least 6 characters: "abcdef" passes, while "abcd" (4)
                // gets the error. Only one field is flagged per click.
                if (owner.accountHolderInput.getText().toString().equals(null) || owner.accountHolderInput.getText().toString().length() < 6) {
                    owner.accountHolderInput.setError(owner.getResources().getString(R.string.err_holder_name));
                } else {
                    if (owner.accountNumberInput.getText().toString().equals(null) || owner.accountNumberInput.getText().toString().length() < 5) {
                        owner.accountNumberInput.setError(owner.getResources().getString(R.string.err_account_number));
                    } else {
                        // The IFSC needs at least 11 characters. The bank name and branch address
                        // checks below only require non-empty text.
                        if (owner.ifscInput.getText().toString().equals(null) || owner.ifscInput.getText().toString().length() < 11) {
                            owner.ifscInput.setError(owner.getResources().getString(R.string.err_ifsc));
                        } else {
                            if (owner.bankNameInput.getText().toString().equals("")) {
                                owner.bankNameInput.setError(owner.getResources().getString(R.string.err_bank_name));
                            } else {
                                if (owner.branchAddressInput.getText().toString().equals("")) {
                                    owner.branchAddressInput.setError(owner.getResources().getString(R.string.err_branch_address));
                                } else {
                                    // The same dispatcher and the tag 15 are later handed to the
                                    // ResponseHandler along with the request.
                                    TaskDispatcher callback = new TaskDispatcher(15);
                                    callback.showLoadingDialog(owner.requireActivity());
                                    JsonObject params = new JsonObject();
                                    params.addProperty("env_type", "Prod");
                                    params.addProperty("app_key", AppConfig.getPreference(owner.requireActivity(), "appKey"));
                                    params.addProperty("unique_token", AppConfig.getPreference(owner.requireActivity(), "uniqueToken"));
                                    params.addProperty("bank_name", owner.bankNameInput.getText().toString());
                                    params.addProperty("branch_address", owner.branchAddressInput.getText().toString());
                                    params.addProperty("ac_holder_name", owner.accountHolderInput.getText().toString());
                                    params.addProperty("ac_number", owner.accountNumberInput.getText().toString());
                                    params.addProperty("ifsc_code", owner.ifscInput.getText().toString());
                                    String jsonBody = params.toString();
                                    // The signature covers the generated timestamp and the exact
                                    // JSON string of params, so params must not change after
                                    // jsonBody is taken. The timestamp and signature travel with
                                    // the request.
                                    String timestamp = NonceHelper.generate(1000L);
                                    String signature = RequestSigner.sign(timestamp, jsonBody);
                                    ApiClient.getInstance(owner.requireActivity()).api.saveBankDetails(timestamp, signature, params).enqueue(new ResponseHandler(owner, callback, 15, false));
                                    break;
                                }
                            }
                        }
                    }
                }
        }
    }
}
