// Stand-in for androidx.fragment.app.Fragment under its shrunk name: the real Fragment with the shrunk member names the app calls mapped onto it.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return t(inflater, container);
    }

    // onCreateView
    public View t(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    // requireActivity()
    public final f.g h() {
        return (f.g) requireActivity();
    }

    // requireContext()
    public final Context G() {
        return requireContext();
    }

    // startActivity(Intent)
    public final void M(Intent intent) {
        startActivity(intent);
    }

    // getResources()
    public final Resources n() {
        return getResources();
    }

    // getString(int)
    public final String o(int resId) {
        return getString(resId);
    }
}
