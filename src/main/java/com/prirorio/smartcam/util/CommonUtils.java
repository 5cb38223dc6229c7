/*
 * Builds upper-case hex strings from bytes and uses one to name a per-device temporary file beside
 * a given path.
 */
package com.prirorio.smartcam.util;

import java.io.File;

public class CommonUtils
{
    
    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    
    public static String bytes2HexString(byte[] b) 
    {
        if (b == null)
        {
            return "";
        }
        
        int iLen = b.length;
        if (iLen <= 0)
        {
            return "";
        }
        
        // Each byte yields two characters, high nibble first: 0x3C gives "3C", and -1 gives "FF"
        // because the 0x0f mask drops the sign bits left by the shift.
        char[] iRet = new char[iLen << 1];
        for (int i = 0, j = 0; i < iLen; i++)
        {
            iRet[j++] = HEX_DIGITS[b[i] >> 4 & 0x0f];
            iRet[j++] = HEX_DIGITS[b[i] & 0x0f];
        }
        
        return new String(iRet);
    }
    
    public static File getTempFile(String device, String iPath)
    {
        File file = new File(iPath);
        File parent = file.getParentFile();
        // The device string's bytes in the platform default charset become the file name, so "ab"
        // gives "6162.temp" in the directory that holds iPath.
        String name = bytes2HexString(device.getBytes());
        File temp = new File(parent.getAbsolutePath(), name + ".temp");
        return temp;
    }
}
