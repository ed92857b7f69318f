/*
 * Pairs the decree held by Audro with an RlblReg param. AppEngine reads the param back to save the
 * user when the reply succeeds.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Request bean for the rlblreg decree.
 */
public class RlblRegReq extends Audro {

    //region Field
    private RlblReg param;
    //endregion

    //region Getter and Setter
    public RlblReg getParam() {
        return param;
    }

    public void setParam(RlblReg param) {
        this.param = param;
    }
    //endregion
}
