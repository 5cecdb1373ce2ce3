/*
 * A single object serves many unrelated roles, picked by the int kind and the two Object slots,
 * primary and secondary. As a Retrofit callback, each kind parses one JSON reply into one screen's
 * list or fields. In those callbacks, primary holds a TaskDispatcher whose dismissDialog closes
 * the progress dialog. Other constructors and methods use the slots for other jobs: view-holder
 * animation records, a tag-to-subscription registry, a WorkDatabase tag query, a binder messenger,
 * font results, emoji-aware text fields and a date field. Each method casts the slots to the types
 * its own role needs, so a call on a handler built for another role fails with ClassCastException.
 */
package app.async;

import fontrequest.WorkRunnable;

import screens.MessageHost;
import com.dravotia.saratnine.NoticeItem;
import com.dravotia.saratnine.apppages.VideoItem;
import listeners.ViewClickListener;

import streams.RingBuffer;

import com.google.gson.JsonObject;

import emoji.FactoryHolder;
import emoji.WatcherListener;

import com.dravotia.saratnine.kingjackpot.JackpotObject;

import com.dravotia.saratnine.NotificationActivity;
import com.dravotia.saratnine.R;
import com.dravotia.saratnine.apppages.VideosActivity;
import com.dravotia.saratnine.dashbord.GameRatesFragment;
import com.dravotia.saratnine.kingjackpot.KingJackpotActivity;
import com.dravotia.saratnine.loginactivity.LoginWithMpinActivity;
import com.dravotia.saratnine.loginactivity.RecoverMpinLogin;
import com.dravotia.saratnine.point.FundWithdrawHistory;
import com.dravotia.saratnine.starline.StarLineActivity;
import com.dravotia.saratnine.utils.StringCallback;

import app.payment.BankDetailsFragment;
import app.payment.ReceiptDialog;
import app.payment.WithdrawFragment;

import messaging.MessengerCompat;

import com.dravotia.saratnine.point.WithdrawItem;

import com.dravotia.saratnine.starline.StarlineItem;

import decoders.Subscription;

import playservices.Checks;

import viewinfo.InfoRecord;

import bitmappool.BitmapPool;

import listeners.MessageClickListener;

import fontrequest.ResultRunnable;

import fontrequest.ResultEnvelope;

import streams.ResultHolder;

import viewinfo.SparseList;

import com.dravotia.saratnine.dashbord.AccountFragment;

import dialog.MessageDialog;

import sqlite.RoomStatement;

import androidx.collection.ArrayMap;
import androidx.core.provider.FontsContractCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four interfaces are served by different kinds, and a method only works when primary and
 * secondary hold the types that method casts them to.
 */
public final class ResponseHandler
        implements Callback,
        StringCallback,
        transform.Observer,
        javax.inject.Provider {
    
    /**
     * Holds whatever the role needs; in the network callbacks it is the TaskDispatcher that owns
     * the progress dialog.
     */
    public final Object primary;
    /**
     * In the network callbacks this is the screen, an activity or fragment, that onResponse fills
     * and onFailure shows messages on.
     */
    public final Object secondary;

    
    /**
     * Fixed at construction; onResponse, onFailure and toString switch on it, and each constructor
     * sets its own value.
     */
    public final int kind;

    /**
     * Kind 19 pairs an ordered key list with a map of lists, for getOrCreateTagList and
     * findSubscribers. Kind 20 pairs an ArrayMap with a SparseList, for the callback-record methods.
     * Every other kind gets two empty HashMaps.
     */
    public ResponseHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                return;
            case 20:
                this.primary = new ArrayMap();
                this.secondary = new SparseList();
                return;
            default:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Ignores the throwable and the call. Every branch closes the progress dialog, and kinds 5, 7
     * and 16 also show an offline message with their own listener code.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            // Kinds 10 to 13, 15, 17 and any unlisted kind do nothing here but dismiss the dialog;
            // the labels are separate but their bodies are the same.
            case 10:
                ((TaskDispatcher) primary).dismissDialog();
                break;
            case 11:
                ((TaskDispatcher) primary).dismissDialog();
                break;
            // The default label sits in the middle of the switch, but Java still matches every
            // explicit case first, so 5, 7 and 16 reach their own branches below.
            default:
                ((TaskDispatcher) primary).dismissDialog();
                break;
            case 7:
                TaskDispatcher taskDispatcher = (TaskDispatcher) primary;
                taskDispatcher.dismissDialog();
                VideosActivity videosActivity = (VideosActivity) secondary;
                // The second argument is the status string the dialog is built with; "false"
                // matches what the server-error dialogs in onResponse pass for a failed status.
                MessageDialog messageDialog = new MessageDialog(videosActivity.getString(R.string.do_internet_connect_to_use_app), "false");
                messageDialog.show(videosActivity);
                // The listener is attached after show(); code 7 here differs from code 6, which
                // onResponse uses for the same screen's server error.
                messageDialog.clickListener = new MessageClickListener(messageDialog, 7);
                break;
            case 15:
                ((TaskDispatcher) primary).dismissDialog();
                break;
            case 16:
                TaskDispatcher taskDispatcher1 = (TaskDispatcher) primary;
                taskDispatcher1.dismissDialog();
                FundWithdrawHistory fundWithdrawHistory = (FundWithdrawHistory) secondary;
                MessageDialog messageDialog1 = new MessageDialog(fundWithdrawHistory.getString(R.string.do_internet_connect_to_use_app), "false");
                messageDialog1.show(fundWithdrawHistory);
                messageDialog1.clickListener = new MessageClickListener(messageDialog1, 20);
                break;
            case 17:
                ((TaskDispatcher) primary).dismissDialog();
                break;
            case 12:
                ((TaskDispatcher) primary).dismissDialog();
                break;
            case 13:
                ((TaskDispatcher) primary).dismissDialog();
                break;
            case 5:
                TaskDispatcher taskDispatcher2 = (TaskDispatcher) primary;
                taskDispatcher2.dismissDialog();
                NotificationActivity notificationActivity = (NotificationActivity) secondary;
                MessageDialog messageDialog2 = new MessageDialog(notificationActivity.getString(R.string.do_internet_connect_to_use_app), "false");
                messageDialog2.show(notificationActivity);
                messageDialog2.clickListener = new MessageClickListener(messageDialog2, 3);
                break;
        }
    }

    /**
     * A reply without a body goes to onFailure, except for 11, which shows its own message.
     * JSONException is rethrown unchecked, so a missing key crashes rather than being shown to
     * the user.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // A reply with an error status has no body: it is handled as a failed call.
        if (response.body() == null && kind != 11) {
            // Only the status code goes into the exception, and onFailure never reads its
            // throwable, so the HTTP code is not shown anywhere.
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        switch (kind) {
            case 10:
                // Stores the call on the activity before parsing, whether or not the body turns
                // out to be empty.
                KingJackpotActivity kingJackpotActivity = (KingJackpotActivity) secondary;
                kingJackpotActivity.pendingCall = call;
                // When the body is empty, the game list, the adapter and the dialog are all left as
                // they are.
                if (((JsonObject) response.body()).size() != 0) {
                    try {
                        // The Gson tree is turned back into text and reparsed with org.json, so
                        // getString throws JSONException on any missing key.
                        JSONArray result = new JSONObject(((JsonObject) response.body()).toString()).getJSONArray("result");
                        // The old games are cleared before the loop. A JSONException partway
                        // through leaves only the rows read so far, and the adapter is not
                        // notified.
                        kingJackpotActivity.games.clear();
                        for (int i = 0; i < result.length(); i++) {
                            JSONObject row = result.getJSONObject(i);
                            JackpotObject jackpotObject = new JackpotObject();
                            jackpotObject.gameId = row.getString("game_id");
                            jackpotObject.gameName = row.getString("game_name");
                            // These reads are discarded, but getString still throws if the key is
                            // absent. A row without close_time aborts the whole parse even though
                            // that value is never stored.
                            row.getString("game_name_hindi");
                            jackpotObject.openTime = row.getString("open_time");
                            row.getString("open_time_sort");
                            row.getString("close_time");
                            row.getString("msg");
                            jackpotObject.msgStatus = row.getString("msg_status");
                            jackpotObject.openResult = row.getString("open_result");
                            row.getString("close_result");
                            kingJackpotActivity.games.add(jackpotObject);
                        }
                        // One notification after the whole loop, so the list redraws once rather
                        // than per row.
                        kingJackpotActivity.gamesAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    ((TaskDispatcher) primary).dismissDialog();
                    break;
                } else {
                    break;
                }
            case 11:
                ((TaskDispatcher) primary).dismissDialog();
                AccountFragment fragment = (AccountFragment) secondary;
                if (response.body() != null) {
                    try {
                        JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                        // optBoolean accepts a JSON true or the string "true" in any case; a
                        // missing key or any other value counts as false.
                        boolean status = reply.optBoolean("status");

                        if (status) {
                            // Each getString throws if its key is missing, and that is caught
                            // below. Values saved before the failing key stay saved; for example,
                            // mobile is kept when unique_token is absent.
                            AppConfig.saveValue(fragment.requireActivity(), "usermobile", reply.getString("mobile"));
                            AppConfig.saveValue(fragment.requireActivity(), "uniqueToken", reply.getString("unique_token"));
                            AppConfig.saveValue(fragment.requireActivity(), "userName", reply.getString("user_name"));
                        } else {
                            String msg = reply.optString("msg", "Unknown error");
                            android.widget.Toast.makeText(fragment.requireActivity(), msg, android.widget.Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // Unlike the other kinds, a parse error here is caught and shown as a
                        // short toast instead of being rethrown.
                        e.printStackTrace();
                        android.widget.Toast.makeText(fragment.requireActivity(), "JSON parse error", android.widget.Toast.LENGTH_SHORT).show();
                    }
                } else {
                    android.widget.Toast.makeText(fragment.requireActivity(), "Response body is null", android.widget.Toast.LENGTH_SHORT).show();
                }
                break;

            // Kind 7 appends rows to videoslist without clearing it first, unlike kinds 5, 10 and
            // 16.
            case 7:
                TaskDispatcher taskDispatcher = (TaskDispatcher) primary;
                VideosActivity videosActivity = (VideosActivity) secondary;
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    if (reply.getString("status").equals("true")) {
                        JSONArray items = reply.getJSONArray("content");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject row = items.getJSONObject(i);
                            VideoItem videoItem = new VideoItem();
                            videoItem.video_content = row.getString("video_content");
                            videoItem.link = row.getString("video_link");
                            row.getString("id");
                            videosActivity.videoslist.add(videoItem);
                        }
                        videosActivity.mAdapter.notifyDataSetChanged();
                        taskDispatcher.dismissDialog();
                    }
                    // Status is compared twice as a string. A value such as "error" matches
                    // neither branch, so nothing is shown and only the dialog is closed.
                    if (reply.getString("status").equals("false")) {
                        String msg = reply.getString("msg");
                        String status = reply.getString("status");
                        MessageDialog messageDialog3 = new MessageDialog(msg, status);
                        messageDialog3.show(videosActivity);
                        messageDialog3.clickListener = new MessageClickListener(messageDialog3, 6);
                    }
                    // Reached for every status, so on "true" dismissDialog runs a second time
                    // after the one inside the success branch.
                    taskDispatcher.dismissDialog();
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // On status "true" this saves five values, including the JWT and refresh token, then
            // opens the MPIN login screen. Any other status only closes the dialog.
            case 12:
                TaskDispatcher taskDispatcher1 = (TaskDispatcher) primary;
                taskDispatcher1.dismissDialog();
                RecoverMpinLogin recoverMpinLogin = (RecoverMpinLogin) secondary;
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    if (reply.getString("status").equals("true")) {
                        AppConfig.saveValue(recoverMpinLogin, "usermobile", reply.getString("mobile"));
                        AppConfig.saveValue(recoverMpinLogin, "uniqueToken", reply.getString("unique_token"));
                        AppConfig.saveValue(recoverMpinLogin, "userName", reply.getString("user_name"));
                        AppConfig.saveValue(recoverMpinLogin, "jwt_token", reply.getString("token"));
                        AppConfig.saveValue(recoverMpinLogin, "refresh_token", reply.getString("refresh_token"));
                        recoverMpinLogin.startActivity(new Intent(recoverMpinLogin, LoginWithMpinActivity.class));
                        // finish() after startActivity removes the recovery screen from the back
                        // stack, so Back does not return to it.
                        recoverMpinLogin.finish();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;
            // Kind 13 reads only the first entry of game_rates. An empty array makes
            // getJSONObject(0) throw, which is rethrown, and the dialog stays open.
            case 13:
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    if (reply.getString("status").equals("true")) {
                        JSONObject rates = reply.getJSONArray("game_rates").getJSONObject(0);
                        GameRatesFragment gameRatesFragment = (GameRatesFragment) secondary;
                        // The two values are joined with a dash; for example, "10" and "95" show
                        // as "10-95".
                        gameRatesFragment.footerRate.setText(rates.getString("single_digit_val_1") + "-" + rates.getString("single_digit_val_2"));
                    }
                    ((TaskDispatcher) primary).dismissDialog();
                    break;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 15:
                TaskDispatcher taskDispatcher2 = (TaskDispatcher) primary;
                taskDispatcher2.dismissDialog();
                BankDetailsFragment bankDetailsFragment = (BankDetailsFragment) secondary;
                // The fields are cleared before the status is checked, so they stay empty unless
                // requestPaymentConfig fills them.
                bankDetailsFragment.bankNameInput.setText((CharSequence) null);
                bankDetailsFragment.branchAddressInput.setText((CharSequence) null);
                bankDetailsFragment.ifscInput.setText((CharSequence) null);
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    if (reply.getString("status").equals("true")) {
                        // On success the fields are refilled by this follow-up request; on any
                        // other status they stay empty.
                        bankDetailsFragment.requestPaymentConfig();
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                break;
            case 16:
                FundWithdrawHistory fundWithdrawHistory = (FundWithdrawHistory) secondary;
                // The call is kept on the screen in runhandler, as kinds 5 and 10 do with their
                // own fields.
                fundWithdrawHistory.runhandler = call;
                try {
                    // No JsonObject cast here; toString on the body still yields its JSON text,
                    // which is parsed as in the other branches.
                    JSONObject reply = new JSONObject(response.body().toString());
                    boolean succeeded = reply.getString("status").equals("true");
                    TaskDispatcher taskDispatcher3 = (TaskDispatcher) primary;
                    if (succeeded) {
                        JSONArray items = reply.getJSONArray("withdrawdata");
                        // Cleared before refilling, so a repeated successful call replaces the
                        // history instead of adding to it.
                        fundWithdrawHistory.withdrawItemslist.clear();
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject row = items.getJSONObject(i);
                            WithdrawItem withdrawItem = new WithdrawItem();
                            withdrawItem.request_amount = row.getString("request_amount");
                            withdrawItem.request_number = row.getString("request_number");
                            withdrawItem.bank_name = row.getString("bank_name");
                            // branch_address must be present in every row, but its value is not
                            // kept on the item.
                            row.getString("branch_address");
                            withdrawItem.ac_holder_name = row.getString("ac_holder_name");
                            withdrawItem.ac_number = row.getString("ac_number");
                            withdrawItem.ifsc = row.getString("ifsc_code");
                            withdrawItem.insert_data = row.getString("insert_date");
                            withdrawItem.request_status = row.getString("request_status");
                            withdrawItem.payment_method = row.getString("payment_method");
                            fundWithdrawHistory.withdrawItemslist.add(withdrawItem);
                        }
                        fundWithdrawHistory.adapter.notifyDataSetChanged();
                        taskDispatcher3.dismissDialog();
                    }
                    if (reply.getString("status").equals("false")) {
                        String msg = reply.getString("msg");
                        String status = reply.getString("status");
                        MessageDialog messageDialog4 = new MessageDialog(msg, status);
                        messageDialog4.show(fundWithdrawHistory);
                        // Listener code 19 for a server-side failure, while onFailure uses 20 for
                        // the offline case on the same screen.
                        messageDialog4.clickListener = new MessageClickListener(messageDialog4, 19);
                    }
                    taskDispatcher3.dismissDialog();
                    break;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            case 17:
                WithdrawFragment withdrawFragment = (WithdrawFragment) secondary;
                ((TaskDispatcher) primary).dismissDialog();
                response.body().toString();
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    if (reply.getString("status").equals("true")) {
                        // Only wallet_amt depends on the status. The window, limits and dialog
                        // below are read whatever the status is, so their keys must always be
                        // present.
                        AppConfig.saveValue(withdrawFragment.requireActivity(), "wallet_amt", reply.getString("wallet_amt"));
                    }
                    // Shows the open and close times joined by " ~ ", for example "10:00 ~ 18:00".
                    withdrawFragment.balanceview.setText(reply.getString("withdraw_open_time").toString() + " ~ " + reply.getString("withdraw_close_time").toString());
                    // Integer.parseInt is outside the JSONException catch. A non-integer such as
                    // "500.00" throws NumberFormatException straight out of onResponse.
                    withdrawFragment.min_with = Integer.parseInt(reply.getString("min_withdrawal"));
                    withdrawFragment.max_with = Integer.parseInt(reply.getString("max_withdrawal"));
                    int i2 = withdrawFragment.min_with;
                    String withdrawOpenTime = reply.getString("withdraw_open_time");
                    String withdrawCloseTime = reply.getString("withdraw_close_time");
                    ReceiptDialog receiptDialog = new ReceiptDialog();
                    // The receipt dialog gets the minimum as amount and the maximum as count,
                    // along with the same two time strings.
                    receiptDialog.amount = i2;
                    receiptDialog.count = withdrawFragment.max_with;
                    receiptDialog.fromValue = withdrawOpenTime;
                    receiptDialog.toValue = withdrawCloseTime;
                    receiptDialog.show(withdrawFragment.requireActivity());
                    // The balance is read back from storage rather than from the reply, so on a
                    // non-"true" status it shows the previously saved amount.
                    withdrawFragment.walletAmt.setText(AppConfig.loadValue(withdrawFragment.requireActivity(), "wallet_amt"));
                    return;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Kind 5 follows the same pattern as kind 16: keep the call, rebuild the notice list
            // on "true", and show the server message on "false".
            case 5:
                ((NotificationActivity) secondary).runhandler = call;
                TaskDispatcher taskDispatcher4 = (TaskDispatcher) primary;
                try {
                    JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                    boolean succeeded = reply.getString("status").equals("true");
                    NotificationActivity notificationActivity = (NotificationActivity) secondary;
                    if (succeeded) {
                        JSONArray items = reply.getJSONArray("notices");
                        notificationActivity.arrndl.clear();
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject row = items.getJSONObject(i);
                            NoticeItem noticeItem = new NoticeItem();
                            noticeItem.notice_msg = row.getString("notice_msg");
                            noticeItem.notice_title = row.getString("notice_title");
                            notificationActivity.arrndl.add(noticeItem);
                        }
                        notificationActivity.mAdapter.notifyDataSetChanged();
                        taskDispatcher4.dismissDialog();
                    }
                    if (reply.getString("status").equals("false")) {
                        String msg = reply.getString("msg");
                        String status = reply.getString("status");
                        MessageDialog messageDialog5 = new MessageDialog(msg, status);
                        messageDialog5.show(notificationActivity);
                        messageDialog5.clickListener = new MessageClickListener(messageDialog5, 2);
                    }
                    taskDispatcher4.dismissDialog();
                    break;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            // Every kind not listed above lands here and treats secondary as the StarLine screen.
            // It has the same empty-body behavior as kind 10.
            default:
                StarLineActivity starLineActivity = (StarLineActivity) secondary;
                starLineActivity.pendingCall = call;
                if (((JsonObject) response.body()).size() != 0) {
                    try {
                        JSONObject reply = new JSONObject(((JsonObject) response.body()).toString());
                        // The chart URL must be present, or the parse fails, but its value is
                        // discarded.
                        reply.getString("web_starline_chart_url");
                        JSONArray items = reply.getJSONArray("result");
                        starLineActivity.starlineItems.clear();
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject row = items.getJSONObject(i);
                            StarlineItem starlineItem = new StarlineItem();
                            starlineItem.game_id = row.getString("game_id");
                            starlineItem.game_name = row.getString("game_name");
                            row.getString("game_name_hindi");
                            starlineItem.open_time = row.getString("open_time");
                            row.getString("open_time_sort");
                            row.getString("close_time");
                            row.getString("msg");
                            starlineItem.msg_status = row.getString("msg_status");
                            starlineItem.open_result = row.getString("open_result");
                            row.getString("time_srt");
                            row.getString("close_time_srt");
                            row.getString("close_result");
                            starLineActivity.starlineItems.add(starlineItem);
                        }
                        starLineActivity.starlineAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    ((TaskDispatcher) primary).dismissDialog();
                    break;
                } else {
                    break;
                }
        }
    }

    /**
     * Appends a "name=value" pair, with str as the name; addParam(5, "count") adds "count=5". It
     * needs the ArrayList primary that the kind 2 constructor sets up, and toString prints the
     * pairs.
     */
    public void addParam(Object obj, String str) {
        ((ArrayList) this.primary).add(str + "=" + obj);
    }

    /**
     * If the ResultHolder in secondary has recorded an IOException, the decoded bitmap is handed
     * back to the pool and the exception is thrown. With no error, nothing happens.
     */
    @Override
    public final void deliverBitmap(BitmapPool bitmapPool, Bitmap bitmap) {
        try {
            IOException iOException = ((ResultHolder) this.secondary).error;
            if (iOException != null) {
                if (bitmap != null) {
                    bitmapPool.setBitmap(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable e) {
            // rethrow lets the checked IOException leave a method that does not declare it,
            // without being wrapped.
            throw rethrow(e);
        }
    }

    /**
     * Any string other than "true" is ignored. On "true" the dialog in primary is closed and the
     * activity is reached through the TaskDispatcher's own secondary slot.
     */
    @Override
    public final void onResult(String str) {
        if (str.equals("true")) {
            ((MessageDialog) this.primary).dismiss();
            ((MessageHost) ((TaskDispatcher) this.secondary).secondary).activity.finish();
        }
    }

    /**
     * The head is moved to the array length while holding the buffer's own monitor, so code that
     * synchronizes on the same RingBuffer never sees the change half-done.
     */
    @Override
    public final void reset() {
        RingBuffer ringBuffer = (RingBuffer) this.primary;
        synchronized (ringBuffer) {
            ringBuffer.posHead = ringBuffer.items.length;
        }
    }

    /**
     * Kind 14. The Calendar holds the time of construction. A null TextView is allowed and simply
     * gets no click listener.
     */
    public ResponseHandler(Context context, TextView textView) {
        this.kind = 14;
        // The click listener receives this handler and the context, so it can reach the Calendar
        // and the field through the two slots.
        this.primary = Calendar.getInstance();
        this.secondary = textView;
        if (textView != null) {
            textView.setOnClickListener(new ViewClickListener(this, context, 1));
        }
    }

    /**
     * Kind 0. getTagsForWorkSpec needs this constructor, because it casts primary to WorkDatabase.
     */
    public ResponseHandler(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new PreferenceDao(workDatabase, 6);
        new ScheduleHelper(workDatabase, 16);
    }

    /**
     * Kind 2. A null secondary is rejected up front, because toString later calls getClass() on
     * it.
     */
    public ResponseHandler(Object secondary) {
        this.kind = 2;
        Checks.checkNotNull(secondary);
        this.secondary = secondary;
        this.primary = new ArrayList<>();
    }

    /**
     * Generic constructor that stores both slots as given, for kinds whose methods cast them as
     * needed.
     */
    public ResponseHandler(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean only selects this overload and is not stored; the slot order differs from the
     * three-argument form.
     */
    public ResponseHandler(Object secondary, Object primary, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Reuses the record already kept for this holder, or takes one from the pool and stores it. A
     * previously stored post value is overwritten.
     */
    public final void setPostCallback(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo holderInfo) {
        ArrayMap recordMap = (ArrayMap) this.primary;
        InfoRecord infoRecord = (InfoRecord) recordMap.getOrDefault(viewHolder, null);
        if (infoRecord == null) {
            infoRecord = InfoRecord.obtain();
            recordMap.put(viewHolder, infoRecord);
        }
        infoRecord.post = holderInfo;
        // Its bits: 4 for pre, 8 for post and 1 for the flag that clearCallbackFlag drops.
        infoRecord.flags |= 8;
    }

    /**
     * Tags keep the order in which they were first seen, and a repeat is not added twice. The
     * returned list is the stored one, so what a caller adds to it is seen by findSubscribers.
     */
    public final synchronized List getOrCreateTagList(String str) {
        if (!((ArrayList) this.primary).contains(str)) {
            ((ArrayList) this.primary).add(str);
        }
        // Lookup and creation happen in one synchronized method, so two threads asking for a new
        // tag get the same list.
        List list = (List) ((HashMap) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(str, list);
        }
        return list;
    }

    /**
     * Walks tags in registration order and keeps each subscription's resourceClass when its
     * dataClass accepts cls and the resource is a subtype of cls2. For example, cls
     * FileInputStream, dataClass InputStream, resourceClass Bitmap and cls2 Object add Bitmap
     * once.
     */
    public final synchronized ArrayList findSubscribers(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        int size = ((ArrayList) this.primary).size();
        for (int i = 0; i < size; i++) {
            List<Subscription> list = (List) ((HashMap) this.secondary).get((String) ((ArrayList) this.primary).get(i));
            if (list != null) {
                for (Subscription subscription : list) {
                    boolean isAssignableFrom = subscription.dataClass.isAssignableFrom(cls);
                    boolean isAssignableFrom2 = cls2.isAssignableFrom(subscription.resourceClass);
                    // contains keeps the result free of duplicates while preserving first-seen
                    // order, at the cost of a linear scan per match.
                    if (isAssignableFrom && isAssignableFrom2 && !arrayList.contains(subscription.resourceClass)) {
                        arrayList.add(subscription.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Each call asks both providers again and builds a new ContextFactory, so no instance is
     * shared between callers.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((javax.inject.Provider) this.primary).get();
        return new transport.ContextFactory(context, (transport.Config) ((javax.inject.Provider) this.secondary).get());
    }

    // Accepts only binders that are a plain Messenger or a Messenger compat wrapper.
    public ResponseHandler(IBinder iBinder) throws RemoteException {
        this.kind = 1;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        String str = "android.os.IMessenger";
        // The reference check is a shortcut; equals still handles descriptors that are equal but
        // not the same object.
        boolean z = interfaceDescriptor == str || (interfaceDescriptor != null && interfaceDescriptor.equals(str));
        if (z) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)
                || (interfaceDescriptor != null && interfaceDescriptor.equals("com.google.android.gms.iid.IMessengerCompat"))) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor));
            // A null or unknown descriptor ends here with a RemoteException that carries no
            // message.
            throw new RemoteException();
        }
    }

    /**
     * Returns the distinct tags for one work spec id. A null id is bound as SQL NULL, and since
     * work_spec_id=NULL matches no row, the list comes back empty.
     */
    public ArrayList getTagsForWorkSpec(String str) {
        RoomStatement acquire = RoomStatement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        WorkDatabase workDatabase = (WorkDatabase) this.primary;
        // Room's check that this blocking query is not run inside a suspending transaction.
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(acquire, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL tag column is returned as a null element rather than being skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    /**
     * Kind 9. Attaches a watcher to the field, then installs one shared Editable factory on it.
     */
    public ResponseHandler(EditText editText) {
        this.kind = 9;
        this.primary = editText;
        this.secondary = new WatcherListener(editText);
        editText.addTextChangedListener((WatcherListener) this.secondary);
        if (FactoryHolder.instance == null) {
            synchronized (FactoryHolder.lock) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating a factory.
                if (FactoryHolder.instance == null) {
                    FactoryHolder factoryHolder = new FactoryHolder();
                    try {
                        // If the platform class cannot be loaded, the error is ignored and
                        // keyClass stays unset, but the factory is still published.
                        FactoryHolder.keyClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, FactoryHolder.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    FactoryHolder.instance = factoryHolder;
                }
            }
        }
        editText.setEditableFactory(FactoryHolder.instance);
    }

    /**
     * Only kind 2 gets a custom form. A secondary of class Foo with pairs "a=1" and "b=2" prints
     * "Foo{a=1, b=2}", and no pairs print "Foo{}".
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                int size = ((ArrayList) this.primary).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((ArrayList) this.primary).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Code 0 means success and carries the value. Any other code is passed on as the failure
     * reason. Either runnable is posted to the Handler in secondary, so the font callback runs on
     * that handler's thread.
     */
    public final void dispatchResult(ResultEnvelope resultEnvelope) {
        int i = resultEnvelope.code;
        Runnable workRunnable;
        if (i == 0) {
            workRunnable = new WorkRunnable((FontsContractCompat.FontRequestCallback) this.primary, resultEnvelope.value, 15, false);
        } else {
            workRunnable = new ResultRunnable((FontsContractCompat.FontRequestCallback) this.primary, i, 2);
        }
        ((Handler) this.secondary).post(workRunnable);
    }

    /**
     * The flag must be 4 for pre or 8 for post. Taking one clears its bit, and the record is
     * recycled once neither bit remains. For flags 13, taking 4 leaves 9 and returns pre; taking 8
     * then leaves 1, so the record is removed even with bit 1 still set.
     */
    public final RecyclerView.ItemAnimator.ItemHolderInfo takeCallback(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayMap recordMap = (ArrayMap) this.primary;
        int indexOfKey = recordMap.indexOfKey(viewHolder);
        if (indexOfKey < 0) {
            return null;
        }
        InfoRecord infoRecord = (InfoRecord) recordMap.valueAt(indexOfKey);
        // No record, or a bit that is not set, returns null and leaves everything unchanged.
        if (infoRecord == null || (i & infoRecord.flags) == 0) {
            return null;
        }
        int i2 = infoRecord.flags & (~i);
        infoRecord.flags = i2;
        RecyclerView.ItemAnimator.ItemHolderInfo holderInfo = null;
        if (i == 4) {
            holderInfo = infoRecord.pre;
        } else if (i == 8) {
            holderInfo = infoRecord.post;
        } else {
            throw new IllegalArgumentException("Must provide flag PRE or POST");
        }
        if ((i2 & 12) == 0) {
            // The record is wiped before it goes back to the pool, so the next obtain() starts
            // with no flags or info.
            recordMap.removeAt(indexOfKey);
            infoRecord.flags = 0;
            infoRecord.pre = null;
            infoRecord.post = null;
            InfoRecord.pool.release(infoRecord);
        }
        return holderInfo;
    }

    /**
     * -2 is ~1, so only the lowest bit is cleared; the pre and post bits and the record itself
     * stay.
     */
    public final void clearCallbackFlag(RecyclerView.ViewHolder viewHolder) {
        InfoRecord infoRecord = (InfoRecord) ((ArrayMap) this.primary).getOrDefault(viewHolder, null);
        if (infoRecord == null) {
            return;
        }
        infoRecord.flags &= -2;
    }

    /**
     * The SparseList is scanned from the end and its values are compared by reference. Only the last
     * matching slot is marked DELETED, and the garbage flag defers compaction to the list itself.
     */
    public final void removeEntry(RecyclerView.ViewHolder viewHolder) {
        SparseList sparseList = (SparseList) this.secondary;
        // An empty list starts at -1 and skips straight to the map removal.
        int size = sparseList.size() - 1;
        while (true) {
            if (size < 0) {
                break;
            } else if (viewHolder == sparseList.valueAt(size)) {
                int i = size;
                Object obj = sparseList.values[i];
                Object obj2 = SparseList.DELETED;
                // A slot that is already DELETED is left alone, so garbage is only set by an
                // actual change.
                if (obj != obj2) {
                    sparseList.values[i] = obj2;
                    sparseList.garbage = true;
                }
                break;
            } else {
                size--;
            }
        }
        // The ArrayMap record is dropped and recycled whether or not the SparseList held the key.
        InfoRecord infoRecord = (InfoRecord) ((ArrayMap) this.primary).remove(viewHolder);
        if (infoRecord != null) {
            infoRecord.flags = 0;
            infoRecord.pre = null;
            infoRecord.post = null;
            InfoRecord.pool.release(infoRecord);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception object is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
