// Stand-in for androidx.appcompat.view.ActionMode.Callback as the merged appcompat code declares it (ActionModeSession, MenuModel).
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

import menubuilder.MenuModel;

public interface ActionModeCallback {
    boolean onCreateActionMode(ActionModeSession mode, MenuModel menu);

    boolean onPrepareActionMode(ActionModeSession mode, Menu menu);

    boolean onActionItemClicked(ActionModeSession mode, MenuItem item);

    void onDestroyActionMode(ActionModeSession mode);
}
