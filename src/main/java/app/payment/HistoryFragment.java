/*
 * Inflates the passbook card and wires its one button to start PassbookActivity from the host
 * activity; it holds no state and loads nothing itself.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.point.PassbookActivity;

/**
 * The passbook card of the funds dashboard: its button opens PassbookActivity.
 */
public class HistoryFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click is handled.
        view.findViewById(R.id.openPassbookButton).setOnClickListener(v -> startActivity(new Intent(requireActivity(), PassbookActivity.class)));
        return view;
    }
}
