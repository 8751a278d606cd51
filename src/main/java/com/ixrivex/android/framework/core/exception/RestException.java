/*
 * Carries a failure from a network request as a checked exception with a numeric code, a message,
 * a description and the raw response text. Callers build it either with all four values or with a
 * message alone, which leaves the code at 0. The int constants name the codes. The static
 * inKnownException checks a code against a fixed set of these constants and logs one line for each
 * match.
 */
package com.ixrivex.android.framework.core.exception;

import android.content.Context;

import com.ixrivex.android.util.logger.Logger;

/**
*    网络请求通用异常
*/
public class RestException extends Exception {
	/**
	 * Log tag for every line written by inKnownException.
	 */
	public static final String TAG = "RestException";
	/**
	 * Exception is Serializable, and a fixed version id keeps the serialized form stable as fields
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	/**客户端请求错误*/
	/**
	 * 请求非法
	 */
	public static final int INVALID_REQUEST = 10110;
	/**
	 * 认证文件过时等
	 */
	public static final int TEMPORARILY_UNAVAILABLE = 10111;
	
	public static final int EXPIRED_TOKEN = 10112;
	
	public static final int REGISTER_FAIL = 10113;
	
	public static final int LOGIN_FAIL = 10114;
	
	public static final int UNLOGIN = 10115;
	
	public static final int SINA_WEIBO_BINDED = 10116;
	
	public static final int NICKNAME_EXIST = 10117;
	
	public static final int SELECT_ROOM_FAIL = 10118;
	
	public static final int PERMISSION_DENY = 10119;
	
	public static final int NO_OBJECT = 10120;
	
	public static final int QQ_BINDED = 10121;
	
	public static final int NEVER_BIND_ACCOUNT = 10128;
	
	/**
	 * 爱豆用户申请偶像  手机设备号  达到上限
	 */
	public static final int IDOL_APPLY_DEVICE_LIMIT = 101101;
	/**
	 * 爱豆用户申请偶像   爱豆视频认证vip达到上限
	 */
	public static final int IDOL_APPLY_VIP_LIMIT = 101102;
	/**
	 * 爱豆用户 添加关注 最大关注数量
	 */
	public static final int IDOL_STAR_FOLLOW_LIMIT = 10130;
	/**
	 * 兑换U币，余额不足
	 */
	public static final int ERROR_NOT_SUFFICIENT = 10135;
	
	
	/**服务器错误*/
	/**
	 * 服务器错误
	 */
	public static final int SERVER_ERROR = 10096;
	/**
	 * 网络错误
	 */
	public static final int NETWORK_ERROR = 10097;
	
	/**
	 * Sits below SERVER_ERROR's 10096 rather than in sequence with it; inKnownException handles it
	 * as its first case.
	 */
	public static final int NETWORK_NOT_AVILABLE = 10094;
	/**
	 * 服务器相应超时
	 */
	public static final int SOCKET_TIMEOUT_EXCEPTION = 10098;
	/**
	 * 服务器请求超时(服务器繁忙,请稍候再试!)
	 */
	public static final int CONNNECT_TIMEOUT_EXCEPTION = 10099;
	/**
	 * 未知错误
	 */
	public static final int UNKNOW_ERROR = 10100;
	
	//error code
	private int code;
	/**
	 * Kept apart from Throwable's message: setMsg changes this field only, so getMsg and
	 * getMessage can differ afterwards.
	 */
	private String msg;
	private String description;
	/**
	 * Raw response text, stored as given; toString prints it in full.
	 */
	private String response;
	
	/**
	 * Leaves code at 0, which matches no constant here, so inKnownException(context, getCode())
	 * returns false for such an exception.
	 */
	public RestException(String message) {
		super(message);
		this.msg = message;
	}
	
	/**
	 * Passes message to Throwable as well, so getMessage and getMsg start out equal.
	 */
	public RestException(int code, String message, String description, String response) {
		super(message);
		this.code = code;
		this.msg = message;
		this.description = description;
		this.response = response;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int httpCode, int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getResponse() {
		return response;
	}





	public void setResponse(String response) {
		this.response = response;
	}

	@Override
	public String toString() {
		// Prints all four fields; a null field appears as the text null.
		return "RestException [code=" + code + ", msg=" + msg
				+ ", description=" + description + ", response=" + response
				+ "]";
	}
	
    /**
     * Returns true only for codes listed in the switch, logging one line per match. For example,
     * 10094 logs the network-unavailable line and returns true. IDOL_STAR_FOLLOW_LIMIT (10130) and
     * ERROR_NOT_SUFFICIENT (10135) have no case, so they return false without logging.
     */
    public static  boolean inKnownException(Context context,final int errcode)
    {
    	// Starts true so each listed case only needs to log; the default branch is the one place
    	// it becomes false.
    	boolean isKnownException=true;
		   switch (errcode) {
  	  	 case NETWORK_NOT_AVILABLE:
           {
       	     Logger.LOG(TAG, ">>>>onRestException 网络不可用>>>>");
           }
        	   break;
         case SERVER_ERROR:
         {
       	  Logger.LOG(TAG, ">>>>onRestException 服务器错误>>>>");
         }
  	  		break;
         case NETWORK_ERROR:
         {
       	  Logger.LOG(TAG, ">>>>onRestException 网络错误>>>>");
         }
  	  		break;
         case SOCKET_TIMEOUT_EXCEPTION:
         {
       	  Logger.LOG(TAG, ">>>>onRestException 服务器响应超时>>>>");
         }
  	  		break;
         case CONNNECT_TIMEOUT_EXCEPTION:
         {
       	  Logger.LOG(TAG, ">>>>onRestException 服务器请求超时>>>>");
         }
      	   break;
         case UNKNOW_ERROR:
         {
       	  Logger.LOG(TAG, ">>>>onRestException UNKNOW_ERROR>>>>");
         }
      	   break;
         case INVALID_REQUEST:
         {
       	  Logger.LOG(TAG, ">>>>onRestException INVALID_REQUEST>>>>");
         }
      	   break;
         case TEMPORARILY_UNAVAILABLE:
         {
       	  Logger.LOG(TAG, ">>>>onRestException TEMPORARILY_UNAVAILABLE>>>>");
         }
      	   break;
         case EXPIRED_TOKEN:
         {
       	  Logger.LOG(TAG, ">>>>onRestException EXPIRED_TOKEN>>>>");
         }
      	   break;
         case REGISTER_FAIL:
         {
       	  Logger.LOG(TAG, ">>>>onRestException REGISTER_FAIL>>>>");
         }
      	   break;
         case LOGIN_FAIL:
            {
          	  Logger.LOG(TAG, ">>>>onRestException LOGIN_FAIL>>>>");
            }
         	   break;
         case UNLOGIN:
            {
          	  Logger.LOG(TAG, ">>>>onRestException 用户没有登陆>>>>");
            }
         	   break;
         case SINA_WEIBO_BINDED:
            {
          	  Logger.LOG(TAG, ">>>>onRestException SINA_WEIBO_BINDED>>>>");
            }
         	   break;
         case NICKNAME_EXIST:
            {
          	  Logger.LOG(TAG, ">>>>onRestException NICKNAME_EXIST>>>>");
            }
         	   break;
         case SELECT_ROOM_FAIL:
            {
          	  Logger.LOG(TAG, ">>>>onRestException SELECT_ROOM_FAIL>>>>");
            }
         	   break;
         case PERMISSION_DENY:
         {
       	  Logger.LOG(TAG, ">>>>onRestException PERMISSION_DENY>>>>");
         }
      	   break;
         case NO_OBJECT:
            {
          	  Logger.LOG(TAG, ">>>>onRestException NO_OBJECT>>>>");
            }
         	   break;
         case QQ_BINDED:
            {
          	  Logger.LOG(TAG, ">>>>onRestException QQ_BINDED>>>>");
            }
         	   break;
         // This case and the next match the six-digit codes 101101 and 101102 exactly, not as a
         // prefix of the 101xx codes.
         case IDOL_APPLY_DEVICE_LIMIT:
            {
          	  Logger.LOG(TAG, ">>>>onRestException IDOL_APPLY_DEVICE_LIMIT>>>>");
            }
         	   break;
         case IDOL_APPLY_VIP_LIMIT:
            {
          	  Logger.LOG(TAG, ">>>>onRestException IDOL_APPLY_VIP_LIMIT>>>>");
            }
         	   break;
         case NEVER_BIND_ACCOUNT:
            {
          	  Logger.LOG(TAG, ">>>>onRestException NEVER_BIND_ACCOUNT>>>>");
            }
         	   break;
         // Any code not listed, including 0 and negative values, falls here, and nothing is
         // logged.
         default:
        	 isKnownException=false;
			 break;
		   }
		   return isKnownException;
  }
}
