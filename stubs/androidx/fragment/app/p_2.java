// Stand-in for androidx.fragment.app.Fragment under its shrunk name, kept for the private Fragment members that
// AddPointsFragment's inlined registerForActivityResult reaches: mState (h_2) and mOnPreAttachedListeners (Y).
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayList;

public class p_2 extends Fragment {
    // mState as it stands while a subclass constructor runs (the only place the app reads it).
    public int h_2 = mState;
    // The pre-attach registrations (mOnPreAttachedListeners, private in the real class): run on attach.
    public final ArrayList<m_2> Y = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        for (m_2 registration : Y) {
            registration.a();
        }
        Y.clear();
    }
}
