/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.api.gax.rpc;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.function.Function;

/** Answers each call at once with the stand-in service function. */
public class UnaryCallable<RequestT, ResponseT> {
    private final Function<RequestT, ResponseT> service;

    public UnaryCallable(Function<RequestT, ResponseT> service) {
        this.service = service;
    }

    public Future<ResponseT> futureCall(RequestT request) {
        CompletableFuture<ResponseT> f = new CompletableFuture<>();
        try {
            // Runs synchronously, so the future is done on return, while the library's completes
            // after the reply.
            f.complete(service.apply(request));
        } catch (RuntimeException e) {
            f.completeExceptionally(e);
        }
        return f;
    }

    public ResponseT call(RequestT request) {
        return service.apply(request);
    }
}
