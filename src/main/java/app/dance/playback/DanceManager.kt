/*
 * Turns drainage course details into one timeline of promotion nodes. playCourse stores the course
 * and QR code, loads the course as a one-element list, and then starts DownloadResNewLandActivity
 * with "3". loadCourses lays the courses end to end and stamps each node with its absolute time,
 * course index and delay. It also fills timeToNode, so a playback time on a 100 ms grid maps to a
 * global node index, and putTimeNode keeps those keys unique.
 */
package app.dance.playback

import com.valneria.itiaowu.entity.DrainageCourseDetail
import com.valneria.itiaowu.entity.PromotionNode
import com.valneria.itiaowu.ui.home.exercise.DownloadResNewLandActivity
import com.valneria.itiaowu.utils.ILogHelper

class DanceManager {

    var course: DrainageCourseDetail? = null
        private set

    // 所有解析出来的节点
    var nodes: ArrayList<PromotionNode> = arrayListOf()
    var nodeCount: Int = 0
    /**
     * Sum of all loaded course durations, with a null duration counting as 0.
     */
    var totalDuration: Long = 0

    var enabled = false
    var startOffset = 0L

    var currentTimeNode: Int = 0
    var seekIndex = 0

    // 以 100ms 取整的时间 -> 全局节点序号
    val timeToNode: HashMap<Long, Int> = HashMap()
    var segmentIndex: Int = 0
    val nodeToIndex: HashMap<Int, Int> = HashMap()

    var courseCount: Int = 0
    var loopCount: Int = 0
    var delayCount: Int = 0
    /**
     * One entry per loaded course in order, with a null duration stored as 0.
     */
    var durations: ArrayList<Long> = arrayListOf()

    var qrCode: String? = null
    var playState = 0
    var phase = 0

    fun playCourse(
        detail: DrainageCourseDetail,
        qrCode: String,
    ) {
        this.course = detail
        this.qrCode = qrCode
        loadCourses(arrayListOf(detail))
        DownloadResNewLandActivity.start("3")
    }

    fun loadCourses(courses: ArrayList<DrainageCourseDetail>?) {
        // Null or empty input returns before anything is cleared, so the previous timeline stays
        // in place.
        if (courses.isNullOrEmpty()) return
        nodes.clear()
        nodeCount = 0
        totalDuration = 0
        currentTimeNode = 0
        seekIndex = 0
        segmentIndex = 0
        courseCount = 0
        timeToNode.clear()
        nodeToIndex.clear()
        durations.clear()

        // durationSum is the start time of course i on the joint timeline, and nodeOffset is the
        // global index of its first node. Both advance only after that course's nodes are done.
        var durationSum = 0L
        var nodeOffset = 0

        for (i in courses.indices) {
            val dependency = courses[i]

            durations.add(dependency.durationMs ?: 0L)

            totalDuration += dependency.durationMs ?: 0L

            // 为每个节点设置dancePointTime和delayTime
            val nodes = dependency.promotionNormList ?: arrayListOf()
            for (j in nodes.indices) {
                val node = nodes[j]

                var lastTimeNode = 0
                node.timeNode?.let { lastTimeNode = it }

                nodeCount++

                val nodeTime = (durationSum + lastTimeNode).toLong()
                node.dancePointTime = nodeTime

                node.curNodeVideoIndex = i

                // 小于 2000ms 的节点按序号错开 100ms 记录，其余按节点时间提前 2000ms 记录
                if (lastTimeNode < 2000) {
                    node.delayTime = lastTimeNode.toLong()
                    val actualPlayTime = durationSum + j * 100
                    // The key is the time floored to 100 ms (or the next free 100 ms slot if
                    // that one is taken), and the value is the global node
                    // index nodeOffset + j. Example: in a course starting at 30000 ms, node j=3
                    // with timeNode 1500 gets key 30300. A node with timeNode 5230 gives 35230 -
                    // 2000 = 33230, so its key is 33200.
                    putTimeNode(actualPlayTime, nodeOffset + j)
                } else {
                    // Nodes at 2000 ms or later all get a delay of 1950. Earlier nodes keep their
                    // own timeNode as the delay.
                    node.delayTime = 1950L
                    val actualPlayTime = nodeTime - 2000L
                    putTimeNode(actualPlayTime, nodeOffset + j)
                }

                this.nodes.add(node)
            }

            nodeOffset += nodes.size
            durationSum += dependency.durationMs ?: 0L
        }

        ILogHelper.info("DanceManager", timeToNode.toString())
        ILogHelper.info("DanceManager", "totalDuration: $totalDuration, totalNodeCount: $nodeCount")
    }

    private fun putTimeNode(time: Long, index: Int) {
        // The loop only moves upward in 100 ms steps, so a taken slot pushes the next node later.
        // For example, two nodes that both floor to 33200 get 33200 and 33300.
        var key = time / 100 * 100
        while (timeToNode.containsKey(key)) key += 100
        timeToNode[key] = index
    }

}
