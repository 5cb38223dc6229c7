/*
 * Both report methods have empty bodies, so calling them has no effect.
 */
package com.prirorio.smartcam.util;

public class CrashReportBuglyUtil
{
    public static void crashReport(String crash)
    {
    }
    
    public static void exceptionReport(String exception)
    {
    }
}
