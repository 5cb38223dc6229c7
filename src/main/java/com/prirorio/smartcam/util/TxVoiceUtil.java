/*
 * Speaks a string aloud through a qcloudtts long-text controller. The constructor first configures
 * the controller from the speed, voice and language fields, then passes the text to txSpeek.
 * txSpeek depends on initTXTTS having run, because it does nothing while the controller is null.
 * Request errors go to the shared handler field, and the playback callback's methods take no
 * action.
 */
package com.prirorio.smartcam.util;

import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController;
import com.tencent.qcloudtts.VoiceLanguage;
import com.tencent.qcloudtts.VoiceSpeed;
import com.tencent.qcloudtts.VoiceType;
import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.callback.TtsExceptionHandler;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.qcloudtts.exception.TtsNotInitializedException;

/**
 *     desc   : 腾讯云
 *  
 */
public class TxVoiceUtil {

    /**
     * Null until initTXTTS runs; txSpeek checks it and skips speaking when it is not set up.
     */
    private LongTextTtsController rtTtsController;
    /**
     * These three values reach the controller only inside initTXTTS, so a change made afterwards
     * needs another initTXTTS call to take effect.
     */
    private int tts_speed = VoiceSpeed.VOICE_SPEED_NORMAL.getNum();
    private int tts_voice = VoiceType.VOICE_TYPE_AFFNITY_MALE.getNum();
    private int tts_language = VoiceLanguage.VOICE_LANGUAGE_CHINESE.getNum();


    public TxVoiceUtil(String saySt,int voiceType){
        initTXTTS();
        txSpeek(saySt);
    }

    public  void initTXTTS(){
        rtTtsController = new LongTextTtsController();
        rtTtsController.init(0L, "YOUR_SECRET_ID", "YOUR_SECRET_KEY");
        rtTtsController.setVoiceSpeed(tts_speed);
        rtTtsController.setVoiceType(tts_voice);
        rtTtsController.setVoiceLanguage(tts_language);
        rtTtsController.setProjectId(0);
    }
    public void txSpeek(String saidSt){

        if (rtTtsController == null) {
            return;
        }else{
            try {
                // The handler field is ready here even when this runs from the constructor,
                // because instance field initializers run before the constructor body.
                rtTtsController.startTts(saidSt, mTtsExceptionHandler, new QCloudPlayerCallback() {
                    @Override
                    public void onTTSPlayStart() {
                    }

                    @Override
                    public void onTTSPlayResume() {
                    }

                    @Override
                    public void onTTSPlayStop() {
                    }

                    @Override
                    public void onTTSPlayEnd() {
                    }

                    @Override
                    public void onTTSPlayWait() {
                    }

                    @Override
                    public void onTTSPlayNext() {
                    }
                });
            } catch (TtsNotInitializedException e) {
                String errorInfo = e.getMessage();
            }
        }
    }
    //控制器处理错误
    private final TtsExceptionHandler mTtsExceptionHandler = new TtsExceptionHandler() {
        @Override
        public void onRequestException(TtsException e) {
            String i = "===ee==" + e.getErrMsg();
        }
    };
}
