// Stand-in for emoji2's EmojiEditableFactory (emoji2 not served): the shared Editable.Factory, its lock and the
// watcher class it looked up. Editables are made by the framework factory it extends.
package emoji;

import android.text.Editable;

public final class FactoryHolder extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile FactoryHolder instance;
    public static Class keyClass;
}
