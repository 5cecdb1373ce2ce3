/*
 * Draws the rows of every wallet list with one shared row layout. The kind chosen at construction
 * decides how onBindViewHolder casts each item and what goes into the five text views. The items
 * list is held by reference. Callers fill it and then call refresh or notifyChanged, and both of
 * these redraw the whole list.
 */
package com.dravotia.saratnine.point;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;

import java.util.List;

import history.DepositRecord;
import models.BankAccount;
import passbook.TransactionItem;

/**
 * The rows of the wallet lists: deposits, withdrawals, bank accounts and passbook entries, by kind.
 * refresh(), d() and notifyChanged() are the names the reply handlers call after filling the list.
 */
public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.Row> {
    /**
     * Any kind value other than 0, 1 or 2 takes the passbook branch, because that branch is the
     * switch's default.
     */
    public static final int DEPOSITS = 0, WITHDRAWALS = 1, ACCOUNTS = 2, PASSBOOK = 3;

    public final int kind;
    /**
     * The element type must match kind. For example, deposits in an ACCOUNTS adapter fail with
     * ClassCastException when a row is bound.
     */
    public final List items;

    public WalletListAdapter(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    public static class Row extends RecyclerView.ViewHolder {
        /**
         * Every branch sets all five views, writing an empty string where it has nothing to show.
         * Rows are recycled, so this keeps text from a previous item from lingering.
         */
        public final TextView titleText, detailText, amountText, dateText, statusText;

        public Row(View view) {
            super(view);
            titleText = view.findViewById(R.id.rowTitle);
            detailText = view.findViewById(R.id.rowDetail);
            amountText = view.findViewById(R.id.rowAmount);
            dateText = view.findViewById(R.id.rowDate);
            statusText = view.findViewById(R.id.rowStatus);
        }
    }

    /**
     * refresh and notifyChanged do the same full redraw and carry no position information.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout parameters apply.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        View view = row.itemView;
        switch (kind) {
            case DEPOSITS: {
                DepositRecord record = (DepositRecord) items.get(position);
                row.titleText.setText(record.paymentMethod);
                row.detailText.setText(view.getContext().getString(R.string.wallet_txn_id, record.txnId));
                row.amountText.setText(record.amount);
                row.dateText.setText(record.insertDate);
                row.statusText.setText(statusText(view, record.fundStatus));
                return;
            }
            case WITHDRAWALS: {
                WithdrawItem item = (WithdrawItem) items.get(position);
                // The title joins the request number with the method in parentheses. For example,
                // request 42 by Bank shows "42 (Bank)".
                row.titleText.setText(item.request_number + " (" + item.payment_method + ")");
                row.detailText.setText(item.ac_holder_name + "\n" + item.bank_name + " " + item.ac_number + " " + item.ifsc);
                row.amountText.setText(item.request_amount);
                row.dateText.setText(item.insert_data);
                row.statusText.setText(statusText(view, item.request_status));
                return;
            }
            case ACCOUNTS: {
                BankAccount account = (BankAccount) items.get(position);
                row.titleText.setText(account.bankName);
                row.detailText.setText(account.holderName + "\n" + account.accountNumber + " " + account.ifscCode);
                // Only activeBanking equal to 1 shows the active label. Any other value blanks the
                // field so that a recycled row is cleared.
                row.amountText.setText(account.activeBanking == 1 ? view.getContext().getString(R.string.wallet_account_active) : "");
                row.dateText.setText(account.insertDate);
                // The numeric status is turned into text so that the same mapping applies. For
                // example, 2 becomes "2" and shows as rejected.
                row.statusText.setText(statusText(view, String.valueOf(account.verificationStatus)));
                return;
            }
            default: {
                TransactionItem item = (TransactionItem) items.get(position);
                row.titleText.setText(item.transactionNote);
                // The detail shows the balance before and after the entry, joined by an arrow.
                row.detailText.setText(item.previousAmount + " \u2192 " + item.currentAmount);
                // A transactionType of "1" is shown as a credit with "+". Every other value,
                // including "0" or an empty string, gets "-".
                row.amountText.setText((item.transactionType.equals("1") ? "+" : "-") + item.amount);
                row.dateText.setText(item.insertDate);
                row.statusText.setText("");
            }
        }
    }

    /**
     * The status mapping is "1" to done and "2" to rejected. Anything else, such as "0" or "3",
     * reads as pending.
     */
    private static String statusText(View view, String status) {
        switch (status) {
            case "1":
                return view.getContext().getString(R.string.wallet_status_done);
            case "2":
                return view.getContext().getString(R.string.wallet_status_rejected);
            default:
                return view.getContext().getString(R.string.wallet_status_pending);
        }
    }
}
