// Stand-in for ViewCompat.animate and its animator map (ViewCompat.sViewPropertyAnimatorMap, private): hands on to ViewCompat.
package viewsupport;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewAnimations {
    public static WeakHashMap<View, ViewAnimator> animators = new WeakHashMap<>();

    public static ViewAnimator animate(View view) {
        ViewAnimator animator = animators.get(view);
        if (animator == null) {
            animator = new ViewAnimator(ViewCompat.animate(view));
            animators.put(view, animator);
        }
        return animator;
    }
}
