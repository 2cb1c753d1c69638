/*
 * Holds a mutable user/student profile and lets Android pass it between components by flattening
 * it into a Parcel. writeToParcel writes every property in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order as positional constructor arguments,
 * so the two methods must always change together. Strings rely on Parcel's own null handling.
 * Nullable numbers, the nullable Boolean and the two lists are written as a 0/1 presence flag
 * followed by the value. Nested DanceLevelInfo and Organization entries use their own
 * writeToParcel and CREATOR.
 */
package com.valneria.itiaowu.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

/**
 * Property order is part of the parcel format because createFromParcel passes values by position,
 * so adding or moving a property needs matching edits in both parcel methods. isAddBtn and
 * isItemSelect are the only non-null properties and default to false.
 */
data class UserInfo(
    var age: String? = null,
    var avatar: String? = null,
    var birthday: String? = null,
    var birthdayLong: Long? = null,
    var className: String? = null,//班级名称
    var campusId: String? = null,
    var createTime: String? = null,
    var danceLevel: String? = null,
    var danceLevelName: String? = null,//舞蹈等级名称
    var danceType: String? = null,
    var danceForce: Int? = null,
    var energyBeans: Int? = null,
    var gender: String? = null,
    var id: String? = null,
    var parentMobile: String? = null,//家长手机号
    var medalCount: String? = null,//奖牌数
    var organizationName: String? = null,
    var organizationId: String? = null,
    var parentName: String? = null,
    var organizationProvince: String? = null,
    var source: String? = null,
    var studentName: String? = null,
    var userId: String? = null,
    var organizationStudentId: String? = null,
    var realName: String? = null,
    var identityNo: String? = null,
    var identityType: String? = null,
    var studentExamId: String? = null,
    var danceLevels: ArrayList<DanceLevelInfo>? = null,
    var organizationVOList: ArrayList<Organization>? = null,
    var isPerfect: Boolean? = null,
    var isVip: String? = null,
    var level: String? = null,
    var upgradePoints: Int? = null,
    var experiencePoints: Int? = null,
    var energyCrystal: Int? = null,
    var roomCard: Int? = null,
    var reportDetailId: String? = null,
    var organizationCity: String? = null,
    var organizationCounty: String? = null,
    var isSelectDanceLevel: String? = null,//是否选择舞蹈等级
    var isAddBtn: Boolean = false,//是否展示添加按钮,默认false
    var isItemSelect: Boolean = false,//该项是否选中，默认false
    var isTest: String? = null,//是否测试中
) : Parcelable {
    // The companion is named CREATOR because the Android Parcelable mechanism looks up a static
    // field with that name to rebuild instances.
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Each argument must consume exactly the values writeToParcel wrote for that property.
            // One missing or extra read shifts every later property onto the wrong data.
            return UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else{
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0) null else{
                    parcel.readInt()
                },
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
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else{
                    // A list is read as a flag, then a size, then that many elements. For example,
                    // two levels arrive as 1, 2, level A, level B. A non-null empty list arrives
                    // as 1, 0 and comes back as an empty list, not null.
                    val size = parcel.readInt()
                    val list = ArrayList<DanceLevelInfo>(size)
                    for (i in 0 until size) {
                        list.add(DanceLevelInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if(parcel.readInt()==0) null else{
                    val size = parcel.readInt()
                    val list = ArrayList<Organization>(size)
                    for (i in 0 until size) {
                        list.add(Organization.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                 if(parcel.readInt()==0) null else{
                    // isPerfect takes two ints, a presence flag and then 1 or 0, so null, false
                    // and true each come back distinctly.
                    parcel.readInt()!=0
                },
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0) null else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0) null else{
                    parcel.readInt()
                },
                if(parcel.readInt()==0) null else{
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0,//是否展示添加按钮
                parcel.readInt()!=0,//该项是否选中
                parcel.readString()
                )
        }

        /**
         * Lets the framework allocate arrays when it unparcels a UserInfo array. Every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    // Zero declares that the parcel content carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here defines the parcel layout that createFromParcel depends on.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.age)
        dest.writeString(this.avatar)
        dest.writeString(this.birthday)
        // These are var properties, so Kotlin cannot smart-cast them after the null check; that is
        // why the write uses !!.
        if(this.birthdayLong==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(this.birthdayLong!!)
        }
        dest.writeString(this.className)
        dest.writeString(this.campusId)
        dest.writeString(this.createTime)
        dest.writeString(this.danceLevel)
        dest.writeString(this.danceLevelName)
        dest.writeString(this.danceType)
        if(this.danceForce==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.danceForce!!)
        }
        if(this.energyBeans==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.energyBeans!!)
        }

        dest.writeString(this.gender)
        dest.writeString(this.id)
        dest.writeString(this.parentMobile)
        dest.writeString(this.medalCount)
        dest.writeString(this.organizationName)
        dest.writeString(this.organizationId)
        dest.writeString(this.parentName)
        dest.writeString(this.organizationProvince)
        dest.writeString(this.source)
        dest.writeString(this.studentName)
        dest.writeString(this.userId)
        dest.writeString(this.organizationStudentId)
        dest.writeString(this.realName)
        dest.writeString(this.identityNo)
        dest.writeString(this.identityType)
        dest.writeString(this.studentExamId)
        if(this.danceLevels==null){
            dest.writeInt(0)
        }else{
            // Writing the size before the elements lets the reader know how many element reads to
            // perform.
            dest.writeInt(1)
            dest.writeInt(this.danceLevels!!.size)
            for (info in this.danceLevels!!) {
                // Each element appends its own fields in the format its CREATOR expects, and the
                // caller's flags are passed through unchanged.
                info.writeToParcel(dest, flags)
            }
        }
        if(this.organizationVOList==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.organizationVOList!!.size)
            for (organization in this.organizationVOList!!) {
                organization.writeToParcel(dest, flags)
            }
        }
        if(this.isPerfect==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // true is encoded as 1 and false as 0, after the presence flag of 1.
            dest.writeInt(if (this.isPerfect!!) 1 else 0)
        }
        dest.writeString(this.isVip)
        dest.writeString(this.level)
        if(this.upgradePoints==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.upgradePoints!!)
        }
        if(this.experiencePoints==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.experiencePoints!!)
        }
        if(this.energyCrystal==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.energyCrystal!!)
        }
        if(this.roomCard==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(this.roomCard!!)
        }
        dest.writeString(this.reportDetailId)
        dest.writeString(this.organizationCity)
        dest.writeString(this.organizationCounty)
        dest.writeString(this.isSelectDanceLevel)
        // The non-null booleans are written as a bare 1 or 0, which matches the readInt()!=0 calls
        // on the reading side.
        dest.writeInt(if(this.isAddBtn) 1 else 0)
        dest.writeInt(if(this.isItemSelect) 1 else 0)
        // isTest is the last value in the parcel; a new property added after it must also be read
        // after the last readString in createFromParcel.
        dest.writeString(this.isTest)
    }
}
