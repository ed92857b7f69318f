/*
 * Pairs the decree held by Audro with a Registration param. After a successful login AppEngine
 * reads the param back to save the user.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Request bean for the register and login decrees.
 */
public class RegistrationReq extends Audro {

    //region Field
    private Registration param;
    //endregion

    //region Getter and Setter
    public Registration getParam() {
        return param;
    }

    public void setParam(Registration param) {
        this.param = param;
    }
    //endregion
}
