// Stand-in for androidx.fragment.app.Fragment, kept for the non-public Fragment members that AddPointsFragment's
// inlined registerForActivityResult reaches: mState (stateAtConstruction) and mOnPreAttachedListeners
// (preAttachedRegistrations).
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayList;

public class PreAttachFragment extends Fragment {
    // mState as it stands while a subclass constructor runs (the only place the app reads it).
    public int stateAtConstruction = mState;
    // The pre-attach registrations (mOnPreAttachedListeners, private in the real class): run on attach.
    public final ArrayList<PreAttachedRegistration> preAttachedRegistrations = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        for (PreAttachedRegistration registration : preAttachedRegistrations) {
            registration.onPreAttached();
        }
        preAttachedRegistrations.clear();
    }
}
