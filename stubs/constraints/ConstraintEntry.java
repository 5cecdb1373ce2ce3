// Stand-in for ConstraintSet.Constraint (its parsing members are package-private in ConstraintLayout): the view id, each
// part's attributes as read from XML, and the custom attributes.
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

    /** One part of a constraint: keeps each attribute of its tag by name. */
    public static class Part {
        public final HashMap<String, String> values = new HashMap<>();

        public void load(Context context, AttributeSet attrs) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                values.put(attrs.getAttributeName(i), attrs.getAttributeValue(i));
            }
        }
    }

    public static class Layout extends Part {
        public boolean isGuideline;
        public int helperType;
    }
}
