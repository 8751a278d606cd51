/*
 * Builds the endpoint URL and parameter Bundle for an annotation-driven REST request by reflecting
 * over the concrete subclass. getParams reads the class-level annotations to pick one of several
 * URL schemes and gets the base from getRequestBaseUrl. It stores the result in the shared
 * requestUrl field, which getRequestUrl only returns, so getParams must run before getRequestUrl
 * for the resolved URL to be seen. Field-level annotations decide what goes where: in query-style
 * schemes, annotated fields become Bundle entries, while in the static-URL scheme their values
 * become slash-separated path segments. The HTTP verb comes from a class annotation and defaults
 * to GET.
 */
package com.ixrivex.android.beanrequest.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.HttpUrlParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import com.ixrivex.android.framework.core.annotations.OptionalParam;
import com.ixrivex.android.framework.core.annotations.OrderParam;
import com.ixrivex.android.framework.core.annotations.RequiredParam;
import com.ixrivex.android.framework.core.annotations.RestHttpBaseUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpMethod;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrl;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFull;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlFullInsp;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlPayLivestatus;
import com.ixrivex.android.framework.core.annotations.RestHttpStaticUrlSuffix;
import com.ixrivex.android.framework.core.annotations.RestMethodName;
import com.ixrivex.android.framework.core.annotations.RestMethodVersion;
import com.ixrivex.android.framework.core.base.RequestBase;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.lang.reflect.Field;

/**
 * Generic over the response type T passed to RequestBase; subclasses describe their endpoint only
 * through class annotations and annotated fields.
 */
public class RestRequestBase<T> extends RequestBase<T> {

    private final static String TAG = "RestRequestBase";

    private static final String DEFAULT_REST_VERSION = "1.0";
    /**
     * Holds the default endpoint literal until a getParams call overwrites it with whatever the
     * selected scheme produces.
     */
    private String requestUrl = "http://data.api.example/api_moblie_idol.php?action=";
    @Override
    public String getRequestMethod() {

        // getClass yields the runtime subclass, so annotations are read from the concrete request
        // class rather than from this base.
        Class<?> clazz = getClass();

        if (clazz.isAnnotationPresent(RestHttpMethod.class)) {
            return clazz.getAnnotation(RestHttpMethod.class).value();
        }

        // default: GET
        return "GET";

    }

    @Override
    public String getRequestUrl() {

        // Returns whatever getParams last stored; read before getParams has run, it still holds
        // the initial default literal rather than the subclass endpoint.
        return requestUrl;


    }

    /**
     * Picks the base from the first matching class annotation in a fixed precedence:
     * RestHttpBaseUrl, RestHttpStaticUrl, RestHttpStaticUrlFull, RestHttpStaticUrlFullInsp, then
     * RestHttpStaticUrlPayLivestatus; with none of them it returns the default literal. getParams
     * tests the same annotations in the same order, so the two chains must stay in step.
     */
    public String getRequestBaseUrl() {

        String baseUrl = "http://data.api.example/api_moblie_idol.php?action=";

        Class<?> clazz = getClass();

        if (clazz.isAnnotationPresent(RestHttpBaseUrl.class)) {
            baseUrl = clazz.getAnnotation(RestHttpBaseUrl.class).value();
        } else if (clazz.isAnnotationPresent(RestHttpStaticUrl.class)) {
            baseUrl = clazz.getAnnotation(RestHttpStaticUrl.class).value();
        } else if (clazz.isAnnotationPresent(RestHttpStaticUrlFull.class)) {
            baseUrl = clazz.getAnnotation(RestHttpStaticUrlFull.class).value();
        } else if (clazz.isAnnotationPresent(RestHttpStaticUrlFullInsp.class)) {
            // The value from shared preferences is concatenated straight after the annotation
            // value with no separator, so any slash must already be part of one of the two pieces.
            baseUrl = clazz.getAnnotation(RestHttpStaticUrlFullInsp.class).value() + HttpUrlParamSharedPreference.getInstance().getStaticHttpUrlInsp(IdolApplication.getContext());
        } else if (clazz.isAnnotationPresent(RestHttpStaticUrlPayLivestatus.class)) {

            // Example: annotation value V and a stored room id 42 give "V/42.json".
            baseUrl = clazz.getAnnotation(RestHttpStaticUrlPayLivestatus.class).value() + "/" + HttpUrlParamSharedPreference.getInstance().getStaticHttpUrlPayLiveRoomId(IdolApplication.getContext()) + ".json";
        }

        return baseUrl;
    }

    // 封装Params，自定义实现，以实现多个针对同一个URL，参数可选
    @Override
    public Bundle getParams() {

        Class<?> clazz = getClass();
        // getDeclaredFields returns only fields declared on the concrete subclass, private ones
        // included, but none inherited, and in no guaranteed order; annotated parameters must
        // therefore be declared directly on the request class, and path order in the static scheme
        // relies on OrderParam.
        Field[] fields = clazz.getDeclaredFields(); // Get all fields of
        // ThisClass
        Field[] _fields = null;
        // Set once any OrderParam field is found; it switches static path building from array
        // order to the order-indexed slots in _fields.
        boolean _fields_flag = false;
        Bundle params = new Bundle();

        // Query-style scheme: the URL is base plus optional method path, and field values travel
        // in the Bundle.
        if(clazz.isAnnotationPresent(RestHttpBaseUrl.class)) {

            if (clazz.isAnnotationPresent(RestMethodName.class)) {

                // Dots become slashes and are appended with no separator, e.g. "user.info" on base
                // B gives "Buser/info", so any separator must be part of the base.
                String requestMethodName = clazz.getAnnotation(RestMethodName.class).value().replace('.', '/');

                String baseUrl = getRequestBaseUrl();

                String requestUrl = baseUrl + requestMethodName;

                Logger.LOG(TAG, ">>>>requestUrl ==" + requestUrl);

                this.requestUrl = requestUrl;
            } else {

                String baseUrl = getRequestBaseUrl();

                // 2）已知 requestUrl
                String requestUrl = baseUrl;

                this.requestUrl = requestUrl;
            }

            String methodVersion = null;

            if (clazz.isAnnotationPresent(RestMethodVersion.class)) {
                methodVersion = clazz.getAnnotation(RestMethodVersion.class).value();
                Logger.LOG(TAG, ">>>>methodVersion ==" + methodVersion);
            }

            // Common parameters go in before field values; a field annotated with one of these
            // same keys replaces it, because Bundle.putString overwrites an existing key.
            params.putString("version",IdolUtil.getVersionCode(IdolApplication.getContext()));
            params.putString("channelId",IdolUtil.getChanelId(IdolApplication.getContext()));
            params.putString("unique_id",IdolUtil.getUniqueId());
            params.putString("app_platform","android");

            for (Field field : fields) {

                try {

                    // Needed so private fields declared by the subclass can be read through
                    // field.get.
                    field.setAccessible(true);

                    // 1: Required Param
                    if (field.isAnnotationPresent(RequiredParam.class)) {

                        RequiredParam requestName = field
                                .getAnnotation(RequiredParam.class);

                        if (requestName == null)
                            continue;

                        String param = requestName.value();


                            Object v = field.get(this);

                            // A null or empty required value throws a RuntimeException that the
                            // catches below do not handle, so it escapes getParams; requestUrl has
                            // already been updated at that point, but no Bundle is returned.
                            if (v == null) {
                                throw new RuntimeException("Param " + param
                                        + " MUST NOT be null");
                            }

                            // String.valueOf turns numbers and other objects into text, so an
                            // Integer 0 becomes "0" and passes; only a value whose text is empty
                            // fails the next check.
                            String value = String.valueOf(v);

                            if (TextUtils.isEmpty(value)) {
                                throw new RuntimeException("Param " + param
                                        + " MUST NOT be null");
                            }

                            params.putString(param, value);

                    } else if (field.isAnnotationPresent(OptionalParam.class)) {

                        // 2: Optional Param
                        OptionalParam requestName = field
                                .getAnnotation(OptionalParam.class);

                        if (requestName == null)
                            continue;

                        String param = requestName.value();

                        Object v = field.get(this);

                        // A null optional value is left out of the Bundle entirely; an empty
                        // string is still sent.
                        if (v != null) {
                            params.putString(param, String.valueOf(v));
                        }

                    }
                } catch (IllegalArgumentException e) {
                    // Reflection failures are printed and the field is skipped, and the loop
                    // carries on with the remaining fields.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } else if (clazz.isAnnotationPresent(RestHttpStaticUrl.class)) {

            // Static-URL scheme: every parameter becomes a path segment, and the returned Bundle
            // stays empty.
            String baseUrl = getRequestBaseUrl();

            // Sized to the field count, so each OrderParam value must lie between 0 and
            // fields.length - 1, or the slot assignment below throws
            // ArrayIndexOutOfBoundsException. If two fields share an order, only the later one
            // stays in the slot.
            _fields = new Field[fields.length];

            Logger.LOG(TAG, ">>>>>>++++++fields ==" + fields.length);
            Logger.LOG(TAG, ">>>>>>++++++_fields ==" + _fields.length);
            for (Field field : fields) {

                if (field == null)
                    continue;

                try {

                    field.setAccessible(true);

                    // Ordered path param
                    if (!field.isAnnotationPresent(OrderParam.class)) {
                        continue;
                    }

                    OrderParam requestName = field
                            .getAnnotation(OrderParam.class);

                    if (requestName == null)
                        continue;

                    int order = requestName.value();

                    Object v = field.get(this);

                    // Ordered fields are validated here whatever other annotations they carry, and
                    // the error message names the order number instead of a parameter name.
                    if (v == null) {
                        throw new RuntimeException("Param " + order
                                + " MUST NOT be null");
                    }

                    if (TextUtils.isEmpty(String.valueOf(v))) {
                        throw new RuntimeException("Param " + order
                                + " MUST NOT be null");
                    }

                    Logger.LOG(TAG, ">>>>+++order ==" + order);
                    Logger.LOG(TAG, ">>>>+++field ==" + field);
                    _fields[order] = field;
                    Logger.LOG(TAG, ">>>>+++_fields[order] ==" + _fields[order]);

                    if (_fields_flag == false) {
                        _fields_flag = true;
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            // Without any OrderParam field, required and optional values are appended in whatever
            // order getDeclaredFields returned them.
            if (_fields_flag == false) {
                for (Field field : fields) {

                    if (field == null)
                        continue;

                    try {

                        field.setAccessible(true);

                        // 1: Required Param
                        if (field.isAnnotationPresent(RequiredParam.class)) {

                            RequiredParam requestName = field
                                    .getAnnotation(RequiredParam.class);

                            if (requestName == null)
                                continue;

                            String param = requestName.value();

                            Object v = field.get(this);

                            if (v == null) {
                                throw new RuntimeException("Param " + param
                                        + " MUST NOT be null");
                            }

                            String value = String.valueOf(v);

                            if (TextUtils.isEmpty(value)) {
                                throw new RuntimeException("Param " + param
                                        + " MUST NOT be null");
                            }

                            // Each value becomes one segment, e.g. base B with values 7 and x
                            // gives "B/7/x".
                            String p = "/" + value;
                            baseUrl += p;

                        } else if (field.isAnnotationPresent(OptionalParam.class)) {

                            // 2: Optional Param
                            OptionalParam requestName = field
                                    .getAnnotation(OptionalParam.class);

                            if (requestName == null)
                                continue;

                            String param = requestName.value();

                            Object v = field.get(this);

                            if (v != null) {
                                // A null optional value adds nothing, while an empty string adds a
                                // bare "/".
                                String p = "/" + v;
                                baseUrl += p;
                            }

                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Slots are walked in ascending order, and empty slots are skipped, so gaps in the
                // order numbers are allowed. Only fields that also carry RequiredParam or
                // OptionalParam are appended; an OrderParam field with neither is checked above
                // but adds no segment.
                for (int index = 0; index < _fields.length; index++) {

                    Field field = _fields[index];

                    if (field == null)
                        continue;

                    try {

                        field.setAccessible(true);

                        // 1: Required Param
                        if (field.isAnnotationPresent(RequiredParam.class)) {

                            RequiredParam requestName = field
                                    .getAnnotation(RequiredParam.class);

                            if (requestName == null)
                                continue;

                            String param = requestName.value();

                            Object v = field.get(this);

                            if (v == null) {
                                throw new RuntimeException("Param " + param
                                        + " MUST NOT be null");
                            }

                            String value = String.valueOf(v);

                            if (TextUtils.isEmpty(value)) {
                                throw new RuntimeException("Param " + param
                                        + " MUST NOT be null");
                            }

                            String p = "/" + value;
                            baseUrl += p;

                        } else if (field.isAnnotationPresent(OptionalParam.class)) {

                            // 2: Optional Param
                            OptionalParam requestName = field
                                    .getAnnotation(OptionalParam.class);

                            if (requestName == null)
                                continue;

                            String param = requestName.value();

                            Object v = field.get(this);

                            if (v != null) {
                                String p = "/" + v;
                                baseUrl += p;
                            }

                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A class suffix annotation replaces the default ".json" ending.
            if (clazz.isAnnotationPresent(RestHttpStaticUrlSuffix.class)) {
                RestHttpStaticUrlSuffix requestName = clazz.getAnnotation(RestHttpStaticUrlSuffix.class);

                String suffix = requestName.value();
                baseUrl += suffix;

            } else {
                baseUrl += ".json";
            }
            String requestUrl = baseUrl;

            Logger.LOG(TAG, ">>>>requestUrl ==" + requestUrl);

            // The query string goes after the suffix, e.g. base B with ordered values 12 and abc
            // and no suffix annotation gives "B/12/abc.json?unique_id=" followed by the device id.
            requestUrl = requestUrl + "?unique_id=" + IdolUtil.getUniqueId();

            Logger.LOG(TAG, ">>>>++++++++++++++++++requestUrl ==" + requestUrl);

            this.requestUrl = requestUrl;
        } else if (clazz.isAnnotationPresent(RestHttpStaticUrlFull.class)) {

            // Full-URL schemes use the resolved base unchanged, adding neither path segments nor
            // Bundle parameters.
            String baseUrl = getRequestBaseUrl();

            String requestUrl = baseUrl;

            Logger.LOG(TAG, ">>>>requestUrl ==" + requestUrl);

            this.requestUrl = requestUrl;

        } else if (clazz.isAnnotationPresent(RestHttpStaticUrlFullInsp.class)) {

            String baseUrl = getRequestBaseUrl();

            String requestUrl = baseUrl;

            Logger.LOG(TAG, ">>>>requestUrl ==" + requestUrl);

            this.requestUrl = requestUrl;

        } else if (clazz.isAnnotationPresent(RestHttpStaticUrlPayLivestatus.class)) {
            String baseUrl = getRequestBaseUrl();
            String requestUrl = baseUrl;
            Logger.LOG(TAG, ">>>>requestUrl ==" + requestUrl);
            this.requestUrl = requestUrl;
        }else {
            // Reached only when none of the five URL annotations is present, so getRequestBaseUrl
            // here always returns the default literal.
            if (clazz.isAnnotationPresent(RestMethodName.class)) {

                String requestMethodName = clazz.getAnnotation(RestMethodName.class).value().replace('.', '/');

                String baseUrl = getRequestBaseUrl();

                String requestUrl = baseUrl + requestMethodName;

                Logger.LOG(TAG, ">>>>requestUrl ==" + requestUrl);

                this.requestUrl = requestUrl;
            } else {

                String baseUrl = getRequestBaseUrl();

                // 2）已知 requestUrl
                String requestUrl = baseUrl;

                this.requestUrl = requestUrl;
            }

            String methodVersion = null;

            if (clazz.isAnnotationPresent(RestMethodVersion.class)) {
                methodVersion = clazz.getAnnotation(RestMethodVersion.class).value();
                Logger.LOG(TAG, ">>>>methodVersion ==" + methodVersion);
            }

            params.putString("version",IdolUtil.getVersionCode(IdolApplication.getContext()));
            params.putString("channelId",IdolUtil.getChanelId(IdolApplication.getContext()));
            params.putString("unique_id",IdolUtil.getUniqueId());
            params.putString("app_platform","android");

            //如果GTUI_CID不为空，则应该放到请求参数里面
            String gtui_cid = (String) SPUtils.get(IdolApplication.getContext(), "gtui_cid", "");
            // The stored value defaults to an empty string and is sent only when non-empty; unlike
            // the RestHttpBaseUrl branch, this branch adds it.
            if (!TextUtils.isEmpty(gtui_cid)){
                params.putString("gtui_cid",gtui_cid);
            }

            // Field handling matches the RestHttpBaseUrl branch: required values must be non-null
            // and non-empty, and null optional values are dropped.
            for (Field field : fields) {

                try {

                    field.setAccessible(true);

                    // 1: Required Param
                    if (field.isAnnotationPresent(RequiredParam.class)) {

                        RequiredParam requestName = field
                                .getAnnotation(RequiredParam.class);

                        if (requestName == null)
                            continue;

                        String param = requestName.value();

                        Object v = field.get(this);

                        if (v == null) {
                            throw new RuntimeException("Param " + param
                                    + " MUST NOT be null");
                        }

                        String value = String.valueOf(v);

                        if (TextUtils.isEmpty(value)) {
                            throw new RuntimeException("Param " + param
                                    + " MUST NOT be null");
                        }

                        params.putString(param, value);

                    } else if (field.isAnnotationPresent(OptionalParam.class)) {

                        // 2: Optional Param
                        OptionalParam requestName = field
                                .getAnnotation(OptionalParam.class);

                        if (requestName == null)
                            continue;

                        String param = requestName.value();

                        Object v = field.get(this);

                        if (v != null) {
                            params.putString(param, String.valueOf(v));
                        }

                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // The Bundle is empty for the static and full-URL schemes, whose data lives only in
        // requestUrl.
        return params;
    }
}
