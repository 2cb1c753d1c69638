/*
 * Persists named beauty styles as one Gson JSON string under a single key in the private
 * SharedPreferences file "style". It also copies one saved style back onto a live FaceBeautyParam.
 * Saving runs saveStyleDataItems, then buildStyleData for each entry, then saveStyleData, then
 * putStringPref. Loading runs loadStyleData, then getStringPref, then Gson, after which a caller
 * can pass a single DiskStyleData to applyFaceBeautyData. Each save rewrites the whole map, so
 * storage holds exactly the map last saved. Every preference access goes through
 * AppContext.instance, which must be non-null before any method here runs.
 */
package com.valneria.itiaowu.faceunity.disksource.style;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valneria.itiaowu.AppContext;
import facebeauty.FaceBeautyParam;
import com.google.gson.reflect.TypeToken;
import makeup.SimpleMakeup;
import styledata.StyleDataSource;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 将风格数据持久化至SharedPreferences
 */

public class DiskStyleStore {

    public static final String PREFS_NAME = "style";
    public static final String KEY_STYLE_DATA = "styleData";
    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime. Because of it, Gson
     * rebuilds values as DiskStyleData objects instead of plain maps.
     */
    public static final Type STYLE_DATA_TYPE = new TypeToken<HashMap<String, DiskStyleData>>() {
    }.getType();

    /**
     * Returns the stored name-to-style map, or null when nothing was saved or the saved string is
     * empty. Callers must handle null rather than expect an empty map. Malformed JSON makes Gson
     * throw instead of returning null.
     */
    public static HashMap<String, DiskStyleData> loadStyleData() {
        String json = getStringPref(KEY_STYLE_DATA);
        if (json != null && !json.isEmpty()) {
            return new Gson().fromJson(json, STYLE_DATA_TYPE);
        } else {
            return null;
        }
    }

    /**
     * Removes only the style key from the preferences file. apply() updates the in-memory
     * preferences at once and writes to disk asynchronously, so a following loadStyleData already
     * sees nothing.
     */
    public static void clearStyleData() {
        AppContext.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(KEY_STYLE_DATA).apply();
    }

    /**
     * Serializes the entire map with the shared type token and overwrites whatever was stored
     * before. Merging with earlier data is left to the caller.
     */
    public static void saveStyleData(HashMap<String, DiskStyleData> styleDataMap) {
        putStringPref(KEY_STYLE_DATA, new Gson().toJson(styleDataMap, STYLE_DATA_TYPE));
    }

    /**
     * 保存/更新当前风格
     * @param styleDataHashMap StyleDataItem
     * @param newStyleName 新的风格名称
     */
    public static void saveStyleDataItems(HashMap<String, StyleDataSource.StyleDataItem> styleDataHashMap, String newStyleName) {
        // Builds a fresh map with the same keys as the input and converts each value. Styles
        // missing from styleDataHashMap are therefore dropped from storage on save. newStyleName
        // must be non-null, because equals is called on it.
        Iterator<Map.Entry<String, StyleDataSource.StyleDataItem>> iterator = styleDataHashMap.entrySet().iterator();
        HashMap<String, DiskStyleData> diskStyleDataHashMap = new HashMap<>();
        while (iterator.hasNext()) {
            Map.Entry<String, StyleDataSource.StyleDataItem> diskStyleDataItem = iterator.next();
            StyleDataSource.StyleDataItem styleItem = diskStyleDataItem.getValue();
            FaceBeautyParam faceBeauty = styleItem.faceBeauty;
            SimpleMakeup simpleMakeup = styleItem.simpleMakeup;
            boolean skinEnabled = styleItem.skinEnabled;
            boolean shapeEnabled = styleItem.shapeEnabled;
            //风格名称与新的风格名称一致时，该风格标记为选中
            DiskStyleData diskStyleData = buildStyleData(faceBeauty, newStyleName.equals(diskStyleDataItem.getKey()), simpleMakeup, skinEnabled, shapeEnabled);
            diskStyleDataHashMap.put(diskStyleDataItem.getKey(), diskStyleData);
        }
        // The rebuilt map is written once, after the loop, so storage never holds a partly
        // converted set.
        DiskStyleStore.saveStyleData(diskStyleDataHashMap);
    }

    /**
     * 构建StyleData实体
     * @param faceBeauty 基础美颜数据
     * @param styleFlag 风格标志位（是否为现在选中的风格）
     * @param simpleMakeup 美妆数据
     * @param skinEnabled 皮肤美化是否开启
     * @param shapeEnabled 变形是否开启
     * @return DiskStyleData实体
     */
    public static DiskStyleData buildStyleData(FaceBeautyParam faceBeauty,
                                                boolean styleFlag,
                                                SimpleMakeup simpleMakeup,
                                                boolean skinEnabled,
                                                boolean shapeEnabled) {
        // Starts from DiskStyleData defaults. If faceBeauty is null, the result keeps every
        // default, including styleFlag false and both enabled flags true, whatever arguments were
        // passed.
        DiskStyleData styleData = new DiskStyleData();
        if (faceBeauty != null) {
            //皮肤美化相关数据
            styleData.skinEnabled = skinEnabled;
            styleData.skinLevel = faceBeauty.getSkinLevel();
            styleData.skinSmooth = faceBeauty.getSkinSmooth();
            styleData.skinBlur = faceBeauty.getSkinBlur();
            styleData.skinTone = faceBeauty.getSkinTone();
            styleData.skinRedness = faceBeauty.getSkinRedness();
            styleData.skinBrightness = faceBeauty.getSkinBrightness();
            styleData.skinSharpness = faceBeauty.getSkinSharpness();
            styleData.skinContrast = faceBeauty.getSkinContrast();
            styleData.skinSaturation = faceBeauty.getSkinSaturation();
            //变形相关数据
            styleData.shapeEnabled = shapeEnabled;
            styleData.eyeEnlarge = faceBeauty.getEyeEnlarge();
            styleData.eyeCorner = faceBeauty.getEyeCorner();
            styleData.faceThin = faceBeauty.getFaceThin();
            styleData.faceWidth = faceBeauty.getFaceWidth();
            styleData.jawWidth = faceBeauty.getJawWidth();
            styleData.chinLength = faceBeauty.getChinLength();
            styleData.noseWidth = faceBeauty.getNoseWidth();
            styleData.noseLength = faceBeauty.getNoseLength();
            styleData.mouthSize = faceBeauty.getMouthSize();
            //美型相关数据
            styleData.eyeBrighten = faceBeauty.getEyeBrighten();
            styleData.teethWhiten = faceBeauty.getTeethWhiten();
            styleData.eyeBagRemove = faceBeauty.getEyeBagRemove();
            styleData.cheekbone = faceBeauty.getCheekbone();
            styleData.cheekWidth = faceBeauty.getCheekWidth();
            styleData.jawShape = faceBeauty.getJawShape();
            styleData.lipThickness = faceBeauty.getLipThickness();
            styleData.eyeHeight = faceBeauty.getEyeHeight();
            styleData.eyeSpacing = faceBeauty.getEyeSpacing();
            styleData.eyeRotate = faceBeauty.getEyeRotate();
            styleData.browHeight = faceBeauty.getBrowHeight();
            styleData.browThickness = faceBeauty.getBrowThickness();
            styleData.noseBridge = faceBeauty.getNoseBridge();
            styleData.noseTip = faceBeauty.getNoseTip();
            styleData.mouthShape = faceBeauty.getMouthShape();
            styleData.lipShape = faceBeauty.getLipShape();
            styleData.forehead = faceBeauty.getForehead();
            //美妆相关数据
            styleData.makeupIntensity = simpleMakeup.getIntensity();
            // By default Gson omits null fields when writing, so a null name is not stored. On
            // load it becomes the "" initializer, which keeps the equals call in
            // applyFaceBeautyData from failing.
            styleData.makeupName = simpleMakeup.getMakeup().getName();
            styleData.makeupAlpha = simpleMakeup.getAlpha();
            //风格标志位
            styleData.styleFlag = styleFlag;
        }
        return styleData;
    }

    /**
     * 恢复美颜状态数据
     * @param FUDiskFaceBeautyData 本地保存的美颜状态数据
     * @param faceBeauty 内存中的美颜数据
     * @return true - 恢复成功
     *         false - 恢复失败
     */
    public static boolean applyFaceBeautyData(DiskStyleData FUDiskFaceBeautyData, FaceBeautyParam faceBeauty) {
        // Null saved data returns false before the target is examined. A null faceBeauty also
        // returns false, through the else branch below, and nothing is changed in either case.
        if (FUDiskFaceBeautyData == null) {
            return false;
        }
        // Each setter runs only when the saved value differs from the current one, so restoring a
        // style that matches the live state calls no setters. Doubles are compared with exact
        // inequality, so 0.5 against 0.5000001 counts as a difference and is written.
        if (faceBeauty != null) {
            //皮肤美化相关
            if (FUDiskFaceBeautyData.skinLevel != faceBeauty.getSkinLevel()) {
                faceBeauty.setSkinLevel(FUDiskFaceBeautyData.skinLevel);
            }
            if (FUDiskFaceBeautyData.skinSmooth != faceBeauty.getSkinSmooth()) {
                faceBeauty.setSkinSmooth(FUDiskFaceBeautyData.skinSmooth);
            }
            if (FUDiskFaceBeautyData.skinBlur != faceBeauty.getSkinBlur()) {
                faceBeauty.setSkinBlur(FUDiskFaceBeautyData.skinBlur);
            }
            if (FUDiskFaceBeautyData.skinTone != faceBeauty.getSkinTone()) {
                faceBeauty.setSkinTone(FUDiskFaceBeautyData.skinTone);
            }
            if (FUDiskFaceBeautyData.skinRedness != faceBeauty.getSkinRedness()) {
                faceBeauty.setSkinRedness(FUDiskFaceBeautyData.skinRedness);
            }
            if (FUDiskFaceBeautyData.skinBrightness != faceBeauty.getSkinBrightness()) {
                faceBeauty.setSkinBrightness(FUDiskFaceBeautyData.skinBrightness);
            }
            if (FUDiskFaceBeautyData.skinSharpness != faceBeauty.getSkinSharpness()) {
                faceBeauty.setSkinSharpness(FUDiskFaceBeautyData.skinSharpness);
            }
            if (FUDiskFaceBeautyData.skinContrast != faceBeauty.getSkinContrast()) {
                faceBeauty.setSkinContrast(FUDiskFaceBeautyData.skinContrast);
            }
            if (FUDiskFaceBeautyData.skinSaturation != faceBeauty.getSkinSaturation()) {
                faceBeauty.setSkinSaturation(FUDiskFaceBeautyData.skinSaturation);
            }
            //美型 - 变形相关
            if (FUDiskFaceBeautyData.eyeEnlarge != faceBeauty.getEyeEnlarge()) {
                faceBeauty.setEyeEnlarge(FUDiskFaceBeautyData.eyeEnlarge);
            }
            if (FUDiskFaceBeautyData.eyeCorner != faceBeauty.getEyeCorner()) {
                faceBeauty.setEyeCorner(FUDiskFaceBeautyData.eyeCorner);
            }
            if (FUDiskFaceBeautyData.faceThin != faceBeauty.getFaceThin()) {
                faceBeauty.setFaceThin(FUDiskFaceBeautyData.faceThin);
            }
            if (FUDiskFaceBeautyData.faceWidth != faceBeauty.getFaceWidth()) {
                faceBeauty.setFaceWidth(FUDiskFaceBeautyData.faceWidth);
            }
            if (FUDiskFaceBeautyData.jawWidth != faceBeauty.getJawWidth()) {
                faceBeauty.setJawWidth(FUDiskFaceBeautyData.jawWidth);
            }
            if (FUDiskFaceBeautyData.chinLength != faceBeauty.getChinLength()) {
                faceBeauty.setChinLength(FUDiskFaceBeautyData.chinLength);
            }
            if (FUDiskFaceBeautyData.noseWidth != faceBeauty.getNoseWidth()) {
                faceBeauty.setNoseWidth(FUDiskFaceBeautyData.noseWidth);
            }
            if (FUDiskFaceBeautyData.noseLength != faceBeauty.getNoseLength()) {
                faceBeauty.setNoseLength(FUDiskFaceBeautyData.noseLength);
            }
            if (FUDiskFaceBeautyData.mouthSize != faceBeauty.getMouthSize()) {
                faceBeauty.setMouthSize(FUDiskFaceBeautyData.mouthSize);
            }
            //美型 - 美型相关
            if (FUDiskFaceBeautyData.eyeBrighten != faceBeauty.getEyeBrighten()) {
                faceBeauty.setEyeBrighten(FUDiskFaceBeautyData.eyeBrighten);
            }
            if (FUDiskFaceBeautyData.teethWhiten != faceBeauty.getTeethWhiten()) {
                faceBeauty.setTeethWhiten(FUDiskFaceBeautyData.teethWhiten);
            }
            if (FUDiskFaceBeautyData.eyeBagRemove != faceBeauty.getEyeBagRemove()) {
                faceBeauty.setEyeBagRemove(FUDiskFaceBeautyData.eyeBagRemove);
            }
            if (FUDiskFaceBeautyData.cheekbone != faceBeauty.getCheekbone()) {
                faceBeauty.setCheekbone(FUDiskFaceBeautyData.cheekbone);
            }
            if (FUDiskFaceBeautyData.cheekWidth != faceBeauty.getCheekWidth()) {
                faceBeauty.setCheekWidth(FUDiskFaceBeautyData.cheekWidth);
            }
            if (FUDiskFaceBeautyData.jawShape != faceBeauty.getJawShape()) {
                faceBeauty.setJawShape(FUDiskFaceBeautyData.jawShape);
            }
            if (FUDiskFaceBeautyData.lipThickness != faceBeauty.getLipThickness()) {
                faceBeauty.setLipThickness(FUDiskFaceBeautyData.lipThickness);
            }
            if (FUDiskFaceBeautyData.eyeHeight != faceBeauty.getEyeHeight()) {
                faceBeauty.setEyeHeight(FUDiskFaceBeautyData.eyeHeight);
            }
            if (FUDiskFaceBeautyData.eyeSpacing != faceBeauty.getEyeSpacing()) {
                faceBeauty.setEyeSpacing(FUDiskFaceBeautyData.eyeSpacing);
            }
            if (FUDiskFaceBeautyData.eyeRotate != faceBeauty.getEyeRotate()) {
                faceBeauty.setEyeRotate(FUDiskFaceBeautyData.eyeRotate);
            }
            if (FUDiskFaceBeautyData.browHeight != faceBeauty.getBrowHeight()) {
                faceBeauty.setBrowHeight(FUDiskFaceBeautyData.browHeight);
            }
            if (FUDiskFaceBeautyData.browThickness != faceBeauty.getBrowThickness()) {
                faceBeauty.setBrowThickness(FUDiskFaceBeautyData.browThickness);
            }
            if (FUDiskFaceBeautyData.noseBridge != faceBeauty.getNoseBridge()) {
                faceBeauty.setNoseBridge(FUDiskFaceBeautyData.noseBridge);
            }
            if (FUDiskFaceBeautyData.noseTip != faceBeauty.getNoseTip()) {
                faceBeauty.setNoseTip(FUDiskFaceBeautyData.noseTip);
            }
            if (FUDiskFaceBeautyData.mouthShape != faceBeauty.getMouthShape()) {
                faceBeauty.setMouthShape(FUDiskFaceBeautyData.mouthShape);
            }
            if (FUDiskFaceBeautyData.lipShape != faceBeauty.getLipShape()) {
                faceBeauty.setLipShape(FUDiskFaceBeautyData.lipShape);
            }
            if (FUDiskFaceBeautyData.forehead != faceBeauty.getForehead()) {
                faceBeauty.setForehead(FUDiskFaceBeautyData.forehead);
            }
            //美妆
            if (!FUDiskFaceBeautyData.makeupName.equals(faceBeauty.getMakeupName())) {
                faceBeauty.setMakeupName(FUDiskFaceBeautyData.makeupName);
            }
            if (FUDiskFaceBeautyData.makeupIntensity != faceBeauty.getMakeupIntensity()) {
                faceBeauty.setMakeupIntensity(FUDiskFaceBeautyData.makeupIntensity);
            }
        } else {
            return false;
        }
        // true means only that both arguments were non-null, not that any setter ran. An unchanged
        // style also returns true.
        return true;
    }

    /**
     * Returns null when the key has never been written, because null is passed as the default.
     */
    public static String getStringPref(String key) {
        SharedPreferences preferences = AppContext.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, null);
    }

    /**
     * apply() makes the value visible at once to later reads in this process and persists it
     * asynchronously. A crash before the disk write can lose the last save.
     */
    public static void putStringPref(String key, String value) {
        AppContext.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
