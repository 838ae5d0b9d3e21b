/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package io.grpc;

import java.util.List;

/** No connection is made: the stand-in clients answer locally. */
public class ManagedChannel {
    public final String target;
    public final List<ClientInterceptor> interceptors;
    private boolean shutdown;

    ManagedChannel(String target, List<ClientInterceptor> interceptors) {
        this.target = target;
        this.interceptors = interceptors;
    }

    /**
     * Only sets a flag, whereas gRPC also cancels calls in flight.
     */
    public ManagedChannel shutdownNow() {
        shutdown = true;
        return this;
    }

    public boolean isShutdown() {
        return shutdown;
    }
}
