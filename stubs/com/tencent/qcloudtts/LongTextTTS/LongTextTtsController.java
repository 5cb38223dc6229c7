// Stand-in for the Tencent Cloud TTS SDK: the long-text speech controller. It keeps the account
// and voice settings it is given, splits the text into sentences as the service does and reports
// the speech through the player callbacks on the main thread (start, next for each further
// sentence, end); it reaches no service and makes no sound.
package com.tencent.qcloudtts.LongTextTTS;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.callback.TtsExceptionHandler;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.qcloudtts.exception.TtsNotInitializedException;

import java.util.ArrayList;
import java.util.List;

public class LongTextTtsController {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private long appId;
    private String secretId;
    private String secretKey;
    private long projectId;
    private int voiceSpeed;
    private int voiceType;
    private int voiceLanguage;

    public void init(long appId, String secretId, String secretKey) {
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
        initialized = true;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setVoiceSpeed(int voiceSpeed) {
        this.voiceSpeed = voiceSpeed;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public void setVoiceLanguage(int voiceLanguage) {
        this.voiceLanguage = voiceLanguage;
    }

    public void startTts(String text, final TtsExceptionHandler exceptionHandler,
                         final QCloudPlayerCallback callback) throws TtsNotInitializedException {
        if (!initialized) {
            throw new TtsNotInitializedException("init has not been called");
        }
        final List<String> sentences = splitSentences(text);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sentences.isEmpty()) {
                    if (exceptionHandler != null) {
                        exceptionHandler.onRequestException(new TtsException("no text to speak"));
                    }
                    return;
                }
                if (callback == null) {
                    return;
                }
                callback.onTTSPlayStart();
                for (int i = 1; i < sentences.size(); i++) {
                    callback.onTTSPlayNext();
                }
                callback.onTTSPlayEnd();
            }
        });
    }

    // Cuts after each sentence mark (Chinese or Western) or line break; blank pieces are dropped.
    private static List<String> splitSentences(String text) {
        List<String> sentences = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return sentences;
        }
        StringBuilder current = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            current.append(c);
            if ("。！？；.!?;\n".indexOf(c) >= 0) {
                addSentence(sentences, current);
            }
        }
        addSentence(sentences, current);
        return sentences;
    }

    private static void addSentence(List<String> sentences, StringBuilder current) {
        String sentence = current.toString().trim();
        if (!sentence.isEmpty()) {
            sentences.add(sentence);
        }
        current.setLength(0);
    }
}
