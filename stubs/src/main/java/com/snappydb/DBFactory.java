/*
 * Stand-in for SnappyDB (com.snappydb), whose served AAR needs a native library that no JVM loads:
 * opens a store under the app's files directory. Each key is one file there; values are
 * serialised with the served Kryo, as SnappyDB itself does.
 */
package com.snappydb;

import android.content.Context;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SnappyDB keeps its data in a native LevelDB store. Here, each key is instead a separate file in
 * a folder under the app's files directory, named by the two-digit lowercase hex of the key's
 * UTF-8 bytes ("ab" becomes "6162"), and holding the Kryo class-and-object bytes of its value.
 * findKeys lists that folder, decodes the names and sorts the keys that match the prefix.
 */
public class DBFactory {

    public static DB open(Context context, String dbName) throws SnappydbException {
        File dir = new File(context.getFilesDir(), dbName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("can't open " + dir);
        }
        return new FileDB(dir);
    }

    private static class FileDB implements DB {

        private final File dir;
        private final Kryo kryo = new Kryo();
        private boolean open = true;

        FileDB(File dir) {
            this.dir = dir;
            Kryo.DefaultInstantiatorStrategy strategy = new Kryo.DefaultInstantiatorStrategy();
            strategy.setFallbackInstantiatorStrategy(new StdInstantiatorStrategy());
            kryo.setInstantiatorStrategy(strategy);
            kryo.setClassLoader(DBFactory.class.getClassLoader());
        }

        @Override
        public synchronized void close() {
            // Closing only clears the flag that checkOpen tests. No file handle stays open between
            // calls, so nothing is released.
            open = false;
        }

        @Override
        public synchronized boolean isOpen() {
            return open;
        }

        @Override
        public void put(String key, String value) throws SnappydbException {
            write(key, value);
        }

        @Override
        public void put(String key, Object value) throws SnappydbException {
            write(key, value);
        }

        @Override
        public void put(String key, Object[] value) throws SnappydbException {
            write(key, value);
        }

        @Override
        public String get(String key) throws SnappydbException {
            return get(key, String.class);
        }

        @Override
        public <T> T get(String key, Class<T> className) throws SnappydbException {
            Object value = read(key);
            if (!className.isInstance(value)) {
                throw new SnappydbException("value of " + key + " is not a " + className.getName());
            }
            return className.cast(value);
        }

        @Override
        public <T> T getObject(String key, Class<T> className) throws SnappydbException {
            return get(key, className);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T[] getObjectArray(String key, Class<T> className) throws SnappydbException {
            Object value = read(key);
            if (!(value instanceof Object[])) {
                throw new SnappydbException("value of " + key + " is not an array");
            }
            Object[] items = (Object[]) value;
            T[] out = (T[]) Array.newInstance(className, items.length);
            for (int i = 0; i < items.length; i++) {
                if (items[i] != null && !className.isInstance(items[i])) {
                    throw new SnappydbException("value of " + key + " holds " + items[i].getClass().getName() + ", not " + className.getName());
                }
                out[i] = className.cast(items[i]);
            }
            return out;
        }

        @Override
        public synchronized boolean exists(String key) throws SnappydbException {
            checkOpen();
            return file(key).isFile();
        }

        @Override
        public synchronized void del(String key) throws SnappydbException {
            checkOpen();
            if (file(key).isFile() && !file(key).delete()) {
                throw new SnappydbException("can't delete " + key);
            }
        }

        @Override
        public synchronized String[] findKeys(String prefix) throws SnappydbException {
            checkOpen();
            List<String> keys = new ArrayList<>();
            String[] names = dir.list();
            for (String name : names == null ? new String[0] : names) {
                String key = keyOf(name);
                if (key.startsWith(prefix)) {
                    keys.add(key);
                }
            }
            String[] out = keys.toArray(new String[0]);
            Arrays.sort(out);
            return out;
        }

        private synchronized void write(String key, Object value) throws SnappydbException {
            checkOpen();
            if (key == null || value == null) {
                throw new SnappydbException("key and value must not be null");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Output output = new Output(bytes);
            kryo.writeClassAndObject(output, value);
            output.close();
            try (FileOutputStream out = new FileOutputStream(file(key))) {
                out.write(bytes.toByteArray());
            } catch (IOException e) {
                throw new SnappydbException("can't write " + key, e);
            }
        }

        private synchronized Object read(String key) throws SnappydbException {
            checkOpen();
            File file = file(key);
            if (!file.isFile()) {
                throw new SnappydbException("Not Found: " + key);
            }
            try (Input input = new Input(new FileInputStream(file))) {
                return kryo.readClassAndObject(input);
            } catch (IOException | RuntimeException e) {
                throw new SnappydbException("can't read " + key, e);
            }
        }

        private void checkOpen() throws SnappydbException {
            if (!open) {
                throw new SnappydbException("database is closed");
            }
        }

        private File file(String key) {
            StringBuilder name = new StringBuilder();
            for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        }

        private static String keyOf(String fileName) {
            byte[] bytes = new byte[fileName.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(fileName.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }
}
