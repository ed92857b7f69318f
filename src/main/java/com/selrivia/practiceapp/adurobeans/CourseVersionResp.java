package com.selrivia.practiceapp.adurobeans;

/**
 * Response bean for the course version request.
 */
public class CourseVersionResp extends Audro {

    //region Field
    private String retCode;
    private String retStat;
    /**
     * Stays null until setRetVal is called; retCode, retStat and retVal are set separately, and
     * setting one does not fill the others.
     */
    private CourseVersion retVal;
    //endregion

    //region Getter and Setter
    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetStat() {
        return retStat;
    }

    public void setRetStat(String retStat) {
        this.retStat = retStat;
    }

    public CourseVersion getRetVal() {
        return retVal;
    }

    public void setRetVal(CourseVersion retVal) {
        this.retVal = retVal;
    }
    //endregion
}
