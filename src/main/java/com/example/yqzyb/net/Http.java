/*
 * Sends form-encoded POST requests to the server on a new thread and delivers the parsed replies
 * on the main thread. It also builds the request signs. Both post methods prepend UrlHelper's base
 * url, call request, parse the reply as JSON and treat ret 200 as success. The Handler form maps
 * the whole reply into a class and sends it as a Message. The ObjCallBack form maps only the data
 * field into the callback's type argument. A sign is md5_encrypt of name/value pairs joined with
 * getService or getServiceWithKey and getKey.
 */
package com.example.yqzyb.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.yqzyb.bean.Response;
import com.example.yqzyb.helper.UrlHelper;
import com.example.yqzyb.net.CallBack.ObjCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

public class Http {

    /**
     * Gson instances are thread-safe, so all worker threads share this one.
     */
    private static final Gson gson = new Gson();

    /**
     * The result reaches the handler as a Message with the given what and obj set to the parsed
     * clazz instance. On any failure obj is null and an error toast is shown first.
     */
    public static void post(final Context context, final String url, final Map<String, Object> map, final Handler handler, final Class<?> clazz, final int what) {
        // Read on the calling thread before the worker starts, so the request uses the base url in
        // effect at call time.
        final String base = UrlHelper.getInstance().getBaseUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object obj = null;
                // This default stays when the request throws or when the reply has no usable msg.
                String msg = "网络连接失败";
                try {
                    String reply = request(base + url, map);
                    JsonObject json = gson.fromJson(reply, JsonObject.class);
                    // A reply that is empty, is not JSON or lacks ret throws here and is handled
                    // like a network failure.
                    if (json.get("ret").getAsInt() == 200) {
                        // The whole reply object is mapped, so clazz must mirror the top-level
                        // wrapper with its data field, as ClassifyBeans and HotListBean do.
                        obj = gson.fromJson(json, clazz);
                    } else if (json.has("msg") && !json.get("msg").isJsonNull()) {
                        msg = json.get("msg").getAsString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Object result = obj;
                final String error = msg;
                // The toast and handler run on the main looper because the worker thread must not
                // touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        }
                        // The message is sent even on failure, with obj null, so the handler has
                        // to check obj.
                        handler.sendMessage(handler.obtainMessage(what, result));
                    }
                });
            }
        }).start();
    }

    /**
     * T is taken from the callback's generic superclass, so the callback must be written as, for
     * example, new ObjCallBack<HotListBean.DataBean.ListBean>() {...} with a concrete type.
     */
    public static <T> void post(final String url, final Map<String, Object> map, final ObjCallBack<T> callBack) {
        final String base = UrlHelper.getInstance().getBaseUrl();
        // If the callback's superclass has no type argument, this cast throws ClassCastException
        // on the calling thread before any request is sent.
        final Type type = ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        new Thread(new Runnable() {
            @Override
            public void run() {
                T data = null;
                Response response = null;
                try {
                    JsonObject json = gson.fromJson(request(base + url, map), JsonObject.class);
                    // A reply without ret throws here and falls into the network-failure branch.
                    int ret = json.get("ret").getAsInt();
                    if (ret == 200) {
                        // Only data is parsed, so T mirrors the inner object. A missing data field
                        // gives null, and onSuccess still runs with that null. With
                        // ObjCallBack<Object>, Gson returns maps, lists or primitives.
                        data = gson.fromJson(json.get("data"), type);
                    } else {
                        // A server error keeps its ret and uses msg, or an empty string when msg
                        // is absent or JSON null.
                        response = new Response(ret, json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Connection errors, HTTP error statuses, unparsable replies and a missing ret
                    // all become ret -1 with the default message.
                    response = new Response(-1, "网络连接失败");
                }
                final T result = data;
                final Response failure = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null failure means success, even when the parsed result is null.
                            if (failure == null) {
                                callBack.onSuccess(result);
                            } else {
                                callBack.onFailed(failure);
                            }
                        } finally {
                            // Runs after either branch, even when onSuccess or onFailed throws.
                            callBack.onFinish();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the body as key=value pairs joined by "&", with each side URL-encoded as UTF-8; for
     * example {id=7, sign=ab} gives "id=7&sign=ab" in map order. String.valueOf turns a null value
     * into the text "null".
     */
    private static String request(String url, Map<String, Object> map) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each give up after 10 s, so a stalled server ends in an
            // exception and the callers' failure path.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // HttpURLConnection throws here for HTTP status 400 and above, so those replies count
            // as network failures.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until end of stream. It decodes only after collecting
            // every byte, so a multibyte UTF-8 character split across two chunks still decodes
            // whole.
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            // Runs in finally, so the connection is released even when writing or reading throws.
            conn.disconnect();
        }
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the text's UTF-8 bytes; a byte 0x0a becomes
     * "0a" because %02x pads to two digits.
     */
    public static String md5_encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff widens the byte to an int from 0 to 255, so -1 becomes 255 and prints
                // as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Java platforms are required to support MD5 and UTF-8, so this only rethrows checked
            // exceptions as unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * For signs where the service is the last field: "Prod.apply" gives "serviceProd.apply"
     * followed by the key.
     */
    public static String getServiceWithKey(String name) {
        return "service" + name + getKey();
    }

    /**
     * The service pair without the key, for signs where more fields follow the service and the key
     * is appended last, as in the feedback sign.
     */
    public static String getService(String name) {
        return "service" + name;
    }

    /**
     * Every sign built in this class ends with this value.
     */
    public static String getKey() {
        return "SIGN_KEY_PLACEHOLDER";
    }
}
