package app.dance.scoring

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import app.helpers.showDefaultToast
import com.elberio.danceeva.DanceEva
import com.elberio.danceeva.FrameCompareInfo
import com.elberio.danceeva.FrameReturnInfo
import com.valneria.itiaowu.AppContext
import com.valneria.itiaowu.common.functions.logError
import com.valneria.itiaowu.utils.ILogHelper

/*
 * AI 打分引擎管理器
 * 负责 AI 打分引擎的初始化、状态管理和相关操作
 */
@WorkerThread
object DanceScorer {

    /**
     * Guards creation and release of evaEngine so two threads never build or destroy it at once.
     */
    private val lock = Any()
    // AI 打分引擎实例
    private var evaEngine: DanceEva? = null

    // 获取引擎实例，未初始化时先初始化
    private val engine: DanceEva
        get() {
            // The check and the read happen under the lock, so a concurrent release cannot clear
            // evaEngine in between. If init fails, evaEngine stays null and the !! throws
            // NullPointerException.
            return synchronized(lock) {
                if (evaEngine == null) {
                    initEngine()
                }
                evaEngine!!
            }
        }


    /**
     * 初始化 AI 打分引擎（线程安全版本）
     * 如果引擎已经初始化，则不会重复初始化
     */
    fun initEngine(){
        synchronized(lock) {
            if (evaEngine == null) {
                // Any init failure is caught and only shown as a toast. evaEngine stays null, so
                // the next engine access tries again.
                runCatching {
                    ILogHelper.info("EvaManager", "${Thread.currentThread().name}, 开始初始化eva sdk")
                    evaEngine = DanceEva.initDanceEva(AppContext.instance)
                    ILogHelper.info("EvaManager", "${Thread.currentThread().name}, 初始化eva sdk完成")
                }.onFailure {
                    logError(it,"EvaManager", "AI打分初始化失败了")
                    showDefaultToast("AI打分初始化失败了")
                }

            }
        }
    }

    /**
     * 初始化 AI 打分引擎（带配置参数的版本）
     * @param pixelThreshold 像素阈值
     * @param sceneThreshold 场景阈值
     * @param humanThreshold 人类检测阈值
     * @param modelType 模型类型
     * @param delegateType 委托类型
     */
    fun initEngineWithConfig(
        pixelThreshold: Float = 0.58f,
        sceneThreshold: Float = 0.58f,
        humanThreshold: Float = 0.58f,
        modelType: DanceEva.ModelType = DanceEva.ModelType.FULL,
        delegateType: DanceEva.DeleteType = DanceEva.DeleteType.GPU

    ) {
        synchronized(lock) {
            // This is a no-op when the engine already exists. In that case the given thresholds
            // and types are ignored.
            if (evaEngine == null) {
                val firstAttempt = runCatching {
                    ILogHelper.info("EvaManager", "${Thread.currentThread().name}, 第一次：开始初始化eva sdk")
                    evaEngine = DanceEva.initDanceEva(
                        AppContext.instance,
                        pixelThreshold,
                        humanThreshold,
                        sceneThreshold,
                        modelType,
                        delegateType
                    )
                    ILogHelper.info("EvaManager", "${Thread.currentThread().name}, 第一次：初始化eva sdk完成")
                }.onFailure {
                    logError(it,"EvaManager", "AI打分初始化失败了")
                }
                // A failed first attempt is retried once with the other delegate, GPU↔CPU. Only a
                // second failure reaches the user as a toast.
                if (firstAttempt.isFailure) {
                    runCatching {
                        ILogHelper.info("EvaManager", "${Thread.currentThread().name}, 第二次：开始初始化eva sdk")
                        evaEngine = DanceEva.initDanceEva(
                            AppContext.instance,
                            pixelThreshold,
                            humanThreshold,
                            sceneThreshold,
                            modelType,
                            if (delegateType==DanceEva.DeleteType.GPU) DanceEva.DeleteType.CPU else DanceEva.DeleteType.GPU
                        )
                        ILogHelper.info("EvaManager", "${Thread.currentThread().name}, 第二次：初始化eva sdk完成")
                    }.onFailure {
                        showDefaultToast("AI SDK初始化失败")
                    }
                }
            }
        }
    }


    /**
     * 释放 AI 打分引擎
     * 清理资源并重置引擎状态
     */
    fun release() {
        synchronized(lock) {
            // The engine is destroyed and cleared under the lock, so synchronized callers never
            // see a destroyed instance.
            evaEngine?.let {
                    it.destroy()
                evaEngine = null
                ILogHelper.info("EvaManager", "release")

            }
        }
    }

    /**
     * 检查引擎是否已初始化（线程安全版本）
     * @return 如果引擎已初始化返回 true，否则返回 false
     */
    fun isInitialized(): Boolean {
        return synchronized(lock) {
            evaEngine != null
        }
    }

    /**
     * 快速检查引擎是否已初始化（无同步开销）
     * 注意：此方法可能在引擎正在释放时返回 true，但引擎实例可能已被销毁
     * @return 如果引擎已初始化返回 true，否则返回 false
     */
    fun isInitializedFast(): Boolean {
        // Reads without the lock, so a concurrent release may not be seen yet.
        return evaEngine != null
    }

    /**
     * 计算两张图片的相似度
     * @param bitmap1 待比较的图片
     * @param bitmap2 参考图片
     * @return 相似度值
     */
    fun compareImages(bitmap1: Bitmap, bitmap2: Bitmap): Float {
        // Every engine-backed call may run the full initialization on the calling thread, which is
        // why this object is a worker-thread API.
        return synchronized(lock) { engine.calculateImgsSimilarity(bitmap1, bitmap2) }
    }

    /**
     * 计算两个打分文件的相似度
     * @param standardScorePath 标准打分文件路径
     * @param localScorePath 本地打分文件路径
     * @return 相似度值
     */
    fun compareScoreFiles(standardScorePath: String, localScorePath: String): Float {
        return synchronized(lock) { engine.calculateSimilarity(standardScorePath, localScorePath) }
    }

    /**
     * 使用有效帧信息比较图片相似度
     * @param img 待比较的图片
     * @param compareInfo 有效帧信息
     * @return 相似度值
     */
    fun compareWithInfo(img: Bitmap, compareInfo: FrameCompareInfo): Float {
        return synchronized(lock) { engine.compareImageWithCompareInfo(img, compareInfo) }
    }


    fun detectDancerPosition(bitmap: Bitmap): Int{
        return synchronized(lock) { engine.getDancerPosiDet(bitmap, -1) }
    }

    fun detectInteraction(bitmap: Bitmap): Int{
        return synchronized(lock) { engine.getInterActReg(bitmap, -1) }
    }

    /**
     * 获取图片的有效帧信息
     * @param bitmap 图片
     * @return 有效帧信息
     */
    fun getCompareInfo(bitmap: Bitmap): FrameCompareInfo {
        return synchronized(lock) { engine.getCompareInfoFromImage(bitmap) }
    }

    /**
     * 获取帧数据
     * @param bitmap 图片
     * @return 返回数据
     */
    fun getFrameData(bitmap: Bitmap): FrameReturnInfo {
        return synchronized(lock) { engine.getFrameCalculateData(bitmap,0) }
    }

    /**
     * 保存帧数据到文件
     * @param bitmap 图片
     * @param filePath 保存路径
     * @return 返回数据
     */
    fun saveFrameData(bitmap: Bitmap, filePath: String): FrameReturnInfo {
        return synchronized(lock) { engine.saveFrameCalculateDataToPath(bitmap, -1, filePath) }
    }
}
