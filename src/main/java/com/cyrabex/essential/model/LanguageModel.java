/*
 * Holds one language choice as a mutable bean: a display name, a tag string and a checked flag,
 * each read and written only through its getter and setter.
 */
package com.cyrabex.essential.model;

/**
 * 语言选项：显示名、语言标签（如 zh-CN）、是否选中
 */
public class LanguageModel {

    private String name;
    private String tag;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
