/*
 * Fills nameInput with the stored "userName", empty when none is stored. On Save it shows a
 * loading dialog and sends the typed name as user_name with the session parameters in a signed
 * updateProfile call. The fragment itself, not its activity, is given to ResponseHandler together
 * with the dialog.
 */
package com.dravotia.saratnine.dashbord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import api.ApiClient;

import app.async.AppConfig;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

/**
 * The account tab: edits the user's name and saves it with updateProfile (ResponseHandler 11
 * stores the reply).
 */
public class AccountFragment extends Fragment {
    public EditText nameInput;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        nameInput = view.findViewById(R.id.nameInput);
        nameInput.setText(AppConfig.getPreferences(requireActivity()).getString("userName", ""));
        view.findViewById(R.id.saveButton).setOnClickListener(v -> saveProfile());
        return view;
    }

    /**
     * requireActivity throws if the fragment is no longer attached, so this must run while the
     * fragment is shown, as a click on Save does.
     */
    public final void saveProfile() {
        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(requireActivity());
        JsonObject params = NonceHelper.sessionParams(requireActivity());
        // The text is sent as typed, with no trimming, so an empty field sends an empty name.
        params.addProperty("user_name", nameInput.getText().toString());
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(requireActivity()).api.updateProfile(nonce, signature, params).enqueue(new ResponseHandler(this, progress, 11, false));
    }
}
