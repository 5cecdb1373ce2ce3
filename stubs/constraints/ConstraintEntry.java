// Stand-in for ConstraintSet.Constraint (its parsing members are package-private in ConstraintLayout): the view id, the
// parts the code loads and sets, and the custom attributes. Nothing reads a part's attributes, so load keeps none.
package constraints;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;

public class ConstraintEntry {
    public int viewId;
    public final Layout layout = new Layout();
    public final Part propertySet = new Part();
    public final Part transform = new Part();
    public final Part motion = new Part();
    public HashMap<String, ConstraintAttribute> customAttributes = new HashMap<>();

    public static class Part {
        public void load(Context context, AttributeSet attrs) {
        }
    }

    public static class Layout extends Part {
        public boolean isGuideline;
        public int helperType;
    }
}
