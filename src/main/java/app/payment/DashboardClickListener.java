/*
 * Click handler shared by all six dashboard cards, with the action code fixed when it is built.
 * Codes 0 to 2 swap a fragment into R.id.container. Codes 3 and 4 start the deposit and withdraw
 * history activities, and any other code starts the bank-changes history activity. Each branch
 * uses requireActivity(), so a click after the dashboard is detached throws.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.point.BankChangesHistoryActiviy;
import com.dravotia.saratnine.point.FundDepositHistory;
import com.dravotia.saratnine.point.FundWithdrawHistory;

public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Fragment branches call replace without addToBackStack, so Back does not restore the
        // dashboard through the fragment back stack.
        switch (this.action) {
            case 0:
                AddPointsFragment addPointsFragment = new AddPointsFragment();
                FragmentManager fragmentManager0 = this.fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction0 = fragmentManager0.beginTransaction();
                fragmentTransaction0.replace(R.id.container, addPointsFragment);
                fragmentTransaction0.commit();
                return;

            case 1:
                HistoryFragment historyFragment = new HistoryFragment();
                FragmentManager fragmentManager1 = this.fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.container, historyFragment);
                fragmentTransaction1.commit();
                return;

            case 2:
                BankDetailsFragment bankFragment = new BankDetailsFragment();
                FragmentManager fragmentManager2 = this.fragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.container, bankFragment);
                fragmentTransaction2.commit();
                return;

            case 3:
                Context context = this.fragment.requireActivity();
                Intent intent0 = new Intent(context, FundDepositHistory.class);
                // Activities are started through the fragment rather than the activity, so results
                // would be routed to the fragment.
                this.fragment.startActivity(intent0);
                return;

            case 4:
                Context context2 = this.fragment.requireActivity();
                Intent intent1 = new Intent(context2, FundWithdrawHistory.class);
                this.fragment.startActivity(intent1);
                return;

            // Covers code 5 and any unexpected value.
            default:
                Context context3 = this.fragment.requireActivity();
                Intent intent2 = new Intent(context3, BankChangesHistoryActiviy.class);
                this.fragment.startActivity(intent2);
        }
    }
}
