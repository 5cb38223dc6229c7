/*
 * Plays buffered audio packets through an 8000 Hz mono 16-bit AudioTrack. Producers call
 * inputPacket, which appends to a queue capped at 50 entries. A single PlayAudioThread polls that
 * queue, splits each packet body into 356-byte frames, decodes the 320-byte payload of each with
 * I8HAPI.G711Decode and writes the PCM to the track. startThread must run first to create the
 * track and the thread, the setters steer the loop while it runs, and stopThread waits for the
 * thread to exit before releasing the track.
 */
package com.i8h.ipconnection.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.i8hsdk.I8H.I8HAPI;
import com.i8hsdk.I8H.RealPlayPacket;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 
 *  音频回放
 */
public class AudioPlayUtil {
	
	//--------------------------------------------------------------------------
	//音频播放
	private Context 			mContext			= null;
	private AudioTrack 			mPlayAudioTrack		= null;
	private PlayAudioThread 	mPlayAudioThread	= null;
	private boolean 			mPause				= false;			// 暂停标志
	private boolean				mAudioPlay			= false;			// 播放音频标志
	private boolean 			mAudioThreadFlag	= false;			// 循环标志
	private boolean 			mAudioThreadExitFlag= true;				// 线程退出标志
	/**
	 * The queue is thread-safe on its own, but the separate counter stays in step with it only
	 * because both change under mLock4AudioDataCache.
	 */
	private final ConcurrentLinkedQueue<RealPlayPacket> 
						mAudioDataCache			= new ConcurrentLinkedQueue<RealPlayPacket>();
	/**
	 * Fair lock shared by inputPacket, cleanBuf and the playing thread, so queue contents and
	 * mAudioDataCacheSize always change together.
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
	public AudioPlayUtil(Context context) {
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
			// Only one track is built; a later startThread reuses it. If construction throws, the
			// field stays null and the thread then skips every write.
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
				// While paused the queue is not drained, so inputPacket fills it to
				// mAudioDataCacheMaxNum and then starts returning false.
				if (mPause) {
					try {
						sleep(5);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				RealPlayPacket packet = null;
				mLock4AudioDataCache.lock();
				packet = mAudioDataCache.poll();
				if (packet != null) {
					--mAudioDataCacheSize;
					mAudioDataCacheSize = (mAudioDataCacheSize < 0) ? 0 : mAudioDataCacheSize;
				}
				mLock4AudioDataCache.unlock();

				// A packet polled while mSpeed is nonzero or mAudioPlay is false is dropped, not
				// requeued. startThread leaves mAudioPlay false, so nothing is heard until
				// setAudioPlay(true).
				if (packet != null && mSpeed == 0 && mAudioPlay) {

					int bodySize = packet.getBodySize();
					byte[] body = packet.getBody();

					// The value read at offset 24 of the body picks the decode mode: 1 and 2 are
					// passed on to G711Decode as that mode, and any other value skips the whole
					// packet silently.
					short subType = DataConvertUtil.byteArray2Byte(body, 24);
					// 每帧: 36字节帧头 + 320字节音频数据
					int frameNum = bodySize / 356;
					// Integer division drops a partial tail: a bodySize of 720 gives frameNum 2
					// and leaves the last 8 bytes unread, and a body shorter than 356 bytes yields
					// no frames.
					int start = 0;
					for (int i = 0; i < frameNum; i++) {
						Arrays.copyOfRange(body, start, start + 36);
						start += 36;
						byte[] content = Arrays.copyOfRange(body, start, start + 320);
						start += 320;
						if(content!=null){
							if(subType==1){
								int[] decodelen = new int[1];
								short[] pcm = new short[content.length];
								decodelen[0] = 0;
								// A return of 1 counts as success, and decodelen[0] then gives the
								// number of samples in pcm to write; any other result drops the
								// frame.
								if (1 == I8HAPI.G711Decode(1, content, content.length, pcm, decodelen)) {
									if(mPlayAudioTrack!=null){
										mPlayAudioTrack.write(pcm, 0, decodelen[0]);
									}
								}
							}else if(subType==2){
								int[] decodelen = new int[1];
								short[] pcm = new short[content.length];
								decodelen[0] = 0;
								if (1 == I8HAPI.G711Decode(2, content, content.length, pcm, decodelen)) {
									if(mPlayAudioTrack!=null){
										mPlayAudioTrack.write(pcm, 0, decodelen[0]);
									}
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
			// Set only after the loop ends; stopThread polls this flag to know the thread is gone.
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
	 * @param packet 数据包
	 * @return 是否成功
	 */
	public boolean inputPacket(RealPlayPacket packet) {
		mLock4AudioDataCache.lock();
		// When the queue is full the new packet is rejected and older ones are kept; the caller
		// sees false and decides what to do with it.
		if (mAudioDataCacheSize >= mAudioDataCacheMaxNum) {
			mLock4AudioDataCache.unlock();
			return false;
		}
		mAudioDataCache.add(packet);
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
		// Clearing first discards packets queued before the restart. If a thread is already
		// running, only the buffer and flags are reset and no second thread starts.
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
			// Clearing the loop flag lets run finish its current packet and leave the loop; the
			// wait below polls every 40 ms until run sets mAudioThreadExitFlag.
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
		
		// The track is released only after the thread has exited, so no write can reach a released
		// track.
		destroyPlayAudio(); 	// 停止音频播放实例
		cleanBuf();     		// 清空缓冲区
		
		mPause					= false;
		mSpeed					= 0;
		mPlayNo					= 0;
		mAudioPlay				= false;
	}
}
