// Stand-in for Firebase's OptionalProvider.DeferredHandler (Firebase not served): TaskRunnable hands it the provider
// once one is set. ActionHandler also builds it as datatransport's loadActiveContexts function (kind 21): this store
// keeps no transport contexts, so the list is empty.
package appcore;

import java.util.ArrayList;

import eventstore.Mapper;

public class SimpleAction implements Mapper {
    public SimpleAction(int kind) {
    }

    @Override
    public Object apply(Object input) {
        return new ArrayList<>();
    }
}
