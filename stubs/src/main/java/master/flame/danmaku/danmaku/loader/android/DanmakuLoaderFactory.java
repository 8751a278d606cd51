// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves:
// makes the loader for a data format. TAG_BILI: Bilibili's XML; the loader reads the whole stream
// and hands it on as an InputStream (IDataSource<InputStream>) for the parser to read.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public class DanmakuLoaderFactory {

    public static final String TAG_BILI = "bili";

    public static ILoader create(String tag) {
        if (TAG_BILI.equalsIgnoreCase(tag)) {
            return new StreamLoader();
        }
        return null;
    }

    private static class StreamLoader implements ILoader {
        private IDataSource<InputStream> dataSource;

        @Override
        public void load(InputStream in) throws IllegalDataException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                final byte[] data = out.toByteArray();
                dataSource = new IDataSource<InputStream>() {
                    @Override
                    public InputStream data() {
                        return new ByteArrayInputStream(data);
                    }

                    @Override
                    public void release() {
                    }
                };
            } catch (IOException e) {
                throw new IllegalDataException("cannot read danmaku data", e);
            }
        }

        @Override
        public IDataSource<InputStream> getDataSource() {
            return dataSource;
        }
    }
}
