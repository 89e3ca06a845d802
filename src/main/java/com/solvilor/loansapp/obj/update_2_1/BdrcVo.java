/*
 * Serializable holder pairing an explanation string with a list of CreditPackageVo items; the list
 * setter and getter store and return the same list reference.
 */
package com.solvilor.loansapp.obj.update_2_1;

import java.io.Serializable;
import java.util.ArrayList;

public class BdrcVo implements Serializable{

    private String explanation;
    private ArrayList<CreditPackageVo> item;

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public ArrayList<CreditPackageVo> getItem() {
        return item;
    }

    public void setItem(ArrayList<CreditPackageVo> item) {
        this.item = item;
    }


}
