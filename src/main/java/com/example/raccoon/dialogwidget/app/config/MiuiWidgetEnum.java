/*
 * A catalog of widgets in the MIUI group. Each constant links a WidgetGroupEnum, a BaseWidget
 * class and a default span, which is split into a width and a height. NULL is a placeholder with a
 * null class, and getAll leaves it out.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.widget.todo.miui.MiuiTodo4x2Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseWidget;
import unnamed.WidgetEnumItem;

public enum MiuiWidgetEnum implements WidgetEnumItem {


    // 待办代办
    MiuiTodo4x2(WidgetGroupEnum.MIUI, MiuiTodo4x2Widget.class, SpanSize.D4x2),


    /**
     * NULL has a null class, so getWidgetClass returns null for it. Callers using getAll never see
     * it.
     */
    NULL(WidgetGroupEnum.NULL,null, SpanSize.NULL);

    public WidgetGroupEnum group;

    public Class<? extends BaseWidget> clazz;

    public int spanSize;

    public int spanHeight;

    /**
     * @param group     属于组
     * @param clazz     AppWidget
     * @param spanSize  默认排列大小
     */
    MiuiWidgetEnum(WidgetGroupEnum group, Class<? extends BaseWidget> clazz, SpanSize spanSize) {
        this.group = group;
        this.clazz = clazz;
        // SpanSize is split into two fields, and getDiscoverSpanSize reports only the width. For
        // D4x2 that means spanSize holds its w and spanHeight holds its h.
        this.spanSize = spanSize.w;
        this.spanHeight = spanSize.h;
    }

    public static List<MiuiWidgetEnum> getAll() {
        // Arrays.asList has a fixed size, so the values are copied into an ArrayList that allows
        // NULL to be removed. Each call returns a new list that the caller may change.
        List<MiuiWidgetEnum> list = new ArrayList<>(Arrays.asList(MiuiWidgetEnum.values()));
        list.remove(MiuiWidgetEnum.NULL);
        return list;
    }

    @Override
    public int getDiscoverSpanSize() {
        return spanSize;
    }

    public WidgetGroupEnum getGroup() {
        return group;
    }

    @Override
    public Class<? extends BaseWidget> getWidgetClass() {
        return clazz;
    }

}
