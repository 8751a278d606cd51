/*
 * Points the WebView's internal HTTP stack at the system proxy on non-Wi-Fi connections, and
 * clears it otherwise. It does this by reflection on the hidden android.webkit.Network singleton
 * and the mProxyHost field of its request queue. enableWebViewProxy chooses the host,
 * setProxyHostField writes it, and getFieldValueSafely reads private fields.
 */
package com.ixrivex.android.framework.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.http.HttpHost;

public class ViewUtils {

    /**
     * A null context does nothing. Every other path writes either a host or null into the proxy
     * field.
     */
    public static void enableWebViewProxy(Context context) {
        if (context == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            setProxyHostField(null, context);
            return;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network or a Wi-Fi connection clears the proxy by passing null.
        if (info == null || info.getType() == ConnectivityManager.TYPE_WIFI) {
            setProxyHostField(null, context);
            return;
        }
        String proxyHost = Proxy.getDefaultHost();
        int proxyPort = Proxy.getDefaultPort();
        // A missing default host or a port of 0 also counts as no proxy. For example, a mobile
        // network with a default host and port 80 gives HttpHost(host, 80).
        if (proxyHost == null || proxyPort == 0) {
            setProxyHostField(null, context);
            return;
        }

        HttpHost host = new HttpHost(proxyHost, proxyPort);
        setProxyHostField(host, context);
    }

    /**
     * Returns false when a class, field or object along the chain is missing. Exceptions during
     * lookup are printed and end the call.
     */
    @SuppressWarnings("unchecked")
    private static boolean setProxyHostField(HttpHost host, Context context) {
        // set host
        Class networkClass, RequestQueueClass;
        Object network, requestQueueObject;
        Field sNetworkField, mProxyHostField, mRequestQueueField;
        try {
            networkClass = Class.forName("android.webkit.Network");
            sNetworkField = networkClass.getDeclaredField("sNetwork");
            // sNetwork is static, so it is read with a null instance.
            network = getFieldValueSafely(sNetworkField, null);
            if (network == null) {
                //Call Network.getInstance(context) to init sNetworkField;
                Method getInstanceMethod = networkClass.getDeclaredMethod("getInstance",
                        Context.class);
                // getInstance is invoked only to create the singleton, and its return value is
                // ignored. The field is then read again.
                getInstanceMethod.invoke(null, context);
                network = getFieldValueSafely(sNetworkField, null);
            }
            if (network == null) {
                return false;
            }

            mRequestQueueField = networkClass.getDeclaredField("mRequestQueue");
            requestQueueObject = getFieldValueSafely(mRequestQueueField, network);

            RequestQueueClass = Class.forName("android.net.http.RequestQueue");
            mProxyHostField = RequestQueueClass.getDeclaredField("mProxyHost");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (requestQueueObject == null) {
            return false;
        }

        // The lock keeps concurrent callers from interleaving the accessible toggle and the
        // restore on the shared Field object.
        synchronized (ViewUtils.class) {
            boolean oldAccessible = mProxyHostField.isAccessible();
            try {
                mProxyHostField.setAccessible(true);
                mProxyHostField.set(requestQueueObject, host);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mProxyHostField.setAccessible(oldAccessible);
            }
        }

        return true;
    }

    /**
     * Makes the field readable only for the duration of the read, then puts back the earlier
     * accessible flag.
     */
    private static Object getFieldValueSafely(Field field, Object classInstance)
            throws IllegalArgumentException, IllegalAccessException {
        boolean oldAccessibleValue = field.isAccessible();
        field.setAccessible(true);
        Object result = field.get(classInstance);
        field.setAccessible(oldAccessibleValue);
        return result;
    }
}
