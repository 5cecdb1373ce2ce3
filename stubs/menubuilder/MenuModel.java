// Stand-in for the action-mode menu (android.view.Menu) under the name the merged appcompat code uses.
package menubuilder;

import android.view.Menu;

public interface MenuModel extends Menu {
}
