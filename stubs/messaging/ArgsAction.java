// Stand-in for datatransport's loadClientMetrics cursor function (datatransport not served): reads the dropped-event rows.
package messaging;

import android.database.Cursor;

import java.util.HashMap;

import eventstore.LocalEventStore;
import eventstore.Mapper;
import helpers.KindHandler;
import metrics.UploadMetrics;

public class ArgsAction implements Mapper {
    public final HashMap droppedBySource;

    public ArgsAction(LocalEventStore eventStore, HashMap droppedBySource, KindHandler builder, int kind) {
        this.droppedBySource = droppedBySource;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        // This keeps only the last count for each source, whereas datatransport keeps every
        // reason's count.
        while (cursor.moveToNext()) {
            droppedBySource.put(cursor.getString(0), cursor.getLong(2));
        }
        return new UploadMetrics();
    }
}
