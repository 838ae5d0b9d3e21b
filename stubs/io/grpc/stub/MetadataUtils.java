/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package io.grpc.stub;

import io.grpc.ClientInterceptor;
import io.grpc.Metadata;

public final class MetadataUtils {
    private MetadataUtils() {
    }

    /** An interceptor that would attach the headers to each call. */
    public static ClientInterceptor newAttachHeadersInterceptor(Metadata headers) {
        return new HeaderAttacher(headers);
    }

    /**
     * Only holds the headers and adds them to no call, unlike gRPC's interceptor.
     */
    static final class HeaderAttacher implements ClientInterceptor {
        final Metadata headers;

        HeaderAttacher(Metadata headers) {
            this.headers = headers;
        }
    }
}
