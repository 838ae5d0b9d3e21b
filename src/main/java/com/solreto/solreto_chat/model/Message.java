/*
 * Plain mutable holder. The two-argument constructor fills the request fields; the transient id,
 * type, messageType and index are set field by field and default to null and 0.
 */
package com.solreto.solreto_chat.model;

/**
 * One chat message as the OpenAI-style endpoint takes it ({"role","content"}); the parsing fields
 * of a streamed line (id, type, messageType, index) stay out of the request JSON.
 */
public class Message {
    public String role;
    public String content;
    public transient String id;
    public transient String type;
    public transient String messageType;
    public transient int index;

    public Message() {
    }

    public Message(String role, String content) {
        this.role = role;
        this.content = content;
    }
}
