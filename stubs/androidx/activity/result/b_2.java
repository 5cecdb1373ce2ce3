// Stand-in for androidx.activity.result.ActivityResultCallback under its shrunk name b_2: d(Object) = onActivityResult, given the result as a_2.
package androidx.activity.result;

public interface b_2 extends ActivityResultCallback<ActivityResult> {
    void d(Object result);

    @Override
    default void onActivityResult(ActivityResult result) {
        d(new a_2(result));
    }
}
