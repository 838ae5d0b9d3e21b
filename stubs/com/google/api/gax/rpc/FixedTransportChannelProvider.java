/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.api.gax.rpc;

public class FixedTransportChannelProvider implements TransportChannelProvider {
    private final TransportChannel channel;

    private FixedTransportChannelProvider(TransportChannel channel) {
        this.channel = channel;
    }

    public static FixedTransportChannelProvider create(TransportChannel channel) {
        return new FixedTransportChannelProvider(channel);
    }

    @Override
    public TransportChannel getTransportChannel() {
        return channel;
    }
}
