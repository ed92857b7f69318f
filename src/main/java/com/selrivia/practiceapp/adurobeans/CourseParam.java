/*
 * Carries the course code for the coursever request. AppEngine sets it from AppConfig.COURSE_CODE
 * before Gson serializes it.
 */
package com.selrivia.practiceapp.adurobeans;

/**
 * Param of the coursever decree; field names are the JSON wire names.
 */
public class CourseParam {

    //region Field
    private String course_code;
    //endregion

    //region Getter and Setter
    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }
    //endregion
}
