/*
 * Runs one AI test session over a single combined step list, where init appends the posture case's
 * steps and then the flexibility case's steps, each tagged with its test type. The caller walks
 * the list with getCurrentStep, hasNextStep and nextStep, calling uploadCurrentImage once per
 * step. Each upload runs in the background and stores its result in the step and in posturePhotos
 * or flexiblePhotos, under a lock on this manager. waitForUploadsThen polls until every step holds
 * a result, records the end time, then runs the callback and the finish event on the main thread,
 * after which buildEvaluationItems packs both photo maps.
 */
package com.valneria.itiaowu.utils

import app.helpers.showDefaultToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valneria.itiaowu.entity.CaseStep
import com.valneria.itiaowu.entity.TestCaseDetail
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiTestManager {

    private var posturePhotoDetail: TestCaseDetail? = null
    private var flexibleDetail: TestCaseDetail? = null
    /**
     * Index into caseSteps of the step being shown; only nextStep moves it and nothing here bounds
     * it, so getCurrentStep expects it to stay below stepCount.
     */
    private var stepIndex: Int = 0
    private var stepCount: Int = 0

    var testReportId: String? = null
    private var startTime = 0L
    private var endTime = 0L

    private val tag = AiTestManager::class.java.simpleName
    // 测试类型   1 体态测试，   2 灵活性测试
    var testType: Int = 1

    // 图片地址
    val posturePhotos: HashMap<String, String> = hashMapOf()
    val flexiblePhotos: HashMap<String, String> = hashMapOf()

    private val caseSteps = arrayListOf<CaseStep>()

    companion object {
        // Steps come from the posture case, tagged localTestType 1, then from the flexibility case,
        // tagged localTestType 2; a null step list gives zero steps for that case.
        fun init(posture: TestCaseDetail, flexible: TestCaseDetail, testReportId: String): AiTestManager {
            return AiTestManager().also {
                val temCaseSteps = (posture.caseSteps ?: arrayListOf())
                val temCaseSteps2 = (flexible.caseSteps ?: arrayListOf())
                it.testType = 1
                it.testReportId = testReportId
                it.posturePhotoDetail = posture
                it.flexibleDetail = flexible
                temCaseSteps.forEach { step ->
                    step.localTestType = 1
                    it.caseSteps.add(step)
                }
                temCaseSteps2.forEach { step ->
                    step.localTestType = 2
                    it.caseSteps.add(step)
                }
                it.stepIndex = 0
                it.startTime = System.currentTimeMillis()
                it.stepCount = it.caseSteps.size
            }
        }
    }

    fun hasSteps(): Boolean {
        return caseSteps.isNotEmpty()
    }

    /**
     * Returns at once while the upload runs; the step is captured now, so calling nextStep right
     * after still files the photo under this step.
     */
    fun uploadCurrentImage(imagePath: String) {
        val file = File(imagePath)
        val currentStep = getCurrentStep()
        uploadImage(file, currentStep)
    }

    fun nextStep() {
        stepIndex += 1
    }

    fun getStartTime() = startTime

    fun getEndTime() = endTime

    /** The uploaded photos of each test (1 posture, 2 flexibility) by step key, for the test result. */
    fun buildEvaluationItems() = arrayListOf(mapOf("testType" to 1, "photos" to posturePhotos), mapOf("testType" to 2, "photos" to flexiblePhotos))

    fun getCurrentStep(): CaseStep {
        return caseSteps.get(stepIndex)
    }

    /**
     * True while a step follows the current one: with 5 steps and stepIndex 3, 3 + 1 < 5 holds; at
     * stepIndex 4 it does not.
     */
    fun hasNextStep(): Boolean {
        return stepIndex + 1 < stepCount
    }

    /**
     * A failed upload also stores a non-empty marker, so this turns true once every step has an
     * outcome, not only on success; an empty step list gives true at once.
     */
    private fun isAllUploaded(): Boolean = synchronized(this) {
        for (caseStep in caseSteps) {
            if (caseStep.uploadOssUrl.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Checks every 200 ms on a Default-dispatcher coroutine, so a step whose image is never
     * uploaded keeps it polling; endTime is set before the callback runs.
     */
    fun waitForUploadsThen(callback: (() -> Unit)? = null) {
        CoroutineScope(Dispatchers.Default).launch {
            while (!isAllUploaded()) {
                delay(200)
            }
            endTime = System.currentTimeMillis()
            withContext(Dispatchers.Main) {
                callback?.let {
                    callback()
                }
                LiveEventBus.get<Any>("event_ai_test_finish").post(true)
            }
        }
    }


    private fun uploadImage(file: File, caseStep: CaseStep) {
        CoroutineScope(Dispatchers.IO).launch {
            val uploadFile = OSSUtil.instance.uploadSync(file)
            if (uploadFile != null) {
                synchronized(this@AiTestManager) {
                    if (caseStep.localTestType == 1) {
                        // A null stepKey falls back to one fixed key per test type, so several
                        // such steps share one map entry and the last finished upload wins.
                        posturePhotos.set(caseStep.stepKey?:"photoPosture", uploadFile)
                    }
                    if (caseStep.localTestType == 2) {
                        flexiblePhotos.set(caseStep.stepKey?:"flexiblePosture", uploadFile)
                    }
                    caseStep.uploadOssUrl = uploadFile
                }
            } else {
                caseStep.uploadOssUrl = "upload_failed"
                showDefaultToast("提交图片数据失败")
            }
        }
    }



}
