/*
 * Static wrapper around one private SharedPreferences file that all methods share through the
 * settings field. init must run before most calls, because most readers and writers dereference
 * settings directly. The only exceptions are get, which returns "", and getBoolean and getInt(key,
 * defValue), which initialise lazily from the App instance. Values are stored as strings, string
 * sets and primitives. Lists of ServiceEntity are stored as Java-serialized bytes encoded into a
 * Base64 string. The final section maps a stored font-size label to a dimension.
 */
package com.ellalin.BaseUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description: 配置文件帮助
 */
public class PreferenceHelper implements PreferenceConstant {

    /**
     * Name of the preferences file; changing it points every method at a separate, empty store.
     */
    public final static String deviceConfigureName = "com.yd.jzd.dynew";
    /**
     * Stays null until init runs.
     */
    public static SharedPreferences settings = null;

    //新闻栏目活动的
    public static final String COLOUM_ACTIVITY = "COLOUM_ACTIVITY";

    private static Context context;

    public static void init(Context context) {
        // The first call wins; later calls with another context change nothing.
        if (settings == null) {
            settings = context.getSharedPreferences(deviceConfigureName, Context.MODE_PRIVATE);
            PreferenceHelper.context = context;
        }
    }

    public static void clearAllCache() {
        SharedPreferences.Editor localEditor = settings.edit();
        localEditor.clear();
        // Removes every key in this preferences file and writes the change synchronously.
        localEditor.commit();
        localEditor.apply();
    }

    public static String get(String key) {
        // Returns "" both for a missing key and before init, so callers cannot tell these two
        // cases apart.
        if (settings != null)
            return settings.getString(key, "");
        else
            return "";

    }

    public static void removePreference(String key) {
        SharedPreferences.Editor localEditor = settings.edit();
        localEditor.remove(key);
        localEditor.commit();
    }

    public static boolean setParam(String key, String value) {
        SharedPreferences.Editor localEditor = settings.edit();
        localEditor.putString(key, value);
        // Returns commit's result, which is true when the write reached storage.
        return localEditor.commit();

    }

    public static void setList(String key, List<String> val) {
        SharedPreferences.Editor localEditor = settings.edit();
        // The set drops duplicates and order; for example, [a, b, a] is stored as {a, b} and
        // getList returns it in set iteration order.
        Set<String> set = new HashSet<>();
        set.addAll(val);
        localEditor.putStringSet(key, set).commit();
    }

    public static void saveList(List<ServiceEntity> serviceInfoList, String tag) {
        try {
            // apply writes asynchronously. If serialization throws an IOException, the error is
            // logged and nothing is stored.
            settings.edit()
                    .putString(tag, SceneList2String(serviceInfoList))
                    .apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<ServiceEntity> getObjList(String tag) {
        ArrayList<ServiceEntity> serviceInfoList = null;
        try {
            // A missing tag yields a null string, which String2SceneList maps to null; decoding
            // errors are logged and also leave null.
            serviceInfoList = String2SceneList(settings.getString(tag, null));
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return serviceInfoList;
    }

    public static String SceneList2String(List<ServiceEntity> SceneList) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        // Each element must be Serializable; otherwise writeObject throws an IOException, which
        // saveList logs.
        objectOutputStream.writeObject(SceneList);
        // Base64 DEFAULT inserts line breaks, which decode with the same flag accepts.
        String SceneListString = new String(android.util.Base64.encode(byteArrayOutputStream.toByteArray(), android.util.Base64.DEFAULT));
        objectOutputStream.close();
        return SceneListString;
    }

    public static ArrayList<ServiceEntity> String2SceneList(String SceneListString) throws StreamCorruptedException,
            IOException, ClassNotFoundException {
        if (SceneListString == null) {
            return null;
        }
        // If ServiceEntity's serialized form changes, readObject can fail on old data, and
        // getObjList then returns null.
        byte[] mobileBytes = android.util.Base64.decode(SceneListString.getBytes(), android.util.Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        // The cast expects the list that saveList was given to have been an ArrayList.
        ArrayList<ServiceEntity> caseInfos = (ArrayList<ServiceEntity>) objectInputStream.readObject();
        objectInputStream.close();
        return caseInfos;
    }

    public static List<String> getList(String key) {
        // A missing key yields an empty list.
        Set<String> set = settings.getStringSet(key, new HashSet<String>());
        List<String> list = new ArrayList<>();
        list.addAll(set);
        return list;
    }

    public static void setBooleanParam(String key, boolean value) {

        SharedPreferences.Editor localEditor = settings.edit();
        localEditor.putBoolean(key, value);
        localEditor.commit();

    }

    public static void setLongParam(String key, long value) {
        SharedPreferences.Editor localEditor = settings.edit();
        localEditor.putLong(key, value);
        localEditor.commit();

    }

    public static boolean getBoolean(String key) {
        if (settings == null)
            init(App.getInstance().getApplicationContext());
        // A missing key reads as false.
        return settings.getBoolean(key, false);
    }

    public static Long getLong(String key) {
        // A missing key yields 0, boxed as a Long.
        return settings.getLong(key, 0L);
    }

    public static void setIntParam(String key, int value) {
        SharedPreferences.Editor localEditor = settings.edit();
        localEditor.putInt(key, value);
        localEditor.commit();
    }

    public static int getInt(String key) {
        // A missing key yields 0.
        return settings.getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        if (settings == null)
            init(App.getInstance().getApplicationContext());
        return settings.getInt(key, defValue);
    }

    public static void setFloatParam(String key, float value) {

        SharedPreferences.Editor localEditor = settings.edit();
        localEditor.putFloat(key, value);
        localEditor.commit();
    }

    public static float getFloat(String key) {
        // A missing key yields 0.
        return settings.getFloat(key, 0.f);
    }

    /********************************************页面显示所需*******************************************************/

    public static void setFontSize(String size) {
        // Stored under "fontSize" as the label text.
        setParam("fontSize", size);
    }

    public static String getFontSizeName() {
        String size = get("fontSize");
        // An unset or empty value shows as the middle label "中".
        return TextUtils.isEmpty(size) ? "中" : size;
    }

    public static float getFontSize(Context context) {
        String size = get("fontSize");
        // "小" maps to the 12px dimension and "大" to 22px; anything else, including "中" or an unset
        // value, maps to 18px, returned as a pixel size.
        if ("小".equals(size)) {
            return context.getResources().getDimensionPixelSize(R.dimen.textsiz_12px);
        } else if ("大".equals(size)) {
            return context.getResources().getDimensionPixelSize(R.dimen.textsiz_22px);
        } else {
            return context.getResources().getDimensionPixelSize(R.dimen.textsiz_18px);
        }
    }
}
