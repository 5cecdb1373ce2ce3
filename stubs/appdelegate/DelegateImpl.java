// Stand-in for AppCompatDelegateImpl (package-private in appcompat): only the action-mode members the merged callback wrapper uses.
package appdelegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import actionmode.ActionModeSession;
import viewsupport.ViewAnimator;

public class DelegateImpl {
    public ViewGroup subDecor;
    public PopupWindow actionModePopup;
    public Window window;
    public Runnable showActionModePopup;
    public View actionModeView;
    public ViewAnimator fadeAnim;
    public ActionModeSession actionMode;

    /** updateBackInvokedCallbackState: this stand-in registers no back callback, so there is nothing to update. */
    public void updateBackCallback() {
    }
}
