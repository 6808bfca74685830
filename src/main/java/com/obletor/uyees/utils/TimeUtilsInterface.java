/*
 * Declares createUploadingFileTime, the string method that TimeUtils also offers as a static.
 */
package com.obletor.uyees.utils;

public interface TimeUtilsInterface
{
    String createUploadingFileTime();
}
