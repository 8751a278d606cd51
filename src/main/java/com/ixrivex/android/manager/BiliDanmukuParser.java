/*
 * Turns a danmaku XML stream into a Danmakus collection. parse walks every d element with a pull
 * parser and hands its p attribute and text to createDanmaku. createDanmaku splits p, converts the
 * time, type, size and color, and builds an item through the danmaku context's factory. Elements
 * it cannot use are skipped, and the stream is closed whatever happens.
 */
package com.ixrivex.android.manager;

import android.graphics.Color;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Reads danmaku in Bilibili's XML form, as the Bili loader hands it on:
 * {@code <i><d p="time,type,size,color,...">text</d>...</i>}, where time is in seconds, type
 * 1-3 scrolls right to left and 5 stays at the top (other kinds are not shown), size is the font
 * size at density 1 and color a decimal RGB value.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        Object data = mDataSource == null ? null : mDataSource.data();
        // A missing data source, or one holding anything other than an InputStream, yields an
        // empty collection.
        if (!(data instanceof InputStream)) {
            return danmakus;
        }
        InputStream in = (InputStream) data;
        float density = getDisplayer().getDensity();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "d".equals(parser.getName())) {
                    String p = parser.getAttributeValue(null, "p");
                    // nextText leaves the parser on the closing tag, so the following next call
                    // moves past this element.
                    String text = parser.nextText();
                    BaseDanmaku danmaku = createDanmaku(p, text, density);
                    if (danmaku != null) {
                        danmakus.addItem(danmaku);
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Whatever was read before the bad part is kept.
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return danmakus;
    }

    private BaseDanmaku createDanmaku(String p, String text, float density) {
        // Without a danmaku context no item can be built, so every element is dropped.
        if (p == null || text == null || mContext == null) {
            return null;
        }
        String[] values = p.split(",");
        if (values.length < 4) {
            return null;
        }
        try {
            // Converts seconds to milliseconds: "12.5" becomes 12500.
            long time = (long) (Float.parseFloat(values[0]) * 1000);
            int biliType = Integer.parseInt(values[1]);
            float textSize = Float.parseFloat(values[2]);
            // Forces full opacity and keeps the low 32 bits: "16777215" becomes 0xFFFFFFFF
            // (white), and "0" becomes 0xFF000000, which equals Color.BLACK.
            int color = (int) ((0x00000000ff000000L | Long.parseLong(values[3])) & 0x00000000ffffffffL);
            int type;
            if (biliType >= 1 && biliType <= 3) {
                type = BaseDanmaku.TYPE_SCROLL_RL;
            } else if (biliType == 5) {
                type = BaseDanmaku.TYPE_FIX_TOP;
            } else {
                return null;
            }
            BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(type);
            if (danmaku == null) {
                return null;
            }
            danmaku.setTime(time);
            danmaku.text = text;
            // Scales by density minus 0.6: size 25 becomes 35 at density 2 and 10 at density 1.
            danmaku.textSize = textSize * (density - 0.6f);
            danmaku.textColor = color;
            // Every color here is opaque, so it can be at or below Color.BLACK only when it is
            // pure black. Pure black gets a white shadow, and any other color gets a black one.
            danmaku.textShadowColor = color <= Color.BLACK ? Color.WHITE : Color.BLACK;
            return danmaku;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
