/*
 * Maps player levels 1 to 17 to a badge made of a home-screen icon resource and a title; the
 * title's characters are separated by newlines for vertical display.
 */
package unnamed

import com.garrilix.answerqy.R

/**
 * 等级图标与称号
 */
object GradeIcons {
    /**
     * Several levels share one icon and differ only by title; for example, levels 3 to 5 all use
     * pic_grade3_home.
     */
    private val grades = mapOf(
        1 to GradeBadge(R.mipmap.pic_grade1_home, "小\n乞\n丐"),
        2 to GradeBadge(R.mipmap.pic_grade2_home, "小\n书\n童"),
        3 to GradeBadge(R.mipmap.pic_grade3_home, "初\n级\n秀\n才"),
        4 to GradeBadge(R.mipmap.pic_grade3_home, "中\n级\n秀\n才"),
        5 to GradeBadge(R.mipmap.pic_grade3_home, "高\n级\n秀\n才"),
        6 to GradeBadge(R.mipmap.pic_grade4_home, "初\n级\n举\n人"),
        7 to GradeBadge(R.mipmap.pic_grade4_home, "中\n级\n举\n人"),
        8 to GradeBadge(R.mipmap.pic_grade4_home, "高\n级\n举\n人"),
        9 to GradeBadge(R.mipmap.pic_grade5_home, "初\n级\n贡\n士"),
        10 to GradeBadge(R.mipmap.pic_grade5_home, "中\n级\n贡\n士"),
        11 to GradeBadge(R.mipmap.pic_grade5_home, "高\n级\n贡\n士"),
        12 to GradeBadge(R.mipmap.pic_grade6_home, "初\n级\n进\n士"),
        13 to GradeBadge(R.mipmap.pic_grade6_home, "中\n级\n进\n士"),
        14 to GradeBadge(R.mipmap.pic_grade6_home, "高\n级\n进\n士"),
        15 to GradeBadge(R.mipmap.pic_grade7_home, "探\n花"),
        16 to GradeBadge(R.mipmap.pic_grade8_home, "榜\n眼"),
        17 to GradeBadge(R.mipmap.pic_grade9_home, "状\n元")
    )

    /**
     * Any level missing from the map, such as 0 or 18, falls back to the level 1 badge.
     */
    fun getGrade(level: Int): GradeBadge {
        return grades[level] ?: grades[1]!!
    }
}
