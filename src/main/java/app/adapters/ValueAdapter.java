/*
 * Gives Gson a new, empty GatewayResponse for it to fill on each reply it reads; the constructor's
 * kind is not kept.
 */
package app.adapters;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

import app.model.GatewayResponse;

/**
 * Gson instance creator registered for GatewayResponse (kind 4).
 */
public final class ValueAdapter implements InstanceCreator<GatewayResponse> {
    public ValueAdapter(int kind) {
    }

    @Override
    public GatewayResponse createInstance(Type type) {
        return new GatewayResponse();
    }
}
