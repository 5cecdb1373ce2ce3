// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer (concurrent-futures not served): the future it
// completes, and failing it. ActionHandler.commitContent also builds it as androidx.core's ContentInfoCompat
// BuilderCompat31Impl (clip, source): that role hands on to the public ContentInfoCompat.Builder.
package platform;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import futurebase.BaseFuture;
import viewcompat.ContentInfoBuilder;
import viewcompat.ReceivedContent;

public class GenericHolder implements ContentInfoBuilder {
    public Object value;
    private ContentInfoCompat.Builder contentBuilder;

    public GenericHolder(ClipData clip, int source) {
        contentBuilder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        contentBuilder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        contentBuilder.setExtras(extras);
    }

    @Override
    public ReceivedContent build() {
        return new ReceivedContent(contentBuilder.build());
    }

    public boolean fail(Exception exception) {
        BaseFuture future = (BaseFuture) value;
        if (BaseFuture.ATOMIC_HELPER.casValue(future, null, exception)) {
            BaseFuture.complete(future);
            return true;
        }
        return false;
    }
}
