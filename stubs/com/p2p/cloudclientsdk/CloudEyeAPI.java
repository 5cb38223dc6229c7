// Stand-in for the CloudEye P2P client SDK: only the shared G.711 model setting the app writes.
package com.p2p.cloudclientsdk;

public class CloudEyeAPI {

    public static int mG711Model;
}
