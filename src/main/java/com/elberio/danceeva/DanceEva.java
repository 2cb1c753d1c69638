/*
 * Wraps a pose landmark detector and a native library to score and analyse people in bitmaps. An
 * instance comes from initDanceEva, which builds the PoseLandmarkerHelper in IMAGE mode and sets
 * it up. The bitmap methods run detectImage and flatten the first detected pose into a 66-float
 * array of interleaved normalized x,y pairs. Most of them then pass that array, with the bitmap's
 * pixel width and height, to a native method. An empty detection is sent as all -1.0f. toggleModel
 * replaces the single helper that every other method uses, and destroy closes it.
 */
package com.elberio.danceeva;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.mediapipe.tasks.vision.core.RunningMode;
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarkerResult;

public class DanceEva {

    static {
        // Must run before any native method below is called. In the static initializer it loads
        // the library once, when the class is first initialized; a missing library makes class
        // initialization fail with UnsatisfiedLinkError.
        System.loadLibrary("dancelib");
    }

    /**
     * Set only by the initDanceEva factories and by toggleModel. An instance made with new
     * DanceEva() leaves it null, so the detection methods depend on the instance having come from
     * a factory.
     */
    private PoseLandmarkerHelper poseLandmarkerHelper;

    /**
     * Mapped to the helper's integer model code: FULL is 0 and LITE is 1.
     */
    public enum ModelType {
        FULL,
        LITE
    }

    /**
     * Mapped to the helper's delegate code: CPU is 0 and GPU is 1.
     */
    public enum DeleteType {
        CPU,
        GPU
    }

    private native String stringFromJNI();            // hello word
    /**
     * Takes two file paths straight to native code; no pose detection happens on the Java side for
     * this route.
     */
    private native float getSimilarity(String path1, String path2);
    /**
     * Overload of the public Bitmap version, told apart by its parameter types. Each array holds
     * 33 interleaved x,y pairs, and each width and height describes the image those points came
     * from.
     */
    private native float calculateImgsSimilarity(float [] pointList1, int img1W, int img1H, float [] pointList2, int img2W, int img2H);
    private native int getInterActReg(float [] pointList,int videoW,int videoH,int centerXY);
    private native int getDancerPosiDet(float[] pointList, int videoW, int videoH, int centerXY);
    /**
     * Writes its results into the passed FrameReturnInfo instead of returning them, so the caller
     * supplies a fresh object.
     */
    private native void getFrameReturnData(float [] pointList, int videoW, int videoH, int centerXY, FrameReturnInfo returnInfo);
    /**
     * Same contract as getFrameReturnData, plus a destination path passed through unchanged from
     * saveFrameCalculateDataToPath.
     */
    private native void saveFrameReturnData(float [] pointList, int videoW, int videoH, int centerXY, String saveP, FrameReturnInfo returnInfo);

    public String helloDanceEva() {//hello word
        return stringFromJNI();
    }

    /**
     * Unlike the Bitmap overload, this uses no PoseLandmarkerHelper, so it does not depend on the
     * helper being set up or open.
     */
    public float calculateSimilarity(String path1, String path2){
        return getSimilarity(path1, path2);
    }

    // 返回两张图像的相似度
    public float calculateImgsSimilarity(Bitmap b1, Bitmap b2) {
        // Layout: index 2i holds landmark i's x and 2i+1 holds its y, both normalized to the
        // image, so 66 slots fit 33 landmarks; for example, landmark 5 lands in slots 10 and 11.
        float [] pointList1 = new float[66];

        // b1 is detected first; if its bundle is null, the method returns 0 without ever detecting
        // b2.
        PoseLandmarkerHelper.ResultBundle resultBundle = poseLandmarkerHelper.detectImage(b1);
        // A null bundle ends the comparison with 0, whereas an empty detection below still reaches
        // native code as -1 values.
        if (resultBundle == null) {
            // no result, return 0
            return 0.0f;
        }

        var results = resultBundle.getResults();
        // Three levels can be empty: the result list, the pose list of the first result, and the
        // landmark list of the first pose. Each is treated alike as no pose.
        if(results.size() == 0){// no point
            for (int i = 0; i < 66; i++){
                pointList1[i] = -1.0f;
            }
        }else {
            // Only the first result and, below, the first detected person are used; any further
            // people in the image are ignored.
            PoseLandmarkerResult result = results.get(0);
            if (result.landmarks().size() == 0) {// no point
                for (int i = 0; i < 66; i++){
                    pointList1[i] = -1.0f;
                }
            }else {
                var normalizedLandmarkList = result.landmarks().get(0);
                if (normalizedLandmarkList.size() == 0) {// no point
                    for (int i = 0; i < 66; i++){
                        pointList1[i] = -1.0f;
                    }
                }else {
                    // If fewer than 33 landmarks arrive, the unwritten tail keeps Java's default
                    // 0.0f rather than -1.0f.
                    for(int i = 0; i < normalizedLandmarkList.size(); i++){
                        pointList1[i*2 ] =  normalizedLandmarkList.get(i).x();
                        pointList1[i*2+1] =  normalizedLandmarkList.get(i).y();
                    }
                }
            }
        }

        float [] pointList2 = new float[66];

        // The second image goes through the same extraction as the first.
        PoseLandmarkerHelper.ResultBundle resultBundle2 = poseLandmarkerHelper.detectImage(b2);
        if (resultBundle2 == null) {
            // no result, return 0
            return 0.0f;
        }

        var results2 = resultBundle2.getResults();
        if(results2.size() == 0){// no point
            for (int i = 0; i < 66; i++){
                pointList2[i] = -1.0f;
            }
        }else {
            PoseLandmarkerResult result = results2.get(0);
            if (result.landmarks().size() == 0) {// no point
                for (int i = 0; i < 66; i++){
                    pointList2[i] = -1.0f;
                }
            }else {
                var normalizedLandmarkList = result.landmarks().get(0);
                if (normalizedLandmarkList.size() == 0) {// no point
                    for (int i = 0; i < 66; i++){
                        pointList2[i] = -1.0f;
                    }
                }else {
                    for(int i = 0; i < normalizedLandmarkList.size(); i++){
                        pointList2[i*2 ] =  normalizedLandmarkList.get(i).x();
                        pointList2[i*2+1] =  normalizedLandmarkList.get(i).y();
                    }
                }
            }
        }

        // Each point list is paired with its own bitmap's width and height, not with a shared
        // size.
        return calculateImgsSimilarity(pointList1, b1.getWidth(), b1.getHeight(), pointList2, b2.getWidth(), b2.getHeight());
    }

    /**
     * Sends the first pose with centerXY to the native interaction call and returns whatever int
     * that call gives.
     */
    public int getInterActReg(Bitmap b, int centerXY) {
        float [] pointList = new float[66];

        // Unlike the similarity methods, a null bundle does not short-circuit to a default; native
        // code is still called with an all -1.0f list.
        PoseLandmarkerHelper.ResultBundle resultBundle = poseLandmarkerHelper.detectImage(b);
        if (resultBundle == null) {
            // no result
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
            return getInterActReg(pointList, b.getWidth(), b.getHeight(), centerXY);
        }

        var results = resultBundle.getResults();
        if(results.size() == 0){// no point
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
        }else {
            PoseLandmarkerResult result = results.get(0);
            if (result.landmarks().size() == 0) {// no point
                for (int i = 0; i < 66; i++){
                    pointList[i] = -1.0f;
                }
            }else {
                var normalizedLandmarkList = result.landmarks().get(0);
                if (normalizedLandmarkList.size() == 0) {// no point
                    for (int i = 0; i < 66; i++){
                        pointList[i] = -1.0f;
                    }
                }else {
                    for(int i = 0; i < normalizedLandmarkList.size(); i++){
                        pointList[i*2 ] =  normalizedLandmarkList.get(i).x();
                        pointList[i*2+1] =  normalizedLandmarkList.get(i).y();
                    }
                }
            }
        }

        // centerXY is forwarded untouched; the Java side gives it no meaning.
        return getInterActReg(pointList, b.getWidth(), b.getHeight(), centerXY);
    }

    // 返回第几个人在跳舞
    public int getDancerPosiDet(Bitmap b, int centerXY) {
        float [] pointList = new float[66];

        // Same null and empty handling as getInterActReg: every path ends in the native call.
        PoseLandmarkerHelper.ResultBundle resultBundle = poseLandmarkerHelper.detectImage(b);
        if (resultBundle == null) {
            // no result
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }

            return getDancerPosiDet(pointList, b.getWidth(), b.getHeight(), centerXY);
        }

        var results = resultBundle.getResults();
        if(results.size() == 0){// no point
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
        }else {
            PoseLandmarkerResult result = results.get(0);
            if (result.landmarks().size() == 0) {// no point
                for (int i = 0; i < 66; i++){
                    pointList[i] = -1.0f;
                }
            }else {
                var normalizedLandmarkList = result.landmarks().get(0);
                if (normalizedLandmarkList.size() == 0) {// no point
                    for (int i = 0; i < 66; i++){
                        pointList[i] = -1.0f;
                    }
                }else {
                    for(int i = 0; i < normalizedLandmarkList.size(); i++){
                        pointList[i*2 ] =  normalizedLandmarkList.get(i).x();
                        pointList[i*2+1] =  normalizedLandmarkList.get(i).y();
                    }
                }
            }
        }

        return getDancerPosiDet(pointList, b.getWidth(), b.getHeight(), centerXY);
    }

    // modelType 目前可用 FULL 和 LITE ，默认为FULL，removeType 目前可用CPU 和 GPU，默认为GPU
    // minPoseDetectionConfidence 范围 0 - 1.0 默认 0.5
    // minPoseTrackingConfidence 范围 0 - 1.0 默认 0.5
    // minPosePresenceConfidence 范围 0 - 1.0 默认 0.5
    public static DanceEva initDanceEva(Context ctx,
                                        Float minPoseDetectionConfidence,
                                        Float minPoseTrackingConfidence,
                                        Float minPosePresenceConfidence,
                                        ModelType modelType,
                                        DeleteType removeType) {
        // Any value other than FULL, including null, selects the lite code 1; the initial 1 is
        // always overwritten.
        int modelTypeInt = 1;
        if (modelType == ModelType.FULL) {
            modelTypeInt = 0;
        }else {
            modelTypeInt = 1;
        }

        // Likewise, anything but CPU, including null, selects the GPU code 1.
        int removeTypeInt = 1;// GPU
        if (removeType == DeleteType.CPU) {
            removeTypeInt = 0;
        }else {
            removeTypeInt = 1;
        }

        DanceEva danceEva = new DanceEva();
        // IMAGE mode matches the detectImage calls the bitmap methods make; the listener argument
        // is left null.
        danceEva.poseLandmarkerHelper =
                new PoseLandmarkerHelper(minPoseDetectionConfidence, minPoseTrackingConfidence, minPosePresenceConfidence,
                        modelTypeInt, removeTypeInt,
                        RunningMode.IMAGE,
                        ctx,null);
        // Setup runs here with no CPU fallback, so any exception it throws propagates to the
        // caller.
        danceEva.poseLandmarkerHelper.setupPoseLandmarker();
        return danceEva;
    }

    // 这个方法会自动尝试最优，使用默认参数，如果没有gpu则使用cpu
    public static DanceEva initDanceEva(Context ctx) {
        // 默认的值
        Float  minPoseDetectionConfidence = 0.5f;
        Float minPoseTrackingConfidence = 0.5f;
        Float minPosePresenceConfidence = 0.5f;
        int modelTypeInt = 0;// FULL
        int removeTypeInt = 1;// GPU

        DanceEva danceEva = new DanceEva();
        danceEva.poseLandmarkerHelper = new PoseLandmarkerHelper(minPoseDetectionConfidence, minPoseTrackingConfidence, minPosePresenceConfidence,
                modelTypeInt, removeTypeInt,
                RunningMode.IMAGE,
                ctx, null);
        // IllegalStateException is caught first because it subclasses RuntimeException. Java
        // rejects a subclass catch placed after its superclass, and this order keeps that
        // exception out of the fallback.
        try {
            danceEva.poseLandmarkerHelper.setupPoseLandmarker();
        } catch (IllegalStateException e) {
            // 直接抛出，不回退到CPU
            throw e;
        }
        catch (RuntimeException e) {
            // The failed helper is cleared before it is replaced. The rebuilt one keeps every
            // setting except the delegate, which becomes 0 (CPU), and a failure of this second
            // setup propagates.
            danceEva.poseLandmarkerHelper.clearPoseLandmarker();
            danceEva.poseLandmarkerHelper = new PoseLandmarkerHelper(minPoseDetectionConfidence, minPoseTrackingConfidence, minPosePresenceConfidence,
                    modelTypeInt, 0,
                    RunningMode.IMAGE,
                    ctx, null);
            danceEva.poseLandmarkerHelper.setupPoseLandmarker();
        }

        return danceEva;
    }

    public void toggleModel(ModelType modelType) {
        // Same mapping as initDanceEva: FULL gives 0, anything else gives 1.
        int modelTypeInt = 1;
        if (modelType == ModelType.FULL) {
            modelTypeInt = 0;
        }else {
            modelTypeInt = 1;
        }

        int currentModel = poseLandmarkerHelper.getCurrentModel();
        // Switching to the model already in use does nothing, so the detector is not torn down and
        // rebuilt.
        if (currentModel == modelTypeInt) {
            return;
        }
        // Settings are read from the old helper before it is cleared. The rebuilt helper keeps the
        // same confidences, delegate and context; only the model changes.
        float minPoseDetectionConfidence = poseLandmarkerHelper.getMinPoseDetectionConfidence();
        float minPoseTrackingConfidence = poseLandmarkerHelper.getMinPoseTrackingConfidence();
        float minPosePresenceConfidence = poseLandmarkerHelper.getMinPosePresenceConfidence();
        int currentDelegate = poseLandmarkerHelper.getCurrentDelegate();
        Context ctx = poseLandmarkerHelper.getContext();

        // Skips clearing when isClose reports the helper already closed, for example after
        // destroy.
        if (!poseLandmarkerHelper.isClose()) {
            poseLandmarkerHelper.clearPoseLandmarker();
        }

        // The field is replaced before setup runs, so an exception from setupPoseLandmarker leaves
        // the new, unset helper in place.
        poseLandmarkerHelper = new PoseLandmarkerHelper(minPoseDetectionConfidence, minPoseTrackingConfidence, minPosePresenceConfidence,
                modelTypeInt, currentDelegate,
                RunningMode.IMAGE,
                ctx, null);
        poseLandmarkerHelper.setupPoseLandmarker();
    }

    public FrameCompareInfo getCompareInfoFromImage(Bitmap b) {
        // The reference image is detected once here. The returned snapshot can then be compared
        // with many later frames through compareImageWithCompareInfo without detecting the
        // reference again.
        PoseLandmarkerHelper.ResultBundle resultBundle = poseLandmarkerHelper.detectImage(b);
        // Returns null only when the bundle is null; an image with no pose still yields an info
        // whose points are all -1.0f.
        if (resultBundle == null) {
            // no result, return null
            return null;
        }

        FrameCompareInfo info = new FrameCompareInfo();

        float [] pointList = new float[66];
        var results = resultBundle.getResults();
        if(results.size() == 0){// no point
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
        }else {
            PoseLandmarkerResult result = results.get(0);
            if (result.landmarks().size() == 0) {// no point
                for (int i = 0; i < 66; i++){
                    pointList[i] = -1.0f;
                }
            }else {
                var normalizedLandmarkList = result.landmarks().get(0);
                if (normalizedLandmarkList.size() == 0) {// no point
                    for (int i = 0; i < 66; i++){
                        pointList[i] = -1.0f;
                    }
                }else {
                    for(int i = 0; i < normalizedLandmarkList.size(); i++){
                        pointList[i*2 ] =  normalizedLandmarkList.get(i).x();
                        pointList[i*2+1] =  normalizedLandmarkList.get(i).y();
                    }
                }
            }
        }

        // The array reference is stored in the public field, so later writes to info.pList change
        // what is compared.
        info.pList = pointList;
        info.imgW = b.getWidth();
        info.imgH = b.getHeight();

        return info;
    }

    /**
     * Scores bitmap b against a snapshot from getCompareInfoFromImage; the snapshot fills the
     * first-image slot of the native similarity call.
     */
    public float compareImageWithCompareInfo(Bitmap b, FrameCompareInfo info) {
        // A null snapshot, as getCompareInfoFromImage returns when detection gives no bundle,
        // scores 0 without running detection.
        if (info == null) {
            return 0.0f;
        }

        float [] pointList = new float[66];

        PoseLandmarkerHelper.ResultBundle resultBundle = poseLandmarkerHelper.detectImage(b);
        if (resultBundle == null) {
            // no result, return 0
            return 0.0f;
        }

        var results = resultBundle.getResults();
        if(results.size() == 0){// no point
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
        }else {
            PoseLandmarkerResult result = results.get(0);
            if (result.landmarks().size() == 0) {// no point
                for (int i = 0; i < 66; i++){
                    pointList[i] = -1.0f;
                }
            }else {
                var normalizedLandmarkList = result.landmarks().get(0);
                if (normalizedLandmarkList.size() == 0) {// no point
                    for (int i = 0; i < 66; i++){
                        pointList[i] = -1.0f;
                    }
                }else {
                    for(int i = 0; i < normalizedLandmarkList.size(); i++){
                        pointList[i*2 ] =  normalizedLandmarkList.get(i).x();
                        pointList[i*2+1] =  normalizedLandmarkList.get(i).y();
                    }
                }
            }
        }

        return calculateImgsSimilarity(info.pList, info.imgW, info.imgH, pointList, b.getWidth(), b.getHeight());
    }

    /**
     * Unlike the Bitmap scorers, this never returns null or a default value; native code is always
     * called.
     */
    public FrameReturnInfo getFrameCalculateData(Bitmap b, int centerXY) {
        // Coordinates start at -1 and dancerPoseArr at null; whatever the native call does not set
        // keeps those values.
        FrameReturnInfo frameReturnInfo = new FrameReturnInfo();

        float [] pointList = new float[66];

        PoseLandmarkerHelper.ResultBundle resultBundle = poseLandmarkerHelper.detectImage(b);
        if (resultBundle == null) {
            // no result
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
            // A null bundle still calls native code with an all -1.0f list, so the caller always
            // gets a non-null FrameReturnInfo.
            getFrameReturnData(pointList, b.getWidth(), b.getHeight(), centerXY, frameReturnInfo);

            return frameReturnInfo;
        }

        var results = resultBundle.getResults();
        if(results.size() == 0){// no point
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
        }else {
            PoseLandmarkerResult result = results.get(0);
            if (result.landmarks().size() == 0) {// no point
                for (int i = 0; i < 66; i++){
                    pointList[i] = -1.0f;
                }
            }else {
                var normalizedLandmarkList = result.landmarks().get(0);
                if (normalizedLandmarkList.size() == 0) {// no point
                    for (int i = 0; i < 66; i++){
                        pointList[i] = -1.0f;
                    }
                }else {
                    for(int i = 0; i < normalizedLandmarkList.size(); i++){
                        pointList[i*2 ] =  normalizedLandmarkList.get(i).x();
                        pointList[i*2+1] =  normalizedLandmarkList.get(i).y();
                    }
                }
            }
        }

        getFrameReturnData(pointList, b.getWidth(), b.getHeight(), centerXY, frameReturnInfo);

        return frameReturnInfo;
    }

    /**
     * Mirrors getFrameCalculateData, with savePath handed to native code alongside the points.
     */
    public FrameReturnInfo saveFrameCalculateDataToPath(Bitmap b, int centerXY, String savePath) {
        FrameReturnInfo frameReturnInfo = new FrameReturnInfo();

        float [] pointList = new float[66];

        PoseLandmarkerHelper.ResultBundle resultBundle = poseLandmarkerHelper.detectImage(b);
        if (resultBundle == null) {
            // no result
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
            saveFrameReturnData(pointList, b.getWidth(), b.getHeight(), centerXY, savePath, frameReturnInfo);

            return frameReturnInfo;
        }

        var results = resultBundle.getResults();
        if(results.size() == 0){// no point
            for (int i = 0; i < 66; i++){
                pointList[i] = -1.0f;
            }
        }else {
            PoseLandmarkerResult result = results.get(0);
            if (result.landmarks().size() == 0) {// no point
                for (int i = 0; i < 66; i++){
                    pointList[i] = -1.0f;
                }
            }else {
                var normalizedLandmarkList = result.landmarks().get(0);
                if (normalizedLandmarkList.size() == 0) {// no point
                    for (int i = 0; i < 66; i++){
                        pointList[i] = -1.0f;
                    }
                }else {
                    for(int i = 0; i < normalizedLandmarkList.size(); i++){
                        pointList[i*2 ] =  normalizedLandmarkList.get(i).x();
                        pointList[i*2+1] =  normalizedLandmarkList.get(i).y();
                    }
                }
            }
        }

        saveFrameReturnData(pointList, b.getWidth(), b.getHeight(), centerXY, savePath, frameReturnInfo);

        return frameReturnInfo;
    }

    public void destroy() {
        // Clears the helper unless isClose reports it already closed.
        if (!poseLandmarkerHelper.isClose()) {
            poseLandmarkerHelper.clearPoseLandmarker();
        }
    }
}
