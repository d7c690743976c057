package com.tormeria.physical.constant;

/**
 * 问卷字典集合
 */
public class DicConstant {

    /**
     * 问卷数据字典编码
     */
    public static final String QUESTIONNAIRE="questionnaire";
}
