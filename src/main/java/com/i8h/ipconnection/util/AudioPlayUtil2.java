/*
 * Plays queued PlaybackAudioBean audio through an 8000 Hz mono 16-bit AudioTrack. inputPacket
 * appends beans to a queue capped at 50. One PlayAudioThread polls that queue, cuts each bean's
 * content into 320-byte frames, decodes them with I8HAPI.G711Decode in mode 2 and writes the PCM
 * to the track. startThread creates the track and the thread, stopThread waits for the thread to
 * exit before releasing the track, and setPause and setSpeed steer the loop in between.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.i8h.ipconnection.bean.PlaybackAudioBean;
import com.i8hsdk.I8H.I8HAPI;
import com.p2p.cloudclientsdk.CloudEyeAPI;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 
 *  音频回放
 */
public class AudioPlayUtil2 {
	
	//--------------------------------------------------------------------------
	//音频播放
	private Context 			mContext			= null;
	private AudioTrack 			mPlayAudioTrack		= null;
	private PlayAudioThread 	mPlayAudioThread	= null;
	private boolean 			mPause				= false;			// 暂停标志
	private boolean 			mAudioPlay			= false;			// 播放音频标志
	private boolean 			mAudioThreadFlag	= false;			// 循环标志
	private boolean 			mAudioThreadExitFlag= true;				// 线程退出标志
	private final ConcurrentLinkedQueue<PlaybackAudioBean>
						mAudioDataCache			= new ConcurrentLinkedQueue<PlaybackAudioBean>();
	/**
	 * Fair lock under which inputPacket, cleanBuf and the playing thread change the queue and
	 * mAudioDataCacheSize together.
	 */
	private ReentrantLock 	mLock4AudioDataCache	= new ReentrantLock(true);
	private int 			mAudioDataCacheSize		= 0;				// 音频缓冲大小
	private int 			mAudioDataCacheMaxNum	= 0;				// 缓冲区最大包数
	private int 			mSpeed					= 0;				// 播放速度
	private int				mPlayNo					= 0;

	/**
	 * 构造方法
	 * 
	 */
	public AudioPlayUtil2(Context context) {
		mContext				= context;
		mPlayAudioTrack			= null;
		mPlayAudioThread		= null;
		mPause					= false;
		mAudioPlay				= false;
		mAudioThreadFlag		= false;
		mAudioThreadExitFlag	= true;
		mAudioDataCacheSize		= 0;
		mSpeed					= 0;
		mAudioDataCacheMaxNum	= 50;
	}

	/**
	 * 创建音频播放实例
	 */
	private void createPlayAudio() {
		try {
			// The track is built once and reused by later starts; if construction throws it stays
			// null and every write is skipped.
			if (mPlayAudioTrack == null) {
				int bufferSize = AudioTrack.getMinBufferSize(
						8000,
						AudioFormat.CHANNEL_CONFIGURATION_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				mPlayAudioTrack = new AudioTrack(
						AudioManager.STREAM_MUSIC,
						8000,
						AudioFormat.CHANNEL_CONFIGURATION_MONO,
						AudioFormat.ENCODING_PCM_16BIT,
						bufferSize, AudioTrack.MODE_STREAM);
				mPlayAudioTrack.play();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 销毁音频播放实例
	 */
	private void destroyPlayAudio() {
		if (mPlayAudioTrack != null) {
			try {
				mPlayAudioTrack.stop();
				mPlayAudioTrack.release();
				mPlayAudioTrack = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 播放声音的线程
	 */
	public class PlayAudioThread extends Thread {

		@Override
		public void run() {
			super.run();
			while (mAudioThreadFlag) {
				// While paused nothing is polled, so the queue fills to 50 and inputPacket returns
				// false from then on.
				if (mPause) {
					try {
						sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				PlaybackAudioBean packet = null;
				mLock4AudioDataCache.lock();
					packet = mAudioDataCache.poll();
					if (packet != null) {
						--mAudioDataCacheSize;
						mAudioDataCacheSize = (mAudioDataCacheSize < 0) ? 0 : mAudioDataCacheSize;
					}
				mLock4AudioDataCache.unlock();


				// Only mSpeed gates playback here; the mAudioPlay flag set by setAudioPlay is
				// never read by this loop. A bean polled while mSpeed is nonzero is discarded.
				if (packet != null && mSpeed == 0) {

					int length = packet.getByteSize();
					byte[] body = packet.getAudioContent();
					packet.getAudioType();

					// Frames are bare 320-byte slices with no header. A getByteSize of 700 gives
					// frameNum 2, so bytes 0 to 639 are decoded and the last 60 are ignored.
					int frameNum = length / 320;
					int start = 0;
					for (int i = 0; i < frameNum; i++) {
						byte[] content = Arrays.copyOfRange(body, start, start+320);
						start += 320;
						if(content!=null){
							// The static mode on CloudEyeAPI is set to 2 before each frame, the
							// same mode passed to G711Decode below.
							CloudEyeAPI.mG711Model = 2;
							int[] decodelen = new int[1];
							short[] pcm = new short[content.length];
							decodelen[0] = 0;
							// On a return of 1, decodelen[0] holds how many samples of pcm to
							// write; other results drop the frame.
							if (1 == I8HAPI.G711Decode(2, content, content.length, pcm, decodelen)) {
								if(mPlayAudioTrack!=null){
									mPlayAudioTrack.write(pcm, 0, decodelen[0]);
								}
							}
						}
					}
				} else {
					try {
						sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// This is the signal stopThread waits for before it releases the track.
			mAudioThreadExitFlag = true;
		}
	}

	/**
	 * 清空缓冲区
	 */
	public void cleanBuf() {
		mLock4AudioDataCache.lock();
		mAudioDataCache.clear();
		mAudioDataCacheSize = 0;
		mLock4AudioDataCache.unlock();
		return;
	}
	
	/**
	 * 输入数据包
	 * 
	 * @param bean 数据包
	 * @return 是否成功
	 */
	public boolean inputPacket(PlaybackAudioBean bean) {
		mLock4AudioDataCache.lock();
		// A full queue rejects the new bean and keeps the older ones; the false result tells the
		// caller it was dropped.
		if (mAudioDataCacheSize >= mAudioDataCacheMaxNum) {
			mLock4AudioDataCache.unlock();
			return false;
		}
		mAudioDataCache.add(bean);
		++mAudioDataCacheSize;
		mLock4AudioDataCache.unlock();
		return true;
	}
	
	/**
	 * 设置播放音频标志
	 * @param play
	 */
	public void setAudioPlay(boolean play){
		mAudioPlay = play;
	}
	
	/**
	 * 设置暂停标志
	 * @param pause
	 */
	public void setPause(boolean pause){
		mPause = pause;
	}
	
	/**
	 * 设置播放编号
	 * @param playNo
	 */
	public void setPlayNo(int playNo){
		mPlayNo = playNo;
	}
	
	/**
	 * 设置速度
	 * @param speed
	 */
	public void setSpeed(int speed){
		mSpeed = speed;
	}

	/** 启动音频解码线程 */
	public void startThread(){
		// Old beans are discarded on restart; if a thread already exists only the flags are reset
		// and no second one starts.
		cleanBuf();					// 清空缓冲区

		mPause					= false;
		mSpeed					= 0;
		mAudioPlay				= false;
		
		createPlayAudio(); 			// 创建音频播放实例

		if (mPlayAudioThread == null) {	// 启动音频解码线程
			mAudioPlay = false;
			mAudioThreadFlag = true;
			mAudioThreadExitFlag = false;
			mPlayAudioThread = new PlayAudioThread();
			mPlayAudioThread.start();
		}
	}
	
	/** 停止音频解码线程 */
	public void stopThread(){
		mAudioPlay = false;
		
		if (mPlayAudioThread != null) { // 停止音频解码线程
			// The loop ends after its current bean, and the poll below checks every 40 ms for the
			// exit flag.
			mAudioThreadFlag = false;

			while (!mAudioThreadExitFlag) { // 等待线程退出
				try {
					Thread.sleep(40);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			mAudioThreadFlag = false;
			mAudioThreadExitFlag = true;
			mPlayAudioThread = null;
		}
		
		// Released only after the thread has stopped, so the loop cannot write to a released
		// track.
		destroyPlayAudio(); 	// 停止音频播放实例
		cleanBuf();     		// 清空缓冲区
		
		mPause					= false;
		mSpeed					= 0;
		mPlayNo					= 0;
		mAudioPlay				= false;
	}
}
