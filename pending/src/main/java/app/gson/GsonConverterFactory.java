package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.multiplex.MultiRoleHandler;

import rest.BodyConverter;
import rest.ConverterFactory;
import rest.RestClient;

/**
 * Use instances of this class to use Gson when converting request bodies and
 * response bodies
 */
public final class GsonConverterFactory extends ConverterFactory {

    /**
     * One Gson instance serves both request and response conversion, so both directions share its
     * settings and type adapters.
     */
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final BodyConverter<?, ?> requestBodyConverter(Type type) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final BodyConverter<?, ?> responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Response bodies go through MultiRoleHandler rather than a plain Gson reader.
        return new MultiRoleHandler(gson, false, adapter, 22);
    }

}
