/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.api.gax.grpc;

import com.google.api.gax.rpc.TransportChannel;

import io.grpc.ManagedChannel;

public class GrpcTransportChannel implements TransportChannel {
    private final ManagedChannel channel;

    private GrpcTransportChannel(ManagedChannel channel) {
        this.channel = channel;
    }

    public static GrpcTransportChannel create(ManagedChannel channel) {
        return new GrpcTransportChannel(channel);
    }

    public ManagedChannel getChannel() {
        return channel;
    }

    @Override
    public void shutdownNow() {
        channel.shutdownNow();
    }
}
