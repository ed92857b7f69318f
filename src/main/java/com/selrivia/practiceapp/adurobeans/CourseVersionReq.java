/*
 * Request bean that carries a CourseParam along with the decree and token it inherits from Audro.
 */
package com.selrivia.practiceapp.adurobeans;

public class CourseVersionReq extends Audro {

    private CourseParam param;

    public CourseParam getParam() {
        return param;
    }

    public void setParam(CourseParam param) {
        this.param = param;
    }
}
