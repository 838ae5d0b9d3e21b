/*
 * Holds one parsed AI answer, whole or streamed in pieces; each choice can carry a full message, a
 * delta piece with the new text, or both.
 */
package com.solreto.solreto_chat.model;

import java.util.List;

public class StreamAiAnswer {
    public int created;
    public String id;

    public String object;
    public String model;
    public List<Choices> choices;

    public static class Choices {

        public int index;
        public Delta message;
        public Delta delta;
        public String finish_reason;
    }

    /**
     * Used both for full messages and for streamed pieces.
     */
    public static class Delta {
        public String reasoning_content; // 推理答案
        public String content; // 答案
        public String role;
    }
}
