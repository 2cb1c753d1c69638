/*
 * Holds one homework record that mixes server fields with local file paths filled in during
 * recording and processing, and derives display labels and an audio-muxing decision from its type
 * and fileType codes. It is passed between Android components as a Parcelable. writeToParcel emits
 * every constructor property in declaration order, and CREATOR.createFromParcel reads them back by
 * position in that same order, so adding, removing or reordering a property means changing both
 * sides together. Nullable numbers, lists and nested objects are preceded by an int flag, 0 for
 * null and 1 for present, while strings rely on Parcel's own null handling.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

/**
 * 作业数据
 * */
data class HomeworkDetail(

    val businessId:String?,
    val content:String?,
    val cover:String?,
    val createTime:String?,
    val createDate:String?,
    val createByAvatar:String?,
    val createByName:String?,
    val createLong:Long?,
    val contentAudio:String?,
    val contentAudioLength:String?,
    val commentContent:String?,
    val danceId:String?,
    val danceLevel:String?,
    val danceLevelName:String?,
    val danceName:String?,
    val dancePasNormPositionVOList: ArrayList<DancePasNormPosition>?,
    val dancePasNormNodeList: ArrayList<TimeNode>?,
    val homeworkSubmitVOList: MyVideoList?,
    val danceType:String?,
    val danceTypeName:String?,
    val homeworkId:String?,
    val presetId:String?,
    val homeworkName:String?,
    val homeworkDelete:String?,
    val id:String?,
    val materialId:String?,
    val materialName:String?,
    val materialPath:String?,
    val name:String?,
    val pasId:String?,
    val pasName:String?,
    val isMirror:String?, // 是否镜像
    val basicCount:Int?,
    val basicSec:Int?,
    val filePathStart:String?,// 开始动作视频
    val filePathStartMs:Long?,
    val filePathEnd:String?,// 结束动作视频
    val videoType:String?, // 视频类型
    val filePathEndMs:String?,
    val actionPromptSound:String?, // 动作语音提示
    val startAction:String?, // 开始动作词
    val exampleVideo:String?,


    val durationMs:Long?,
    var isNewComment:String?,
    val materialMs:Long?, // 素材时长

    val notSubmitCount:String?,
    val startDate:String?,
    val endDate:String?,
    val isExpired:String?,
    val presetDate:String?,
    val isComment:String?,
    val isDeliver:String?,
    val fileType:String?,
    val count:Int?,

    val type:String?,

    var materialLocalPath:String?,
    var materialVideoRecordLocalPath:String?,
    var materialFFmpegCopyPath:String?,
    var materialOssUploadUrl:String?, // 学员作业的URL上传路径



    // 视频时长
    var localVideoDuration:Int? = null, // 本地视频时长
    var localDetectionVideoPath:String? = null, // 本地检测视频临时路径
    var localVideoStartPath:String? = null, // 动作开始视频临时路径
    var localVideoEndPath:String? = null, // 动作结束视频临时路径
    var localActionSoundPath:String? = null, // 语音提示音临时路径
    var isAacType:Boolean = false,

    val homeworkType:String?,
    val homeworkRate:String?, // 作业完成率
    val totalSignCount:String?, // 共点名总次数
    var orgExercise:OrgExercise? = null
):Parcelable{
    /**
     * 文件类型名称
     * */
    val fileTypeName:String
    get() {
        // A type of "1" overrides fileType entirely, so type "1" with fileType "0" is still
        // labelled 视频. Only for other types is fileType consulted.
        if (type == "1") return "视频"
        // A null fileType or any unlisted code, such as "3", falls through to 文本.
        return when (fileType) {
            "0" -> "图片"
            "1" -> "音频"
            "2" -> "视频"
            else -> "文本"
        }
    }
    /**
     * 作业类型名称，2、3、4、7 均为自定义作业
     * */
    val homeworkTypeName:String
    get() {
        // Codes 2, 3, 4 and 7 share one label, so the label alone cannot tell them apart. A null
        // or unknown type gives the generic 作业.
        return when(type) {
            "1" -> "考级练习"
            "2" -> "自定义作业"
            "3" -> "自定义作业"
            "4" -> "自定义作业"
            "5" -> "基本功"
            "6" -> "机构课程"
            "7" -> "自定义作业"
            else -> "作业"
        }
    }

    // 视频素材且本地素材路径存在时使用音频合成
    fun useAudioMuxer():Boolean {
        // This is true only for types 2, 3 and 7 with fileType "2" and a non-empty
        // materialLocalPath. Type "4" is left out even though homeworkTypeName calls it custom, so
        // type "4" with fileType "2" and a local path gives false. isNullOrEmpty treats both null
        // and "" as missing.
        return  ((type=="2" && fileType=="2") || (type=="3" && fileType=="2") || (type=="7" && fileType=="2"))
                && !materialLocalPath.isNullOrEmpty()
    }

    // Naming the companion object CREATOR exposes it as the static CREATOR field that Parcel looks
    // up when rebuilding this class.
    companion object CREATOR : Parcelable.Creator<HomeworkDetail> {
        override fun createFromParcel(parcel: Parcel): HomeworkDetail {
            // Arguments are positional and must follow writeToParcel's order exactly. A single
            // extra or missing read shifts every later value, so for example a presence flag would
            // be taken from a string's bytes.
            return HomeworkDetail(
                    parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let { if (it.readInt() == 0) null else it.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // The first int is the null flag. A non-zero flag is followed by the element
                    // count and then each element's fields, with no per-element flag.
                    if (readInt() == 0) null
                    else ArrayList<DancePasNormPosition>().apply {
                        // A count of 0 yields an empty list that is still non-null, which is
                        // distinct from the null flag.
                        val size = parcel.readInt()
                        // Elements are read through the concrete creator because the writer emits
                        // them without any class name.
                        repeat(size) { this.add(DancePasNormPosition.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.run {
                    // This uses the same flag, count and elements layout as the position list,
                    // here for TimeNode.
                    if (readInt() == 0) null
                    else ArrayList<TimeNode>().apply {
                        val size = parcel.readInt()
                        repeat(size) { this.add(TimeNode.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.let { if (it.readInt()==0) null else MyVideoList.CREATOR.createFromParcel(parcel) },

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let { if (it.readInt() == 0) null else it.readInt() },
                parcel.let{ if (it.readInt() == 0) null else it.readInt() },
                parcel.readString(),

                parcel.let { if (it.readInt()==0) null else it.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let { if (it.readInt()==0) null else it.readLong() },
                parcel.readString(),
                parcel.let { if (it.readInt()==0) null else it.readLong() },

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let { if (it.readInt() == 0) null else it.readInt() },
                parcel.readString(),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let { if (it.readInt() == 0) null else it.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0,

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt()==0) null else parcelableCreator<OrgExercise>().createFromParcel(parcel) }
            )
        }

        /**
         * Array slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<HomeworkDetail?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 declares that no file descriptors are among the written values.
    override fun describeContents(): Int {
        return 0
    }

    // flags is forwarded unchanged to every nested writeToParcel call.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessId)
        parcel.writeString(content)
        parcel.writeString(cover)
        parcel.writeString(createTime)
        parcel.writeString(createDate)
        parcel.writeString(createByAvatar)
        parcel.writeString(createByName)
        // For a nullable Long, null writes flag 0 alone, and otherwise the code writes flag 1 and
        // then the value. createFromParcel reads the flag first to decide whether to read a Long.
        parcel.let { if (createLong ==null) it.writeInt(0) else {
            it.writeInt(1)
            it.writeLong(createLong) }
        }
        parcel.writeString(contentAudio)
        parcel.writeString(contentAudioLength)
        parcel.writeString(commentContent)
        parcel.writeString(danceId)
        parcel.writeString(danceLevel)
        parcel.writeString(danceLevelName)
        parcel.writeString(danceName)
        parcel.run{
            // A null list writes only 0, and an empty list writes 1 and then a size of 0, so the
            // reader can tell the two apart.
            if (dancePasNormPositionVOList== null) writeInt(0)
            else{writeInt(1)
                writeInt(dancePasNormPositionVOList.size)
                // onEach is used here only to iterate. Each element writes its own fields straight
                // into the same parcel.
                dancePasNormPositionVOList.onEach { it.writeToParcel(parcel,flags) }}
        }
        parcel.run{
            if (dancePasNormNodeList== null) writeInt(0)
            else{writeInt(1)
                writeInt(dancePasNormNodeList.size)
                dancePasNormNodeList.onEach { it.writeToParcel(parcel,flags) }}
        }
        parcel.run{
            // The submit list is written inline after flag 1 and is read back by
            // MyVideoList.CREATOR.
            if (homeworkSubmitVOList== null) writeInt(0)
            else{writeInt(1)
                homeworkSubmitVOList.writeToParcel(parcel,flags)}
        }

        parcel.writeString(danceType)
        parcel.writeString(danceTypeName)
        parcel.writeString(homeworkId)
        parcel.writeString(presetId)
        parcel.writeString(homeworkName)
        parcel.writeString(homeworkDelete)
        parcel.writeString(id)
        parcel.writeString(materialId)
        parcel.writeString(materialName)
        parcel.writeString(materialPath)
        parcel.writeString(name)
        parcel.writeString(pasId)
        parcel.writeString(pasName)
        parcel.writeString(isMirror)
        // basicCount and basicSec use the same flag-then-value scheme but with Int, so the reader
        // must use readInt rather than readLong.
        parcel.run {  if (basicCount==null) writeInt(0) else {
            writeInt(1)
            writeInt(basicCount)
        }
        }
        parcel.run { if (basicSec==null) writeInt(0) else {
            writeInt(1)
            writeInt(basicSec) }
        }
        parcel.writeString(filePathStart)
        parcel.let { if (filePathStartMs ==null) it.writeInt(0) else {
            it.writeInt(1)
            it.writeLong(filePathStartMs) }
        }

        parcel.writeString(filePathEnd)
        parcel.writeString(videoType)
        // filePathEndMs is a String, unlike filePathStartMs, so it is written with writeString and
        // carries no flag.
        parcel.writeString(filePathEndMs)
        parcel.writeString(actionPromptSound)
        parcel.writeString(startAction)
        parcel.writeString(exampleVideo)
        parcel.run {  if (durationMs==null) writeInt(0) else {
            writeInt(1)
            writeLong(durationMs)
        }
        }

        parcel.writeString(isNewComment)
        // materialMs follows isNewComment, matching the reader's long-flag read placed right after
        // that string.
        parcel.run {  if (materialMs==null) writeInt(0) else {
            writeInt(1)
            writeLong(materialMs)
        }
        }


        parcel.writeString(notSubmitCount)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(isExpired)
        parcel.writeString(presetDate)
        parcel.writeString(isComment)
        parcel.writeString(isDeliver)
        parcel.writeString(fileType)
        // count is the only nullable Int in this block of values. It sits between fileType and
        // type in both writer and reader.
        parcel.run{  if (count ==null) writeInt(0) else {
            writeInt(1)
            writeInt(count) }
        }
        parcel.writeString(type)
        parcel.writeString(materialLocalPath)
        parcel.writeString(materialVideoRecordLocalPath)
        parcel.writeString(materialFFmpegCopyPath)
        parcel.writeString(materialOssUploadUrl)
        // Smart casts do not apply to a mutable property, so !! re-reads localVideoDuration after
        // the null check.
        parcel.run{ if (localVideoDuration ==null) writeInt(0) else {
            writeInt(1)
            writeInt(localVideoDuration!!) }
        }
        parcel.writeString(localDetectionVideoPath)
        parcel.writeString(localVideoStartPath)
        parcel.writeString(localVideoEndPath)
        parcel.writeString(localActionSoundPath)
        // The Boolean is stored as int 1 or 0, and the reader maps any non-zero value to true.
        parcel.writeInt(if (isAacType) 1 else 0)

        // These three strings and orgExercise close the layout, matching the reader's last four
        // reads.
        parcel.writeString(homeworkType)
        parcel.writeString(homeworkRate)
        parcel.writeString(totalSignCount)
        // orgExercise is written inline after flag 1. The reader rebuilds it with the creator
        // returned by parcelableCreator<OrgExercise>(), so its layout is whatever OrgExercise's
        // own writeToParcel emits.
        parcel.run{ if (orgExercise==null) writeInt(0) else {
            writeInt(1)
            orgExercise!!.writeToParcel(parcel,flags)
            }
        }


    }
}
