/*
 * Screen for adding points to a wallet. Creating the view binds the widgets, hides the three
 * preset buttons and enqueues five signed API requests: points balance, payment methods, deposit
 * limits, wallet amount and orders. Their replies go to WalletResponseCallback instances told
 * apart by codes 0 to 4. Each request body is a JsonObject serialized to a string, signed together
 * with a nonce by RequestSigner, and sent with that nonce and signature. Device checks can disable
 * the preset buttons, and button clicks go to PaymentActionListener; validatePoints checks typed
 * input against min_pt and max_pt, and initiatePayment posts a createOrder request.
 */
package app.payment;

import com.google.gson.JsonObject;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentResultLauncher;
import androidx.fragment.app.PreAttachFragment;
import androidx.fragment.app.PreAttachedRegistration;

import app.async.AppConfig;
import app.async.TaskDispatcher;
import api.ApiClient;
import helpers.NonceHelper;
import app.callback.ResponseCallbackE;
import app.work.ActionHandler;
import registry.RegistryProvider;
import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.RequestSigner;

import java.io.File;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class AddPointsFragment extends PreAttachFragment {
    /**
     * Package names of the payment apps this screen treats as trusted; trustedSignatures below
     * uses the same strings as its keys.
     */
    public static final List<String> trustedPaymentPackages = Arrays.asList(
            "com.google.android.apps.nbu.paisa.user",   // Google Pay
            "net.one97.paytm",                          // Paytm
            "com.phonepe.app",                          // PhonePe
            "com.dreamplug.androidapp",                 // CRED
            "com.hdfcbank.payzapp",                     // PayZapp
            "com.naviapp"                               // Navi
            );

    // Trusted signing certificate digests for each app (hex, lowercase)
    public static final SignatureMap trustedSignatures = new SignatureMap();


    static {

        // Google Pay
        trustedSignatures.put("com.google.android.apps.nbu.paisa.user", Arrays.asList(
                "ce738b164e974bc40d4605a59ff7aec1bcfca8c3a9b01e2333a6c73be5802e59",
                "c177b7d2e01c9a02457b42d36ed949945dc0e67dad8f89c497210ce2adc98662"));
        // PhonePe
        trustedSignatures.put("com.phonepe.app", Arrays.asList(
                "5335bc4961580b2e39cfe661355386636840686ad00b8dc16061d22236aa7d13"));
        // Paytm
        trustedSignatures.put("net.one97.paytm", Arrays.asList(
                "6cc26cfce7ef3e839102d19da83be4caa855120b351d949287d05a06a2ea65ca"));
        // Navi
        trustedSignatures.put("com.naviapp", Arrays.asList(
                "592a13a39b0168eebadc5f1842442b480315960cf0e44dcb21b8a81353cf1898"));

    }

    /**
     * Tries System.loadLibrary on each hook-library name in turn. A successful load returns true,
     * an UnsatisfiedLinkError moves on to the next name, and any other Throwable ends the scan
     * with false.
     */
    public static boolean hasFridaHook() {
        try {
            for (String lib : new String[]{"frida", "gum", "frida-agent"}) {
                try { System.loadLibrary(lib); return true; } catch (UnsatisfiedLinkError ignore) {}
            }
        } catch (Throwable ignored) {}
        return false;
    }
    /**
     * Reports root when any listed su or superuser path exists, or when the build tags contain
     * "test-keys". Null tags count as not rooted.
     */
    public static boolean isRooted() {
        String[] paths = {"/system/app/Superuser.apk","/sbin/su","/system/bin/su","/system/xbin/su","/data/local/xbin/su","/data/local/bin/su","/system/sd/xbin/su","/system/bin/failsafe/su","/su/bin"};
        for (String p : paths) if (new File(p).exists()) return true;
        String tags = android.os.Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }
    /**
     * Matches emulator markers in the build fingerprint, model and manufacturer, or a "generic"
     * prefix on both brand and device. Any Throwable while reading these values yields false.
     */
    public static boolean isEmulator() {
        try {
            if (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.contains("generic")
                    || Build.FINGERPRINT.contains("emulator")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND != null && Build.BRAND.startsWith("generic") && Build.DEVICE != null && Build.DEVICE.startsWith("generic")))
                return true;
        } catch (Throwable ignored) {}
        return false;
    }
    /**
     * Two passes over the same names. The first checks for files with those exact names, without
     * extensions, under /system/lib and /system/lib64. The second does a substring search of this
     * process's memory map.
     */
    public static boolean hasRootHookArtifacts() {
        try {
            String[] common = {"magisk","riru","xposed","lsposed","substrate","edxp"};
            for (String c : common) {
                if (new File("/system/lib/" + c).exists()
                        || new File("/system/lib64/" + c).exists()) return true;
            }
            // /proc/self/maps scan (best-effort)
            try {
                File maps = new File("/proc/self/maps");
                if (maps.exists()) {
                    // The "\A" delimiter matches only at the start of input, so next() returns the
                    // whole file as one token.
                    Scanner scanner = new Scanner(maps).useDelimiter("\\A");
                    String txt = scanner.hasNext() ? scanner.next() : "";
                    scanner.close();
                    for (String c : common) if (txt.contains(c)) return true;
                }
            } catch (Exception ignored) {}
        } catch (Throwable ignored) {}
        return false;
    }

    /**
     * Hashes data with the supplied digest and writes each byte as two uppercase hex digits, so
     * 0x0f gives "0F" and -1 gives "FF". Any exception returns "", which matches no real digest
     * string.
     */
    public static String hexDigest(byte[] data, java.security.MessageDigest md) {
        try {
            byte[] digest = md.digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Bounds used by validatePoints. While both are 0, an entry of "0" passes and "5" fails the
     * max check.
     */
    public int min_pt = 0, max_pt = 0;
    public EditText pointsInput;
    public TextView walletAmountText;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Button fourthButton;
    /**
     * Balance shown before any server reply; both values are held as strings.
     */
    public String currentBalance = "0", lastAmount = "";
    public int ord_count = 0;
    public int ui_list = 0, flag = 0;
    public String selectedOrderId = "";
    public String unique_id = null;
    public int upiStatus, razorpayStatus, imbpayStatus;
    /**
     * Raw-typed set of selected items; resetSelection empties it.
     */
    public final HashSet selectedItems = new HashSet<>();
    /**
     * Final, so it must be assigned in the constructor, which is the only place registration is
     * allowed.
     */
    public final FragmentResultLauncher resultLauncher;

    /**
     * Builds a StartActivityForResult registration with an ActionHandler callback (code 10) and a
     * RegistryProvider (code 16). It either registers now or queues the registration for attach,
     * then wraps the shared reference in resultLauncher.
     */
    public AddPointsFragment() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ActionHandler callback = new ActionHandler(10, this);
        RegistryProvider registryProvider = new RegistryProvider(16, this);
        // Registration is only legal before the fragment is created. A state above 1 means
        // creation has already happened, so the constructor fails fast.
        if (stateAtConstruction > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // Shared slot that the registration fills once it is registered; the launcher reads its
        // target from here.
        AtomicReference reference = new AtomicReference<>();
        PreAttachedRegistration registration = new PreAttachedRegistration(this, registryProvider, reference, contract, callback);
        // Register now if already past construction, otherwise once attached
        if (stateAtConstruction >= 0) {
            registration.onPreAttached();
        } else {
            preAttachedRegistrations.add(registration);
        }
        // Built from the same reference the registration fills, so a launch works only after
        // registration has happened.
        resultLauncher = new FragmentResultLauncher(reference);
    }

    /**
     * The signature covers params.toString() taken before signing. Any property added after that
     * point would make the sent body differ from the signed string.
     */
    public final void fetchPointsBalance() {
        JsonObject params = NonceHelper.newParams("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getValue(requireActivity(), "appKey"));
        params.addProperty("unique_token", AppConfig.getValue(requireActivity(), "uniqueToken"));
        String body = params.toString();
        // NonceHelper.generate(1000L) gives each request its own nonce; onCreateView uses the same
        // call for all but its last request.
        String nonce = NonceHelper.generate(1000L);
        String sign = RequestSigner.sign(nonce, body);

        ApiClient.get(requireActivity())
                .service.requestPointsBalance(nonce, sign, params)
                .enqueue(new WalletResponseCallback(this, 0));
    }

    /**
     * Returns the selection to its starting state and re-enables firstButton, whatever the device
     * check in onCreateView decided.
     */
    public final void resetSelection() {
        unique_id = null;
        selectedItems.clear();
        firstButton.setEnabled(true);
    }

    /**
     * Checks run in this order: empty, then '.' or ',', then integer parse, then range. Each
     * failure shows an OK-only alert and returns false, so the user sees one message per attempt.
     */
    public final boolean validatePoints() {
        String pointsText = pointsInput.getText().toString().trim();
        boolean isValid = true;
        AlertDialog.Builder alert_box;

        // Check if the input is empty
        if (pointsText.equals("")) {
            alert_box = new AlertDialog.Builder(requireActivity()).setTitle("ALERT");
            alert_box.setMessage("PLEASE ADD VALID POINT").setPositiveButton(android.R.string.ok, null).show();
            return false;
        }
        // Check for invalid characters
        if (pointsText.contains(".") || pointsText.contains(",")) {
            alert_box = new AlertDialog.Builder(requireActivity()).setTitle("ALERT");
            alert_box.setMessage("Please enter Number points value only").setPositiveButton(android.R.string.ok, null).show();
            return false;
        }

        int points;
        try {
            // Attempt to parse the input as an integer
            points = Integer.parseInt(pointsText);
        } catch (NumberFormatException e) {
            // Handle invalid number format
            alert_box = new AlertDialog.Builder(requireActivity()).setTitle("ALERT");
            alert_box.setMessage("Please enter valid number").setPositiveButton(android.R.string.ok, null).show();
            return false;
        }

        // Check if the points are within the valid range
        if (points < min_pt) {
            alert_box = new AlertDialog.Builder(requireActivity()).setTitle("ALERT");
            alert_box.setMessage("Min point Add - " + min_pt).setPositiveButton(android.R.string.ok, null).show();
            isValid = false;
        } else if (points > max_pt) {
            alert_box = new AlertDialog.Builder(requireActivity()).setTitle("ALERT");
            alert_box.setMessage("Max point Add - " + max_pt).setPositiveButton(android.R.string.ok, null).show();
            isValid = false;
        }

        return isValid;
    }

    /**
     * Shows the loading dialog before the request and hands it, the caller's JSONObject and code
     * 23 to ResponseCallbackE, which receives the createOrder reply.
     */
    public final void initiatePayment(String amount, String orderId, JSONObject param) {
        //Preparing our ProgressDialog for start our Payment
        TaskDispatcher refresh_dialog = new TaskDispatcher(15);
        refresh_dialog.showLoadingDialog(requireActivity());

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getValue(requireActivity(), "appKey"));
        params.addProperty("unique_token", AppConfig.getValue(requireActivity(), "uniqueToken"));
        // Amount and order id are sent as strings, exactly as the caller passed them.
        params.addProperty("amount", amount);
        params.addProperty("orderid", orderId);
        String body = params.toString();
        String nonce = NonceHelper.generate(1000L);
        String sign = RequestSigner.sign(nonce, body);

        ApiClient.get(requireActivity())
                .service.createOrder(nonce, sign, params)
                .enqueue(new ResponseCallbackE(this, refresh_dialog, param, 23, false));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_points, container, false);

        this.pointsInput = view.findViewById(R.id.edt_dep_point);
        this.walletAmountText = view.findViewById(R.id.txt_view_balance);
        this.firstButton = view.findViewById(R.id.btn_100point);
        this.secondButton = view.findViewById(R.id.btn_200point);
        this.thirdButton = view.findViewById(R.id.btn_300point);
        this.fourthButton = view.findViewById(R.id.btn_add_balance);

        // Shows the locally stored wallet amount at once, before the network replies arrive.
        walletAmountText.setText(AppConfig.getValue(requireActivity(), "wallet_amt"));
        // Preset buttons start hidden; only the add-balance button is visible initially.
        firstButton.setVisibility(View.GONE);
        secondButton.setVisibility(View.GONE);
        thirdButton.setVisibility(View.GONE);

        // All five requests are enqueued without waiting, so their callbacks may run in any order.
        fetchPointsBalance();

        JsonObject params;
        String json;
        String nonce;
        String sign;

        params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getValue(requireActivity(), "appKey"));
        json = params.toString();
        nonce = NonceHelper.generate(1000L);
        sign = RequestSigner.sign(nonce, json);

        // Payment-method and deposit-limit requests send only env_type and app_key, with no
        // unique_token.
        ApiClient.get(requireActivity())
                .service.fetchPaymentMethods(nonce, sign, params)
                .enqueue(new WalletResponseCallback(this, 1));

        params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getValue(requireActivity(), "appKey"));
        json = params.toString();
        nonce = NonceHelper.generate(1000L);
        sign = RequestSigner.sign(nonce, json);

        ApiClient.get(requireActivity())
                .service.fetchDepositLimits(nonce, sign, params)
                .enqueue(new WalletResponseCallback(this, 2));

        params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getValue(requireActivity(), "appKey"));
        params.addProperty("unique_token", AppConfig.getValue(requireActivity(), "uniqueToken"));
        json = params.toString();
        nonce = NonceHelper.generate(1000L);
        sign = RequestSigner.sign(nonce, json);

        ApiClient.get(requireActivity())
                .service.fetchWalletAmount(nonce, sign, params)
                .enqueue(new WalletResponseCallback(this, 3));

        params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getValue(requireActivity(), "appKey"));
        params.addProperty("unique_token", AppConfig.getValue(requireActivity(), "uniqueToken"));
        json = params.toString();
        // This nonce is the current time in seconds.
        nonce = String.valueOf(System.currentTimeMillis() / 1000L);
        sign = RequestSigner.sign(nonce, json);

        ApiClient.get(requireActivity())
                .service.fetchOrders(nonce, sign, params)
                .enqueue(new WalletResponseCallback(this, 4));

        // Checks short-circuit in this order, so a rooted device never reaches the emulator or
        // hook checks.
        if (isRooted() || isEmulator() || hasFridaHook()
                || hasRootHookArtifacts()) {
            // The add-balance button is left enabled; only the three preset buttons are disabled.
            Toast.makeText(requireActivity(), "Unsupported device (root/emulator/detected hook)", Toast.LENGTH_LONG).show();
            firstButton.setEnabled(false);
            secondButton.setEnabled(false);
            thirdButton.setEnabled(false);
        }

        // Listeners are attached after the device check; a disabled button delivers no clicks to
        // its listener.
        this.firstButton.setOnClickListener(new PaymentActionListener(this, 0));
        this.secondButton.setOnClickListener(new PaymentActionListener(this, 1));
        this.thirdButton.setOnClickListener(new PaymentActionListener(this, 2));
        this.fourthButton.setOnClickListener(new PaymentActionListener(this, 3));
        return view;
    }
}
