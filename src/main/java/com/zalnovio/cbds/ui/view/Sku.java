/*
 * Immutable value naming one spec value and its group: all four fields are set by the constructor
 * and only getters follow, so an instance keeps its values for its whole lifetime.
 */
package com.zalnovio.cbds.ui.view;

/**
 * 一个规格值：所属规格组的 id/名称，以及规格值的 id/名称
 */
public class Sku {

    private int groupId;
    private String groupName;
    private int attrId;
    private String attrName;

    public Sku(int groupId, String groupName, int attrId, String attrName) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.attrId = attrId;
        this.attrName = attrName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getAttrId() {
        return attrId;
    }

    public String getAttrName() {
        return attrName;
    }
}
