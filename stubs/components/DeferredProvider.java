// Stand-in for Firebase's OptionalProvider (Firebase not served): the handler waiting for the provider and the
// delegate, which is EMPTY_DELEGATE until a provider is set.
package components;

import appcore.SimpleAction;
import inject.ValueProvider;

public class DeferredProvider {
    public static final ValueProvider EMPTY_DELEGATE = () -> null;

    public SimpleAction handler;
    public volatile ValueProvider delegate = EMPTY_DELEGATE;
}
