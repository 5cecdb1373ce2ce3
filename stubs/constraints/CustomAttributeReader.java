// Stand-in for ConstraintAttribute.parse under the name the merged ConstraintLayout code uses: hands on to ConstraintAttribute.
package constraints;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintAttribute;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;

public final class CustomAttributeReader {
    public static void read(Context context, XmlPullParser parser, HashMap<String, ConstraintAttribute> attributes) {
        ConstraintAttribute.parse(context, parser, attributes);
    }
}
