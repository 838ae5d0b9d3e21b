/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.api.gax.rpc;

public interface ResponseObserver<V> {
    void onStart(StreamController controller);

    void onResponse(V response);

    void onError(Throwable t);

    void onComplete();
}
