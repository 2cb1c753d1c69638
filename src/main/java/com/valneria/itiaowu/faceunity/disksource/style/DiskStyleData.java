/*
 * Holds one saved beauty style: skin, shape-deformation, shape-correction and makeup values, plus
 * a flag marking the selected style. DiskStyleStore fills it field by field, and Gson writes and
 * reads it as JSON keyed by field name. Renaming a field therefore changes its stored key, and
 * older saves then load that field with its initializer default.
 */
package com.valneria.itiaowu.faceunity.disksource.style;

import java.io.Serializable;

/**
 * 持久化用美颜风格数据类，包含：
 * 1、皮肤美化
 * 2、美型（美型-变形、美型-美型）
 * 3、美妆
 */

public class DiskStyleData implements Serializable {

    //皮肤美化
    public boolean skinEnabled = true;
    /**
     * Initializer values are what a style keeps when it is built without face-beauty data, or when
     * its key is absent from stored JSON.
     */
    public int skinLevel = 2;
    public double skinSmooth = 0.0;
    public double skinBlur = 0.0;
    public double skinTone = 0.0;
    public double skinRedness = 0.0;
    public double skinBrightness = 0.0;
    public double skinSharpness = 0.0;
    public double skinContrast = 0.0;
    public double skinSaturation = 0.0;
    //美型 - 变形
    public boolean shapeEnabled = true;
    public double eyeEnlarge = 0.0;
    public double eyeCorner = 0.0;
    public double faceThin = 0.0;
    public double faceWidth = 0.0;
    public double jawWidth = 0.0;
    public double chinLength = 0.0;
    public double noseWidth = 0.0;
    public double noseLength = 0.0;
    public double mouthSize = 0.0;
    //美型 - 美型（部位校正）
    public double eyeBrighten = 0.5;
    public double teethWhiten = 0.5;
    public double eyeBagRemove = 0.0;
    public double cheekbone = 0.5;
    public double cheekWidth = 0.0;
    public double jawShape = 0.5;
    public double lipThickness = 0.5;
    public double eyeHeight = 0.5;
    public double eyeSpacing = 0.5;
    public double eyeRotate = 0.0;
    public double browHeight = 0.5;
    public double browThickness = 0.5;
    public double noseBridge = 0.0;
    public double noseTip = 0.5;
    public double mouthShape = 0.5;
    public double lipShape = 0.5;
    public double forehead = 0.5;
    //美妆
    public double makeupIntensity = 0.0;
    /**
     * This must not be null: applyFaceBeautyData calls equals on it.
     */
    public String makeupName = "";
    public double makeupAlpha = 0.0;
    //风格标志位
    public boolean styleFlag = false;
}
