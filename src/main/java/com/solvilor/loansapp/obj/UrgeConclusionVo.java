/*
 * Models one collection follow-up conclusion: an id, a name and a list of overdue reasons, each
 * held by the nested OverdueTypeBean. Field names match the keys in the class comment, so renaming
 * a field would change what a name-based JSON mapper binds.
 */
package com.solvilor.loansapp.obj;

import java.io.Serializable;
import java.util.ArrayList;

public class UrgeConclusionVo implements Serializable {
    /**
     * urgeConclusionName : string
     * urgeConclusionID : string
     * overdueType : [{"overdueReasonName":"string","overdueReasonID":"string"}]
     */

    private String urgeConclusionName;
    /**
     * Ends in "ID", so the accessors are getUrgeConclusionID and setUrgeConclusionID.
     */
    private String urgeConclusionID;
    /**
     * A concrete ArrayList that stays null until set, so callers must null-check it before
     * iterating.
     */
    private ArrayList<OverdueTypeBean> overdueType;

    public String getUrgeConclusionName() {
        return urgeConclusionName;
    }

    public void setUrgeConclusionName(String urgeConclusionName) {
        this.urgeConclusionName = urgeConclusionName;
    }

    public String getUrgeConclusionID() {
        return urgeConclusionID;
    }

    public void setUrgeConclusionID(String urgeConclusionID) {
        this.urgeConclusionID = urgeConclusionID;
    }

    public ArrayList<OverdueTypeBean> getOverdueType() {
        return overdueType;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show up
     * here.
     */
    public void setOverdueType(ArrayList<OverdueTypeBean> overdueType) {
        this.overdueType = overdueType;
    }

    /**
     * Static, so it can be built without an outer instance; it implements Serializable itself so
     * the list can be serialized with the outer object.
     */
    public static class OverdueTypeBean implements Serializable {
        /**
         * overdueReasonName : string
         * overdueReasonID : string
         */

        private String overdueReasonName;
        /**
         * Accessors use the same "ID" spelling as the outer class.
         */
        private String overdueReasonID;

        public String getOverdueReasonName() {
            return overdueReasonName;
        }

        public void setOverdueReasonName(String overdueReasonName) {
            this.overdueReasonName = overdueReasonName;
        }

        public String getOverdueReasonID() {
            return overdueReasonID;
        }

        public void setOverdueReasonID(String overdueReasonID) {
            this.overdueReasonID = overdueReasonID;
        }
    }
}
