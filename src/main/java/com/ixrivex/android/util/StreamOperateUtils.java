/*
 * Stream helpers: copyStream moves raw bytes between two streams the caller manages, and
 * getStreamTostr reads a whole stream as text in a named charset and then closes it.
 */
package com.ixrivex.android.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;

public class StreamOperateUtils {
	
	/**
	 * Copies in 1 KB chunks until end of stream. A read or write error is rethrown as a
	 * RuntimeException, and neither stream is closed here.
	 */
	public static void copyStream(InputStream input, OutputStream output) {
	    try {  
	        byte[] buffer = new byte[1024];  
	        int len;
	        while ((len = input.read(buffer,0,1024)) != -1) {  
	           output.write(buffer, 0, len);  
	        }
	   } catch (IOException e){
	       throw new RuntimeException(e);
	   }
	}
	/**
	 * Reads in 8 KB chunks until end of stream and returns the text. The finally block closes
	 * inputStream on success and on failure, including an unsupported charset name, which comes
	 * out as an IOException.
	 */
	public static String getStreamTostr(InputStream inputStream,String encode) throws IOException {  
        try {  
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, encode), 8192);  
            StringWriter writer = new StringWriter();  
  
            char[] buffer = new char[8192];  
            int n;  
            while ((n = reader.read(buffer)) > 0) {  
                writer.write(buffer, 0, n);  
            }  
            return writer.toString();  
        } finally {  
            if (inputStream != null) {  
                inputStream.close();  
   
            }  
        }  
    }

}
