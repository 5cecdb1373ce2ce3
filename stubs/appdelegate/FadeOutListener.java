// Stand-in for the fade-out end listener of AppCompatDelegateImpl.ActionModeCallbackWrapperV9 (appcompat internal).
package appdelegate;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import app.async.MultiTypeHolder;

public class FadeOutListener extends ViewPropertyAnimatorListenerAdapter {
    private final MultiTypeHolder wrapper;

    /** The code names the merged listener's role; 2 (the only one used) is the action-mode fade-out. */
    public FadeOutListener(int code, MultiTypeHolder wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAnimationEnd(View view) {
        DelegateImpl delegate = (DelegateImpl) wrapper.second;
        delegate.actionModeView.setVisibility(View.GONE);
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        }
        delegate.fadeAnim.setListener(null);
        delegate.fadeAnim = null;
        ViewCompat.requestApplyInsets(delegate.subDecor);
    }
}
