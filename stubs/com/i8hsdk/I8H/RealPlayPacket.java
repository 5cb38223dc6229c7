// Stand-in for the I8H LAN camera SDK's stream packet: holds one copy of a received frame body.
package com.i8hsdk.I8H;

public class RealPlayPacket {

    private byte[] body;
    private int bodySize;

    public void setBody(byte[] data, int len) {
        body = new byte[len];
        System.arraycopy(data, 0, body, 0, len);
        bodySize = len;
    }

    public byte[] getBody() {
        return body;
    }

    public int getBodySize() {
        return bodySize;
    }
}
