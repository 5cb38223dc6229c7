/*
 * Compares and copies objects by turning them into JSON with one shared Gson instance. The
 * moreConsistent methods return true when their inputs differ or either input is null. They return
 * false only when both JSON strings are equal. The Time-ignoring variant first removes that
 * top-level key from both sides. Any serialization error is swallowed, which leaves the result at
 * true, or at null for copyData.
 */
package com.prirorio.smartcam.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * 用来对比集合的数据
 *
 */
public class DataPropertyComparUtil
{
    private static Gson mGson = new Gson();
    
    public static <T> T copyData(T value, Class<T> clzss)
    {
        T t = null;
        try
        {
            // Copies by a round trip through a JSON tree, so only fields that Gson serializes
            // survive, and the copy never shares those objects with the source.
            JsonElement jsonElement = mGson.toJsonTree(value);
            t = mGson.fromJson(jsonElement, clzss);
        }
        catch (Exception e)
        {
        }
        
        return t;
    }
    
    public static boolean moreConsistent(Object object1, Object object2)
    {
        boolean isSaveRequsest = true;
        
        if (object1 == null || object2 == null)
        {
            return true;
        }
        
        try
        {
            JsonElement element1 = mGson.toJsonTree(object1);
            String value1 = element1.toString();
            
            JsonElement element2 = mGson.toJsonTree(object2);
            String value2 = element2.toString();
            
            // The comparison is on the serialized text, so a field that Gson skips, such as a
            // transient one, never counts as a difference.
            if (value1.equals(value2))
            {
                isSaveRequsest = false;
            }
        }
        catch (Exception e)
        {
        }
        
        return isSaveRequsest;
    }
    
    public static boolean moreConsistent(JSONObject jsonObject, Object object1)
    {
        boolean isSaveRequsest = true;
        
        if (jsonObject == null || object1 == null)
        {
            return true;
        }
        
        try
        {
            // JSONObject's own text is compared with Gson's output, so the result is false only
            // when both render the same characters in the same order.
            String value1 = jsonObject.toString();
            
            JsonElement element2 = mGson.toJsonTree(object1);
            String value2 = element2.toString();
            
            if (value1.equals(value2))
            {
                isSaveRequsest = false;
            }
        }
        catch (Exception e)
        {
        }
        
        return isSaveRequsest;
    }
    
    /*
     * 与moreConsistent相同,但对比时忽略Time字段
     */
    public static boolean moreConsistentToTimeSetDedicated(Object object1, Object object2)
    {
        boolean isSaveRequsest = true;
        
        if (object1 == null || object2 == null)
        {
            return true;
        }
        
        try
        {
            // getAsJsonObject throws for a value that does not serialize to a JSON object, such as
            // a list; the exception is caught and the result stays true. Only a top-level "Time"
            // key is removed, and nested ones are kept.
            JsonObject object111 = mGson.toJsonTree(object1).getAsJsonObject();
            object111.remove("Time");
            String value1 = object111.toString();
            
            JsonObject object2222 = mGson.toJsonTree(object2).getAsJsonObject();
            object2222.remove("Time");
            String value2 = object2222.toString();
            
            if (value1.equals(value2))
            {
                isSaveRequsest = false;
            }
        }
        catch (Exception e)
        {
        }
        
        return isSaveRequsest;
    }
    
}
