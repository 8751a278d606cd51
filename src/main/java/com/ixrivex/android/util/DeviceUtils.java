/*
 * Gathers device and build facts for the app: SDK level, Wi-Fi MAC strings, a pseudo id built from
 * the channel id and the lengths of build fields, a VPN flag, an emulator flag, phone brand and
 * model text, and a cached OAID. Every method is static, and the class shares no state beyond the
 * TAG constant, so calls need no order. Several public getters return fixed values (the default
 * MAC, empty strings, zero coordinates) without reading the device. The private MAC helpers read
 * the wlan0 interface, its sysfs address file or WifiManager. Some of the checks use the
 * application context from IdolApplication rather than the context passed in.
 */
package com.ixrivex.android.util;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixrivex.android.activity.main.config.IdolSharePreference;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.ezpermission.EasyPermission;
import com.ixrivex.android.util.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    /**
     * Parses the string form of the SDK level into an int, so a non-numeric value would throw
     * NumberFormatException to the caller.
     */
    public static int getSystemVersion() {
        return Integer.parseInt(Build.VERSION.SDK);
    }


    /**
     * Walks the network interfaces and formats the hardware address of the first one named wlan0,
     * matched without regard to case, as upper-case hex pairs joined by colons.
     */
    private static String getMacFromHardware() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // An interface without a hardware address gives the empty string, not the
                    // fixed default used below.
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte is written as two upper-case hex digits plus a colon, so bytes
                        // 0x0A, 0x1B build "0A:1B:" before the trailing colon is trimmed to give
                        // "0A:1B".
                        res1.append(String.format("%02X:",b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no interface is named wlan0 or when listing or reading the interfaces
        // throws.
        return "02:00:00:00:00:00";
    }


    /**
     * Returns the first line of the wlan0 sysfs address file, and keeps the fixed default only
     * when opening or reading the file throws IOException.
     */
    private static String getMacFromFile() {
        String WifiAddress =  "02:00:00:00:00:00";
        try {
            WifiAddress = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address"))).readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return WifiAddress;
    }


    /**
     * Asks WifiManager for the connection MAC. A null context or a missing WifiManager gives the
     * fixed default, while missing connection info gives null.
     */
    private static String getMacDefault(Context context) {
        String mac = "02:00:00:00:00:00";
        if (context == null) {
            return mac;
        }

        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return mac;
        }
        WifiInfo info;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            info = null;
        }
        // Any exception from getConnectionInfo is turned into null info above, so those failures
        // also return null.
        if (info == null) {
            return null;
        }
        mac = info.getMacAddress();
        // Only a non-empty address is upper-cased, using English locale rules so the letter
        // mapping does not depend on the device language.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        return mac;
    }

    /**
     * Returns the fixed default address whatever context is passed.
     */
    public static String getMac(Context context)
    {
        return "02:00:00:00:00:00";
    }

    /**
     * Returns the activity code stored through IdolSharePreference for this context, not a value
     * read from telephony.
     */
    public static String getIMEI(Context context)
    {
        return IdolSharePreference.getInstance().getActivitycode(context);

    }



    /**
     * Builds the id as the channel id followed by exactly 13 digits, one for each of thirteen
     * Build fields in a fixed order. Only the field lengths matter, not their contents, and the
     * channel id comes from the application context, so ctx does not change the result.
     */
    public static String getUniquePseudoID(Context ctx) {

        String devUniquePseudoID = "";
        String devCannelid = IdolUtil.getChanelId(IdolApplication.getContext());
        int buildBoardlength = 0;
        int buildBrandlength = 0;
        int buildCpuabilength = 0;
        int buildDevicelength = 0;
        int buildDisplaylength = 0;
        int buildHostlength = 0;
        int buildIdlength = 0;
        int buildManufacturerlength = 0;
        int buildModellength = 0;
        int buildProductlength = 0;
        int buildTaglength = 0;
        int buildTypelength = 0;
        int buildUserlength = 0;

        // Each block follows the same rule: a null or empty field gives 0, otherwise the length
        // modulo 10 gives one digit, so BOARD "goldfish" (length 8) gives 8 and a 12-character
        // field gives 2.
        if (Build.BOARD != null && Build.BOARD.length() > 0) {
            buildBoardlength = Build.BOARD.length();
            buildBoardlength = buildBoardlength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildBoardlength ==" + buildBoardlength );

        if (Build.BRAND != null && Build.BRAND.length() > 0) {
            buildBrandlength = Build.BRAND.length();
            buildBrandlength = buildBrandlength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildBrandlength ==" + buildBrandlength );

        if (Build.CPU_ABI != null && Build.CPU_ABI.length() > 0 ) {
            buildCpuabilength = Build.CPU_ABI.length();
            buildCpuabilength = buildCpuabilength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildcpuAbilength ==" + buildCpuabilength );

        if (Build.DEVICE != null && Build.DEVICE.length() > 0) {
            buildDevicelength = Build.DEVICE.length();
            buildDevicelength = buildDevicelength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildDevicelength ==" + buildDevicelength );

        if (Build.DISPLAY != null && Build.DISPLAY.length() > 0) {
            buildDisplaylength = Build.DISPLAY.length();
            buildDisplaylength = buildDisplaylength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildDisplaylength ==" + buildDisplaylength );

        if (Build.HOST != null && Build.HOST.length() > 0) {
            buildHostlength = Build.HOST.length();
            buildHostlength = buildHostlength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildHostlength ==" + buildHostlength );

        if (Build.ID != null && Build.ID.length() > 0) {
            buildIdlength = Build.ID.length();
            buildIdlength = buildIdlength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildIdlength ==" + buildIdlength );

        if (Build.MANUFACTURER != null && Build.MANUFACTURER.length() > 0) {
            buildManufacturerlength = Build.MANUFACTURER.length();
            buildManufacturerlength = buildManufacturerlength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildManufacturerlength ==" + buildManufacturerlength );

        if (Build.MODEL != null && Build.MODEL.length() > 0) {
            buildModellength = Build.MODEL.length();
            buildModellength = buildModellength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildModellength ==" + buildModellength );

        if (Build.PRODUCT != null && Build.PRODUCT.length() > 0) {
            buildProductlength = Build.PRODUCT.length();
            buildProductlength = buildProductlength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildProductlength ==" + buildProductlength );

        if (Build.TAGS != null && Build.TAGS.length() > 0) {
            buildTaglength = Build.TAGS.length();
            buildTaglength = buildTaglength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildTagslength ==" + buildTaglength );

        if (Build.TYPE != null && Build.TYPE.length() > 0) {
            buildTypelength = Build.TYPE.length();
            buildTypelength = buildTypelength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildTypelength ==" + buildTypelength );

        if (Build.USER != null && Build.USER.length() > 0) {
            buildUserlength = Build.USER.length();
            buildUserlength = buildUserlength % 10;
        }
        Logger.LOG(TAG, ">>>>>>++++++++++++++++++buildUserlength ==" + buildUserlength );


        // The left operand is a String, so each int is appended as a digit rather than summed. For
        // example, channel "c1" with digits 8,6,… gives "c186…".
        devUniquePseudoID = devCannelid + buildBoardlength + buildBrandlength + buildCpuabilength + buildDevicelength
                + buildDisplaylength + buildHostlength + buildIdlength + buildManufacturerlength
                + buildModellength + buildProductlength + buildTaglength + buildTypelength
                + buildUserlength;

        Logger.LOG(TAG, ">>>>>>++++++++++++++++++devUniquePseudoID ==" + devUniquePseudoID );
        return devUniquePseudoID;
    }

    /**
     * Always returns the fixed default address, whatever ctx is.
     */
    public static String getUniqueMac(Context ctx) {
        String devUniqueMac = "02:00:00:00:00:00";
        return devUniqueMac;
    }

    /**
     * Always returns the empty string.
     */
    public static String getUniqueIMEI(Context ctx) {
        String devUniqueIMEI = "";
        return devUniqueIMEI;
    }

    /**
     * Returns the empty string whether or not READ_PHONE_STATE is granted.
     */
    public static String getIMSI(Context ctx) {

        String devUniqueIMSI = "";
        if (EasyPermission.isPermissionGrant(ctx, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        }
        return devUniqueIMSI;
    }

    /**
     * Returns 1 as soon as an interface named tun0 or ppp0 passes the filter below, otherwise 0.
     * The context is not read, and any Throwable while listing interfaces also gives 0.
     */
    public static int onVpnState(Context context) {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (null != networkInterfaces) {
                for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                    // Only interfaces that are up and have at least one address are logged and
                    // compared by name.
                    if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0) {
                        Logger.LOG(TAG, ">>>>>>++++++isVpnUsed NetworkInterface Name: " + networkInterface.getName());
                        if ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName())) {
                            return 1;
                        }
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Runs all eight AntiEmulator checks before combining them, so every result is computed and
     * logged even when an early one is false. Apart from the three checks that take no argument,
     * each check gets the application context rather than the argument.
     */
    public static boolean onVirtualstate(Context context) {
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate>>>>>>");
        boolean checkPipes = AntiEmulator.checkPipes();
        boolean checkQEmuDriverFile = AntiEmulator.checkQEmuDriverFile();
        boolean checkEmulatorFiles = AntiEmulator.checkEmulatorFiles();
        boolean checkPhoneNumber = AntiEmulator.checkPhoneNumber(IdolApplication.getContext());
        boolean checkDeviceIDS = AntiEmulator.checkDeviceIDS(IdolApplication.getContext());
        boolean checkImsiIDS = AntiEmulator.checkImsiIDS(IdolApplication.getContext());
        boolean checkEmulatorBuild = AntiEmulator.checkEmulatorBuild(IdolApplication.getContext());
        boolean checkOperatorNameAndroid = AntiEmulator.checkOperatorNameAndroid(IdolApplication.getContext());
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate AntiEmulator pipes==" + checkPipes);
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate AntiEmulator qEmuDriverFile==" + checkQEmuDriverFile);
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate AntiEmulator emulatorFiles==" + checkEmulatorFiles);
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate AntiEmulator phoneNumber==" + checkPhoneNumber);
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate AntiEmulator deviceIDS==" + checkDeviceIDS);
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate AntiEmulator imsiIDS==" + checkImsiIDS);
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate AntiEmulator emulatorBuild==" + checkEmulatorBuild);
        Logger.LOG(TAG, ">>>>>>++++++++++++onVirtualstate AntiEmulator operatorNameAndroid==" + checkOperatorNameAndroid);
        // The result is true only when all eight checks are true. A single false check makes it
        // false.
        return checkPipes && checkQEmuDriverFile && checkEmulatorFiles && checkPhoneNumber && checkDeviceIDS && checkImsiIDS && checkEmulatorBuild && checkOperatorNameAndroid;
    }

    /**
     * Joins the board name and the manufacturer with a hyphen, so board "X" and manufacturer "Y"
     * give "X-Y".
     */
    public static String getPhoneBrand() {
        return Build.BOARD + "-" + Build.MANUFACTURER;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * Produces board, manufacturer and model joined by hyphens, for example "X-Y-Z".
     */
    public static String getPhoneData() {
        return getPhoneBrand() + "-" + getPhoneModel();
    }

    /**
     * 获取 android_id
     */
    public static String getAndroidId() {
        // Always returns the empty string.
        String androidId = "";
        return androidId;
    }

    /**
     * 获取 location 地址纬度
     */
    public static double getLocationLatitude() {
        // Always returns 0.0.
        double location = 0.0;
        return location;
    }

    /**
     * 获取 location 地址经度
     */
    public static double getLocationLongitude() {
        // Always returns 0.0.
        double location = 0.0;
        return location;
    }

    /**
     * Reads the value stored under the "device_oaid" key of the ACache for the application
     * context. Nothing in this class writes that key.
     */
    public static String getOaid() {
        String oaid =  ACache.get(IdolApplication.getContext()).getAsString("device_oaid");
        return oaid;
    }
}
