package app.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.G_2;
import androidx.fragment.app.a_2;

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
        switch (this.action) {
            case 0:
                AddPointsFragment addPointsFragment = new AddPointsFragment();
                G_2 fragmentManager0 = this.fragment.h().n();
                a_2 fragmentTransaction0 = new a_2(fragmentManager0);
                fragmentTransaction0.j(R.id.container, addPointsFragment);
                fragmentTransaction0.d(false);
                return;

            case 1:
                HistoryFragment historyFragment = new HistoryFragment();
                G_2 fragmentManager1 = this.fragment.h().n();
                a_2 fragmentTransaction1 = new a_2(fragmentManager1);
                fragmentTransaction1.j(R.id.container, historyFragment);
                fragmentTransaction1.d(false);
                return;

            case 2:
                BankDetailsFragment bankFragment = new BankDetailsFragment();
                G_2 fragmentManager2 = this.fragment.h().n();
                a_2 fragmentTransaction2 = new a_2(fragmentManager2);
                fragmentTransaction2.j(R.id.container, bankFragment);
                fragmentTransaction2.d(false);
                return;

            case 3:
                Context context = this.fragment.h();
                Intent intent0 = new Intent(context, FundDepositHistory.class);
                this.fragment.M(intent0);
                return;

            case 4:
                Context context2 = this.fragment.h();
                Intent intent1 = new Intent(context2, FundWithdrawHistory.class);
                this.fragment.M(intent1);
                return;

            default:
                Context context3 = this.fragment.h();
                Intent intent2 = new Intent(context3, BankChangesHistoryActiviy.class);
                this.fragment.M(intent2);
        }
    }
}
