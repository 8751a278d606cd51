/*
 * Stores strings, serialisable objects and PNG-encoded bitmaps as files named after the key's
 * hash, in one folder inside the app cache directory. Each put turns its value into bytes and
 * passes them to write, which prefixes an 8-byte expiry time. Each get goes through read, which
 * strips that prefix, deletes the file and returns null once the time has passed, and then decodes
 * the bytes. get(Context) shares one instance per folder path, and write and read lock on that
 * instance.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Small file cache under the app's cache folder ("ACache"): strings, serializable objects and
 * bitmaps by key, strings optionally with a lifetime in seconds after which they read as absent.
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * One instance per absolute folder path, so callers on the same folder share the write/read
     * lock; it is only touched inside the synchronized get.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<String, ACache>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // The file name is the key's decimal hashCode, e.g. "a" becomes 97; keys with equal
        // hashCodes share one file, and a null key throws.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    // ------------------------------------------------------------ strings

    public void put(String key, String value) {
        write(key, value.getBytes(UTF8), -1);
    }

    /**
     * Kept for saveTime seconds.
     */
    public void put(String key, String value, int saveTime) {
        // A saveTime of zero or less stores the value with no expiry, like the two-argument put.
        write(key, value.getBytes(UTF8), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, UTF8);
    }

    // ------------------------------------------------------------ objects

    public void put(String key, Serializable value) {
        // The whole object graph is serialised; if any part can't be, the exception is printed and
        // nothing is written, so any older value under the key stays.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            write(key, bos.toByteArray(), -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the key is missing or expired, or when the bytes can't be deserialised; the caller
     * casts the result.
     */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            Object o = ois.readObject();
            ois.close();
            return o;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ------------------------------------------------------------ bitmaps

    public void put(String key, Bitmap value) {
        if (value == null) {
            return;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        value.compress(Bitmap.CompressFormat.PNG, 100, bos);
        write(key, bos.toByteArray(), -1);
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = read(key);
        // BitmapFactory returns null for bytes that aren't an image.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public boolean remove(String key) {
        // False when there was no file to delete.
        return file(key).delete();
    }

    // ------------------------------------------------------------ storage: 8-byte expiry (ms, -1 = never) + data

    private synchronized void write(String key, byte[] data, int saveTime) {
        // Absolute time in milliseconds, or -1 for no expiry; the long multiplication keeps large
        // lifetimes from overflowing int, e.g. 3,000,000 s becomes 3,000,000,000 ms.
        long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : -1L;
        FileOutputStream out = null;
        try {
            // Opening without append replaces any earlier file for the key.
            out = new FileOutputStream(file(key));
            // Big-endian, most significant byte first; -1 is written as eight 0xff bytes.
            for (int i = 7; i >= 0; i--) {
                out.write((int) (expiry >>> (i * 8)) & 0xff);
            }
            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private synchronized byte[] read(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            byte[] all = bos.toByteArray();
            // A file shorter than the prefix counts as absent.
            if (all.length < 8) {
                return null;
            }
            long expiry = 0;
            for (int i = 0; i < 8; i++) {
                // Rebuilds the long in the order write used; eight 0xff bytes give back -1.
                expiry = (expiry << 8) | (all[i] & 0xff);
            }
            if (expiry != -1L && System.currentTimeMillis() > expiry) {
                // Closed and cleared before deleting, so the finally block doesn't close it a
                // second time.
                in.close();
                in = null;
                f.delete();
                return null;
            }
            // Everything after the 8-byte prefix is the stored value.
            byte[] data = new byte[all.length - 8];
            System.arraycopy(all, 8, data, 0, data.length);
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
