// Stand-in for androidx.activity.result.ActivityResult under its shrunk name a_2: h = getResultCode(), i = getData().
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int h;
    public final Intent i;

    public a_2(ActivityResult result) {
        h = result.getResultCode();
        i = result.getData();
    }
}
