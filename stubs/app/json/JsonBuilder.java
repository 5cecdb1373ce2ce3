// Stand-in for Gson's GsonBuilder under the name the code uses (GsonBuilder is final): registerAdapter = registerTypeAdapter, build = create.
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public final class JsonBuilder {
    private final GsonBuilder builder = new GsonBuilder();

    public JsonBuilder registerAdapter(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public Gson build() {
        return builder.create();
    }
}
