package com.prirorio.smartcam.bean;

/**
 * A channel number, starting at 1, with whether it is checked in the list.
 */
public class ChannelCheck {

    private int channel;
    /**
     * True when the channel is checked. It is false for a new instance until setFlag changes it.
     */
    private boolean flag;

    public int getChannel() {
        return channel;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
