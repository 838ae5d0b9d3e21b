/*
 * Relays simultaneous-translation events to one optional primary callback and to a static list of
 * TranslateCallback listeners. Most events reach the primary callback first and then each listener
 * in registration order, but onPlayStateChanged skips the primary callback. While
 * AskApplication.isSplashLocked is set, play-state, result and sentence events do not reach the
 * list.
 */
package app.bluetooth;

import com.solreto.zx.AskApplication;
import com.solreto.zx.wastrans.bean.TranslateLanModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import app.translate2.TranslateCallback;

/**
 * 同声翻译分发管理
 */
public class TranslateDispatcher {

    /**
     * Static and shared. addListener rejects an equals-duplicate, and clearListeners empties the
     * list but leaves the primary callback set.
     */
    public static List listeners = new ArrayList();
    public static TranslateDispatcher instance = new TranslateDispatcher();

    public static TranslateDispatcher getInstance() {
        return instance;
    }

    public void addListener(TranslateCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListeners(){
        if(listeners != null){
            listeners.clear();
        }
    }

    /**
     * The dispatch methods share one pattern. The primary callback is called outside the try, so
     * an exception it throws reaches the caller and the list is not notified. Inside the try, a
     * throwing listener, or a change to the list during the loop, ends delivery to the remaining
     * listeners.
     */
    public void onSpeakStateChanged(boolean isRecognizing){
        if(callback != null){
            callback.onSpeakStateChanged(isRecognizing);
        }

        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((TranslateCallback) iterator.next()).onSpeakStateChanged(isRecognizing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlayStateChanged(boolean isPlaying){
        // Under the splash lock, play-state changes are dropped entirely, since this method does
        // not call the primary callback either.
        if(AskApplication.isSplashLocked){
            return;
        }
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((TranslateCallback) iterator.next()).onPlayStateChanged(isPlaying);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFlagsChanged(boolean isListening, boolean isPlaying){
        if(callback != null){
            callback.onFlagsChanged(isListening, isPlaying);
        }

        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((TranslateCallback) iterator.next()).onFlagsChanged(isListening, isPlaying);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onStateChanged(boolean isRecognizing){
        if(callback != null){
            callback.onStateChanged(isRecognizing);
        }

        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((TranslateCallback) iterator.next()).onStateChanged(isRecognizing);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single primary receiver, replaced by setCallback and cleared by clearCallback. It is
     * separate from the listener list, so an object that is both set here and added as a listener
     * receives each shared event twice.
     */
    public TranslateCallback callback;

    public void clearCallback(){
        callback = null;
    }

    public void setCallback(TranslateCallback callback){
        this.callback = callback;
    }

    public void onTranslateStart() {
        if (callback != null) {
            callback.onTranslateStart();
        }
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((TranslateCallback) iterator.next()).onTranslateStart();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stopping reaches the primary callback and every listener as saveTranslation, with no
     * splash-lock check.
     */
    public void onStop() {
        if (callback != null) {
            callback.saveTranslation();
        }
        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((TranslateCallback) iterator.next()).saveTranslation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTranslateResult(final TranslateLanModel languageModel, final String unionString, final boolean isFinal, int resultType) {
        if (callback != null) {
            callback.onTranslateResult(languageModel, unionString, isFinal, resultType);
        }

        // The primary callback has already received the result before the splash lock is checked,
        // so under the lock only the listeners miss it.
        if(AskApplication.isSplashLocked){
            return;
        }

        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((TranslateCallback) iterator.next()).onTranslateResult(languageModel, unionString, isFinal, resultType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTranslateSentence(final TranslateLanModel languageModel, final String originContent, final String translateContent, final boolean playing, int playerType, boolean last) {
        if (callback != null) {
            callback.onTranslateSentence(languageModel, originContent, translateContent, playing, playerType, last);
        }
        // Sentence events follow results: the primary callback gets them even while the splash
        // lock is on.
        if(AskApplication.isSplashLocked){
            return;
        }

        final ListIterator iterator = listeners.listIterator();

        try {
            while (iterator.hasNext()) {
                ((TranslateCallback) iterator.next()).onTranslateSentence(languageModel, originContent, translateContent, playing, playerType, last);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeListener(TranslateCallback listener) {
        listeners.remove(listener);
    }
}
