/*
 * Estimates the path MTU to a destination by sending single pings of different payload sizes and
 * reporting the largest size that gets a reply, plus 28. detect creates a MtuProber. Its start
 * runs probeLinear from the initial size and drops 100 bytes after each size that stays silent. It
 * then hands the last silent size and the replying size to probe for a halving search. Each step
 * sends one ping and chooses the next step inside that ping's onFinished, using the reply count
 * parsed from the output. Failure is reported as mtu -1, and cancel stops the chain.
 */
package com.aliyun.aiot.lv.netdetect.task;

import android.text.TextUtils;

import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuDetectParams;
import com.aliyun.aiot.lv.netdetect.beans.mtu.MtuDetectResult;
import com.aliyun.aiot.lv.netdetect.task.base.AsyncDetectTask;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.networkutils.DetectorTaskCallBack;
import com.aliyun.aiot.lv.networkutils.NetUtils;
import com.aliyun.aiot.lv.networkutils.beans.PingParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * mtu 值探测
 */
public class MtuDetectTask extends AsyncDetectTask<MtuDetectParams, MtuDetectResult> {
    private static String TAG = "MTUAsyncTask";
    /**
     * Replaced on every detect call, so cancel only reaches the prober of the most recent
     * detection.
     */
    private MtuProber prober;

    @Override
    public void detect(MtuDetectParams mtuDetectParams, final TaskCallback<MtuDetectResult> callback) {
        prober = new MtuProber();
        prober.start(mtuDetectParams, new MtuProber.ResultCallback() {
            @Override
            public void onResult(Boolean isSuc, int mtu) {
                LogUtil.d(TAG, "task isSuc:" + isSuc + "    mtu:" + mtu);
                if (callback != null) {
                    MtuDetectResult result = new MtuDetectResult();
                    // A successful result carries the reported size; any failure from the prober
                    // becomes -1 for the caller.
                    if (isSuc) {
                        result.setMtu(mtu);
                    } else {
                        result.setMtu(-1);
                    }
                    callback.onResult(result);
                }

            }
        });
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void cancel() {
        LogUtil.d(TAG, "task cancelTask");
        if (prober != null) {
            prober.cancel();
        }
    }

    /**
     * Holds the search state across the ping callbacks, so one instance serves one detection.
     */
    private static class MtuProber {
        // 标识mtu
        private int initMtu = 1472;
        // 记录上一个mtu，如果第一遍未有mtu有效则从大到小依次减100尝试
        private int lastMtu;
        /**
         * Static, so every prober instance shares it. It is reset to 0 whenever a size gets a
         * reply or its retries run out.
         */
        private static int retryCount = 0;
        /**
         * Extra pings allowed at the same size before it counts as silent; start overwrites the
         * default with retry - 1.
         */
        private int maxRetry = 1;
        private int timeout = 10;
        /**
         * Checked at the entry of both probe and probeLinear, so once set the next step returns
         * without calling back.
         */
        private boolean cancelled = false;

        private int parseReceived(String data) {
            if (TextUtils.isEmpty(data) || data == null) {
                return -1;
            }
            try {
                // Reads the count before "received" in the ping summary, e.g. "1 packets
                // transmitted, 1 received" gives 1. An empty capture ends as -1 either way.
                Pattern pattern = Pattern.compile("(\\d*) received");
                Matcher matcher = pattern.matcher(data);
                boolean bFound = matcher.find();
                if (bFound) {
                    String value = matcher.group(1);
                    if (TextUtils.isDigitsOnly(value))
                        return Integer.parseInt(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        /**
         * Despite the names, lowerSize is the larger payload that got no reply and upperSize the
         * smaller one that did. Example: lastMtu 1472 silent and 1372 replying gives probe(1472,
         * 1372), which pings 1422 first.
         */
        private void probe(final String dest, final int lowerSize, final int upperSize,
                           final ResultCallback callback) {
            if (cancelled) {
                LogUtil.d(TAG, "task cancelled return");
                return;
            }
            // Integer division rounds down, so middleSize never exceeds the larger bound.
            final int middleSize = (upperSize + lowerSize) / 2;
            sendPing(dest, middleSize, new DetectorTaskCallBack() {
                // Collects every output line of this single ping so the summary can be parsed in
                // onFinished.
                StringBuffer output = new StringBuffer();

                @Override
                public void onProcessing(String info) {
                    output.append(info + "\r\n");
                }

                @Override
                public void onError(int num, String error) {
                    if (callback != null) {
                        callback.onResult(false, -1);
                    }

                }

                @Override
                public void onFinished() {
                    int received = parseReceived(output.toString());
                    output.setLength(0);
                    switch (received) {
                        case 0:
                            // A silent size is pinged again until maxRetry repeats are used,
                            // keeping the same bounds.
                            if (retryCount < maxRetry) {
                                ++retryCount;
                                probe(dest, lowerSize, upperSize, callback);
                                break;
                            } else {
                                retryCount = 0;
                                // 如果上下界只相差1字节，且收到的是0，则lowerSize回复包，upperSize无回复包
                                if ((middleSize - upperSize) == 1) {
                                    callback.onResult(true, upperSize + 28);
                                    break;
                                }
                            }
                            // 未收到回复包，以中间值继续折半
                            probe(dest, middleSize, upperSize, callback);
                            break;
                        // A reply means middleSize fits, so it becomes the new replying bound.
                        case 1:
                            retryCount = 0;
                            // 如果上下界只相差1字节，则lowerSize收到一个回复包（目标地址收到），upperSize无回复包
                            if ((lowerSize - middleSize) == 1) {
                                if (callback != null) {
                                    callback.onResult(true, middleSize + 28);
                                }
                                break;
                            }
                            // 收到回复包，以中间值继续折半
                            probe(dest, lowerSize, middleSize, callback);
                            break;
                        // Any count other than 0 or 1, including -1 from a failed parse, ends the
                        // search as a failure.
                        default:
                            if (callback != null) {
                                callback.onResult(false, -1);
                            }
                            break;
                    }
                }
            });
        }

        /**
         * Steps down from the initial size in 100-byte units until a size replies, and records the
         * last silent size in lastMtu for the halving search.
         */
        private void probeLinear(final String dest, int mtu, final ResultCallback callback) {
            if (cancelled) {
                LogUtil.d(TAG, "task cancelled return");
                return;
            }
            final int curMtu = mtu;
            sendPing(dest, curMtu, new DetectorTaskCallBack() {
                StringBuffer output = new StringBuffer();

                @Override
                public void onProcessing(String info) {
                    output.append(info + "\r\n");
                }

                @Override
                public void onError(int num, String error) {
                    if (callback != null) {
                        callback.onResult(false, -1);
                    }
                }

                @Override
                public void onFinished() {
                    int received = parseReceived(output.toString());
                    output.setLength(0);
                    switch (received) {
                        case -1:
                            if (callback != null) {
                                callback.onResult(false, -1);
                            }
                            break;
                        case 0:
                            // The same retry rule as probe: a silent size is repeated before
                            // stepping down.
                            if (retryCount < maxRetry) {
                                ++retryCount;
                                probeLinear(dest, curMtu, callback);
                                break;
                            } else {
                                retryCount = 0;
                                // 如果100的倍数仍未查到准确值，则从大到小以100为单位递减再次查询
                                if (curMtu > 100) {
                                    lastMtu = curMtu;
                                    probeLinear(dest, curMtu - 100, callback);
                                } else if (callback != null) {
                                    callback.onResult(false, -1);
                                }
                                break;
                            }
                        case 1:
                            retryCount = 0;
                            // 请求的是标准mtu值，则直接返回
                            if (curMtu == initMtu) {
                                if (callback != null)
                                    callback.onResult(true, curMtu + 28);
                            }
                            // 收到回复包，在上一个无回复的mtu与当前值之间折半查找
                            else {
                                // lastMtu is exactly 100 above curMtu here, so the halving search
                                // runs inside that gap.
                                probe(dest, lastMtu, curMtu, callback);
                            }
                            break;
                        default:
                            if (callback != null) {
                                callback.onResult(false, -1);
                            }
                            break;
                    }
                }
            });
        }

        /**
         * Sends one packet per call, so the parsed count can only be 0 or 1 on a well-formed
         * summary.
         */
        private void sendPing(String ip, int size, DetectorTaskCallBack callBack) {
            PingParams pingParams = new PingParams();
            pingParams.setDest(ip);
            pingParams.setCount(1);
            pingParams.setSize(size);
            pingParams.setTimeout(timeout);
            pingParams.setMtuDiscovery(0);
            NetUtils.ping(pingParams, callBack);
        }

        public void start(MtuDetectParams mtuDetectParams, ResultCallback callback) {
            // Only MTUs in (100, 1500] replace the default, e.g. 1400 gives payload 1372; other
            // values keep 1472.
            if (mtuDetectParams.getMtu() > 100 && mtuDetectParams.getMtu() <= 1500) {
                initMtu = mtuDetectParams.getMtu() - 28;
            }
            lastMtu = initMtu;

            // Example: retry 3 gives maxRetry 2, so each size is pinged up to three times before
            // counting as silent.
            maxRetry = mtuDetectParams.getRetry() - 1;
            timeout = mtuDetectParams.getTimeout();
            probeLinear(mtuDetectParams.getDest(), initMtu, callback);
        }

        public void cancel() {
            // The flag stops any further steps, and stopPing ends the ping in flight.
            cancelled = true;
            NetUtils.stopPing();
        }

        public interface ResultCallback {
            void onResult(Boolean isSuc, int mtu);
        }
    }
}
