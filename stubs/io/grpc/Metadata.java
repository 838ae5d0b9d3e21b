/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package io.grpc;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Metadata {
    public static final AsciiMarshaller<String> ASCII_STRING_MARSHALLER = new AsciiMarshaller<String>() {
    };
    private final Map<String, Object> values = new LinkedHashMap<>();

    public interface AsciiMarshaller<T> {
    }

    public static final class Key<T> {
        private final String name;

        private Key(String name) {
            this.name = name.toLowerCase();
        }

        public static <T> Key<T> of(String name, AsciiMarshaller<T> marshaller) {
            return new Key<>(name);
        }

        public String name() {
            return name;
        }
    }

    /**
     * Replaces any earlier value for the key, whereas gRPC's put appends and keeps every value.
     */
    public <T> void put(Key<T> key, T value) {
        values.put(key.name, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        return (T) values.get(key.name);
    }
}
