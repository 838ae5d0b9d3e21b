/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.translate.v3beta1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TranslateTextRequest {
    private final Builder b;

    private TranslateTextRequest(Builder b) {
        // Keeps the builder itself, so later builder calls change requests already built, unlike
        // immutable protobuf messages.
        this.b = b;
    }

    public String getParent() {
        return b.parent;
    }

    public String getMimeType() {
        return b.mimeType;
    }

    public String getSourceLanguageCode() {
        return b.source;
    }

    public String getTargetLanguageCode() {
        return b.target;
    }

    public List<String> getContentsList() {
        return Collections.unmodifiableList(b.contents);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String parent = "", mimeType = "", source = "", target = "";
        private final List<String> contents = new ArrayList<>();

        public Builder setParent(String value) {
            parent = value;
            return this;
        }

        public Builder setMimeType(String value) {
            mimeType = value;
            return this;
        }

        public Builder setTargetLanguageCode(String value) {
            target = value;
            return this;
        }

        public Builder setSourceLanguageCode(String value) {
            source = value;
            return this;
        }

        public Builder addContents(String value) {
            contents.add(value);
            return this;
        }

        public TranslateTextRequest build() {
            return new TranslateTextRequest(this);
        }
    }
}
