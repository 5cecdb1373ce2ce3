/*
 * Dashboard screen: inflates the layout, binds six cards and gives each a DashboardClickListener.
 * The listener's code chooses the destination, so the codes here must match that listener's
 * switch.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dravotia.saratnine.R;

public class DashboardFragment extends Fragment {
    public CardView addPointsCard;
    public CardView passbookCard;
    public CardView bankHistoryCard;
    public CardView depositHistoryCard;
    public CardView withdrawHistoryCard;
    public CardView bankChangesCard;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        addPointsCard = view.findViewById(R.id.cd_deposit);
        passbookCard = view.findViewById(R.id.cd_passbook);
        bankHistoryCard = view.findViewById(R.id.cd_bank);
        depositHistoryCard = view.findViewById(R.id.cd_dephistory);
        withdrawHistoryCard = view.findViewById(R.id.cd_wthistory);
        bankChangesCard = view.findViewById(R.id.cd_chnghistory);

        // Codes 0 to 5 map in order to add points, passbook, bank details, deposit history,
        // withdraw history and bank changes; code 5 reaches the listener's default branch.
        addPointsCard.setOnClickListener(new DashboardClickListener(this, 0));
        passbookCard.setOnClickListener(new DashboardClickListener(this, 1));
        bankHistoryCard.setOnClickListener(new DashboardClickListener(this, 2));
        depositHistoryCard.setOnClickListener(new DashboardClickListener(this, 3));
        withdrawHistoryCard.setOnClickListener(new DashboardClickListener(this, 4));
        bankChangesCard.setOnClickListener(new DashboardClickListener(this, 5));

        return view;
    }
}
