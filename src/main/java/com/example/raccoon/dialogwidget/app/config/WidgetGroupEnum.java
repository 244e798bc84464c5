/*
 * Lists the widget groups, each with a display title and a discover size. Each title is read from
 * string resources through UsageStatsUtils.getContext() once, when the enum class is first used.
 * getAllEnum and getAllTitle walk the constants in declaration order. Both skip NULL, and both
 * skip MIUI unless RomUtils.isMiui() is true, so their results match index by index as long as
 * isMiui gives the same answer.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.RomUtils;

public enum WidgetGroupEnum {

    /**
     * All titles are read while the enum class is being initialized, so the context from
     * UsageStatsUtils must already be available by then. A later language change does not update a
     * title.
     */
    TEST(UsageStatsUtils.getContext().getString(R.string.widget_group_test), -1),

    COUNT_TIME(UsageStatsUtils.getContext().getString(R.string.widget_group_count_time),5),

    DECORATE(UsageStatsUtils.getContext().getString(R.string.widget_group_decorate),-1),

    TODO(UsageStatsUtils.getContext().getString(R.string.widget_group_todo),-1),

    ONE(UsageStatsUtils.getContext().getString(R.string.widget_group_one),4),

    CALENDAR(UsageStatsUtils.getContext().getString(R.string.widget_group_calendar),6), // 日历

    NEW_INFO(UsageStatsUtils.getContext().getString(R.string.widget_group_new_info),3),

    TOOL(UsageStatsUtils.getContext().getString(R.string.widget_group_tool),9),

    MUSIC(UsageStatsUtils.getContext().getString(R.string.widget_group_music),-1),

    SYSTEM(UsageStatsUtils.getContext().getString(R.string.widget_group_system),6),

    CLOCK(UsageStatsUtils.getContext().getString(R.string.widget_group_clock),8),

    TIME(UsageStatsUtils.getContext().getString(R.string.widget_group_time),3),
    CHAT(UsageStatsUtils.getContext().getString(R.string.widget_group_chat),5),

    UP(UsageStatsUtils.getContext().getString(R.string.widget_group_up),-1),

    WEATHER(UsageStatsUtils.getContext().getString(R.string.widget_group_weather),-1),
    TEXT(UsageStatsUtils.getContext().getString(R.string.widget_group_text),-1),
    NUM(UsageStatsUtils.getContext().getString(R.string.widget_group_num),-1),
    EXPRESS(UsageStatsUtils.getContext().getString(R.string.widget_group_express),-1),
    MIUI(UsageStatsUtils.getContext().getString(R.string.widget_group_miui),4),


    GAME(UsageStatsUtils.getContext().getString(R.string.widget_group_game),4),

    /**
     * NULL must stay the last constant. Both list methods stop one short of values().length, so
     * any constant added after NULL would be dropped from both lists.
     */
    NULL("",-1);

    private WidgetGroupEnum(String title, int discoverSize){
        this.title = title;
        this.discoverSize = discoverSize;
    }

    public String title;

    public int discoverSize;

    public static List<WidgetGroupEnum> getAllEnum() {
        WidgetGroupEnum[] enums = WidgetGroupEnum.values();
        List<WidgetGroupEnum> res = new ArrayList<>();
        // With 21 constants the loop visits indexes 0 to 19, which is every constant except NULL.
        // The equals(NULL) check also skips NULL wherever it sits.
        for (int i = 0; i < enums.length-1; i++) {
            if (enums[i].equals(NULL)) {
                continue;
            }

            // MIUI is kept only on a MIUI ROM. The result is 20 groups there and 19 elsewhere, and
            // isMiui is called once for each constant.
            if (RomUtils.isMiui() || !enums[i].equals(MIUI)) {
                res.add(enums[i]);
            }
        }
        return res;
    }


    public static List<String> getAllTitle() {
        WidgetGroupEnum[] enums = WidgetGroupEnum.values();
        List<String> res = new ArrayList<>();
        // Uses the same bound and filters as getAllEnum, so title i belongs to group i. Change
        // both methods together.
        for (int i = 0; i < enums.length-1; i++) {

            if (enums[i].equals(NULL)) {
                continue;
            }

            if (RomUtils.isMiui() || !enums[i].equals(MIUI)) {
                res.add(enums[i].getTitle());
            }
        }
        return res;
    }

    public String getTitle() {
        return title;
    }

    public int getDiscoverSize() {
        return discoverSize;
    }

}
