// Stand-in for CardView's package-private padding members (mShadowBounds, mContentPadding) and its synthetic accessor
// access$001 (View.setPadding past CardView's no-op override), which the merged CardView delegate reaches from outside
// the package.
package androidx.cardview.widget;

import android.graphics.Rect;

import java.lang.reflect.Method;

public final class CardViewAccess {
    public static Rect shadowBounds(CardView cardView) {
        return cardView.mShadowBounds;
    }

    public static Rect contentPadding(CardView cardView) {
        return cardView.mContentPadding;
    }

    /** Hands on to the served CardView's own accessor, which javac does not let source code name. */
    public static void setPadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            Method accessor = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            accessor.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
