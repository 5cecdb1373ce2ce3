package app.payment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.p_2;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.point.PassbookActivity;

/**
 * The passbook card of the funds dashboard: its button opens PassbookActivity.
 */
public class HistoryFragment extends p_2 {

    @Override
    public final View t(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        view.findViewById(R.id.openPassbookButton).setOnClickListener(v -> M(new Intent(h(), PassbookActivity.class)));
        return view;
    }
}
