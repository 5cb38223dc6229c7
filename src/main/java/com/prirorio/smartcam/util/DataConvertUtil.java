/*
 * Converts between Java integers and little-endian byte arrays, least significant byte first,
 * reading each byte unsigned.
 */
package com.prirorio.smartcam.util;

public class DataConvertUtil
{
    
    /**
     * The byte is read unsigned, so 0xFF reads as 255.
     */
    public static final short byteArray2Byte(byte[] iByteArray, int iOffset)
    {
        return (short)(iByteArray[iOffset] & 0xFF);
    }
    
    public static final int byteArray2Int(byte[] iByteArray, int iOffset)
    {
        // Reads four bytes upward from iOffset, so bytes 01 02 03 04 give 0x04030201. The caller's
        // offset is not advanced, and fewer than four bytes left throws
        // ArrayIndexOutOfBoundsException.
        return iByteArray[iOffset++] & 0xFF | (iByteArray[iOffset++] & 0xFF) << 8 | (iByteArray[iOffset++] & 0xFF)
            << 16 | (iByteArray[iOffset] & 0xFF) << 24;
    }
    
    public static final short byteArray2Short(byte[] iByteArray, int iOffset)
    {
        // Bytes FF 7F give 0x7FFF, while bytes 00 80 give 0x8000, which the cast turns into
        // -32768.
        return (short)(iByteArray[iOffset++] & 0xFF | (iByteArray[iOffset] & 0xFF) << 8);
    }
    
    public static final byte[] int2ByteArray(int iValue)
    {
        byte[] iByteArray = new byte[4];
        iByteArray[0] = (byte)(iValue & 0xFF);
        iByteArray[1] = (byte)(iValue >> 8 & 0xFF);
        iByteArray[2] = (byte)(iValue >> 16 & 0xFF);
        iByteArray[3] = (byte)(iValue >> 24 & 0xFF);
        return iByteArray;
    }
    
    public static final byte[] short2ByteArray(short iValue)
    {
        byte[] iByteArray = new byte[2];
        iByteArray[0] = (byte)(iValue & 0xFF);
        // The cast keeps only the low eight bits, so no mask is needed; 0x1234 is written as 34
        // 12, which byteArray2Short reads back as 0x1234.
        iByteArray[1] = (byte)(iValue >> 8);
        return iByteArray;
    }
}
