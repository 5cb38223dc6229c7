/*
 * Reads, writes and empties the system clipboard through the application-wide context from
 * AApplication. copy writes text as a new primary clip. getClipContent reads the first item of the
 * primary clip as a string. clearClipboard blanks the clipboard text. The read and clear paths
 * swallow any exception, so they either do nothing or return an empty string.
 */
package com.prirorio.smartcam.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;

public class ClipboardManagerUtil
{
    public static void clearClipboard()
    {
        ClipboardManager clipboardManager =
            (ClipboardManager)AApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        
        if (null != clipboardManager)
        {
            try
            {
                // The current primary clip is written back before the text is set to null, and any
                // exception from either call is caught and ignored.
                ClipData clipData = clipboardManager.getPrimaryClip();
                clipboardManager.setPrimaryClip(clipData);
                clipboardManager.setText(null);
            }
            catch (Exception e)
            {
            }
        }
    }
    
    public static void copy(String content)
    {
        // Null or empty content leaves the clipboard unchanged.
        if (TextUtils.isEmpty(content))
        {
            return;
        }
        ClipboardManager clipboardManager =
            (ClipboardManager)AApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        
        // setText stores the trimmed text, but the primary clip set next holds the untrimmed
        // content, so later reads return the original string with its spaces.
        clipboardManager.setText(content.trim());
        ClipData clip = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clip);
    }
    
    public static String getClipContent()
    {
        ClipboardManager clipboardManager =
            (ClipboardManager)AApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        
        if (null != clipboardManager)
        {
            try
            {
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0)
                {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    // String.valueOf turns a null item text into the four-character string "null",
                    // which is not empty and so is returned.
                    String strContent = String.valueOf(clipData.getItemAt(0).getText());
                    if (!TextUtils.isEmpty(strContent))
                    {
                        return strContent;
                    }
                }
            }
            catch (Exception e)
            {
            }
        }
        
        // The empty string is returned when there is no manager, no clip, no items or empty text,
        // or when an exception is thrown.
        return "";
    }
}
