/*
 * Formats any number of log arguments into one framed text block and writes it to Android's Log,
 * with the calling class's simple name as the tag. Strings that start with "{" are pretty-printed
 * as JSON. Each public level method checks LOG_LEVEL, then calls varArgsToStr, generateTAG and
 * dividePrintMsg. dividePrintMsg cuts long text into pieces, and selectLogLevel sends each piece
 * to the matching Log method.
 */
package com.ixrivex.android.util.logger;

import android.util.Log;

import com.ixrivex.android.config.IdolGlobalConfig;

public class Logs {
    /**
     * 打印级别设置 VERBOSE < DEBUG < INFO < WARN < ERROR < ASSERT 可以只输出该级别以上的log
     */
    private static final int LOG_V = Log.VERBOSE;
    private static final int LOG_D = Log.DEBUG;
    private static final int LOG_I = Log.INFO;
    private static final int LOG_W = Log.WARN;
    private static final int LOG_E = Log.ERROR;
    private static final int NO_LOG = -1;

    /**
     * Acts as a ceiling: a call prints when its level is at or below this value. At LOG_E (ERROR),
     * every one of v, d, i, w and e prints; at NO_LOG (-1), none does.
     */
    private static int LOG_LEVEL = LOG_E;

    static {
        // Replaces the initializer above when the class loads: when DEBUG is false, NO_LOG sits
        // below every Android level and silences all five methods.
        LOG_LEVEL = IdolGlobalConfig.DEBUG ? LOG_E : NO_LOG;
    }

    public static void v(Object... msgs) {
        if (LOG_LEVEL >= LOG_V) {
            dividePrintMsg(varArgsToStr(msgs), LOG_V, generateTAG());
        }
    }

    public static void d(Object... msgs) {
        if (LOG_LEVEL >= LOG_D) {
            dividePrintMsg(varArgsToStr(msgs), LOG_D, generateTAG());
        }
    }

    public static void i(Object... msgs) {
        if (LOG_LEVEL >= LOG_I) {
            dividePrintMsg(varArgsToStr(msgs), LOG_I, generateTAG());
        }
    }

    public static void w(Object... msgs) {
        if (LOG_LEVEL >= LOG_W) {
            dividePrintMsg(varArgsToStr(msgs), LOG_W, generateTAG());
        }
    }

    public static void e(Object... msgs) {
        if (LOG_LEVEL >= LOG_E) {
            dividePrintMsg(varArgsToStr(msgs), LOG_E, generateTAG());
        }
    }

    private static String varArgsToStr(Object... msgs) {
        // Every message starts with this divider line, so an empty argument list yields only the
        // divider. The first argument gets the "| LogUtil" label and later ones a blank gutter of
        // equal width; index also counts JSON arguments.
        StringBuilder attach = new StringBuilder("|=================================================\n");
        int index = 0;
        for (Object obj : msgs) {
            if (obj instanceof String && ((String) obj).startsWith("{")) {
                attach.append(formatJson(((String) obj))).append('\n');
            } else {
                attach.append(index == 0 ? "| LogUtil   " : "|           ").append(obj == null ? "null" : obj.toString()).append('\n');
            }
            index++;
        }
        return attach.toString();
    }

    private static void dividePrintMsg(String msg, int level, String TAG) {
        // Splits at 4000 characters so each Log call carries a bounded piece. For example, 9000
        // characters give 0-4000, then 4000-8000 with an eight-space prefix, then 8000-9000
        // through the last-piece branch. Exactly 4000 characters stays in one call.
        if (msg.length() > 4000) {
            int offset = 0;
            for (; offset < msg.length(); offset += 4000) {
                int end = offset + 4000;
                if (end < msg.length()) {
                    if (offset == 0) {
                        selectLogLevel(TAG, msg, level, offset, "", end);
                    } else {
                        selectLogLevel(TAG, msg, level, offset, "        ", end);
                    }
                } else {
                    selectLogLevel(TAG, msg, level, offset, "        ", msg.length());
                }
            }
        } else {
            selectLogLevel(TAG, msg, level, 0, "", msg.length());
        }
    }

    private static void selectLogLevel(String TAG, String msg, int level, int offset, String huanhang, int to) {
        // A level that matches no case logs nothing.
        switch (level) {
            case LOG_V:
                Log.v(TAG, huanhang + msg.substring(offset, to));
                break;
            case LOG_D:
                Log.d(TAG, huanhang + msg.substring(offset, to));
                break;
            case LOG_I:
                Log.i(TAG, huanhang + msg.substring(offset, to));
                break;
            case LOG_W:
                Log.w(TAG, huanhang + msg.substring(offset, to));
                break;
            case LOG_E:
                Log.e(TAG, huanhang + msg.substring(offset, to));
            default:
                break;
        }
    }

    // generate tag
    private static String generateTAG() {
        // Index 4 depends on call depth, counting the frames the runtime adds for getStackTrace
        // itself. generateTAG must be called directly from v, d, i, w or e so that frame 4 is
        // their caller; moving the call changes which class is named.
        String callStackClassName = Thread.currentThread().getStackTrace()[4].getClassName();
        int index = callStackClassName.lastIndexOf(".");
        // Keeps the text after the last dot, e.g. "a.b.MainActivity" gives "MainActivity". A name
        // with no dot comes back whole because lastIndexOf returns -1, and nested classes keep
        // their "$" part.
        return callStackClassName.substring(index + 1);
    }

    /**
     * Scans character by character without tracking quotes, so braces, brackets and commas inside
     * string values also break lines. For example, {"a":1,"b":[2]} becomes the lines {, \t"a":1,,
     * \t"b":[, \t\t2, \t] and }, each behind the "|           " gutter.
     */
    private static String formatJson(String inputMsg) {
        if (inputMsg == null || ("").equals(inputMsg)) return "";
        char letter;
        char previous = '\0';
        int indent = 0;
        StringBuilder result = new StringBuilder("|           ");
        for (int i = 0, length = inputMsg.length(); i < length; i++) {
            letter = inputMsg.charAt(i);
            switch (letter) {
                case '{':
                case '[':
                    result.append(letter).append("\n|           ");
                    addIndentBlank(result, ++indent);
                    break;
                case '}':
                case ']':
                    result.append("\n|           ");
                    addIndentBlank(result, --indent);
                    result.append(letter);
                    break;
                case ',':
                    result.append(letter);
                    // A comma right after a backslash stays on the current line.
                    if ('\\' != previous) {
                        result.append("\n|           ");
                        addIndentBlank(result, indent);
                    }
                    break;
                default:
                    result.append(letter);
                    break;
            }
            previous = letter;
        }
        return result.toString();
    }

    private static void addIndentBlank(StringBuilder result, int indent) {
        // A zero or negative depth, as from an unmatched closing bracket, appends no tabs.
        for (int i = 0; i < indent; i++) {

            result.append('\t');
        }
    }


}
