/*
 * Holds one ID-card photo material: its code marks front or back, and the picture value comes with
 * it.
 */
package com.ellezo.sign.entity;

/**
 * des:身份证照片（creditMaterials）
 */
public class SfzPicBean {

    private String materialsCode;//材料编码 sfzzm:正面 sfzfm:反面
    private String materialsPic;//材料图片

    public String getMaterialsCode() {
        return materialsCode;
    }

    public String getMaterialsPic() {
        return materialsPic;
    }
}
