/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package io.grpc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManagedChannelBuilder<T extends ManagedChannelBuilder<T>> {
    private final String target;
    private final List<ClientInterceptor> interceptors = new ArrayList<>();

    private ManagedChannelBuilder(String target) {
        this.target = target;
    }

    /**
     * Always returns a builder, whereas gRPC throws when no channel provider is installed.
     */
    public static ManagedChannelBuilder<?> forTarget(String target) {
        return new ManagedChannelBuilder<>(target);
    }

    @SuppressWarnings("unchecked")
    public T intercept(ClientInterceptor... more) {
        interceptors.addAll(Arrays.asList(more));
        return (T) this;
    }

    public ManagedChannel build() {
        return new ManagedChannel(target, new ArrayList<>(interceptors));
    }
}
