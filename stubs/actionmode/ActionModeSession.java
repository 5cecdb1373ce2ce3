// Stand-in for androidx.appcompat.view.ActionMode under the name the merged appcompat code uses.
package actionmode;

import androidx.appcompat.view.ActionMode;

public abstract class ActionModeSession extends ActionMode {
}
