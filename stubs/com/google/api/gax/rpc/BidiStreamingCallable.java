/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.api.gax.rpc;

import java.util.function.Function;

/** Opens a stand-in stream: the function gets the response observer and returns the request side. */
public class BidiStreamingCallable<RequestT, ResponseT> {
    private final Function<ResponseObserver<ResponseT>, ClientStream<RequestT>> open;

    public BidiStreamingCallable(Function<ResponseObserver<ResponseT>, ClientStream<RequestT>> open) {
        this.open = open;
    }

    public ClientStream<RequestT> splitCall(ResponseObserver<ResponseT> responseObserver) {
        return open.apply(responseObserver);
    }
}
