package com.ixrivex.android.util;

import android.graphics.Paint;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

public class TextLengthFilter{
	/**
	 * 输入框限制输入字数
	 * 中文按两位字符计算
	 * 
	 * @param max_length 最大输入字节数
	 * @return InputFilter
	 */
	public static InputFilter[] lengthFilter(final int max_length) {
		// Two filters run in order: the length check on the incoming text, then the
		// newline-to-space replacement.
		return new InputFilter[]{
			new InputFilter.LengthFilter(max_length){
		    @Override
		        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
		    	// Counts dst without the replaced range plus src[start, end), and rejects src
		    	// entirely rather than trimming it. Example with max 10: dst "abcd" (4) plus "中文中"
		    	// (6) totals 10 and is accepted.
		    	int source = getCharacterNum(dst.toString()) - getCharacterNum(dst.subSequence(dstart, dend).toString())
		    			+ getCharacterNum(src.subSequence(start, end).toString());
		        if (source >max_length){
		            return "";
		        }else{
		        	return src;
		        }
	
	       }
	       },
	       new InputFilter(){
	    	   
	        	   @Override
	        	   public CharSequence filter(CharSequence source,
							int start, int end, Spanned dest, int dstart, int dend) {
					// Returning null accepts the source unchanged.
					if (source.length() < 1)
						return null;
					char[] v=source.toString().toCharArray();		

					// Each char maps to exactly one char, so j always equals i and the length is
					// kept.
					char[] v2 = new char[v.length];
					int j = 0;
					for(int i=0; i < v.length; i++)
					{
						if(v[i] == '\n')
						{
							v2[j] = ' ';
							j++;
						}
						else
						{
							v2[j] = v[i];
							j++;					
						}
					}
					
					String str=String.valueOf(v2);
					
					if (source instanceof Spanned) {
						SpannableString sp = new SpannableString(str);	
						// Lengths match, so spans copy over at the same offsets.
						TextUtils.copySpansFrom((Spanned) source, start, end,null, sp, 0);
	
						return sp;
					} else {
						return str;
					}
				
	           }
	    }
		};
	}
		
	/**
	 * 获取字符的数量，中文算两个字符
	 * 
	 * @param str
	 * @return int
	 */
	public static int getCharacterNum(String str){
		// Null or empty gives 0; otherwise it is length plus one per wide char, e.g. "ab中" = 3 + 1
		// = 4.
		return (null == str || "".equals(str)) ? 0: str.length() + getChineseNum(str);
	}
	 
	 /**
	  * 获取str中中文字的数量
	  *
	  * @param str
	  * @return int
	  */
	 public static int getChineseNum(String str){
		 int num = 0;
		 char[] arr = str.toCharArray();
		 // Only chars 0x00–0x7F survive the byte round trip. Any char from 0x80 up counts, not
		 // only Chinese, e.g. 'é'.
		 for (int i = 0; i < arr.length; i++)
			 if((char)(byte)arr[i] != arr[i])
				 num++;
		 return num;
	 }
	 
	 /**
	  * 裁剪字符串
	  * 
	  * @param view
	  * @param content
	  * @param limit
	  * @param widthRatio
	  * @return
	  */
	 public static String getCuttedString(TextView view, String content, int limit, float widthRatio){
		 if (null == content)
			 return "";
		 Paint paint = view.getPaint();
		 paint.setTextSize(view.getTextSize());
		 // The width passed is limit * widthRatio pixels, e.g. 100 * 0.5 = 50.
		 return (String) TextUtils.ellipsize(content, (TextPaint)paint, limit * widthRatio, TextUtils.TruncateAt.END);
	 }
	 
	 /**
	  * 裁剪append字符串
	  * 
	  * @param view
	  * @param content
	  * @param limit
	  * @return
	  */
	 public static String getCuttedDescrString(TextView view, String content, int limit){
		 if (null == content)
			 return "";
		 Paint paint = view.getPaint();
		 paint.setTextSize(view.getTextSize());
		 return (String) TextUtils.ellipsize(content, (TextPaint)paint, limit, TextUtils.TruncateAt.END);
	 }
	 
	 /**
	  * 判断是否是单行
	  * 
	  * @param view
	  * @param paddingLeft
	  * @return
	  */
	 public static boolean SingleLine(TextView view, float paddingLeft){
		 Paint paint = view.getPaint();
		 paint.setTextSize(view.getTextSize());
		 // True when the text is narrower than paddingLeft.
		 return paddingLeft > paint.measureText(view.getText().toString());
	 }

	/**
	 * 裁剪字符串
	 * 
	 * @param content
	 * @param limit
	 * @return
	 */
	public static String getCuttedString(String content, int limit){
		if (null == content)
			
			return "";
		// Checks prefixes of length i+1. At the first one over limit, it keeps i chars plus
		// "...". Example with limit 10: "abcdefghijkl" becomes "abcdefghij...". The "..." is not
		// counted against limit.
		if (TextLengthFilter.getCharacterNum(content) > limit) {
			for (int i = 0; i < content.length(); i++) {
				if (TextLengthFilter.getCharacterNum(content
						.substring(0, Math.min(i + 1, content.length()))) > limit) {
					content = content.substring(0, Math.min(i, content.length())) + "...";
					break;
				}
				
			}
		}
		return content;
	}
}
