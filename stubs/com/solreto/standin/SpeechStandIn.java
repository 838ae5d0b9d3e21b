package com.solreto.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The hub of the speech stand-ins in stubs/ (Microsoft Speech SDK, Baidu recogniser, iFlytek Edge
 * and offline engines, Google Cloud TTS/Translate): the cloud services and native engines they
 * stand for can't be had here. A recogniser stand-in that is listening registers a sink here;
 * a test drives recognised text in with {@link #recognise(String)} and each listening recogniser
 * delivers it to its app listener as its SDK would. Every TTS stand-in records the text it was
 * asked to speak ({@link #spoken()}). Machine-translation stand-ins mark the text with the target
 * language ({@link #mark(String, String)}: "[de] hello").
 */
public final class SpeechStandIn {
    private static final List<Consumer<String>> listening = new CopyOnWriteArrayList<>();
    private static final List<String> spoken = new CopyOnWriteArrayList<>();

    private SpeechStandIn() {
    }

    /** Delivers the text to every recogniser that is listening now; returns how many got it. */
    public static int recognise(String text) {
        int n = 0;
        for (Consumer<String> sink : new ArrayList<>(listening)) {
            sink.accept(text);
            n++;
        }
        return n;
    }

    public static void listen(Consumer<String> sink) {
        if (!listening.contains(sink)) listening.add(sink);
    }

    public static void unlisten(Consumer<String> sink) {
        listening.remove(sink);
    }

    public static boolean isListening() {
        return !listening.isEmpty();
    }

    /** Called by the TTS stand-ins with the text they were asked to speak. */
    public static void speak(String text) {
        spoken.add(text);
    }

    /** What the TTS stand-ins were asked to speak, oldest first. */
    public static List<String> spoken() {
        return new ArrayList<>(spoken);
    }

    /** The visible, deterministic "translation" of every MT stand-in: "[to] text". */
    public static String mark(String to, String text) {
        return "[" + to + "] " + text;
    }

    /** Forgets listeners and spoken text (between tests). */
    public static void reset() {
        listening.clear();
        spoken.clear();
    }
}
