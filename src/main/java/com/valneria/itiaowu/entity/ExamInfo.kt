/*
 * Holds one exam record with all-nullable fields and derives, from its integer status alone,
 * whether registration, detail editing or personal info apply, plus a display label.
 */
package com.valneria.itiaowu.entity

data class ExamInfo(
    val _id: String?,
    val address: String?,
    val area_code: String?,
    val certification_time: String?,
    val comp_name: String?,
    val country: String?,
    val created_time: String?,
    val end_time: String?,
    val exam_name: String?,
    val org_id: String?,
    val principal_name: String?,
    val principal_phone: String?,
    val start_time: String?,
    val status: Int?,
    val title: String?,
    val updated_time: String?,

    ) {
    /**
     * True only for status 0 through 10 inclusive; null or any other value gives false.
     */
    fun isRegisterState(): Boolean {
        if (status == null) {
            return false
        } else
            if (status in 0..10) {
                return true
            }
        return false
    }

    /**
     * A null status counts as 0, so it returns true; 7 gives true, 8 gives false, and negatives
     * give true.
     */
    fun canModifyDetail(): Boolean {
        if ((status ?: 0) < 8) {
            return true
        }
        return false
    }

    /**
     * The range runs to 11, so status 11 shows info while isRegisterState returns false.
     */
    fun showMyInfo(): Boolean {
        if (status == null) {
            return false
        } else if (status in 0..11) {
            return true
        }
        return false
    }

    /**
     * Maps status 0 through 11 to fixed labels; null or any other value yields an empty string.
     */
    fun getStatusName(): String {
        return when (status) {
            0 -> "待审核"
            1 -> "报名中"
            2 -> "待审核-报名结束"
            3 -> "被驳回"
            4 -> "待分配考官"
            5 -> "待考前报备"
            6 -> "待考试-已完成考前报备"
            7 -> "考试中"
            8 -> "待录入成绩"
            9 -> "待制证-已录入成绩"
            10 -> "待考后报备-已制证"
            11 -> "考试结束"
            else -> {
                ""
            }
        }
    }
}
