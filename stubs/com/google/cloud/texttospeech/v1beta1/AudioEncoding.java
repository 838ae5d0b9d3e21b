/* Stand-in for Google Cloud client libraries (gax/gRPC/auth; the cloud services and their transport cannot be had here): called members only. See com.solreto.standin.SpeechStandIn. */
package com.google.cloud.texttospeech.v1beta1;

public enum AudioEncoding {
    LINEAR16, MP3, OGG_OPUS
}
