/*
 * Static helpers for an Android app: reading a stream that may or may not be gzip-compressed into
 * text, MD5 hex digests, turning epoch-millisecond times into Chinese date text and relative
 * phrases such as "N minutes ago" or "tomorrow", shortening and measuring strings, abbreviating
 * large counts, and styling digits or keywords with spans. The date fields are shared, mutable
 * SimpleDateFormat objects, and most formatting methods lock on the formatter they use. Several
 * methods change a formatter's time zone, so later calls through that formatter use the new zone.
 * The relative-time methods take both the event time and a "now" from the caller, so their results
 * follow the caller's clock and not the device's.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.util.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class StringUtil {
	/**
	 * Tag passed to Logger by the logging calls in this class.
	 */
	private static final String TAG = "StringUtil";
	
	/**
	 * Selectors for date2str: SIMPLE_FORAMT picks simpleFormat, and any other value picks
	 * fullFormat.
	 */
	public static final int SIMPLE_FORAMT = 0;
	public static final int FULL_FORAMT = 1;
	
	public static final int MONTH_JANUARY = 1;
	public static final int MONTH_DECEMBER = 12;
	/**
	 * Upper bound used by longToWeek and longToWeek4, where Calendar.DAY_OF_WEEK runs from 1 for
	 * Sunday to 7 for Saturday.
	 */
	public static final int WEEKDAYS = 7;
	public static final int YEAR_MONTH = 12;
	
	/**
	 * Non-final and reassignable; date2str, timeFormat and longToSimpleDateFormater read these
	 * fields on every call. Both use the default locale and time zone.
	 */
	public static SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
	public static  SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Shared by strToDate for parsing and by the friendlyTime* methods for a format-then-parse
	 * round trip; those methods reset its time zone to the device default before use.
	 */
	public static final SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * isToday sets this formatter to GMT+8 and never resets it, so longToDateFormater2 prints in
	 * GMT+8 once isToday has run.
	 */
	public static final SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy年MM月dd日");
	public static final SimpleDateFormat dateFormater3 = new SimpleDateFormat("yyyy.MM.dd");
	/**
	 * SimpleDateFormat copies characters outside A–Z and a–z as literals, so the Chinese word for
	 * "yesterday" is printed in front of the hour and minute.
	 */
	public static final SimpleDateFormat dateFormater4 = new SimpleDateFormat("昨天 HH:mm");
	public static final SimpleDateFormat dateFormater5 = new SimpleDateFormat("MM月dd日 HH:mm");
	public static final SimpleDateFormat dateFormater6 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
	public static final SimpleDateFormat dateFormater7 = new SimpleDateFormat("yyyy年M月");
	/**
	 * longToDateFormater8 pins this formatter to GMT+8 on each call.
	 */
	public static final SimpleDateFormat dateFormater8 = new SimpleDateFormat("dd");
	public static final SimpleDateFormat dateFormater9 = new SimpleDateFormat("yyyy");
	public static final SimpleDateFormat dateFormater10 = new SimpleDateFormat("M");
	public static final SimpleDateFormat dateFormater11 = new SimpleDateFormat("HH:mm");
	public static final SimpleDateFormat dateFormater12 = new SimpleDateFormat("M/d");
	public static final SimpleDateFormat dateFormater13 = new SimpleDateFormat("M月d日 HH:mm");
	public static final SimpleDateFormat dateFormater14 = new SimpleDateFormat("yyyy/MM/dd");
	public static final SimpleDateFormat dateFormater15 = new SimpleDateFormat("yyyyMMdd");
	public static final SimpleDateFormat dateFormater16 = new SimpleDateFormat("MM/dd");
	public static final SimpleDateFormat dateFormater17 = new SimpleDateFormat("MM/dd HH:mm");
	/**
	 * longToDateFormater18 pins this formatter to GMT+8 on each call.
	 */
	public static final SimpleDateFormat dateFormater18 = new SimpleDateFormat("M月d日");
	public static final SimpleDateFormat dateFormater19 = new SimpleDateFormat("yyyy-MM-dd");
	public static final SimpleDateFormat dateFormater20 = new SimpleDateFormat("M/d HH:mm");
	public static final SimpleDateFormat dateFormater21 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	public static final SimpleDateFormat dateFormater24 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

	/**
	 * Single-letter M and d give no zero padding, so 9 September 2013 formats as 2013-9-9; when
	 * parsing, the numeric fields also accept two-digit values such as 09.
	 */
	public static final SimpleDateFormat dateFormater25 = new SimpleDateFormat("yyyy-M-d");//2013-9-9
	public static final SimpleDateFormat dateFormater26 = new SimpleDateFormat("d");
	public static final SimpleDateFormat dateFormater27 = new SimpleDateFormat("yyyy-M-d HH:mm");
	public static final SimpleDateFormat dateFormater28 = new SimpleDateFormat("HH");
	public static final SimpleDateFormat dateFormater29 = new SimpleDateFormat("mm");
	public static final SimpleDateFormat dateFormater30 = new SimpleDateFormat("yyyy/M/d HH:mm");
	public static final SimpleDateFormat dateFormater31 = new SimpleDateFormat("yyyy年M月d日");
	public static final SimpleDateFormat dateFormater32 = new SimpleDateFormat("yy/MM/dd HH:mm");
	public static final SimpleDateFormat dateFormater33 = new SimpleDateFormat("MM");
	
	/**
	 * Maps a 4-bit value 0–15 to one lowercase hex character for byteToHexString.
	 */
	public static final String hexDigits[] = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Indexed by DAY_OF_WEEK minus 1, so index 0 is Sunday; this is the short form used by
	 * longToWeek.
	 */
	public static String WEEK_FORMAT[] = { "周日","周一", "周二", "周三", "周四", "周五",
			"周六"};
	/**
	 * Monday comes first here, which matches dateToWeek, whose formula yields 0 for Monday.
	 */
	public static String WEEK_FORMAT_NEW[] = { "星期一", "星期二", "星期三", "星期四", "星期五",
			"星期六", "星期日" };
	/**
	 * Sunday first and in the long form, indexed by DAY_OF_WEEK minus 1 in longToWeek4.
	 */
	public static String WEEK_FORMAT_ANOTHER[] = { "星期日","星期一", "星期二", "星期三", "星期四", "星期五",
			"星期六"};
	/**
	 * Indexed by the zero-based Calendar.MONTH in longToMonth, so January is index 0.
	 */
	public static String MONTH_FORMAT[] = { "一月", "二月", "三月", "四月", "五月", "六月",
			"七月", "八月", "九月", "十月", "十一月", "十二月"};

	/**
	 * Month numbers with fewer than 31 days and with 31 days; they list the same sets that
	 * isMinMonth and isMaxMonth test.
	 */
	public static final int [] MONTH_MIN ={2,4,6,9,11}; 
	public static final int [] MONTH_MAX ={1,3,5,7,8,10,12}; 

	/**
	 * Matches one ASCII letter; checkLen counts these matches.
	 */
	private static String pattern = "[A-Za-z]";
	/**
	 * Pattern strings for callers that pass a format to convertToLong, stringToLong or
	 * dateToString.
	 */
	public static String DATE_FORMAT = "yyyy-MM-dd";
	public static String DATE_FORMAT_4 = "yyyy-M-d";
	public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static String DATE_FORMAT_LIVE = "yyyy-M-d HH:mm";
	
	public static String unGzipBytesToString(InputStream is) {
		String body = null;
		GZIPInputStream gis = null;
		PushbackInputStream pb = null;
		try {
			// The push-back buffer of 2 lets the two signature bytes be read and then returned to
			// the stream, so the decompressor or the plain reader still sees the stream from its
			// first byte.
			pb = new PushbackInputStream(is, 2);
			byte[] signature = new byte[2];
			pb.read(signature);
			pb.unread(signature);
			// The masks undo sign extension and combine the bytes little-endian; for the gzip
			// bytes 0x1f then 0x8b this gives 0x1f | 0x8b00 = 0x8b1f, which equals
			// GZIPInputStream.GZIP_MAGIC.
			int head = ((int) signature[0] & 0xff)
					| ((signature[1] << 8) & 0xff00);
			if (head == GZIPInputStream.GZIP_MAGIC) {
				gis = new GZIPInputStream(pb);
				byte[] bytes = new byte[1024 * 8];
				int size = 0;
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Copies the decompressed data in 8 KB chunks until read returns 0 or -1.
				while ((size = gis.read(bytes)) > 0) {
					baos.write(bytes, 0, size);
				}
				
				// Closing happens here only on the gzip branch; on the plain branch toByteArray
				// closes the pushback stream in its finally block.
				closeQuietly(gis);
				closeQuietly(pb);
				closeQuietly(is);
				
				if (baos.size() > 0) {
					// Decoded with the platform default charset, while the plain branch decodes as
					// UTF-8 and trims. An empty gzip body leaves the result null.
					body = new String(baos.toByteArray());
				}
			} else {
				body = new String(toByteArray(pb),"UTF-8").trim();
			}
		} catch (Exception e) {
			// Any failure, including a bad gzip body, is printed and the method returns null or
			// whatever was decoded before the failure.
			e.printStackTrace();
		}
		return body;
	}
	
	/**
	 * Encode by MD5
	 *
	 * @param password
	 * @return String
	 */
	public static String MD5Encode(String password) {
		// Hashes the platform-default bytes of the input and returns 32 lowercase hex characters.
		// A null input or any other exception is swallowed and gives null.
		String result = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] btye = password.getBytes();
			byte[] data = md.digest(btye);
			result = byteArrayToHexString(data);
		} catch (Exception e) {
		}
		return result;
	}

	private static String byteArrayToHexString(byte[] bData) {
		// Two hex characters per byte, so a 16-byte MD5 digest becomes a 32-character string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bData.length; i++) {
			sb.append(byteToHexString(bData[i]));
		}
		return sb.toString();
	}

	private static String byteToHexString(byte bByte) {
		int iRet = bByte;
		// Adding 256 maps a negative byte to 0–255, so -1 becomes 255 and prints as "ff", and 10
		// prints as "0a".
		if (iRet < 0) {
			iRet += 256;
		}
		int iD1 = iRet >>> 4 & 0x0F;
		int iD2 = iRet & 0x0F;
		return hexDigits[iD1] + hexDigits[iD2];
	}

	public static int getwidscale(Context context){
	     WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);     
	     Display display = wm.getDefaultDisplay();         
	     // Puts the screen width into one of three buckets: above 640 gives 720, 481–640 gives
	     // 640, and 480 or less gives 480. For example, a 1080-pixel screen gives 720. The buckets
	     // cover every int, so the initial 0 is never returned.
	     int screenWidth =  display.getWidth();
	     int out = 0;
	     
	     if (screenWidth > 640) {
			out = 720;
		} else if (screenWidth <= 640 && screenWidth >480) {
			out = 640;
		}else if (screenWidth <= 480) {
			out = 480;
		}
	     return out;
	}
	
	public static void closeQuietly(InputStream stream) {
		// A null stream is ignored, and a failing close is printed rather than thrown.
		if (null != stream) {
			try {
				stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	
	public static void closeQuietly(OutputStream stream) {
		if (null != stream) {
			try {
				stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Reads until end of stream with a 100 KB buffer and returns all the bytes, or null for a null
	 * stream. The finally block closes the caller's stream even when reading throws, and read
	 * errors reach the caller.
	 */
	public static byte[] toByteArray(final InputStream inputStream) throws Exception {
		if (null == inputStream) {
			return null;
		}
		
		ByteArrayOutputStream outputStream = null;
		
		try {
			outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[102400];
			int length = 0;

			while (true) {
				length = inputStream.read(buffer);

				if (-1 == length) {
					break;
				}
				outputStream.write(buffer, 0, length);
			}
			return outputStream.toByteArray();
		} finally {
			closeQuietly(inputStream);
			closeQuietly(outputStream);
		}
	}

	public static Date strToDate(String strDate) {
		try {
			// The lock guards the shared formatter. The result depends on the time zone
			// dateFormater holds at that moment, and text that does not match "yyyy-MM-dd
			// HH:mm:ss" gives null.
			synchronized (dateFormater) {
				return dateFormater.parse(strDate);
			}
		} catch (ParseException e) {
			return null;
		}
	}
	
	// 日期判断,判断两个时间是否是同一天(东八区)
	public static boolean isToday(long compareDateLong,long sysDateLong){
		
		// Both instants are formatted as year-month-day in GMT+8 and the strings are compared. For
		// example, 23:30 and 00:10 the next day at UTC+8 are different days, whatever the device
		// zone is.
		Date compareDate = new Date(compareDateLong);
		Date sysDate = new Date(sysDateLong);
		
		Logger.LOG(TAG,">>>>++++++isToday>>>>");
		Logger.LOG(TAG,">>>>++++++compareDate>>>>"+compareDate);
		Logger.LOG(TAG,">>>>++++++sysDate>>>>"+sysDate);
		String nowDate = "";
		String timeDate = "";
		synchronized (dateFormater2) {
			// This zone change stays on the shared dateFormater2 after the method returns.
			dateFormater2.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			nowDate = dateFormater2.format(sysDate);
			timeDate = dateFormater2.format(compareDate);
		}
		
		Logger.LOG(TAG,">>>>++++++nowDate == "+nowDate);
		Logger.LOG(TAG,">>>>++++++timeDate == "+timeDate);
		return nowDate.equalsIgnoreCase(timeDate);
	}
	
	/**
	 * 判断某字符串是否为空或长度为0或由空白符(whitespace) 构成
	 * 
	 * @param input
	 * @return boolean
	 */
	public static boolean strIsEmpty(String input) {
		// Only space, tab, CR and LF count as blank. Any other character, such as a form feed or a
		// full-width space, makes the input non-empty. isEmpty has the same rules.
		if (input == null || "".equals(input))
			return true;

		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 判断是不是一个合法的电子邮件地址
	 * 
	 * @param email
	 * @return
	 */
	private static final Pattern emailer = Pattern
			.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	/**
	 * matches() requires the whole string to fit the emailer pattern: word characters, optional
	 * "-", "+" or "." joined parts, then "@", and a domain with at least one dot. Null and blank
	 * input give false.
	 */
	public static boolean strIsEmail(String email) {
		if (email == null || email.trim().length() == 0)
			return false;
		return emailer.matcher(email).matches();
	}

	public static int toInt(String str, int defValue) {
		try {
			// Any failure, including null or non-numeric text, gives defValue. A leading "+" or
			// "-" is accepted.
			return Integer.parseInt(str);
		} catch (Exception e) {
		}
		return defValue;
	}

	public static int objToInt(Object obj) {
		if (obj == null)
			return 0;
		// Goes through toString, so an Integer parses but a Double such as 3.0 gives "3.0", which
		// fails and returns 0.
		return toInt(obj.toString(), 0);
	}
	
	public static long objToLong(String obj) {
		try {
			// A parse failure or null gives 0, which looks the same as a real 0.
			return Long.parseLong(obj);
		} catch (Exception e) {
			return 0;
		}
	}

	public static String dateToWeek(int year,int month,int day){
		   // January and February are treated as months 13 and 14 of the previous year, as this
		   // weekday formula requires.
		   if(month==1||month==2){
		    month+=12;
		    year--;
		   }
		   // Result 0 means Monday and 6 means Sunday, matching WEEK_FORMAT_NEW. For 2013-9-9: 9 +
		   // 18 + 6 + 2013 + 503 - 20 + 5 = 2534, and 2534 % 7 = 0, which gives Monday.
		   int week=(day+2*month+3*(month+1)/5+year+year/4-year/100+year/400)%7;		 
		   return WEEK_FORMAT_NEW[week];
	}
	
	public static String longToWeek(long dateTime){
		Date dateTmp = new Date(dateTime);
		Calendar ca = Calendar.getInstance();
		// The weekday is taken in GMT+8, so one instant can give a different day here than in
		// longToWeek4, which uses the device zone.
		ca.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		ca.setTime(dateTmp);
		int dateIndex = ca.get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK 1 (Sunday) to 7 (Saturday) maps to index 0–6; any other value gives null.
		if(dateIndex < StringUtil.WEEKDAYS+1 && dateIndex > 0){
			return WEEK_FORMAT[dateIndex-1];
		}else{
			return null;
		}
	}
	
	public static String longToWeek4(long dateTime){
		Date dateTmp = new Date(dateTime);
		Calendar ca = Calendar.getInstance();
		ca.setTime(dateTmp);
		// Uses the device's default time zone and returns the long Sunday-first names.
		int dateIndex = ca.get(Calendar.DAY_OF_WEEK);
		if (dateIndex < StringUtil.WEEKDAYS + 1 && dateIndex > 0) {
			return WEEK_FORMAT_ANOTHER[dateIndex - 1];
		} else {
			return null;
		}
	}
	
	public static String longToMonth(long dateTime) {
		Date dateTmp = new Date(dateTime);
		Calendar ca = Calendar.getInstance();
		ca.setTime(dateTmp);
		// Calendar.MONTH is zero-based and in the default zone, so a March timestamp gives index
		// 2.
		int monthIndex = ca.get(Calendar.MONTH);
		Logger.LOG(TAG,">>>>>>++++++monthIndex =="+monthIndex);
		return MONTH_FORMAT[monthIndex];
	}
	
	public static String longToDateFormater2(long dateTime) {
		Date dateTmp = new Date(dateTime);
		// Each longToDateFormaterN method locks on its own shared formatter, because one
		// SimpleDateFormat must not be used by two threads at once.
		synchronized (dateFormater2) {
			return dateFormater2.format(dateTmp);
		}	
	}
	
	public static String longToDateFormater3(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater3) {
			return dateFormater3.format(dateTmp);
		}	
	}
	
	public static String  longToDateFormater6(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater6) {
			return dateFormater6.format(dateTmp);
		}
	}
	
	public static String  longToDateFormater7(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater7) {
			return dateFormater7.format(dateTmp);
		}
		
	}
	
	public static String  longToDateFormater8(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater8) {
			// Pins the shared formatter to GMT+8 inside the lock, so the day of the month is the
			// GMT+8 day.
			dateFormater8.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			return dateFormater8.format(dateTmp);
		}	
	}
	
	public static String  longToDateFormater9(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater9) {
			return dateFormater9.format(dateTmp);
		}	
	}
	
	public static String  longToDateFormater10(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater10) {
			return dateFormater10.format(dateTmp);
		}	
	}
	
	public static String  longToDateFormater11(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater11) {
			return dateFormater11.format(dateTmp);
		}	
	}
	public static String longToDateFormater110(long dateTime) {
		Date dateTmp = new Date(dateTime);
		// Locks the same formatter as longToDateFormater11, so both methods can share it.
		synchronized (dateFormater11) {
			// AM_PM is 0 before noon. The prefix is prepended to a 24-hour HH:mm, so 14:05 gives
			// the afternoon prefix followed by 14:05.
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.setTime(dateTmp);
			int hour = calendar.get(Calendar.AM_PM);

			if (hour == 0) {
				return "上午" + dateFormater11.format(dateTmp);
			} else {
				return "下午" + dateFormater11.format(dateTmp);
			}
		}
	}
	
	public static String longToDateFormater12(long dateTime) {
		Date date = new Date(dateTime);
		synchronized (dateFormater12) {
			return dateFormater12.format(date);
		}
	}

	public static String longToDateFormater13(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater13) {
			return dateFormater13.format(dateTmp);
		}
	}

	public static String longToDateFormater14(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater14) {
			return dateFormater14.format(dateTmp);	
		}
	}
	
	public static String longToDateFormater15(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater15) {
			return dateFormater15.format(dateTmp);	
		}
	}
	
	public static String longToDateFormater16(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater16) {
			return dateFormater16.format(dateTmp);	
		}
	}

	public static String longToDateFormater17(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater17) {
			return dateFormater17.format(dateTmp);	
		}
	}

	public static String longToDateFormater18(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater18) {
			// Pins the shared formatter to GMT+8 inside the lock; getIdolLiveTime relies on this
			// for the start-date text.
			dateFormater18.setTimeZone(TimeZone.getTimeZone("GMT+8"));
			return dateFormater18.format(dateTmp);	
		}
	}
	
	public static String longToDateFormater19(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater19) {
			return dateFormater19.format(dateTmp);	
		}
	}
	
	public static String longToDateFormater20(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater20) {
			return dateFormater20.format(dateTmp);	
		}
	}
	public static String longToDateFormater21(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater21) {
			return dateFormater21.format(dateTmp);	
		}
	}
	
	public static String longToDateFormater24(long dateTime) {
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater24) {
			return dateFormater24.format(dateTmp);	
		}
	}
	
	public static String longToDateFormater25(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater25) {
            return dateFormater25.format(dateTmp);
        }
    }
	
	//2013-9-9
	public static long dateFormatToLong25(String date) throws ParseException, ParseException {
        // Gives midnight of that day in the formatter's zone, which is the device default because
        // nothing in this class changes it. A ParseException goes to the caller.
        synchronized (dateFormater25) {
            return dateFormater25.parse(date).getTime();
        }
    }
	public static String longToDateFormater26(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater26) {
            return dateFormater26.format(dateTmp);
        }
    }
	
	public static String longToDateFormater27(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater27) {
            return dateFormater27.format(dateTmp);
        }
    }
	
	public static String longToDateFormater28(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater28) {
            return dateFormater28.format(dateTmp);
        }
    }
	public static String longToDateFormater29(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater29) {
            return dateFormater29.format(dateTmp);
        }
    }
	
	public static String longToDateFormater30(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater30) {
            return dateFormater30.format(dateTmp);
        }
    }
	
	public static String longToDateFormater31(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater31) {
            return dateFormater31.format(dateTmp);
        }
    }
	public static String longToDateFormater32(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater32) {
            return dateFormater32.format(dateTmp);
        }
    }
	public static String longToDateFormater33(long dateTime) {
        Date dateTmp = new Date(dateTime);


        synchronized (dateFormater33) {
            return dateFormater33.format(dateTmp);
        }
    }
	
	
	public static String getWeiboOnlineTime(long publishTime,long sysTime){
		// Elapsed time from publishTime to sysTime in milliseconds. Integer division truncates
		// toward zero, so any gap under one hour in either direction gives ihour 0.
		long ondiff = sysTime - publishTime;
		int iday = (int) (ondiff / (1000 * 86400));
		int ihour  = (int) (ondiff / (1000 * 3600));
			 
		String weiboOnlineTimeStr = "";
		
		if (ihour < 24) {
			if (ihour == 0) {
				// Minutes are rounded up with a floor of 1: 30 s gives "1分钟" and 90 s gives 1.5,
				// which rounds up to "2分钟".
				double dOnlie = ondiff/ (double) (1000 * 60);
				//分钟
				if(dOnlie < 1){//统一为 1分钟
					weiboOnlineTimeStr = "1分钟";
				}else{
					int iOnlie =(int) Math.ceil(dOnlie);
					iOnlie = Math.max(iOnlie, 1);
					weiboOnlineTimeStr = iOnlie+"分钟";
				}
				
				
			}else if (ihour > 0 && ihour < 24) {//小时
					// For 1–23 hours the minutes past the whole hours are shown; 5,400,000 ms
					// gives ihour 1 and 90 total minutes, so the text is "1小时30分钟".
					long lOnlie = Math.max(ondiff/ (1000 * 60), 1);
					int iOnlieMinute = (int)(lOnlie-ihour*60);
					weiboOnlineTimeStr = ihour+"小时"+iOnlieMinute+"分钟";
			}else{
				weiboOnlineTimeStr = "";
			}
	
		} else {
			weiboOnlineTimeStr = "";
	     }
		// Gaps of 24 hours or more show whole days only, so 50 hours gives "2天". A negative gap of
		// an hour or more leaves an empty string.
		if(ihour >= 24 && iday >=1){//天
			weiboOnlineTimeStr = iday+"天";
		}
		
		return weiboOnlineTimeStr;
	}
	
	public static long getWeiboBeginTime(long weiboOnlineBegin){
		// Formatting to yyyy.MM.dd and parsing back drops the time of day, so 15:20 on a day
		// becomes local midnight of that day.
		String beginTimeStr = longToDateFormater3(weiboOnlineBegin);
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		Date date = null;
	    try {
	        date = format.parse(beginTimeStr);
	    } catch (ParseException e) {
	        
	        System.out.println(e.getMessage());
	    }
	    long backLong = date.getTime();
	    
	    return backLong;
	}
	public static String friendlyTimeBefor(final long longTime,final long sysTime) {
		Date compareDate = null;
		Logger.LOG(TAG, ">>>>>>++++++friendlyTimeBefor longTime =="+longTime);
		Logger.LOG(TAG, ">>>>>>++++++friendlyTimeBefor sysTime =="+sysTime);
		
		String dateTmpStr = "";
		// Sets the zone before taking the lock. The format-then-strToDate round trip drops
		// milliseconds and gives the instant compareDate used below.
		dateFormater.setTimeZone(TimeZone.getDefault());
		Date dateTmp = new Date(longTime);
		synchronized (dateFormater) {
			dateTmpStr = dateFormater.format(dateTmp);
		}
		compareDate = strToDate(dateTmpStr);
		
		if (compareDate == null) {
			return "Unknown";
		}
		
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date(sysTime));
		
		// A future time starts as the word for "just now". The hour branches below also give that
		// word for any future time, because the hour is 0 or negative.
		if(ca.getTimeInMillis() - compareDate.getTime() < 0){
			dateTmpStr = "刚刚";
		}
		
		// Day numbers are epoch milliseconds divided by 86,400,000, so days change at UTC midnight
		// and not at local midnight.
		int days =(int) ((ca.getTimeInMillis() / 86400000) - (compareDate
				.getTime() / 86400000));
		
		int hour = (int) ((ca.getTimeInMillis() - compareDate.getTime()) / 3600000);
		
		Logger.LOG(TAG, ">>>>>>++++++friendlyTimeBefor days ==" + days);
		Logger.LOG(TAG, ">>>>>>++++++friendlyTimeBefor hour ==" + hour);
		
		if (hour < 24) {
			if (hour == 0) {
				// Under one hour: less than a minute gives "刚刚", otherwise whole minutes, for
				// example 5 minutes 40 seconds gives "5分钟前".
				if (((ca.getTimeInMillis() - compareDate.getTime()) / 60000) < 1) {// 统一为刚刚
					dateTmpStr ="刚刚";
				}else{
					dateTmpStr = Math.max((ca.getTimeInMillis() - compareDate.getTime())/ 60000, 1)+ "分钟前";
				}
			} else if (hour > 0 && hour < 24) {
				dateTmpStr = hour + "小时前";
			}else{
				dateTmpStr = "刚刚";
			}

		}
		// These zone resets stay on the shared formatters that timeFormat and longToDateFormater6
		// use later.
		dateFormater4.setTimeZone(TimeZone.getDefault());
		dateFormater5.setTimeZone(TimeZone.getDefault());
		dateFormater6.setTimeZone(TimeZone.getDefault());
		
		// From 24 hours on the order is: 1–29 days gives "N天前", 30–365 days gives days/30 months,
		// for example 45 gives "1个月前", and more than 365 gives days/365 years, for example 400
		// gives "1年前".
		if (hour >= 24 && days >= 1 && days < 30) {
			dateTmpStr = String.valueOf(days) + "天前";
		}
		
		if (days >= 30 && days <= 365) {
			dateTmpStr = String.valueOf(days / 30) + "个月前";
		}else if (days > 365) {
			dateTmpStr = String.valueOf(days / 365) + "年前";
		}
		return dateTmpStr;
	}
	
	/**
	 * Friendly time format:
	 * 不足1分钟->刚刚, 不足1小时->xx分钟前, 不足24小时->xx小时前, 否则->yyyy年MM月dd日 HH:mm
	 *
	 * @param longTime
	 * @param sysTime
	 * @return friendly time format
	 */
	public static String friendlyTimeBefor2(final long longTime,final long sysTime) {
		// Same round trip and hour thresholds as friendlyTimeBefor, but from 24 hours on it prints
		// the full year-month-day-hour-minute text through longToDateFormater6 instead of days,
		// months or years. Future times give "刚刚".
		Date compareDate = null;
		String dateTmpStr = "";
		dateFormater.setTimeZone(TimeZone.getDefault());
		Date dateTmp = new Date(longTime);
		synchronized (dateFormater) {
			dateTmpStr = dateFormater.format(dateTmp);
		}
		compareDate = strToDate(dateTmpStr);
		if (compareDate == null) {
			return "Unknown";
		}
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date(sysTime));
		
		long time = ca.getTimeInMillis() - compareDate.getTime();
		int sysysBeginYear = time < 0 ? -1 : (time == 0 ? 0 : 1);// 当前时间 < 比较时间为-1, > 为1, = 为0.
		
		int days =(int) ((compareDate.getTime() / 86400000) - (ca.getTimeInMillis() / 86400000));
		
		int hour = (int) ((ca.getTimeInMillis() - compareDate.getTime()) / 3600000);
		// A negative or zero hour count falls into the minute check, and a negative difference
		// divided by 60000 is below 1, so future times read "刚刚".
		if (hour < 24) {
			if (hour > 0) {
				dateTmpStr = String.valueOf(hour) + "小时前";
			} else {
				if (((ca.getTimeInMillis() - compareDate.getTime()) / 60000) < 1) {
					dateTmpStr ="刚刚";
				}else{
					dateTmpStr = Math.max((ca.getTimeInMillis() - compareDate.getTime())/ 60000, 1)+ "分钟前";
				}
			}
		}else{
			dateTmpStr = "刚刚";
		}
		 if (hour >= 24) {
			 dateFormater4.setTimeZone(TimeZone.getDefault());
			 dateFormater5.setTimeZone(TimeZone.getDefault());
			 dateFormater6.setTimeZone(TimeZone.getDefault());
			
			 // The text comes from the shared dateFormater6, in the zone it currently holds.
			 dateTmpStr = longToDateFormater6(longTime);
		 }
		
		return dateTmpStr;
	}
	
	public static String friendlyTimeBefor3(final long longTime,final long sysTime) {
		// Same as friendlyTimeBefor2, except that times 24 hours or more in the past use the
		// shorter month-day-hour-minute form of longToDateFormater13.
		Date compareDate = null;
		String dateTmpStr = "";
		dateFormater.setTimeZone(TimeZone.getDefault());
		Date dateTmp = new Date(longTime);
		synchronized (dateFormater) {
			dateTmpStr = dateFormater.format(dateTmp);
		}
		compareDate = strToDate(dateTmpStr);
		if (compareDate == null) {
			return "Unknown";
		}
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date(sysTime));
		
		long time = ca.getTimeInMillis() - compareDate.getTime();
		int sysysBeginYear = time < 0 ? -1 : (time == 0 ? 0 : 1);// 当前时间 < 比较时间为-1, > 为1, = 为0.
		
		int days = (int) ((compareDate.getTime() / 86400000) - (ca
				.getTimeInMillis() / 86400000));

		int hour = (int) ((ca.getTimeInMillis() - compareDate.getTime()) / 3600000);
		if (hour < 24) {
			if (hour > 0) {
				dateTmpStr = String.valueOf(hour) + "小时前";
			} else {
				if (((ca.getTimeInMillis() - compareDate.getTime()) / 60000) < 1) {
					dateTmpStr ="刚刚";
				}else{
					dateTmpStr = Math.max((ca.getTimeInMillis() - compareDate.getTime())/ 60000, 1)+ "分钟前";
				}
			}
		}else{
			dateTmpStr = "刚刚";
		}
		 if (hour >= 24) {
			 dateFormater4.setTimeZone(TimeZone.getDefault());
			 dateFormater5.setTimeZone(TimeZone.getDefault());
			 dateFormater6.setTimeZone(TimeZone.getDefault());
		
			 dateTmpStr = longToDateFormater13(longTime);
		 }
		
		return dateTmpStr;
	}
	
	/**
	 * Mirror of friendlyTimeBefor for future times: the difference is dateTime minus sysTime, and
	 * past times are shown as "1分钟后".
	 */
	public static String friendlyTimeAfter(long dateTime, long sysTime) {
		Date compareDate = null;
		String dateTmpStr = "";
		dateFormater.setTimeZone(TimeZone.getDefault());
		Date dateTmp = new Date(dateTime);
		synchronized (dateFormater) {
			dateTmpStr = dateFormater.format(dateTmp);
		}
		compareDate = strToDate(dateTmpStr);
		if (compareDate == null) {
			return "Unknown";
		}
		
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date(sysTime));
		
		if((compareDate.getTime() - ca.getTimeInMillis()) < 0){
			dateTmpStr = "1分钟后";
		}
		
		// Day numbers break at UTC midnight, as in friendlyTimeBefor.
		int days = (int) ((compareDate.getTime() / 86400000) - (ca
				.getTimeInMillis() / 86400000));
		int hour = (int) ((compareDate.getTime() - ca.getTimeInMillis()) / 3600000);
		if (hour < 24) {
			if (hour == 0) {
				// Under one hour ahead: less than a minute gives "1分钟后", otherwise whole minutes,
				// for example 25 minutes ahead gives "25分钟后".
				if (((compareDate.getTime()- ca.getTimeInMillis()) / 60000) < 1) {
					dateTmpStr = "1分钟后";
				}else{
					dateTmpStr = Math.max((compareDate.getTime() - ca.getTimeInMillis())/ 60000, 1)+"分钟后";
				}
			} else if (hour > 0 && hour < 24) {
				dateTmpStr = String.valueOf(hour)+"小时后";
			}else{
				dateTmpStr = "1分钟后";
			}

		}
		dateFormater4.setTimeZone(TimeZone.getDefault());
		dateFormater5.setTimeZone(TimeZone.getDefault());
		dateFormater6.setTimeZone(TimeZone.getDefault());

		// Day words are used only when both instants are in the same Date.getYear() year. A gap of
		// 24 hours or more with 1–29 days into the next year keeps the "yyyy-MM-dd HH:mm:ss" text
		// formatted at the start.
		if (hour >= 24 && days >= 1) {
			if (dateTmp.getYear() == ca.getTime().getYear()) { // 在今年
				if(days < 30){
					if(days == 1){
						dateTmpStr = "明天";
					}else{
						dateTmpStr = String.valueOf(days) + "天后";
					}
				}
			}
		}
		// 30–365 days gives days/30 months and more than 365 gives days/365 years, whatever the
		// year.
		if (days >= 30 && days <= 365) {
			dateTmpStr = String.valueOf(days / 30) + "个月后";
		}else if (days > 365) {
			dateTmpStr = String.valueOf(days / 365) + "年后";
		}
		return dateTmpStr;
	}
	
	public static String friendlyTimeAfter3(long currLong, long destLong) {
		Calendar ca1 = Calendar.getInstance();
		ca1.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		
		Calendar ca2 = Calendar.getInstance();
		ca2.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		
		// ca1 holds destLong and ca2 holds currLong, and both are read in GMT+8.
		ca1.setTime(new Date(destLong));
		ca2.setTime(new Date(currLong));
		// Moves the current date into the destination's year so day-of-year values can be
		// compared. With the lenient Calendar default, 29 February moved into a non-leap year
		// becomes 1 March.
		ca2.set(Calendar.YEAR, ca1.get(Calendar.YEAR));
		int distance = 0;
		// Counts days forward from the destination's day of year to the current one, wrapping at
		// year end. With destination day 100 and current day 103 the result is 3. With current day
		// 98 in a 365-day year it is 365 - 100 + 98 = 363.
		if (ca2.get(Calendar.DAY_OF_YEAR) < ca1.get(Calendar.DAY_OF_YEAR)) {
			distance = ca1.getActualMaximum(Calendar.DAY_OF_YEAR) - ca1.get(Calendar.DAY_OF_YEAR) + ca2.get(Calendar.DAY_OF_YEAR);
		} else {
			distance = ca2.get(Calendar.DAY_OF_YEAR) - ca1.get(Calendar.DAY_OF_YEAR);
		}
		
		if (distance == 0) {
			return "今天";
	    } else if (distance == 1) {
	        return "明天";
	    } else {
	        return distance + "天后";
	    }
	}
	
	public static String friendlyTimeAfter4(long currLong, long destLong) {
		
		// Same counting as friendlyTimeAfter3 but in the device zone, with extra words for 2 days
		// ahead and 364.
		Calendar ca1 = Calendar.getInstance();
		Calendar ca2 = Calendar.getInstance();
		
		
		ca1.setTime(new Date(destLong));
		ca2.setTime(new Date(currLong));
		ca2.set(Calendar.YEAR, ca1.get(Calendar.YEAR));
		int distance = 0;
		if (ca2.get(Calendar.DAY_OF_YEAR) < ca1.get(Calendar.DAY_OF_YEAR)) {
			distance = ca1.getActualMaximum(Calendar.DAY_OF_YEAR) - ca1.get(Calendar.DAY_OF_YEAR) + ca2.get(Calendar.DAY_OF_YEAR);
		} else {
			distance = ca2.get(Calendar.DAY_OF_YEAR) - ca1.get(Calendar.DAY_OF_YEAR);
		}
		
		if (distance == 0) {
			return "今天";
		} else if (distance == 1) {
			return "明天";
		} else if (distance == 2) {
			return "后天";
		} else if (distance == 364) {
			return "昨天";
		} else {
			return distance + "天后";
		}
	}
	
	public static String friendlyTimeAfter5(long currLong, long destLong) {
		Calendar ca1 = Calendar.getInstance();
		ca1.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		
		Calendar ca2 = Calendar.getInstance();
		ca2.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		
		ca1.setTime(new Date(destLong));
		ca2.setTime(new Date(currLong));
		
		int distance = 0;
		// There is no year swap here. The wrap formula is used only when the current day of year
		// is earlier; otherwise the result is the difference of day numbers.
		if (ca2.get(Calendar.DAY_OF_YEAR) < ca1.get(Calendar.DAY_OF_YEAR)) {
			distance = ca1.getActualMaximum(Calendar.DAY_OF_YEAR) - ca1.get(Calendar.DAY_OF_YEAR) + ca2.get(Calendar.DAY_OF_YEAR);
		} else {
			// Adding ZONE_OFFSET (28,800,000 ms for GMT+8) makes the day numbers change at local
			// midnight in GMT+8. Across years the count can exceed 365: destination 2013-01-01 and
			// current 2014-01-05 give 369.
			distance = (int) ((ca2.getTimeInMillis() + ca2.get(Calendar.ZONE_OFFSET)) / 86400000 - (ca1.getTimeInMillis() + ca1.get(Calendar.ZONE_OFFSET)) / 86400000) ;
		}
		
		if (distance == 0) {
			return "今天";
		} else if (distance == 1) {
			return "明天";
		} else if (distance == 2) {
			return "后天";
		} else {
			return distance + "天后";
		}
	}
	
	//创建时间
	public static String friendlyTimeFormat(final long longTime,final long sysTime) {
		// Shows the elapsed time as hours and minutes without changing to days: under one hour
		// gives minutes with a floor of 1, and otherwise "H小时M分钟" or "H小时" when the minutes are
		// zero, for example 26 hours 5 minutes gives "26小时5分钟".
		Date compareDate = null;
		String dateTmpStr = "";
		dateFormater.setTimeZone(TimeZone.getDefault());
		Date dateTmp = new Date(longTime);
		synchronized (dateFormater) {
			dateTmpStr = dateFormater.format(dateTmp);
		}
		compareDate = strToDate(dateTmpStr);
		if (compareDate == null) {
			return "Unknown";
		}
		
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date(sysTime));
		
		long time = ca.getTimeInMillis() - compareDate.getTime();
		int sysysBeginYear = time < 0 ? -1 : (time == 0 ? 0 : 1);// 当前时间 < 比较时间为-1, > 为1, = 为0.
		
		int days = (int) ((compareDate.getTime() / 86400000) - (ca
				.getTimeInMillis() / 86400000));

		int hour = (int) ((ca.getTimeInMillis() - compareDate.getTime()) / 3600000);
		// Total minutes; the minute part after the hours is min - hour * 60, for example 125
		// minutes is 2 hours and 5 minutes.
		int min = (int) ((ca.getTimeInMillis() - compareDate.getTime()) / 60000);
		if (hour == 0) {
			dateTmpStr = min < 1 ? "1分钟" : Math.max(min, 1) + "分钟";
		} else if (hour > 0 && hour < 24) {
			int minute = min - hour * 60;
			dateTmpStr = minute > 0 ? hour + "小时" + minute + "分钟" : hour + "小时";
		} else if (hour >= 24) {
			int minute = min - hour * 60;
			dateTmpStr = minute > 0 ? hour + "小时" + minute + "分钟" : hour + "小时";
		} else {
			dateTmpStr = "1分钟";
		}
		dateFormater4.setTimeZone(TimeZone.getDefault());
		dateFormater5.setTimeZone(TimeZone.getDefault());
		dateFormater6.setTimeZone(TimeZone.getDefault());
		return dateTmpStr;
	}
	
	/**
	 * Format time, translate timestamp to string that shows recently time.
	 *
	 * @param publishDate
	 *            the publish date.
	 * @param currentDate
	 *            the current date.
	 * @return a formatted time description.
	 */
	public static String timeFormat(long publishDate, long currentDate) {
		// The thresholds include their upper bounds: up to 60 s, up to 1 hour in minutes (61 s
		// gives "1分钟前"), up to 24 hours in hours, up to 48 hours as "yesterday HH:mm", then
		// yyyy-MM-dd. A negative offset falls into the first case.
		Date dateTmp = new Date(publishDate);
		
		long offset = currentDate - publishDate;
		long hours = offset / 3600000;
		int minutes = (int) (offset / 60000);
		if (offset <= 60000) {
			return "刚刚";
		} else if (offset <= 3600000) {
			return minutes + "分钟前";
		} else if (offset <= 86400000) {
			return hours + "小时前";
		} else if (offset > 86400000 && offset <= 172800000) { // 24至48小时内，显示：昨天 XX:XX
			// The formatter's pattern already contains the word for "yesterday", so only the
			// publish time's clock time is added. This call and the next run without the locks
			// that the longToDateFormater methods take.
			return dateFormater4.format(dateTmp);
		} else { // 否则显示日期：yyyy-MM-dd
			return simpleFormat.format(dateTmp);
		}
	}

	/**
	 * Format time, translate timestamp to string that shows recently time.
	 *
	 * @param publishstr
	 *            the publish date.
	 * @param currentstr
	 *            the current date.
	 * @return a formatted time description.
	 */
	public static String timeFormat(String publishstr, String currentstr) {
		// Empty or null input gives "刚刚". Non-numeric text makes Long.parseLong throw
		// NumberFormatException to the caller. The rest follows the long overload step by step.
		String descTime = "刚刚";

		if (TextUtils.isEmpty(publishstr) || TextUtils.isEmpty(currentstr)) {
			return descTime;
		}
		long publishDate = Long.parseLong(publishstr);
		long currentDate = Long.parseLong(currentstr);

		Date dateTmp = new Date(publishDate);

		long offset = currentDate - publishDate;
		long hours = offset / 3600000;
		int minutes = (int) (offset / 60000);
		if (offset <= 60000) {
			return descTime = "刚刚";
		} else if (offset <= 3600000) {
			return descTime = minutes + "分钟前";
		} else if (offset <= 86400000) {
			return descTime = hours + "小时前";
		} else if (offset > 86400000 && offset <= 172800000) { // 24至48小时内，显示：昨天 XX:XX
			return descTime = dateFormater4.format(dateTmp);
		} else { // 否则显示日期：yyyy-MM-dd
			return descTime = simpleFormat.format(dateTmp);
		}
	}
	
	public static String longToSimpleDateFormater(long dateTime) {
		Date simpleformatdate = new Date(dateTime);
		synchronized (simpleFormat) {
			return simpleFormat.format(simpleformatdate);
		}
	}
	
	public static String longToDateFormater(long dateTime) {
		Date simpleformatdate = new Date(dateTime);
		synchronized (dateFormater) {
			return dateFormater.format(simpleformatdate);
		}
		
		
	}
	
	
	public  static long getMaxHour(long dateTime) {
		Calendar ca = Calendar.getInstance();
		ca.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		
		ca.setTime(new Date(dateTime));
		
		// Sets the time to 23:59:59 of the same GMT+8 day with millisecond 0, so a 10:15 input
		// gives 23:59:59.000 that day.
		ca.set(Calendar.HOUR_OF_DAY, ca.getActualMaximum(Calendar.HOUR_OF_DAY));
		ca.set(Calendar.MINUTE, ca.getActualMaximum(Calendar.MINUTE));
		ca.set(Calendar.SECOND, ca.getActualMaximum(Calendar.SECOND));
		ca.set(Calendar.MILLISECOND, 0);
		
		return ca.getTime().getTime();
	}
	public static boolean strToBool(String str) {
		try {
			// Only "true" in any letter case gives true; null and anything else give false.
			return Boolean.parseBoolean(str);
		} catch (Exception e) {
			return false;
		}
	}

	public static String loadRawRes(Context context, int id) throws Exception {
		// toByteArray closes this resource stream, and the bytes are decoded with the platform
		// default charset.
		InputStream is = context.getResources().openRawResource(id);
		String rawRes = new String(StringUtil.toByteArray(is));
		return rawRes;
	}

	public static String convertRoundCornerUrl(String url, boolean isRoundCorner) {
		if (isRoundCorner) {
			// The "#" suffix marks the URL for rounded corners; a null url becomes the text
			// "null#" through string concatenation.
			url += "#";
		}
		return url;
	}

	// GBK编码下每个中文两个字符
	public static int checkLenDefaultCharset(String str) {
		int returnInt = 0;
		try {
			if (str != null) {
				// Counts GBK bytes: ASCII characters count 1 and common Chinese characters count
				// 2, so "ab中" gives 4. Null gives 0.
				returnInt = str.getBytes("GBK").length;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return returnInt;
	}

	public static String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			// The \s* alternative matches runs of whitespace and empty positions, and replacing
			// with "" removes every whitespace character, so "a b\tc" gives "abc". Null gives "".
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
		}
		return dest; 
	}

	// 英文字母按半个字符计算
	public static int checkLen(String str) {
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(str);
		int result = 0;// 这个是英文字母的个数
		while (m.find()) {
			result++;
		}
		// Each ASCII letter counts as half: "ab中" gives 3 - 2/2 = 2, and "abc" gives 3 - 3/2 = 2
		// because the integer division truncates.
		return (str.length() - (result / 2));
	}

	public static String replaceReturn(String str) {
		String dest = "";
		if (str != null) {
			// Only CR followed by LF becomes a space; a lone LF or CR is kept.
			Pattern p = Pattern.compile("\\r\\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll(" ");
		}
		return dest;
	}
		// 秒 -> x小时x分钟x秒
		public  static  String secToTime(int time) {
			// 0 or less gives "". Under an hour gives minutes and seconds, for example 125 gives
			// "2分钟5秒". Otherwise hours, minutes and seconds, for example 3725 gives "1小时2分钟5秒".
			// Beyond 99 hours the text is fixed at 99 hours.
			String timeStr = "";
			if(time <= 0){
				return timeStr = "";
			}else{
				int minute = 0;
				int hour = 0;
				int second = 0;
				
				minute = time / 60;
				
				if (minute < 60) {
					second = time % 60;
					timeStr =  minute + "分钟" + second + "秒";
				} else {
					hour = minute / 60;
					if (hour > 99)
						return "99小时";
					minute = minute % 60;
					second = time - hour * 3600 - minute * 60;
					timeStr =  hour + "小时" +minute + "分钟" + second + "秒";
				}
			}
			return timeStr;
			
		}
	public static String decimalFormat(double d) {
		// One optional decimal with DecimalFormat's default half-even rounding and the default
		// locale's separator: 3.0 gives "3" and 3.25 gives "3.2".
		DecimalFormat df = new DecimalFormat("#.#");
		return df.format(d);
	}

	public static String longToString(long time) {
		Date dat = new Date(time);
		// Uses the shared dateFormater14 without the lock that longToDateFormater14 takes.
		return dateFormater14.format(dat);
	}

	/**
	 * 字符串超出长度切割处理(保留开头和结尾)
	 * 
	 * @param text
	 *            (原文字)
	 * @param cutLength
	 *            (切割的长度)
	 * @param firstEndIndex
	 *            (开始截取的的索引)
	 * @param lastBeginIndex
	 *            (结束截取的的索引)
	 * @return 切割后的文字
	 */
	public static String cutLenHeader(String text, int cutLength,
			int firstEndIndex, int lastBeginIndex) {

		// When the text is longer than cutLength, it keeps the first firstEndIndex characters,
		// "..." and the last lastBeginIndex characters: "abcdefghij" with 6, 2, 3 gives
		// "ab...hij". Both counts must not exceed the text length, and null text is not handled.
		String cutText = "...";

		String firestStr = "";
		String lastStr = "";

		if (text.length() > cutLength) {
			firestStr = text.substring(0, firstEndIndex);
			String lastStr_temp = text.substring(text.length() - lastBeginIndex, text.length());
			lastStr = lastStr_temp;
			text = firestStr + cutText + lastStr;
		}

		return text;
	}

	public static String cutLenFooter(String text, int cutLength) {
		String cutText = "...";
		String firestStr = "";

		if (text != null) {
			if (text.length() > cutLength) {
				// The result is cutLength characters plus "...", so "abcdef" with 4 gives
				// "abcd...".
				firestStr = text.substring(0, cutLength);
				text = firestStr + cutText;
			}
		} else {
			text = "";
		}

		return text;
	}

	public static String cutLenFooterGbk(String text, int cutLength) {
		if (text != null) {
			int strLen = 0;
			// The limit is in GBK bytes, measured by checkLenDefaultCharset.
			strLen = StringUtil.checkLenDefaultCharset(text);
			
			String prestrResult = "";
			String strResult = "";

			if (strLen > cutLength) {
				Logger.LOG(
						StringUtil.class.getSimpleName(),
						">>>>>>++++++++++++StringUtil.checkLenDefaultCharset(str) =="
								+ StringUtil.checkLenDefaultCharset(text));
				// Builds prefixes of 0 to cutLength-1 characters and keeps the one before the
				// first prefix over cutLength bytes. "中文中文" with 5 gives "中文" (4 bytes); all-ASCII
				// "abcdefgh" with 5 never exceeds the limit and ends with "abc".
				for (int i = 0; i < cutLength; i++) {
					prestrResult = strResult;
					strResult = text.substring(0, i);
					
					 Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++prestrResult =="+prestrResult);
					 Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++strResult =="+strResult);
					if (StringUtil.checkLenDefaultCharset(strResult) > cutLength) {
						break;
					}
				}
				Logger.LOG(
						StringUtil.class.getSimpleName(),
						">>>>>>++++++++++++prestrResult =="
								+ prestrResult);
				Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++++++++strResult ==" + strResult);
				text = prestrResult;
			}
		} else {
			text = "";
			return text;
		}

		return text;
	}

	/**
	 * 字符串超出长度切割处理(不增加...)
	 * 
	 * @param text
	 *            (原文字)
	 * @param cutLength
	 *            (切割的长度)
	 * @return 切割后的文字
	 */
	public static String cutLenWithoutFooter(String text, int cutLength) {
		// Plain truncation to cutLength characters with no suffix; null gives "".
		String cutText = "";
		String firestStr = "";

		if (text != null) {
			if (text.length() > cutLength) {
				firestStr = text.substring(0, cutLength);
				text = firestStr + cutText;
			}
		} else {
			text = "";
		}

		return text;
	}

	public static int format(int dura) {
		// Milliseconds to seconds rounded up: 1001 gives 2 and 0 gives 0.
		return (int) Math.ceil(dura / 1000f);// 这样才显示到秒
	}

	/**
	 * 当数字小于10000时,以原数字显示,否则显示几万
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum(int num) {
		// Values from 10000 up are shown as whole ten-thousands, truncated: 15999 gives "1万".
		// Negative values are shown as they are.
		String t = "";
		if (num < 10000) {
			t = num + "";
		} else {
			t = num / 10000 + "万";
		}
		return t;
	}

	/**
	 * 当数字小于10000时,以原数字显示,否则显示几w
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum2(int num) {
		// Same rule as formatNum with a lowercase "w" suffix: 25000 gives "2w".
		String t = "";
		if (num < 10000) {
			t = num + "";
		} else {
			t = num / 10000 + "w";
		}
		return t;
	}

	/**
	 * 当数字小于10000时,以原数字显示,否则显示几W
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum3(int num) {
		// Same rule as formatNum with an uppercase "W" suffix.
		String t = "";
		if (num < 10000) {
			t = num + "";
		} else {
			t = num / 10000 + "W";
		}
		return t;
	}

	/**
	 * 当数字小于10000时,以原数字显示,否则显示几W
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum4(int num) {
		// Same rule and output as formatNum3.
		String t = "";
		if (num < 10000) {
			t = num + "";
		} else {
			t = num / 10000 + "W";
		}
		return t;
	}

	/**
	 * 当数字不大于10000时,以原数字显示,否则显示几万(保留一位小数,四舍五入)
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum5(int num) {
		// Rounds half up to one decimal: 12340 gives "1.2万" and 15500 gives "1.6万". A whole result
		// keeps ".0", so 20000 gives "2.0万". Exactly 10000 stays "10000".
		String t = "";
		if (num <= 10000) {
			t = num + "";
		} else {
			double d = num / (double) 10000;
			BigDecimal b = new BigDecimal(d);
			double result = b.setScale(1, BigDecimal.ROUND_HALF_UP)
					.doubleValue();
			t = result + "万";
		}
		return t;
	}

	/**
	 * 当数字长度小于8时,以原数字显示,否则显示几W(保留一位小数,四舍五入)
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum7(int num) {
		// Only values above 9,999,999 are shortened: 12345678 gives 1234.5678, which rounds to
		// "1234.6W".
		String t = "";
		if (num <= 9999999) {
			t = num + "";
		} else {
			double d = num / (double) 10000;
			BigDecimal b = new BigDecimal(d);
			double result = b.setScale(1, BigDecimal.ROUND_HALF_UP)
					.doubleValue();
			t = result + "W";
		}
		return t;
	}

	/**
	 * 当数字长度小于4时,以原数字显示,否则显示几k
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum17(int num) {
		// Truncated thousands from 1000 up: 1999 gives "1k".
		String t = "";
		if (num < 1000) {
			t = num + "";
		} else {
			t = num / 1000 + "k";
		}
		return t;
	}

	/**
	 * 当数字不大于10000时,以原数字显示,否则显示几W(保留一位小数,舍去)
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum18(int num) {
		// Truncates to one decimal instead of rounding: 19999 gives "1.9W".
		String t = "";
		if (num <= 10000) {
			t = num + "";
		} else {
			BigDecimal b = new BigDecimal(num / (double) 10000);
			double result = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
			t = result + "W";
		}
		return t;
	}

	/**
	 * 当数字不大于10000时,以原数字显示,否则显示几w(保留两位小数,舍去)
	 * 
	 * @param num
	 *            数字
	 * @return 格式化后数字
	 */
	public static String formatNum19(int num) {
		// Truncates to two decimals: 12345 gives "1.23w".
		String t = "";
		if (num <= 10000) {
			t = num + "";
		} else {
			BigDecimal b = new BigDecimal(num / (double) 10000);
			double result = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
			t = result + "w";
		}
		return t;
	}

	/**
	 * 把字符串按照固定格式转换为long类型的时间 （字符串转换为时间的辅助方法）
	 * 
	 * @param in
	 * @param format
	 * @return xx-xx-xx xx:xx
	 */
	public static long convertToLong(String in, String format) {
		// Null, empty or "null" text, in any letter case, for either argument gives 0, as does a
		// parse failure. A new formatter is built each call in the device zone.
		try {
			if (null != in && !in.equalsIgnoreCase("")
					&& !in.equalsIgnoreCase("null") && null != format
					&& !format.equalsIgnoreCase("")
					&& !format.equalsIgnoreCase("null")) {
				Date d = new SimpleDateFormat(format).parse(in);
				return d.getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0l;
	}

	public static int birthday2Age(String birthday) {
		// Only a parse failure leaves the age at 0.
		int age = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar cal = Calendar.getInstance();
		try {
			Date birthDayDate = sdf.parse(birthday);
			Date currentDateTime = new Date();
			cal.setTime(birthDayDate);
			int yearSpan = cal.get(Calendar.YEAR);
			int dayOfYearSpan = cal.get(Calendar.DAY_OF_YEAR);

			cal.setTime(currentDateTime);
			int yearNow = cal.get(Calendar.YEAR);
			int dayOfYearNow = cal.get(Calendar.DAY_OF_YEAR);

			int temp = 0;
			// Counts full years between the years and then adds one if today's day of year has
			// reached the birth day of year. Born on day 100 of 2000, checked on day 150 of 2013:
			// 12 + 1 = 13; checked on day 50: 12. A gap of 0 or 1 years gives 0 or 1, set by the
			// day comparison only.
			if (yearNow - yearSpan > 1) {
				temp = yearNow - yearSpan - 1;
			}
			if (dayOfYearNow >= dayOfYearSpan) {
				temp++;
			}
			age = temp;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return age;
	}

	public static SpannableStringBuilder highlight(String search, String keyword) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(search);

		// The keyword is compiled as a regex, so characters such as "." or "(" act as regex
		// syntax. Matching ignores letter case, and each match gets the rgb(255,72,141) color.
		Pattern p = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(search);
		while (m.find()) {
			spannable.setSpan(new ForegroundColorSpan(Color.rgb(255, 72, 141)),
					m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	public static SpannableString highlight(int color, String content,
			List<String> words) {
		SpannableString ss = new SpannableString(content);
		for (int i = 0; i < words.size(); i++) {
			// Each word is a case-sensitive regex. Matches of different words may overlap, and
			// each gets its own span.
			Pattern highlight = Pattern.compile(words.get(i));
			Matcher ma = highlight.matcher(ss);
			while (ma.find()) {
				int start = ma.start();
				int end = ma.end();
				ss.setSpan(new ForegroundColorSpan(color), start, end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return ss;
	}

	public static SpannableStringBuilder highlight(String search,
			String keyword, int color) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(search);

		Pattern p = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(search);
		while (m.find()) {
			spannable.setSpan(new ForegroundColorSpan(color), m.start(),
					m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}
	
	/**
	 * @param numStr 输入字符串
	 * @return 改变数字显示颜色的后的字符串
	 */
	public static SpannableStringBuilder highlightForNum(String numStr) {
		// Empty or null input gives null. The pattern is one character, so each digit gets its own
		// span: "12天" gets two.
		if (TextUtils.isEmpty(numStr)) {
			return null;
		}
		SpannableStringBuilder spannable = new SpannableStringBuilder(numStr);
		Pattern p = Pattern.compile("[0-9]");
		Matcher m = p.matcher(numStr);
		while (m.find()) {
			spannable.setSpan(new ForegroundColorSpan(Color.rgb(255, 72, 141)),
					m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * @param numStr 输入字符串
	 * @return 改变数字和加号显示颜色的后的字符串
	 */
	public static SpannableStringBuilder highlightForNumAndAdd(String numStr) {
		// Colors every digit and every "+" sign separately; empty input gives null.
		if (TextUtils.isEmpty(numStr)) {
			return null;
		}
		SpannableStringBuilder spannable = new SpannableStringBuilder(numStr);
		Pattern p = Pattern.compile("[0-9]|[+]");
		Matcher m = p.matcher(numStr);
		while (m.find()) {
			spannable.setSpan(new ForegroundColorSpan(Color.rgb(255, 72, 141)),
					m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * @param numStr 输入字符串
	 * @return 改变数字显示颜色的后的字符串
	 */
	public static SpannableStringBuilder highlightForNum(String numStr,
			int color) {
		// Same as highlightForNum with a caller-chosen color.
		if (TextUtils.isEmpty(numStr)) {
			return null;
		}
		SpannableStringBuilder spannable = new SpannableStringBuilder(numStr);
		Pattern p = Pattern.compile("[0-9]");
		Matcher m = p.matcher(numStr);
		while (m.find()) {
			spannable.setSpan(new ForegroundColorSpan(color), m.start(),
					m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * @param str 需要操作的字符
	 * @return 字符串中的数字操作后的字符串(0-9数字显示颜色), 返回后的数字(0-9加粗)
	 */
	public static SpannableStringBuilder highlightForNumAndBold(String str) {
		// Each digit gets both a color span and a bold span, with new span objects for each match.
		SpannableStringBuilder spannable = new SpannableStringBuilder(str);

		Pattern p = Pattern.compile("[0-9]");
		Matcher m = p.matcher(str);
		while (m.find()) {
			StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD); // 设置粗体字
			spannable.setSpan(new ForegroundColorSpan(Color.rgb(255, 72, 141)),
					m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(span, m.start(), m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	/**
	 * @param str 需要操作的字符
	 * @return 字符串中的数字操作后的字符串(0-9数字显示颜色), 返回后的数字(0-9加粗)
	 */
	public static SpannableStringBuilder highlightForNumAndBold(String str,
			int color) {
		// Same as the one-argument form with a caller-chosen color.
		SpannableStringBuilder spannable = new SpannableStringBuilder(str);

		Pattern p = Pattern.compile("[0-9]");
		Matcher m = p.matcher(str);
		while (m.find()) {
			StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD); // 设置粗体字
			spannable.setSpan(new ForegroundColorSpan(color), m.start(),
					m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(span, m.start(), m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}
	
	public static SpannableStringBuilder highlightSignDays(String str){

		SpannableStringBuilder spannable = new SpannableStringBuilder(str);

		Pattern p = Pattern.compile("[0-9]");
		Matcher m = p.matcher(str);
		while (m.find()) {
			// Style 3 is Typeface.BOLD | Typeface.ITALIC (1 | 2), so each digit is bold italic.
			StyleSpan span = new StyleSpan(3); // 加粗(android.graphics.Typeface.BOLD) + 斜体(Typeface.ITALIC)  
			spannable.setSpan(new ForegroundColorSpan(Color.rgb(255, 26, 112)),
					m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(span, m.start(), m.end(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The true flag makes 21 a size in density-independent pixels.
			AbsoluteSizeSpan set = new AbsoluteSizeSpan(21, true);
			spannable.setSpan(set, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		

		return spannable;
	}
	
	/**
	 * 放大数字并改变颜色
	 * @param str
	 * @param numberColor
	 * @param numberSize
	 * @return 放大的数字和颜色
	 */
	public static SpannableStringBuilder topicNoStyle(String str,int numberColor,int numberSize){
		// Each digit gets a size span in density-independent pixels and a color span.
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		Pattern p = Pattern.compile("[0-9]");
		Matcher m = p.matcher(str);
		while(m.find()){
			AbsoluteSizeSpan set = new AbsoluteSizeSpan(numberSize, true);  
			style.setSpan(set, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			style.setSpan(new ForegroundColorSpan(numberColor), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return style;
	}
	
	public static SpannableStringBuilder changeTextSize(String str,int numberSize){

		SpannableStringBuilder spannable = new SpannableStringBuilder(str);
		Pattern p = Pattern.compile("[0-9]");
		Matcher m = p.matcher(str);
		while (m.find()) {
			// Only the size of each digit changes; the color stays as it is.
			AbsoluteSizeSpan set = new AbsoluteSizeSpan(numberSize, true);  
			spannable.setSpan(set, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return spannable;
	}
	
	/**
	 * 数字醒目：变色+放大+粗斜体
	 * @Title: numberOutstanding 
	 * @return SpannableStringBuilder
	 */
	public static SpannableStringBuilder numberOutstanding(String str,int numberSize,int bodyNumberSize){
		// numberSize is used as the color and bodyNumberSize as the size in dip; style 3 makes
		// each digit bold italic.
		SpannableStringBuilder spannable = new SpannableStringBuilder(str);
		Pattern p = Pattern.compile("[0-9]");
		Matcher m = p.matcher(str);
		while (m.find()) {
			AbsoluteSizeSpan set = new AbsoluteSizeSpan(bodyNumberSize, true);
			spannable.setSpan(set, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new ForegroundColorSpan(numberSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new StyleSpan(3), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}

	public static String date2str(Date date, int format) {
		// Uses the shared fields without locking, and any format other than SIMPLE_FORAMT gives
		// the full date-time form.
		return format == SIMPLE_FORAMT ? simpleFormat.format(date)
				: fullFormat.format(date);
	}

	/**
	 * date format ---> String
	 *
	 * @param date
	 * @return String
	 */
	public static String date2str(Date date) {
		return date2str(date, FULL_FORAMT);
	}

	public static String dateToString(Date date, String formatString) {

		// A new formatter is built on each call, so no lock is needed; an invalid pattern string
		// throws.
		SimpleDateFormat sdf = new SimpleDateFormat(formatString);

		return sdf.format(date);
	}

	/**
	 * long time ---> String
	 *
	 * @param longTime
	 * @param format
	 * @return
	 * @throws ParseException
	 */
	public static String longToString(long longTime, String format)
			throws ParseException {

		// The time is formatted, parsed and formatted again with the same pattern.
		return dateToString(longToDate(longTime, format), format);
	}

	public static Date stringToDate(String strTime, String format)
			throws ParseException {

		SimpleDateFormat sdf = new SimpleDateFormat(format);

		return sdf.parse(strTime);
	}

	public static Date longToDate(long longTime, String format)
			throws ParseException {

		// Formatting and parsing back drops fields the pattern lacks: with "yyyy-MM-dd", 15:20
		// becomes local midnight of that day.
		return stringToDate(dateToString(new Date(longTime), format), format);
	}

	/**
	 * String ---> long time
	 *
	 * @param strTime
	 * @param format
	 * @return
	 * @throws ParseException
	 */
	public static long stringToLong(String strTime, String format)
			throws ParseException {

		// Parses with the given pattern in the device zone and returns epoch milliseconds; a
		// ParseException goes to the caller.
		Date d = stringToDate(strTime, format);

		if (d == null) {

			return 0;

		} else {

			return dateToLong(d);
		}

	}

	public static long dateToLong(Date date) {

		return date.getTime();

	}


	public static int getPercent(int curr, int duration) {
		if (curr <= 0) {
			return 0;
		}

		// The result starts at 1, so any positive curr gives at least 1.
		int retPerc = 1;
		// 将一份为100份，即1%
		float percentValue = duration / 100f;
		Logger.LOG(TAG, ">>>>>>++++++percentValue ==" + percentValue);

		// Returns the largest i in 1–100 with duration/100 * i < curr. For duration 200 and curr
		// 51 the step is 2.0, 25 * 2 = 50 < 51 but 52 is not, so the result is 25. Any curr above
		// duration gives 100.
		for (int i = 1; i <= 100; i++) {
			Logger.LOG(TAG, ">>>>>>++++++percentValue * i ==" + percentValue
					* i);
			Logger.LOG(TAG, ">>>>>>++++++value ==" + curr);
			if (percentValue * i < curr) {
				retPerc = i;
			}
		}
		Logger.LOG(TAG, ">>>>>>++++++percentValueResult==" + retPerc);
		return retPerc;
	}
	
	public static int getPercent(float curr, float duration) {
		 if (curr <= 0) {
		  return 0;
		 }
		 
		 // Durations under 100 give 0 before the loop runs; otherwise this works like the int
		 // overload.
		 if (duration < 100) {
			 return 0;
		 }
		
		 int retPerc = 1;
		 //将一份为100份，即1%
		 float percentValue = duration / 100f;
		 Logger.LOG(TAG, ">>>>>>++++++percentValue ==" + percentValue);
		 
		 for (int i = 1; i <= 100; i++ ) {
			 Logger.LOG(TAG, ">>>>>>++++++percentValue * i ==" + percentValue*i);
			 Logger.LOG(TAG, ">>>>>>++++++value ==" + curr);
		  if (percentValue*i < curr) {
		   retPerc = i;
		  }
		 }
		 Logger.LOG(TAG, ">>>>>>++++++percentValueResult==" + retPerc);
		 return retPerc;
	}

	/**
	 * 判断某字符串是否为空或长度为0或由空白符(whitespace) 构成
	 * 
	 * @param input
	 * @return boolean
	 */
	public static boolean isEmpty(String input) {
		// Same rules as strIsEmpty: only space, tab, CR and LF are blank.
		if (input == null || "".equals(input))
			return true;

		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * null->"Null","null",""
	 * @param str
	 * @return
	 */
	public static boolean stringIsEmpty(String str) {
		// Also treats the text "null", in any letter case, as empty, while "  " is not empty here.
		if ("null".equalsIgnoreCase(str) || TextUtils.isEmpty(str)) {
			return true;
		}
		return false;
	}

	public static boolean isNotEmpty(String s) {
		// True for any string with a character other than space, tab, CR or LF.
		return !isEmpty(s);
	}

	/**
	 * 首字母大写
	 * 
	 * @param s
	 * @return
	 */
	public static String capitalize(String s) {
		// Blank or null input is returned unchanged; the first character is upper-cased in the
		// default locale.
		if (isEmpty(s)) {
			return s;
		}
		return s.substring(0, 1).toUpperCase() + s.substring(1);
	}

	public static final boolean isChineseCharacter(String chineseStr) {
		char[] charArray = chineseStr.toCharArray();
		// 0x4E00(19968) -- 0x9FBB(40891)
		for (int i = 0; i < charArray.length; i++) {
			// True as soon as one character is in the range 0x4E00–0x9FBB, so "abc中" gives true.
			if ((charArray[i] >= 0x4e00) && (charArray[i] <= 0x9fbb)) {
				return true;
			}
		}
		return false;
	}
	
	public static void publishTimeFriendlyTimeBefor(String publishstr,String currentstr,TextView textView){
		// Both strings must be non-null, non-empty and not "null"; otherwise the TextView is left
		// unchanged. Non-numeric text makes Long.parseLong throw.
		if(publishstr != null && !publishstr.equalsIgnoreCase("") && !publishstr.equalsIgnoreCase("null")
				&&currentstr != null && !currentstr.equalsIgnoreCase("") && !currentstr.equalsIgnoreCase("null")){
			long publishlong = Long.parseLong(publishstr);
			long currentlong = Long.parseLong(currentstr);
			textView.setText(StringUtil.friendlyTimeBefor(publishlong, currentlong));
		}
	}
	
	// 秒 -> 00:00:00
		public static String secToTime1(int time) {
			// 0 or less gives "00:00:00". Under an hour gives only minutes and seconds, for
			// example 125 gives "02:05". From an hour up it gives all three fields, for example
			// 3725 gives "01:02:05". Beyond 99 hours the text is fixed at "99:59:59".
			String timeStr = null;
			int hour = 0;
			int minute = 0;
			int second = 0;
			if (time <= 0)
				return "00:00:00";
			else {
				minute = time / 60;
				if (minute < 60) {
					second = time % 60;
					timeStr = unitFormat(minute) + ":" + unitFormat(second);
				} else {
					hour = minute / 60;
					if (hour > 99)
						return "99:59:59";
					minute = minute % 60;
					second = time - hour * 3600 - minute * 60;
					timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":"
							+ unitFormat(second);
				}
			}
			return timeStr;
		}
		
		// 秒 -> 00:00
		public static String secToTime2(int time) {
			// Same steps as secToTime1, except that 0 or less gives "00:00".
			String timeStr = null;
			int hour = 0;
			int minute = 0;
			int second = 0;
			if (time <= 0)
				return "00:00";
			else {
				minute = time / 60;
				if (minute < 60) {
					second = time % 60;
					timeStr = unitFormatTime(minute) + ":" + unitFormatTime(second);
				} else {
					hour = minute / 60;
					if (hour > 99)
						return "99:59:59";
					minute = minute % 60;
					second = time - hour * 3600 - minute * 60;
					timeStr = unitFormatTime(hour) + ":" + unitFormatTime(minute) + ":"
							+ unitFormatTime(second);
				}
			}
			return timeStr;
		}
		
		
		private static String unitFormatTime(int i) {
			String retStr = null;
			// Pads 0–9 with a leading zero; negative values and values of 10 or more are left as
			// they are.
			if (i >= 0 && i < 10)
				retStr = "0" + Integer.toString(i);
			else
				retStr = "" + i;
			return retStr;
		}

		public static String unitFormat(int i){
			String retStr=null;
			// Same padding rule as unitFormatTime: 5 gives "05" and 12 gives "12".
			if(i>=0&&i<10)
				retStr="0"+Integer.toString(i);
			else
				retStr=""+i;
			return retStr;
		}
		
		public static String getUserLocationFirststr(String userLocationstr){
			Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++getUserLocationFirststr >>>>>>");
			Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++getUserLocationFirststr userLocationstr=="+userLocationstr);
			
			String userLocationFirst = null;
			if(userLocationstr != null && userLocationstr.length() > 0){
				// Splits on single spaces, so "广东 深圳" gives "广东". With no space the whole string
				// is returned, and a leading space gives an empty first token. Null or empty input
				// gives null.
				String[] loactionStr = userLocationstr.split(" ");
				if(loactionStr != null && loactionStr.length > 0){
					userLocationFirst = loactionStr[0];
					Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++userLocationFirst =="+ userLocationFirst);
					return userLocationFirst;
				}
			}
			
			return null;
		}
		
		public static String getUserLocationsecondstr(String userLocationstr){
			Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++getUserLocationsecondstr >>>>>>");
			Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++getUserLocationsecondstr userLocationstr=="+userLocationstr);
			
			String userLocationsecond = null;
			if(userLocationstr != null && userLocationstr.length() > 0){
				// Returns the second space-separated token, or null when there is none.
				String[] loactionStr = userLocationstr.split(" ");
				if(loactionStr != null && loactionStr.length > 1){
					userLocationsecond = loactionStr[1];
					Logger.LOG(StringUtil.class.getSimpleName(), ">>>>>>++++++userLocationsecond =="+ userLocationsecond);
					return userLocationsecond;
				}
			}
			
			return null;
		}
		
		public static boolean isleapyear(int year){
			// Gregorian rule: 2012 and 2000 are leap years, and 1900 is not.
			if( (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 )
				return true;
			else
				return false;
		}
		
		
		public static String getIdolLiveTime(IdolLive idolLive) {
			String idolLiveTime = null;
			String dataStr = null;
			// A start time takes priority and is shown as month, day and clock time with the word
			// for "start". Otherwise a start date is shown as month and day in GMT+8 with "time to
			// be decided". Both fields are epoch-millisecond strings, non-numeric text makes
			// parseLong throw, and a missing or null idolLive gives null.
			if (idolLive != null && idolLive.getStart_time() != null&& !idolLive.getStart_time().equalsIgnoreCase("null")&& !idolLive.getStart_time().equalsIgnoreCase("")) {
				Logger.LOG(TAG, ">>>>>>>>>>>>===idolLive.getStart_time != null>>>>>>>>");
				dataStr = StringUtil.longToDateFormater13(Long.parseLong(idolLive.getStart_time()));
				idolLiveTime = "["+dataStr+"开始"+"]";
			} else if (idolLive != null && idolLive.getStart_date() != null&& !idolLive.getStart_date().equalsIgnoreCase("null")&& !idolLive.getStart_date().equalsIgnoreCase("")) {
				Logger.LOG(TAG, ">>>>>>>>>>>>===idolLive.getStart_date != null>>>>>>>>");
				dataStr = StringUtil.longToDateFormater18(Long.parseLong(idolLive.getStart_date()));
				idolLiveTime = "["+dataStr+" 时间待定"+"]";
			}else{
				Logger.LOG(TAG, ">>>>>>>>>>>>===getIdolLiveTime error>>>>>>>>");
			}
			
			return idolLiveTime;
		}
		/** 
		 * 单位时分秒转换
		 * @param longTime    单位为秒
		 * 
		 * @return HH:mm:ss形式字符串
		 */ 
		public static String seconds2HH_mm_ss(long longTime) {
		    // For more than one hour the hours come from longTime/3600 and the minutes and seconds
		    // from the remainder: 3725 gives "01:02:05". Each field is padded to two digits, and
		    // 100 hours or more print with more digits.
		    long hour = 0;
		    long min = 0;
		    long sec = 0;
		    long minSec = 0;
		    minSec = longTime%3600;
		    if (longTime > 3600) {//hor小时数
		    	hour = longTime/3600; 
			     if (minSec != 0) {//分钟数,秒数
			    	 if (minSec > 60) {
					     min = minSec/60;
					     sec = minSec%60;
					     if(sec == 0){
					    	sec = 0;
					     }
			    	 } else {
			    		 sec = minSec;
			    	 }
			     }else{
			    	 sec = 0;
			     }
		    } else {
			     min = longTime/60;
			     sec = longTime%60;
			     if(sec == 0){
			    	sec = 0;
			     }
			    
			}
		    String sh = hour < 10?"0"+hour:hour+"";
		    String sm = min < 10?"0"+min:min+"";
		    String ss = sec < 10?"0"+sec:sec+"";
		    
		    return sh+":"+sm+":"+ss;
		}

		public static String getTimeRemain(Long time) {

			Long allseconds =  time;
			long dd = 86400000;
			// Splits milliseconds into days, hours, minutes and seconds, and the largest non-zero
			// unit comes first: 90,061,000 gives "1天1时1分1秒" and 3,723,000 gives "1时2分3秒". Under
			// one second, or a negative value, gives "00:00:00".
			long days = allseconds / 86400000;

			long hours = (allseconds - (dd * days)) / (1000 * 60 * 60);
			
			long minutes = (allseconds - (dd * days) - (hours * 60 * 60*1000)) / (1000 * 60);
			
			long seconds = ((allseconds - (dd * days)) - (hours * 60 * 60*1000)- (minutes * 60 * 1000)) / 1000;
			if (days > 0) {
				return days + "天" + hours + "时" + minutes + "分" + seconds + "秒";
			} else if (hours > 0) {
				return hours + "时" + minutes + "分" + seconds + "秒";
			} else if (minutes > 0) {
				return minutes + "分" + seconds + "秒";
			} else if (seconds > 0) {
				return seconds + "秒" ;
			} else {
				return "00:00:00";
			}
		}
		
		/*
		 * 是否是31天的月份
		 */
		public static boolean isMaxMonth(int month){
			// True for the seven 31-day months (1, 3, 5, 7, 8, 10, 12); values outside 1–12 give
			// false.
			if(month == 1 || month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8){
				return true;
			}else{
				return false;
			}
		}

		/*
		 * 是否是不足31天的月份
		 */
		public static boolean isMinMonth(int month){
			// True for 2, 4, 6, 9 and 11; together with isMaxMonth it covers all of 1–12, and
			// numbers outside that range give false in both.
			if(month == 2 || month == 4 || month == 6 || month == 9 || month == 11){
				return true;
			}else{
				return false;
			}
		}

}
