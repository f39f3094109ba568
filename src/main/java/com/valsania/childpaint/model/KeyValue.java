package com.valsania.childpaint.model;

/**
 * 键值对
 */
public class KeyValue {

    public String key; //键

    public String value;    //值

    /**
     * Both fields start at "0" rather than null.
     */
    public KeyValue() {
        this.key = "0"; //键
        this.value = "0";   //值
    }
}
