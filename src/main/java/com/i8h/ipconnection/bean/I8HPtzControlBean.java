/*
 * Groups the five values of one PTZ command: user handle, channel, command code, stop value and
 * speed. They are plain mutable fields, and nothing here checks ranges or gives the codes a
 * meaning.
 */
package com.i8h.ipconnection.bean;

public class I8HPtzControlBean {
    private long userId;
    private int channel;
    private int command;
    private int stop;
    private int speed;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
