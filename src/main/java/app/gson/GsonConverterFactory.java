/*
 * Supplies Retrofit with Gson-backed converters. Each request or response type is resolved to a
 * Gson TypeAdapter, which is wrapped in a converter that writes request bodies or reads response
 * bodies.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.multiplex.MultiRoleHandler;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Use instances of this class to use Gson when converting request bodies and
 * response bodies
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Every converter this factory creates shares this instance, so all bodies use the same Gson
     * configuration.
     */
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Response decoding is handed to MultiRoleHandler along with the same Gson instance and
        // adapter.
        return new MultiRoleHandler(gson, false, adapter, 22);
    }

}
