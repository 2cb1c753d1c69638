/*
 * Turns the many call-site argument names into one TrackData record. Each field takes the first
 * non-null argument of its own group, in the order written in its call to first. Six shared names
 * are held back in the either array and fill the event and then the page only when those groups
 * are empty. The record goes to AppTracker.cacheEvent once per call.
 */
package app.tracker

import com.valneria.itiaowu.tracker.data.TrackData

/**
 * 埋点入口。各页面用各自的参数名传同一组字段：事件（eventId）、页面（eventPid）、业务 id、
 * 上级业务 id、类型与进入方式；每个名字归入它所代表的 TrackData 字段，交给 AppTracker 缓存上传。
 */
object EventTracker {

    /**
     * Returns the first non-null value as a string, or null when all are null; numbers and
     * booleans become their toString form, so 42 becomes "42".
     */
    private fun first(vararg values: Any?) = values.firstOrNull { it != null }?.toString()

    fun track(
        businessId: Any? = null, moduezId: Any? = null, targetId: Any? = null, elementId: Any? = null,
        chapterId: Any? = null, homeworkSubmitId: Any? = null, subHomeworkId: Any? = null, materialId: Any? = null,
        contentId: Any? = null, planId: Any? = null, skuId: Any? = null, pasId: Any? = null, groupId: Any? = null,
        drainageVideoId: Any? = null, danceVideoId: Any? = null, ss_record: Any? = null,
        organizationBasicClassId: Any? = null, homeworkId: Any? = null, programId: Any? = null, danceId: Any? = null,
        videoId: Any? = null,
        eventId: Any? = null, eventName: Any? = null, event_name: Any? = null, eventCode: Any? = null,
        eventKey: Any? = null, action: Any? = null, actionName: Any? = null, idName: Any? = null, id: Any? = null,
        point: Any? = null, click: Any? = null, behavior: Any? = null, evt: Any? = null, name: Any? = null,
        it_name: Any? = null, showId: Any? = null, curPageId: Any? = null, trackCode: Any? = null, tabid: Any? = null,
        eventPid: Any? = null, pageName: Any? = null, pg_name: Any? = null, category: Any? = null, component: Any? = null,
        event_type: Any? = null, fromPage: Any? = null, from: Any? = null, parentPage: Any? = null, parentId: Any? = null,
        idType: Any? = null, trackLabel: Any? = null, moduleCode: Any? = null, module: Any? = null,
        videoName: Any? = null, refPage: Any? = null, eventCategory: Any? = null, typeCode: Any? = null,
        eventModule: Any? = null,
        eventType: Any? = null, source: Any? = null, event: Any? = null, page: Any? = null, pageId: Any? = null,
        type: Any? = null,
        homeworkType: Any? = null, programType: Any? = null, contentType: Any? = null, danceType: Any? = null,
        isRobType: Any? = null, isAdjustPlan: Any? = null,
        contentDesc: Any? = null, weekDay: Any? = null, tag2: Any? = null, status: Any? = null,
        isCold: Any? = null, isFirst: Any? = null, isReturn: Any? = null, getValue: Any? = null, isFull: Any? = null,
        isPageRefresh: Any? = null, oid: Any? = null, preload: Any? = null, isSuc: Any? = null,
        entryResult: Any? = null, modelId: Any? = null, model: Any? = null, fromProduct: Any? = null,
        eventValue: Any? = null,
    ) {
        // These names stand for the event where no event name is given, else for the page; what
        // is left of source and type is the entry type and the homework type.
        val either = arrayOf(eventType, source, event, page, pageId, type)
        // Hands out the earliest remaining non-null entry and nulls its slot, so one value never
        // fills two fields; a second call sees the next one.
        fun take(): String? {
            val i = either.indexOfFirst { it != null }
            return if (i < 0) null else either[i].toString().also { either[i] = null }
        }
        // Runs before pid, so when only page = "home" and eventType = "click" are given, ev takes
        // "click" and pid then takes "home".
        val ev = first(eventId, eventName, event_name, eventCode, eventKey, action, actionName, idName, id, point,
            click, behavior, evt, name, it_name, showId, curPageId, trackCode, tabid) ?: take()
        // When only eventName = "play", page = "home" and source = "push" are given, ev needs no
        // take, so pid takes source, the earliest one left, giving "push" and leaving page unused.
        val pid = first(eventPid, pageName, pg_name, category, component, event_type, fromPage, from, parentPage,
            parentId, idType, trackLabel, moduleCode, module, videoName, refPage, eventCategory, typeCode,
            eventModule) ?: take()
        // either[5] and either[1] are read after both takes and sit last in their lists, so an
        // explicitly named homework or entry argument always wins, and a type or source already
        // used for the event or page is null here.
        AppTracker.cacheEvent(
            TrackData(
                businessId = first(businessId, moduezId, targetId, elementId, chapterId, homeworkSubmitId,
                    subHomeworkId, materialId, contentId, planId, skuId, pasId, groupId, drainageVideoId,
                    danceVideoId, ss_record),
                businessPid = first(organizationBasicClassId, homeworkId, programId, danceId, videoId),
                homeworkType = first(homeworkType, programType, contentType, either[5]),
                planType = first(isAdjustPlan),
                danceType = first(danceType),
                isRobType = first(isRobType),
                content = first(contentDesc, weekDay, tag2, status),
                enterType = first(isCold, isFirst, isReturn, getValue, isFull, isPageRefresh, oid, preload, isSuc,
                    entryResult, modelId, model, fromProduct, eventValue, either[1]),
                eventId = ev,
                eventPid = pid,
            )
        )
    }
}
