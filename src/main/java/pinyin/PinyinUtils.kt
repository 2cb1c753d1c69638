package pinyin

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/** Pinyin of one Chinese character, without tone; any other character as it is. */
object PinyinUtils {
    private val format = HanyuPinyinOutputFormat().apply {
        toneType = HanyuPinyinToneType.WITHOUT_TONE
        vCharType = HanyuPinyinVCharType.WITH_V
    }

    fun toPinyin(c: Char): String = PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.toString()
}
